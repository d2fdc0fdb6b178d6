/*
 * Tracks the text of an access-point name field and reports whether it is usable. onNameChanged
 * stores the latest text and posts its validity. submitName later posts that stored text as a
 * one-shot nameEvent.
 */
package com.prilenia.uipro.settings.network.ap.name;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;

import kotlin.text.StringsKt;

public final class NetworkAccessPointNameViewModel extends BaseViewModel {
    private final SingleLiveEvent<String> nameEvent = new SingleLiveEvent<>();

    /**
     * Starts false, so observers see an invalid name until the first onNameChanged.
     */
    private final MutableLiveData<Boolean> nameValid = new MutableLiveData<>(false);

    private String currentText;

    public NetworkAccessPointNameViewModel(Application application) {
        super(application);
    }

    public final SingleLiveEvent<String> getNameEvent() {
        return this.nameEvent;
    }

    public final MutableLiveData<Boolean> getNameValid() {
        return this.nameValid;
    }

    public final void onNameChanged(CharSequence name) {
        // A null input clears the stored text, so a later submitName posts nothing.
        currentText = name == null ? null : name.toString();
        // Only a non-blank name marks the input as valid
        nameValid.postValue(currentText == null ? false : !StringsKt.isBlank(currentText));
    }

    public final void submitName() {
        String text = this.currentText;
        // Nothing is posted before the first onNameChanged with a non-null value.
        if (text != null) {
            getNameEvent().postValue(text);
        }
    }
}
