/*
 * Two-way binds a form to a ResetPasswordViewModel. The email and username FieldState entries each
 * supply an ObservableField for text and one for error, shown in emailInput/emailLayout and
 * passwordInput/passwordLayout. Typing flows back through two InverseBindingListeners, which write
 * the EditText contents into the matching text field. Model changes flow forward as dirty bits in
 * mDirtyFlags, which executeBindings consumes under the object lock. Text watchers and the submit
 * click listener are attached once per full invalidation, and a submit click runs the stored
 * emailListener action.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogForgotPasswordUi8BindingImpl extends ForgotPasswordBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    /**
     * No included layouts and no id-only views, so mapBindings gathers only tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mInverseBindingListener1 = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings attaches to emailInput, on each edit.
        @Override
        public void onChange() {
            // Inverse of emailInput.setText
            //         is emailViewModel.text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // emailViewModel.text != null
            boolean emailViewModelTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // emailViewModel.text
            androidx.databinding.ObservableField<java.lang.String> emailViewModelText = null;
            // viewModel.email
            com.prilenia.ui8.register.manual.FieldState viewModelEmail = null;
            // emailViewModel
            com.prilenia.ui8.register.manual.FieldState emailViewModel = null;
            // viewModel
            com.prilenia.ui8.login.resetpassword.ResetPasswordViewModel viewModel = DialogForgotPasswordUi8BindingImpl.this.viewModel;



            // Each link of viewModel, email and email.text is null-checked; if any is missing, the
            // typed text is dropped and the model stays unchanged.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    emailViewModel = viewModel.email;

                    if (emailViewModel != null) {
                        // read emailViewModel.text
                        emailViewModelText = emailViewModel.text;
                    }


                    emailViewModelTextJavaLangObjectNull = (emailViewModelText) != (null);
                    if (emailViewModelTextJavaLangObjectNull) {




                        // The set call fires onChangeViewModelEmailText, marking 0x8; the rebind
                        // then writes the same text back to emailInput, which
                        // TextViewBindingAdapter.setText skips when the contents are unchanged, so
                        // the edit does not loop.
                        emailViewModel.text.set(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Mirror of the first listener for passwordInput: it takes that field's text and stores it in
     * viewModel.username.text, with the same null checks and the same 0x4 round trip through
     * onChangeViewModelUsernameText.
     */
    private androidx.databinding.InverseBindingListener mInverseBindingListener2 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of passwordInput.setText
            //         is usernameViewModel.text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // usernameViewModel.text != null
            boolean usernameViewModelTextJavaLangObjectNull = false;
            // usernameViewModel
            com.prilenia.ui8.register.manual.FieldState usernameViewModel = null;
            // viewModel
            com.prilenia.ui8.login.resetpassword.ResetPasswordViewModel viewModel = DialogForgotPasswordUi8BindingImpl.this.viewModel;
            // usernameViewModel.text
            androidx.databinding.ObservableField<java.lang.String> usernameViewModelText = null;
            // viewModel.username
            com.prilenia.ui8.register.manual.FieldState viewModelUsername = null;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.username;

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    usernameViewModel = viewModel.username;

                    if (usernameViewModel != null) {
                        // read usernameViewModel.text
                        usernameViewModelText = usernameViewModel.text;
                    }


                    usernameViewModelTextJavaLangObjectNull = (usernameViewModelText) != (null);
                    if (usernameViewModelTextJavaLangObjectNull) {




                        usernameViewModel.text.set(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Bits: 0x1 email.error, 0x2 username.error, 0x4 username.text, 0x8 email.text, 0x20 viewModel
     * set, 0x40 set by setPasswordListener, 0x80 full invalidation. It starts at -1 and is
     * narrowed to 0x80 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public DialogForgotPasswordUi8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are gathered; index 0 is the root LinearLayout kept here, and the other
        // five go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogForgotPasswordUi8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the cases of onFieldChange and the updateRegistration
        // calls.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.prilenia.base.views.RegularButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.prilenia.listeners.ClickBinding(this, 1);
        // Leaves only 0x80 set, so the first pass both attaches the listeners and, because 0x80 is
        // in every data mask, reads all four fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the viewModel id and two numeric ids that route to the listener setters; any
        // other id returns false, so the caller knows the variable is not part of this layout.
        boolean variableSet = true;
            if (2 == variableId) {
                setEmailListener((rx.functions.Action0) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.prilenia.ui8.login.resetpassword.ResetPasswordViewModel) variable);
            }
            else if (25 == variableId) {
                setPasswordListener((rx.functions.Action0) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEmailListener(@Nullable rx.functions.Action0 EmailListener) {
        // Stores the action without setting a dirty bit or requesting a rebind; executeBindings
        // never reads either listener field.
        this.passwordListener = EmailListener;
    }
    @Override
    public void setPasswordListener(@Nullable rx.functions.Action0 PasswordListener) {
        this.emailListener = PasswordListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.prilenia.ui8.login.resetpassword.ResetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every data mask but is not 0x80, so the next pass re-reads all four
            // fields from the new model and moves their registrations, while the watchers and
            // click listener stay as they are. A null model unregisters all four slots and passes
            // null values to the views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones updateRegistration uses in executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUsernameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUsernameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        // Field id 0 means the whole ObservableField changed, as set() reports it; other ids are
        // ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUsernameError(androidx.databinding.ObservableField<java.lang.String> ViewModelUsernameError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUsernameText(androidx.databinding.ObservableField<java.lang.String> ViewModelUsernameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmailText(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsernameErrorGet = null;
        com.prilenia.ui8.login.resetpassword.ResetPasswordViewModel viewModel = this.viewModel;
        java.lang.String viewModelEmailErrorGet = null;
        com.prilenia.ui8.register.manual.FieldState viewModelEmail = null;
        com.prilenia.ui8.register.manual.FieldState viewModelUsername = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsernameError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsernameText = null;
        java.lang.String viewModelEmailTextGet = null;
        java.lang.String viewModelUsernameTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;

        // 0xaf is 0x80|0x20|0x8|0x4|0x2|0x1, every bit except 0x40; the email and username
        // FieldState objects are read once here for the four blocks below.
        if ((dirtyFlags & 0xafL) != 0) {



                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                    // read viewModel.username
                    viewModelUsername = viewModel.username;
                }
            // Example: after the inverse listener sets email.text, dirty is 0x8; 0x8 & 0xa8 is
            // nonzero while 0xa1, 0xa4 and 0xa2 give 0, so only this block and the emailInput
            // setText below run.
            if ((dirtyFlags & 0xa8L) != 0) {



                    if (viewModelEmail != null) {
                        // read viewModel.email.text
                        viewModelEmailText = viewModelEmail.text;
                    }
                // Slot 3 must match onChangeViewModelEmailText, which sets 0x8. This also runs with null so
                // the slot follows the current model.
                updateRegistration(3, viewModelEmailText);


                if (viewModelEmailText != null) {
                    // read viewModel.email.text.get()
                    viewModelEmailTextGet = viewModelEmailText.get();
                }
            }
            // Error text is tracked apart from input text, so a validation message can change
            // without rewriting the EditText.
            if ((dirtyFlags & 0xa1L) != 0) {



                    if (viewModelEmail != null) {
                        // read viewModel.email.error
                        viewModelEmailError = viewModelEmail.error;
                    }
                // Slot 0 pairs with onChangeViewModelEmailError and its 0x1 bit; null removes the
                // listener on the old model's field.
                updateRegistration(0, viewModelEmailError);


                if (viewModelEmailError != null) {
                    // read viewModel.email.error.get()
                    viewModelEmailErrorGet = viewModelEmailError.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {



                    if (viewModelUsername != null) {
                        // read viewModel.username.text
                        viewModelUsernameText = viewModelUsername.text;
                    }
                // Slot 2 pairs with onChangeViewModelUsernameText and its 0x4 bit.
                updateRegistration(2, viewModelUsernameText);


                if (viewModelUsernameText != null) {
                    // read viewModel.username.text.get()
                    viewModelUsernameTextGet = viewModelUsernameText.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {



                    if (viewModelUsername != null) {
                        // read viewModel.username.error
                        viewModelUsernameError = viewModelUsername.error;
                    }
                // Slot 1 pairs with onChangeViewModelUsernameError and its 0x2 bit.
                updateRegistration(1, viewModelUsernameError);


                if (viewModelUsernameError != null) {
                    // read viewModel.username.error.get()
                    viewModelUsernameErrorGet = viewModelUsernameError.get();
                }
            }
        }
        // Runs only on construction or invalidateAll, because the listener objects never depend on
        // model values. Each watcher gets null before, on and after callbacks plus the inverse
        // listener, so only the write-back to the model reacts to edits.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mInverseBindingListener1);
            this.submitButton.setOnClickListener(mCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mInverseBindingListener2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The email error goes to emailLayout, the TextInputLayout, not to the EditText
            // itself.
            com.prilenia.ui.binding.ViewBindingAdapters.setErrorText(this.emailLayout, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailTextGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The username error is shown on passwordLayout, matching the username text written to
            // passwordInput below.
            com.prilenia.ui.binding.ViewBindingAdapters.setErrorText(this.passwordLayout, viewModelUsernameErrorGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelUsernameTextGet);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // emailListener
        rx.functions.Action0 emailListener = this.emailListener;
        // emailListener != null
        boolean emailListenerJavaLangObjectNull = false;



        // sourceId and the view are unused; with one ClickBinding, id 1, set on submitButton,
        // every click here comes from that button. A null emailListener makes the click a no-op.
        emailListenerJavaLangObjectNull = (emailListener) != (null);
        if (emailListenerJavaLangObjectNull) {



            this.emailListener.call();
        }
    }
}
