/*
 * Bindable state for the reset dialog: whether the username field is enabled, the username and
 * e-mail fields, and a submit flag that starts disabled.
 */
package com.prilenia.ui8.login.resetpassword;

import androidx.databinding.ObservableBoolean;

import com.prilenia.ui8.register.manual.FieldState;

public class ResetPasswordViewModel {

  public final ObservableBoolean usernameEnabled = new ObservableBoolean();

  public final FieldState username = new FieldState();
  public final FieldState email = new FieldState();

  /**
   * The dialog's text watchers toggle this as the inputs change.
   */
  public ObservableBoolean submitEnabled = new ObservableBoolean(false);

  public ResetPasswordViewModel(boolean usernameEnabled) {
    this.usernameEnabled.set(usernameEnabled);
  }
}
