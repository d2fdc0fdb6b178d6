/*
 * Binds a single root TextView to the text of a label item view model. Setting the item or
 * invalidating marks a bit in a private dirty-flag word and requests a rebind; executeBindings
 * later takes and clears those flags under the object's lock and pushes the item's text into the
 * TextView. The constructor resolves the root view through mapBindings and then invalidates
 * everything, so the first binding pass always writes the text.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AddDeviceTextBinding extends ItemAddDeviceItemHeadlineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView0;

    public AddDeviceTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The root is the only bound view and there are no included layouts or id lookups, so
        // mapBindings is asked for a one-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AddDeviceTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 of the mapped array is the root view itself; clearing its tag afterwards stops
        // the data-binding tag from lingering on the view.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means "rebind everything"; it replaces any pending bits, and executeBindings
            // treats it like a changed item because its mask is 0x3.
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (the super call passes a local field count of 0), so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setItem call that races with
        // this pass either lands in this snapshot or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel item = mStepViewModel;
        java.lang.String itemText = null;

        // For example, after construction the flags are 0x2 and after setItem they are at least
        // 0x1; either way 0x3 masks to a nonzero value and the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemText null, so the TextView is given null text.
                if (item != null) {
                    // read item.text
                    itemText = item.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setItem((com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel Item) {
        this.mStepViewModel = Item;
        synchronized(this) {
            // The new bit is ORed in so that a pending full invalidation (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): stepViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
