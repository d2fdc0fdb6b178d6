/*
 * Connects a username input, its wrapper layout and a submit button to a ForgotUsernameHolder's
 * form field and to an Action0 callback. Setters and observable change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the flags under the lock,
 * re-reads only the observables whose bits are set, and pushes them into the views. Edits flow
 * back through mCallback1 into form.text, and submit clicks reach onViewClicked through
 * ClickBinding. Registration slots 0 and 1 tie form.error and form.text to onFieldChange.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.login.forgotusername.ForgotUsernameHolder;
import com.prilenia.ui8.register.manual.FieldState;

/**
 * Binds the forgot-username layout, a username field with its layout wrapper and a submit button,
 * to a ForgotUsernameHolder and a callback object.
 */
public class ManualRegisterBinding extends ForgotUsernameBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    private final View.OnClickListener mClickListener;

    // Two-way binding: writes the edited input back into viewModel.form.text
    private InverseBindingListener mCallback1 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each null link in the view model, form and text chain ends the update silently, so
            // an edit made before a view model with a form is set is dropped.
            String text = TextViewBindingAdapter.getTextString(ManualRegisterBinding.this.usernameInput);
            ForgotUsernameHolder forgotViewModel = ManualRegisterBinding.this.forgotViewModel;
            if (forgotViewModel != null) {
                FieldState form = forgotViewModel.form;
                if (form != null) {
                    androidx.databinding.ObservableField<String> textObservable = form.text;
                    if (textObservable != null) {
                        textObservable.set(text);
                    }
                }
            }
        }
    };

    /**
     * Starts with every bit set so the first executeBindings() pass binds everything, including the one-time
     * listener setup under bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public ManualRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root layout at 0, the input layout at 1, the edit text at 2
        // and the button at 3, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ManualRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two registration slots used in executeBindings.
        super(bindingComponent, root, 2, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (Button) bindings[3]);

        usernameInput.setTag(null);
        usernameLayout.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        submitButton.setTag(null);

        setRootTag(root);

        // Source id 1 is passed back to onViewClicked; there is only one clickable view, so the
        // id is not checked there.
        mClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String errorMessage = null;
        String text = null;
        ForgotUsernameHolder forgotViewModel = this.forgotViewModel;
        // Bits are 0x1 for form.error changed, 0x2 for form.text changed, 0x4 for a new view model
        // and 0x10 for a full invalidate; 0x15 drives the error and 0x16 the text. For example, a
        // text edit sets 0x2: 0x2 & 0x15 is 0, so the error is not re-read, while 0x2 & 0x16 is
        // nonzero, so only the text is re-read.
        if ((dirtyFlags & 0x17L) != 0L) {
            // read viewModel.form
            FieldState form = (forgotViewModel != null) ? forgotViewModel.form : null;

            if ((dirtyFlags & 0x15L) != 0L) {
                // read viewModel.form.error
                androidx.databinding.ObservableField<String> errorObservable = (form != null) ? form.error : null;

                // Re-registering slot 0 on each read moves the listener to the current error
                // observable, so a replaced form's field no longer triggers this binding.
                updateRegistration(0, errorObservable);
                errorMessage = (errorObservable != null) ? errorObservable.get() : null;
            }

            if ((dirtyFlags & 0x16L) != 0L) {
                // read viewModel.form.text
                androidx.databinding.ObservableField<String> textObservable = (form != null) ? form.text : null;

                updateRegistration(1, textObservable);
                text = (textObservable != null) ? textObservable.get() : null;
            }
        }

        // The mask is the same as for the read, so when the view model, form or field is missing,
        // null is written and the input is cleared.
        if ((dirtyFlags & 0x16L) != 0L) {
            // show viewModel.form.text in the input
            TextViewBindingAdapter.setText(usernameInput, text);
        }

        // Bit 0x10 is only set by invalidateAll(), so the text watcher and click listener are attached once
        // per full rebind rather than on every change.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(usernameInput, null, null, null, this.mCallback1);

            this.submitButton.setOnClickListener(this.mClickListener);
        }

        // The error text is pushed only when form.error changed, the view model changed or
        // everything was invalidated, using the same mask as the read.
        if ((dirtyFlags & 0x15L) != 0L) {
            ViewBindingAdapters.setErrorText(usernameLayout, errorMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x8 from setForgotCallbacks, until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone is inside every mask in
            // executeBindings, so no per-field bits are needed.
            mDirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldIndex, Object observable, int fieldId) {
        // The slot index comes from updateRegistration: 0 is form.error and 1 is form.text.
        // Returning true tells the framework a rebind is needed.
        switch (localFieldIndex) {
            case 0:
                return onChangeFormError((androidx.databinding.ObservableField<String>) observable, fieldId);
            case 1:
                return onChangeFormText((androidx.databinding.ObservableField<String>) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFormError(androidx.databinding.ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change an ObservableField reports on set; other ids
            // are ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }

        return false;
    }

    private boolean onChangeFormText(androidx.databinding.ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x2 is in the 0x16 mask only, so a text change leaves the error binding
                    // untouched.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }

        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        rx.functions.Action0 callbacks = this.forgotCallbacks;
        // With no callbacks set, the click is ignored.
        boolean callbacksNotNull = (callbacks != null);
        if (callbacksNotNull) {
            callbacks.call();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // BR.viewModel goes to setForgotViewModel; id 25 is the callbacks variable and is the
            // same id notified in setForgotCallbacks. Unknown ids return false.
            case BR.viewModel: {
                setForgotViewModel((ForgotUsernameHolder) value);
                return true;
            }
            case 25: {
                setForgotCallbacks((rx.functions.Action0) value);
                return true;
            }
        }

        return false;
    }

    @Override
    public void setForgotViewModel(ForgotUsernameHolder forgotViewModel) {
        this.forgotViewModel = forgotViewModel;
        synchronized (this) {
            // Bit 0x4 is in both read masks, so a new view model re-reads and re-registers both
            // the error and the text slots.
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setForgotCallbacks(rx.functions.Action0 forgotCallbacks) {
        this.forgotCallbacks = forgotCallbacks;
        synchronized (this) {
            // Bit 0x8 is in no mask used by executeBindings(); the new callbacks take effect because the click
            // handler reads the field at click time.
            mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }
}
