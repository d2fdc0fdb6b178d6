/*
 * Holds the views of the change-password screen and declares its two bound variables, a
 * ChangePasswordViewModel and a ChangePasswordActions. A concrete binding subclass supplies the
 * setters for both. The constructor only stores view references that the subclass has already
 * resolved from the layout. The protected fields viewModel and passwordData carry the current
 * variables for that subclass to read when binding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.account.changepassword.ChangePasswordActions;
import com.prilenia.ui8.account.changepassword.ChangePasswordViewModel;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.passwordvalidation.ConfirmPasswordErrorView;
import com.prilenia.ui8.passwordvalidation.PasswordErrorView;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final ProgressButtonBinding toolbarLayout;

    public final ConfirmPasswordErrorView confirmPasswordError;

    public final TextInputLayoutWithError currentPasswordLayout;

    public final TextInputLayoutWithError newPasswordLayout;

    public final TextInputLayoutWithError confirmPasswordLayout;

    public final PasswordErrorView passwordError;

    public final LinearLayout errorContainer;

    protected ChangePasswordViewModel viewModel;

    /**
     * Named passwordData but typed as the actions object. It stays null until a subclass setter
     * assigns it, and getPasswordData returns it as is.
     */
    protected ChangePasswordActions passwordData;

    /**
     * Passes the root and the local field count to ViewDataBinding, then keeps each view
     * reference. The toolbar arrives as an already-built nested binding rather than a plain view.
     */
    protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressButtonBinding toolbarLayout, ConfirmPasswordErrorView confirmPasswordError,
            TextInputLayoutWithError currentPasswordLayout, TextInputLayoutWithError newPasswordLayout,
            TextInputLayoutWithError confirmPasswordLayout, PasswordErrorView passwordError,
            LinearLayout errorContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.confirmPasswordError = confirmPasswordError;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.passwordError = passwordError;
        this.errorContainer = errorContainer;
    }
    public abstract void setViewModel(ChangePasswordViewModel viewModel);
    public abstract void setPasswordData(ChangePasswordActions passwordData);
    public ChangePasswordActions getPasswordData() {
        return passwordData;
    }
}
