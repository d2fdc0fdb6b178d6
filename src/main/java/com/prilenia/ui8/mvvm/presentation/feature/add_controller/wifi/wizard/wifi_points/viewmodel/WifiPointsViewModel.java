/*
 * Holds the state of a Wi-Fi password dialog as LiveData and observable flags for the layout to
 * bind. The typed password goes from the password field through the validator in connect to the
 * PasswordListener, and then dismissRequests asks the view to close. The listener should be set
 * before connect runs; otherwise a valid password is dropped, yet the dialog is still asked to
 * close.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsBindings;
import com.prilenia.ui8.validation.rules.PasswordWiFiFormatValidator;
import com.prilenia.ui8.validation.rules.Validator;

import java.util.Collections;

import kotlin.Unit;

/**
 * The Wi-Fi password dialog: the typed password is checked as a Wi-Fi password (8 to 63
 * characters); connect hands a valid one to the listener and asks the dialog to close.
 */
public class WifiPointsViewModel extends ViewModel {
    /**
     * Starts as the empty string; connect still maps a null value to empty, since any holder of
     * this MutableLiveData can set null.
     */
    private final MutableLiveData<String> password = new MutableLiveData<>("");
    private final MutableLiveData<String> errorText = new MutableLiveData<>();
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dismissRequests = new MutableLiveData<>();
    private final ObservableBoolean connectEnabled = new ObservableBoolean(false);
    private final ObservableBoolean passwordVisible = new ObservableBoolean(false);
    /**
     * Each validity result the validator reports is copied into connectEnabled, so the connect
     * button's enabled state follows the rule.
     */
    private final Validator<CharSequence> passwordValidator = new Validator<>(
            Validator.ValidateType.CUSTOM_VALIDATION, null,
            Collections.singletonList(new PasswordWiFiFormatValidator<CharSequence>()),
            valid -> {
                connectEnabled.set(valid);
                return Unit.INSTANCE;
            });
    /**
     * May stay null; connect then validates and closes without handing the password on.
     */
    private WifiPointsBindings.PasswordListener dialogClickListener;

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<String> getErrorText() {
        return errorText;
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public ObservableBoolean getConnectEnabled() {
        return connectEnabled;
    }

    public ObservableBoolean getPasswordVisible() {
        return passwordVisible;
    }

    public Validator<CharSequence> getPasswordValidator() {
        return passwordValidator;
    }

    public LiveData<Boolean> getDismissRequests() {
        return dismissRequests;
    }

    public void setDialogClickListener(WifiPointsBindings.PasswordListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Each call flips the flag, so two calls restore the hidden state.
     */
    public void showPassword() {
        passwordVisible.set(!passwordVisible.get());
    }

    /**
     * An invalid password stays in the dialog with the rule's message; a valid one goes to the
     * listener and the dialog is asked to close.
     */
    public void connect() {
        String value = password.getValue() == null ? "" : password.getValue();
        if (!passwordValidator.validate(value)) {
            errorText.setValue(passwordValidator.getDescription());
            return;
        }
        // Clears any message left over from an earlier invalid attempt.
        errorText.setValue(null);
        if (dialogClickListener != null) {
            dialogClickListener.onPasswordEntered(value);
        }
        // Posted on every valid connect, so an observer closes the dialog each time.
        dismissRequests.setValue(Boolean.TRUE);
    }
}
