/*
 * Maps a layout with a LinearLayout root onto CardHeaderBinding's fields: the root plus three
 * ImageViews and a RegularTextView found by id. No variables or observables are bound here. The
 * dirty mask only records whether the first pass has run, and a binding pass just clears it.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ControlSwitchLayoutBindingImpl extends CardHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // bit mask of bindings waiting to be re-executed
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // These ids put views into slots 1–4 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(com.lordemex.android.R.id.switchBackground, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.rightToggleImageView, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.leftToggleImageView, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.switchTextView, 4);
    }

    public ControlSwitchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the LinearLayout root, and 1–4 come from the id table above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ControlSwitchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable ids, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.prilenia.base.views.RegularTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The other four views were located by id, so only the root's binding tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the pending first pass; hasPendingBindings reports true until
                // executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; clearing the mask is enough for
            // hasPendingBindings to return false.
            mDirtyFlags = 0;
        }
    }
}
