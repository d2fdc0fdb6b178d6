/*
 * Builds a thermostat item binding on top of DeviceIconLayoutBinding. A static id table tells
 * mapBindings which views to collect, and the private constructor passes them to the parent and
 * schedules a rebind. No variables or observed fields exist, so the dirty flag only records
 * whether a rebind is pending.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ThermostatItemBinding extends DeviceIconLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.device_iv, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.thermostat_iv, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.thermostat_tv, 3);
    }

    public ThermostatItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slot 0 plus the three listed ids, giving indices 0 to 3 as read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThermostatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mIconContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set to 1 rather than left at all ones. hasPendingBindings then
                // reports true until executeBindings clears the flag to 0.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
