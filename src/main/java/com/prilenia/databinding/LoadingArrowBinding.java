/*
 * Shows or hides a RelativeLayout container according to a single boolean selected variable,
 * alongside an ImageView found by id. setSelected records the value and sets a dirty bit, and
 * executeBindings applies it to the container's visibility on the next rebind.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui.binding.ViewBindingAdapters;

public class LoadingArrowBinding extends ImageLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The loading arrow ImageView is found by id and placed in binding slot 1; slot 0 is the
        // root container.
        sViewsWithIds.put(com.lordemex.android.R.id.loadingArrow, 1);
    }

    public LoadingArrowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Dirty bits are 1 when selected changes and 2 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 11 is the id of the selected variable
        if (11 == variableId) {
            // The Boolean is unboxed for setSelected, so a null value throws NullPointerException.
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false and no rebind is
        // requested.
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyBits = 0;

        synchronized (this) {
            dirtyBits = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;

        // Mask 0x3 covers both bits, so either a new selected value or a full refresh passes
        // selected to setVisibleIf for the container.
        if ((dirtyBits & 0x3) != 0) {
            ViewBindingAdapters.setVisibleIf(this.container, selected);
        }
    }

    private LoadingArrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
