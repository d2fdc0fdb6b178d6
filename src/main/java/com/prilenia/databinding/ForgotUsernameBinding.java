/*
 * Base binding for the forgot-username dialog, built from dialog_forgot_username_ui8 through the
 * inflate factories. It exposes the username input, its layout and the submit button; a generated
 * subclass receives a no-argument rx callback and a ForgotUsernameHolder through the two setters,
 * and getForgotViewModel hands the stored holder back.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.ui8.login.forgotusername.ForgotUsernameHolder;
import com.lordemex.android.R;

public abstract class ForgotUsernameBinding extends ViewDataBinding {

    /**
     * A no-argument RxJava action held for the layout, assigned through setForgotCallbacks.
     */
    protected rx.functions.Action0 forgotCallbacks;

    protected ForgotUsernameHolder forgotViewModel;
    public final Button submitButton;
    public final TextInputEditText usernameInput;
    public final TextInputLayout usernameLayout;

    protected ForgotUsernameBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText usernameInput, TextInputLayout usernameLayout, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.usernameInput = usernameInput;
        this.usernameLayout = usernameLayout;
        this.submitButton = submitButton;
    }

    public static ForgotUsernameBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForgotUsernameBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Passes a null parent and false for attaching, so the returned root is left detached.
        return (ForgotUsernameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_forgot_username_ui8, null, false, component);
    }

    public abstract void setForgotCallbacks(rx.functions.Action0 action2);

    public abstract void setForgotViewModel(ForgotUsernameHolder forgotUsernameHolder);

    /**
     * Returns null while nothing has assigned the field.
     */
    public ForgotUsernameHolder getForgotViewModel() {
        return forgotViewModel;
    }
}
