/*
 * Declares the abstract binding for a new-user credentials screen. It keeps the two included child
 * bindings passed in by the generated subclass and leaves the setters for the SetupCredentialsView
 * and CredentialsState variables to that subclass.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.credentials.CredentialsState;
import com.prilenia.ui8.register.credentials.SetupCredentialsView;

public abstract class FragmentNewUserCredentialsUi8Binding extends ViewDataBinding {
  protected SetupCredentialsView credentials;

  @NonNull
  public final BottomButtonBinding toolbar;

  @NonNull
  public final CredentialsBinding actionButton;

  protected CredentialsState credentialsItem;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected FragmentNewUserCredentialsUi8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomButtonBinding toolbar, CredentialsBinding actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.actionButton = actionButton;
  }

  public abstract void setCredentials(@Nullable SetupCredentialsView credentials);

  public abstract void setCredentialsItem(@Nullable CredentialsState credentialsItem);
}
