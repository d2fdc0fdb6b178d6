/*
 * Tracks the text of an access-point password field and posts whether NameValidator accepts it. On
 * submitPassword it posts the last stored text as a one-shot passwordEvent. Each onPasswordChanged
 * call updates the stored text and the posted validity together.
 */
package com.prilenia.uipro.settings.network.ap.password;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.shared.utils.NameValidator;
import com.prilenia.viewmodel.SingleLiveEvent;

public final class NetworkAccessPointPasswordViewModel extends BaseViewModel {
    private final SingleLiveEvent<String> passwordEvent = new SingleLiveEvent<>();

    /**
     * Starts false, so observers see an invalid password until the first onPasswordChanged.
     */
    private final MutableLiveData<Boolean> passwordValid = new MutableLiveData<>(false);
    private String currentText;

    public NetworkAccessPointPasswordViewModel(Application application) {
        super(application);
    }

    public final SingleLiveEvent<String> getPasswordEvent() {
        return this.passwordEvent;
    }

    public final MutableLiveData<Boolean> getPasswordValid() {
        return this.passwordValid;
    }

    public final void onPasswordChanged(CharSequence password) {
        // A null password clears currentText and posts false, so a later submitPassword posts
        // nothing.
        currentText = password == null ? null : password.toString();
        // Validity is recomputed on every change, so a later invalid password sets passwordValid
        // back to false.
        passwordValid.postValue(password != null && NameValidator.isValidPassword(password));
    }

    public final void submitPassword() {
        String text = this.currentText;
        // Posts the last non-null text. Nothing is sent before the first non-null
        // onPasswordChanged.
        if (text != null) {
            getPasswordEvent().postValue(text);
        }
    }
}
