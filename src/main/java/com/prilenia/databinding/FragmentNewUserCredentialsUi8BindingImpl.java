/*
 * Binds a fragment layout whose only content is two included layouts: the bottom button becomes
 * toolbar and the credentials form becomes actionButton. The typed setters store the two variables
 * and set a dirty bit. Rebinding clears the flags and runs the nested bindings, which read neither
 * variable here.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.prilenia.ui8.register.credentials.CredentialsState;
import com.prilenia.ui8.register.credentials.SetupCredentialsView;

import com.lordemex.android.R;

/**
 * Binds layout fragment_new_user_credentials_ui8: the new user credentials form and its bottom button.
 */
public class FragmentNewUserCredentialsUi8BindingImpl extends FragmentNewUserCredentialsUi8Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under the root view, in binding slots 1 and 2.
        sIncludes.setIncludes(0, new String[] {"ui8_register_bottom_button", "credentials_form_ui8"}, new int[] {1, 2}, new int[] {R.layout.ui8_register_bottom_button, R.layout.credentials_form_ui8});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentNewUserCredentialsUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root at 0 and the two included bindings at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentNewUserCredentialsUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never reached through a registration.
        super(bindingComponent, root, 0
                , (BottomButtonBinding) bindings[1]
                , (CredentialsBinding) bindings[2]);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.actionButton);
        setRootTag(root);
        // Schedules the first bind, which also reaches the nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits with 0x1, overwriting the initial -1.
            mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either nested binding also counts, so a caller waiting on this
            // binding waits for the includes too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the variables can only be set through the typed setters.
        return false;
    }

    @Override
    public void setCredentials(SetupCredentialsView credentials) {
        this.credentials = credentials;
        synchronized (this) {
            // Both setters share bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCredentialsItem(CredentialsState credentialsItem) {
        this.credentialsItem = credentialsItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts observe with the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
        actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first; executeBindingsOn then runs whatever the nested bindings
            // have pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(actionButton);
    }
}
