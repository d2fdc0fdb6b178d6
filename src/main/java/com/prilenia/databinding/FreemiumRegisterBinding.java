/*
 * Declares the email and password fields, their error-showing layouts, the register button, an
 * error text and a toolbar for an account-creation screen, along with the CreateAccountViewModel a
 * subclass binds.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.freemium.CreateAccountViewModel;

/**
 * Holds view references only; the concrete subclass decides how setData fills them.
 */
public abstract class FreemiumRegisterBinding extends ViewDataBinding {

    protected CreateAccountViewModel viewModel;
    public final TextInputEditText emailInput;
    public final TextInputLayoutWithError emailLayout;
    public final Button registerButton;
    public final TextInputEditText passwordInput;
    public final TextInputLayoutWithError passwordLayout;
    public final TextView errorText;
    public final LayoutBackTitleBarBinding toolbar;

    /**
     * The button comes in as the signInButton parameter and is stored in the registerButton field.
     */
    protected FreemiumRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText emailInput, TextInputLayoutWithError emailLayout,
            Button signInButton, TextInputEditText passwordInput, TextInputLayoutWithError passwordLayout, TextView errorText, LayoutBackTitleBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.registerButton = signInButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
        this.toolbar = toolbar;
    }

    public abstract void setData(CreateAccountViewModel data);
}
