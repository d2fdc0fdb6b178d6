/*
 * Concrete binding for a layout whose only mapped view is a LinearLayout root, built on
 * EmergencyContactListHeaderLayoutBinding. The mDirtyFlags field tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it without updating any
 * view, and hasPendingBindings reports it. setVariable routes the BR.viewModel variable to
 * setContact, which stores the item in the inherited list field.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.view.View;

public class ContactsListItemBinding extends EmergencyContactListHeaderLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts at -1 (every bit set) so a binding is pending before the first invalidateAll; zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContactsListItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // With one slot and null include and ID tables, mapBindings collects only the root view,
        // which ends up in bindings[0].
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContactsListItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        // Clears the layout tag that mapBindings used to find the view, then setRootTag records
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object localField, final int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags under the same lock that invalidateAll and hasPendingBindings use.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs;
            // requestRebind is called after the lock is released.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and its value is cast to EmergencyContactItem, so another
        // type throws ClassCastException; any other ID returns false.
        if (BR.viewModel == variableId) {
            this.setContact((com.prilenia.ui8.services.configure.contacts.list.EmergencyContactItem) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContact(final com.prilenia.ui8.services.configure.contacts.list.EmergencyContactItem contact) {
        // Writes the inherited field without requesting a rebind or changing mDirtyFlags.
        list = contact;
    }

}
