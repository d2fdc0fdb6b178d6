/*
 * Binds a static card made of a frame, a container, an icon and a title: it has no variables and
 * observes nothing, so its only state is one dirty bit. The constructor maps the four views and
 * sets that bit through invalidateAll, and executeBindings just clears it without touching any
 * view.
 */
package com.prilenia.databinding;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class TitledIconItemBinding extends FrameLayoutCardBinding {
    /**
     * Slots 1 to 3 are filled by view id; slot 0 is the root FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static final IncludedLayouts sIncludes = null;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(com.lordemex.android.R.id.containerLayout, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.ivIcon, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.tvTitle, 3);
    }

    public TitledIconItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitledIconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (LinearLayout) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        alertBarFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observable slots, so no field change ever reaches this
        // binding.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id even though no variable is stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
