/*
 * Abstract data-binding base for a login screen: the constructor stores the header and message
 * texts, the submit and cancel buttons, a progress bar, and the email and password inputs with
 * their layouts, and a subclass implements the two setters. Code that drives the form reads these
 * public view fields directly, while the setters supply the objects the layout expressions use.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.ui8.login.fragment.LoginPresenterActions;
import com.prilenia.ui8.login.fragment.LoginViewModel;

/**
 * Binding base for the login form. The protected fields are typed as declared: loginViewModel
 * holds a LoginPresenterActions and loginPresenter holds a LoginViewModel.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  public final TextView headerText;

  public final TextView messageText;

  public final Button submitButton;

  public final ProgressBar progressBar;

  public final Button cancelButton;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  /**
   * The constructor does not set this field, so it stays null until a subclass assigns it.
   */
  protected LoginPresenterActions loginViewModel;

  protected LoginViewModel loginPresenter;

  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView messageText, Button submitButton, ProgressBar progressBar,
      Button cancelButton, TextInputEditText emailInput, TextInputLayout emailLayout,
      TextInputEditText passwordInput, TextInputLayout passwordLayout) {
    // The superclass must be built first so it records the component, root and tracked field
    // count; the view fields are final and are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.messageText = messageText;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  /**
   * The parameter type is LoginPresenterActions, matching loginViewModel.
   */
  public abstract void setViewModel(LoginPresenterActions viewModel);

  /**
   * The parameter type is LoginViewModel, matching loginPresenter.
   */
  public abstract void setPresenter(LoginViewModel presenter);

}
