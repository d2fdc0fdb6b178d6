/*
 * Binds a screen made of two included layouts, a bottom progress button and a credentials form,
 * and adds no view bindings of its own. Setting the status or the model marks one dirty bit and
 * schedules a rebind. Each rebind clears the flags and runs the two included bindings; the stored
 * status and model are not passed to them here. Invalidation and pending-binding checks reach down
 * into both included bindings.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.prilenia.ui8.register.credentials.CredentialsFormState;
import com.prilenia.ui8.register.credentials.SetupCredentialsView;

import com.lordemex.android.R;

/**
 * Binds layout fragment_setup_credentials_ui8: the setup credentials form and its save button.
 */
public class FragmentSetupCredentialsUi8Binding extends SetupCredentialsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The includes sit under root slot 0 and fill binding slots 1 and 2, which the constructor
        // casts to the button and form bindings; the size 3 matches the slot count passed to
        // mapBindings.
        sIncludes.setIncludes(0, new String[] {"ui8_register_bottom_button", "credentials_form_ui8"}, new int[] {1, 2}, new int[] {R.layout.ui8_register_bottom_button, R.layout.credentials_form_ui8});
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSetupCredentialsUi8Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSetupCredentialsUi8Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressButtonBinding) bindings[1]
                , (CredentialsBinding) bindings[2]);
        // Registers each included binding as contained in this one, so their bindings run as part
        // of this binding's pass.
        setContainedBinding(this.saveButton);
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included bindings keep their own flags, so they are invalidated too; otherwise the
        // next pass could skip them.
        saveButton.invalidateAll();
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (saveButton.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setCredentialsStatus(CredentialsFormState credentialsStatus) {
        this.credentialsStatus = credentialsStatus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCredentialsModel(SetupCredentialsView credentialsModel) {
        this.credentialsModel = credentialsModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        saveButton.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(saveButton);
        executeBindingsOn(contentLayout);
    }
}
