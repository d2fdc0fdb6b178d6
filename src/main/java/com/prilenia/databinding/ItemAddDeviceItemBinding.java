/*
 * Concrete data binding for a device row that maps only the root view and observes no fields.
 * setItem stores a DeviceItem, sets dirty bit 0x2 and schedules a rebind. executeBindings only
 * clears the dirty flags, so no view is written from the item.
 */
package com.prilenia.databinding;

import com.prilenia.ui8.adddevice.model.DeviceItem;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout item_add_device_item: one device row of the add device list.
 */
public class ItemAddDeviceItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private DeviceItem item;
    /**
     * All bits are set at construction. The constructor's invalidateAll narrows this to 0x1, and
     * setItem adds 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemAddDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot for the root view. No views have ids or includes, so both lookup
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemAddDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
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
        // Only variable id 17 is accepted. Any other id returns false, which tells the caller the
        // variable was not set.
        if (17 == variableId) {
            setItem((DeviceItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(DeviceItem item) {
        this.item = item;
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
            mDirtyFlags = 0;
        }
    }
}
