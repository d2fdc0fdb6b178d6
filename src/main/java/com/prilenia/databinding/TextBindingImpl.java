/*
 * Binds one String title to a layout whose root view is itself the title TextView. Setting the
 * title marks a dirty bit and schedules a rebind, and executeBindings then writes the title into
 * the view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextBindingImpl extends DiscoveredDevicesDescriptionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no views found by id; the single view fills slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public TextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A plain String cannot notify, so nothing is observed and changes arrive only through
        // setTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit and 0x1 the title.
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
        // variable id 13 holds the title
        if (13 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        // The field is set before the bit, so the scheduled pass reads the new title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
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
        java.lang.String title = mTitle;

        // 0x3 covers both bits, so either a new title or a full refresh rewrites the text. For
        // example, the constructor's 0x2 writes a title that is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
