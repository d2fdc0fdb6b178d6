/*
 * Declares the common shape of a password-rule layout binding. It holds two rule views and an
 * error icon supplied at construction, plus protected slots for a PasswordErrorState and a
 * PasswordErrorView.Listener that subclasses fill through the two abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.passwordvalidation.PasswordErrorState;
import com.prilenia.ui8.passwordvalidation.PasswordErrorView;

public abstract class PasswordStrengthBinding extends ViewDataBinding {
  public final View passwordRuleOne;

  public final View passwordRuleTwo;

  public final ImageView passwordErrorIcon;

  protected PasswordErrorState mPasswordViewModel;

  protected PasswordErrorView.Listener mErrorModel;

  protected PasswordStrengthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View passwordRuleOne, View passwordRuleTwo, ImageView passwordErrorIcon) {
    // _localFieldCount tells ViewDataBinding how many observable registrations a subclass may
    // keep.
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordRuleOne = passwordRuleOne;
    this.passwordRuleTwo = passwordRuleTwo;
    this.passwordErrorIcon = passwordErrorIcon;
  }

  public abstract void setPasswordViewModel(PasswordErrorState passwordViewModel);

  public abstract void setErrorModel(PasswordErrorView.Listener errorModel);
}
