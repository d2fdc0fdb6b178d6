/*
 * Exposes the username, email, password and confirm-password input layouts, the password field and
 * the two password error views of one form as an abstract ViewDataBinding. It also holds two bound
 * variables, a CredentialsState and an ActionCallback. A subclass passes the inflated views to the
 * protected constructor, which stores them once the base class has recorded the root and local
 * field count, and it implements the two setters.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.passwordvalidation.ConfirmPasswordErrorView;
import com.prilenia.ui8.passwordvalidation.PasswordErrorView;
import com.prilenia.ui8.register.credentials.CredentialsState;
import com.prilenia.ui8.viewmodel.ActionCallback;

public abstract class CredentialsBinding extends ViewDataBinding {
    public final ConfirmPasswordErrorView confirmPasswordError;
    public final TextInputLayoutWithError usernameLayout;
    public final TextInputLayoutWithError emailLayout;
    public final TextInputEditText passwordInput;
    public final PasswordErrorView passwordError;
    public final TextInputLayoutWithError passwordLayout;
    public final TextInputLayoutWithError confirmPasswordLayout;
    /**
     * Protected so the subclass's setCredentialsModel can store the form state here and read it
     * during binding.
     */
    protected CredentialsState credentialsModel;
    /**
     * Holds an ActionCallback rather than a view model type, and setPasswordModel takes that same
     * type, for the subclass to use while binding the password views.
     */
    protected ActionCallback passwordModel;

    protected CredentialsBinding(Object bindingComponent, View root, int localFieldCount, ConfirmPasswordErrorView confirmPasswordError, TextInputLayoutWithError usernameLayout, TextInputLayoutWithError emailLayout, TextInputEditText passwordInput, PasswordErrorView passwordError, TextInputLayoutWithError passwordLayout, TextInputLayoutWithError confirmPasswordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.confirmPasswordError = confirmPasswordError;
        this.usernameLayout = usernameLayout;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordError = passwordError;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
    }

    public abstract void setCredentialsModel(CredentialsState viewModel);

    public abstract void setPasswordModel(ActionCallback viewModel);
}
