/*
 * Abstract binding base for a layout that exposes no views as fields. It holds only a bindable
 * password input model, which subclasses set through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.passwordvalidation.PasswordInput;

public abstract class PasswordValidationBinding extends ViewDataBinding {
  @Bindable
  protected PasswordInput mViewModel;

  protected PasswordValidationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PasswordInput viewModel);
}
