/*
 * Backs a screen where a DSK code is entered in five text fields and sent to the wizard manager. A
 * bind call posts submitClicked. submitCode then joins the fields into one int, sends it with
 * setDeviceSpecificKey, and on success posts submitSucceeded. Loading is switched on and off
 * through setIsLoading around the request, and is also cleared when the wizard reports that
 * inclusion finished, with or without an error. The title starts as the enter-DSK-code string, and
 * keypadEnabled starts true and is what getLoading returns.
 */
package com.prilenia.uipro.learningmode.dskcode;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DskCodeViewModel extends BaseViewModel implements TitledScreen {

    private final WizardManager wizardInteractor;
    /**
     * submitClicked fires each time bind is called, and submitSucceeded fires once per successful
     * key request.
     */
    private final SingleLiveEvent<Boolean> submitClicked;
    private final SingleLiveEvent<Boolean> submitSucceeded;
    /**
     * Each holds one segment of the code as text; parseDskCode joins them in order, from 1 to 5.
     */
    private final MutableLiveData<String> code1;
    private final MutableLiveData<String> code2;
    private final MutableLiveData<String> code3;
    private final MutableLiveData<String> code4;
    private final MutableLiveData<String> code5;
    private final MutableLiveData<CharSequence> title;
    private final MutableLiveData<Boolean> keypadEnabled;
    private final MutableLiveData<Boolean> progressVisible;

    public DskCodeViewModel(final Application application, final WizardManager wizardInteractor) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(wizardInteractor, "wizardInteractor");

        this.wizardInteractor = wizardInteractor;
        this.submitClicked = new SingleLiveEvent<>();
        this.submitSucceeded = new SingleLiveEvent<>();

        this.code1 = new MutableLiveData<>();
        this.code2 = new MutableLiveData<>();
        this.code3 = new MutableLiveData<>();
        this.code4 = new MutableLiveData<>();
        this.code5 = new MutableLiveData<>();
        this.title = new MutableLiveData<>(getString(com.lordemex.android.R.string.ui8_enter_dsk_code));

        // Exposed through getLoading rather than under its own name.
        this.keypadEnabled = new MutableLiveData<>(true);

        MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
        progressLiveData.setValue(true);
        progressVisible = progressLiveData;

        // Clears loading on either finish event; any other event name, or a null one, leaves the
        // state unchanged.
        wizardInteractor.registerWizardEventListener(wizardEvent -> {
            Intrinsics.checkNotNullParameter(wizardEvent, "wizardEvent");
            String event = wizardEvent.getEvent();
            if (event != null) {
                DskCodeViewModel keypadEventViewModel = this;
                if (Intrinsics.areEqual(event, "include_finished")) {
                    keypadEventViewModel.setIsLoading(false);
                    return Unit.INSTANCE;
                }
                if (Intrinsics.areEqual(event, "include_finished_error")) {
                    keypadEventViewModel.setIsLoading(false);
                }
            }
            return Unit.INSTANCE;
        });
    }

    // Joins the five input fields into one number; null if any field is empty or the result is not a valid int.
    private final Integer parseDskCode() {
        Integer i = null;
        // Each test reads as null-or-empty XOR true, negated, so the whole condition is true as
        // soon as any one field is null or empty.
        if (!((code1.getValue() == null || code1.getValue().length() == 0) ^ true) || !((code2.getValue() == null || code2.getValue().length() == 0) ^ true) || !((code3.getValue() == null || code3.getValue().length() == 0) ^ true) || !((code4.getValue() == null || code4.getValue().length() == 0) ^ true) || !((code5.getValue() == null || code5.getValue().length() == 0) ^ true)) {
            return i;
        }
        // Example: fields "1","2","3","4","5" join to "12345" and return 12345. A joined string
        // above 2147483647, or one holding non-digit text, makes parseInt throw, and null is
        // returned.
        StringBuilder sb = new StringBuilder();
        sb.append(code1.getValue());
        sb.append(code2.getValue());
        sb.append(code3.getValue());
        sb.append(code4.getValue());
        sb.append(code5.getValue());
        try {
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return i;
        }
    }

    @Override
    public void bind(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Uses postValue, so the event is delivered on the main thread even when bind runs on
        // another thread.
        submitClicked.postValue(Boolean.TRUE);
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        // Hands out keypadEnabled, not progressVisible, as this screen's loading state.
        return keypadEnabled;
    }

    public final MutableLiveData<String> getCode5() {
        return code5;
    }

    public final MutableLiveData<String> getCode1() {
        return code1;
    }

    public final MutableLiveData<String> getCode4() {
        return code4;
    }

    public final MutableLiveData<String> getCode2() {
        return code2;
    }

    public final MutableLiveData<String> getCode3() {
        return code3;
    }

    public final WizardManager getWizardInteractor() {
        return wizardInteractor;
    }

    public final SingleLiveEvent<Boolean> getSubmitClicked() {
        return submitClicked;
    }

    public final SingleLiveEvent<Boolean> getSubmitSucceeded() {
        return submitSucceeded;
    }

    public final void submitCode() {
        // Loading is set first; when the code does not parse, it is cleared again right away.
        setIsLoading(true);
        Integer dskCode = parseDskCode();
        if (dskCode != null) {
            // On success, loading is cleared and submitSucceeded is posted. On failure, the error
            // is printed and loading is cleared with no event posted, so the view only sees the
            // failure through the loading state.
            safeSubscribe(getWizardInteractor().setDeviceSpecificKey(dskCode.intValue()), new Function1<ResultCommon, Unit>() {
                public Unit invoke(ResultCommon it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    setIsLoading(false);
                    getSubmitSucceeded().postValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            }, new Function1<Throwable, Unit>() {
                public Unit invoke(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    it.printStackTrace();
                    setIsLoading(false);
                    return Unit.INSTANCE;
                }
            });
        } else {
            setIsLoading(false);
        }
    }

    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return title;
    }
}
