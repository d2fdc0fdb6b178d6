/*
 * Holds the observable values the credentials form binds to, created once per instance: username,
 * email and confirm-password field states, a password string and a validating flag.
 */
package com.prilenia.ui8.register.credentials;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.ui8.register.manual.FieldState;

/**
 * State for credentials screen
 */

public class CredentialsState {
    public final FieldState usernameModel;
    public final FieldState emailModel;
    public final ObservableField<String> passwordModel;
    public final FieldState confirmPasswordModel;
    public final ObservableBoolean validating;

    public CredentialsState() {
        validating = new ObservableBoolean(false);
        usernameModel = new FieldState();
        emailModel = new FieldState();
        // Unlike the other inputs, the password is a plain ObservableField of String that starts
        // as an empty string.
        passwordModel = new ObservableField<>("");
        confirmPasswordModel = new FieldState();
    }
}
