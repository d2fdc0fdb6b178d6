/*
 * Bindable state for the SMS validation screen: the code field and two flags that are true while a
 * validate or resend request runs.
 */
package com.prilenia.ui8.register.account.smsvalidation;

import androidx.databinding.ObservableBoolean;

import com.prilenia.ui8.register.manual.FieldState;

public class ValidationModel {
    public final FieldState code = new FieldState();
    public final ObservableBoolean validating = new ObservableBoolean();
    public final ObservableBoolean resending = new ObservableBoolean();
}
