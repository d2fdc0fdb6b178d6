/*
 * Backs a layout whose only view is the root, a plain View with no bound values. The item given
 * through setVariable or setItem is kept in the base class's viewModel field and never marks dirty
 * bits. A binding pass here only clears the flag set by invalidateAll.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.control.model.ControlMarker;

public class ItemDeviceLineBreakControlBindingImpl extends DeviceConnectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public ItemDeviceLineBreakControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDeviceLineBreakControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are used, and the single mapped view is the root at index 0.
        super(bindingComponent, root, 0);

        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 32 is the only one accepted, and any other id returns false.
        if (32 == variableId) {
            setItem((ControlMarker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Stored only; this variable is not bound to any view.
    public void setItem(ControlMarker Item) {
        this.viewModel = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing reads the item, so the pass only resets the flags to 0 and hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
