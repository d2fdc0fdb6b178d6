/*
 * Stores a timeline ui model without applying it to any view. setUiModel and invalidateAll set
 * dirty bit 0x1 and request a rebind, and executeBindings only clears the flags. No observables
 * are registered, so onFieldChange has no work, and hasPendingBindings is true only between a
 * change and the next pass.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout item_timeline: one entry of the doorbell timeline.
 */
public class ItemTimelineBindingImpl extends com.prilenia.TimelineItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the mask with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemTimelineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, for the root; the array is passed on but none of its entries is
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed.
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
        // 27 is the id of the uiModel variable.
        if (27 == variableId) {
            setUiModel((com.prilenia.cameras.ezlodoorbell.streaming.timeline.TimelineAdapter.TimelineUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUiModel(com.prilenia.cameras.ezlodoorbell.streaming.timeline.TimelineAdapter.TimelineUiModel uiModel) {
        this.mUiModel = uiModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is already set when property 27 listeners are notified.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole bind; the stored uiModel is never read.
            mDirtyFlags = 0;
        }
    }
}
