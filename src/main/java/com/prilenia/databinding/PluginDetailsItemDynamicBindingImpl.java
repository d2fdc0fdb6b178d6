/*
 * Wraps a layout whose single bound view is a PluginDetailsDynamicItem, exposed through the
 * superclass field pluginDetailsItem. The public constructor lets mapBindings collect that view,
 * and the private one hands it up and schedules a first pass. Pending state is one dirty bit
 * guarded by the instance lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings takes and clears it.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.views.PluginDetailsDynamicItem;

/**
 * Binding around a single PluginDetailsDynamicItem view, with no variables. executeBindings only
 * clears its flag.
 */
public class PluginDetailsItemDynamicBindingImpl extends PluginDetailsItemDynamicBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public PluginDetailsItemDynamicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 1 is the size of the array mapBindings fills. With no includes and no extra id map,
        // only the tagged view is found, and it lands in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PluginDetailsItemDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots. The one bound view is at index 0.
        super(bindingComponent, root, 0
            , (PluginDetailsDynamicItem) bindings[0]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.pluginDetailsItem.setTag(null);
        setRootTag(root);
        // Runs after the view field is set, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts every id without storing anything.
        return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
