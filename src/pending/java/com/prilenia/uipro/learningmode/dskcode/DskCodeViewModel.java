package com.prilenia.uipro.learningmode.dskcode;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.w;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;

import kotlin.b0;
import kotlin.i0.d.l_2;
import kotlin.i0.e.n_2;

/**
 * Backs the screen where the DSK code is typed into five fields and sent to the wizard.
 */
public final class DskCodeViewModel extends BaseViewModel implements TitledScreen {

    private final WizardManager wizardInteractor;
    private final SingleLiveEvent<Boolean> submitClicked;
    private final SingleLiveEvent<Boolean> submitSucceeded;
    private final w<String> code1;
    private final w<String> code2;
    private final w<String> code3;
    private final w<String> code4;
    private final w<String> code5;
    private final w<CharSequence> title;
    private final w<Boolean> keypadEnabled;
    private final w<Boolean> progressVisible;

    public DskCodeViewModel(final Application application, final WizardManager wizardInteractor) {
        super(application);
        n_2.e(application, "application");
        n_2.e(wizardInteractor, "wizardInteractor");

        this.wizardInteractor = wizardInteractor;
        this.submitClicked = new SingleLiveEvent<>();
        this.submitSucceeded = new SingleLiveEvent<>();

        this.code1 = new w<>();
        this.code2 = new w<>();
        this.code3 = new w<>();
        this.code4 = new w<>();
        this.code5 = new w<>();
        this.title = new w<>(getString(com.lordemex.android.R.string.ui8_enter_dsk_code));

        // Returned by getLoading, so the loading flag starts as true here.
        this.keypadEnabled = new w<>(true);

        w<Boolean> progressLiveData = new w<>();
        // Progress is shown from the start, before any wizard event arrives.
        progressLiveData.o(true);
        progressVisible = progressLiveData;

        // Loading ends on either a finished or a finished-with-error wizard event; any other
        // event, or a null event name, is ignored.
        wizardInteractor.registerWizardEventListener(wizardEvent -> {
            n_2.e(wizardEvent, "wizardEvent");
            String event = wizardEvent.getEvent();
            if (event != null) {
                DskCodeViewModel keypadEventViewModel = this;
                if (n_2.a(event, "include_finished")) {
                    keypadEventViewModel.setIsLoading(false);
                    return b0.a;
                }
                if (n_2.a(event, "include_finished_error")) {
                    keypadEventViewModel.setIsLoading(false);
                }
            }
            return b0.a;
        });
    }

    // Joins the five input fields into one number; null if any field is empty or the result is not a valid int.
    private final Integer parseDskCode() {
        Integer i = null;
        // Each clause is true when a field is null or empty, so any blank field gives null before
        // any parsing is tried.
        if (!((code1.f() == null || code1.f().length() == 0) ^ true) || !((code2.f() == null || code2.f().length() == 0) ^ true) || !((code3.f() == null || code3.f().length() == 0) ^ true) || !((code4.f() == null || code4.f().length() == 0) ^ true) || !((code5.f() == null || code5.f().length() == 0) ^ true)) {
            return i;
        }
        // Parts are joined in order 1 to 5, for example "12" "34" "5" "67" "8" gives 1234567.
        StringBuilder sb = new StringBuilder();
        sb.append(code1.f());
        sb.append(code2.f());
        sb.append(code3.f());
        sb.append(code4.f());
        sb.append(code5.f());
        try {
            // A joined string beyond the int range, or with non-digit characters, throws and
            // yields null, so long codes fail here.
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return i;
        }
    }

    @Override
    public void bind(View v) {
        n_2.e(v, "v");
        // Only signals the click; the observer is expected to call submitCode.
        submitClicked.postValue(Boolean.TRUE);
    }

    @Override
    public w<Boolean> getLoading() {
        return keypadEnabled;
    }

    public final w<String> getCode5() {
        return code5;
    }

    public final w<String> getCode1() {
        return code1;
    }

    public final w<String> getCode4() {
        return code4;
    }

    public final w<String> getCode2() {
        return code2;
    }

    public final w<String> getCode3() {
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
        // Loading is set first; when the code does not parse, nothing resets it here, so it stays
        // set until an include event clears it.
        setIsLoading(true);
        Integer dskCode = parseDskCode();
        if (dskCode != null) {
            safeSubscribe(getWizardInteractor().setDeviceSpecificKey(dskCode.intValue()), new l_2<ResultCommon, b0>() {
                public b0 invoke(ResultCommon it) {
                    n_2.e(it, "it");
                    setIsLoading(false);
                    getSubmitSucceeded().postValue(Boolean.TRUE);
                    return b0.a;
                }
            }, new l_2<Throwable, b0>() {
                // On failure loading is cleared but submitSucceeded is not fired, so the screen
                // stays open.
                public b0 invoke(Throwable it) {
                    n_2.e(it, "it");
                    it.printStackTrace();
                    setIsLoading(false);
                    return b0.a;
                }
            });
        }
    }

    @Override
    public w<CharSequence> getTitle() {
        return title;
    }
}
