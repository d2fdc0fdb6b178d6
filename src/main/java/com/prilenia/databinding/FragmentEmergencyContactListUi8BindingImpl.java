/*
 * Binds the emergency-contacts list layout by mapping its root and one RecyclerView into a
 * two-slot bindings array, then tracks pending work in a single dirty-flag word. Setting either
 * bound variable marks bit 0x2 and requests a rebind. executeBindings only clears the flags, so
 * neither variable updates any view here.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListPresenterContract;
import com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListViewModel;

import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Binds layout fragment_emergency_contact_list_ui8: the emergency contacts list.
 */
public class FragmentEmergencyContactListUi8BindingImpl extends ContactsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView id maps to slot 1. Slot 0 is the root, which is why mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * Starts as all ones, so a pending check before the constructor's invalidateAll reports true.
     * invalidateAll then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentEmergencyContactListUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentEmergencyContactListUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, so onFieldChange never has a change
        // to report.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted, and it is routed to setListState. Any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setListState((com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListState(com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListViewModel listState) {
        this.listState = listState;
        synchronized (this) {
            // Both setters set the same bit 0x2, so a pass cannot tell which variable changed.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setListItem(com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListPresenterContract listItem) {
        this.listItem = listItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. It stops hasPendingBindings from reporting
            // true.
            mDirtyFlags = 0;
        }
    }
}
