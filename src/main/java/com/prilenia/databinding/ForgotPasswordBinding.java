/*
 * Holds the views of the password reset dialog: email and password inputs with their
 * TextInputLayout wrappers, and a submit button. It also holds three bindable variables: two rx
 * Action0 callbacks and a ResetPasswordViewModel. Callers inflate it, then pass the callbacks and
 * the model through the setters, which the concrete subclass implements. getViewModel reads back
 * whatever is currently stored in the viewModel field.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.base.views.RegularButton;
import com.prilenia.ui8.login.resetpassword.ResetPasswordViewModel;
import com.lordemex.android.R;

@SuppressWarnings("unused")
public abstract class ForgotPasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final RegularButton submitButton;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    /**
     * Action0 is an RxJava callback with no arguments; both listeners stay null until their
     * setters run, and the setters accept null.
     */
    @Bindable
    protected rx.functions.Action0 emailListener;
    @Bindable
    protected rx.functions.Action0 passwordListener;
    @Bindable
    protected ResetPasswordViewModel viewModel;

    protected ForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount,
        TextInputEditText emailInput, TextInputLayout emailLayout, RegularButton submitButton,
        TextInputEditText passwordInput, TextInputLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }

    public abstract void setEmailListener(@Nullable rx.functions.Action0 emailListener);

    public abstract void setPasswordListener(@Nullable rx.functions.Action0 passwordListener);

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The dialog root comes back detached, so it has to be handed to the dialog or to a parent
        // before it can be shown.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_forgot_password_ui8, null, false, component);
    }

    /**
     * Returns the field as it stands, which is null unless a model has been stored in it.
     */
    public ResetPasswordViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);
}
