/*
 * Holds the observable values the email layout binds to: the entered email text and two busy
 * flags, one for verifying and one for sending.
 */
package com.prilenia.ui8.register.account.validate.email;

import androidx.databinding.ObservableBoolean;

import com.prilenia.ui8.register.manual.FieldState;

/**
 * State for the validate email screen
 */

public class ValidateEmailState {
    public final FieldState account = new FieldState();
    public final ObservableBoolean submitting = new ObservableBoolean();
    public final ObservableBoolean sending = new ObservableBoolean();
}
