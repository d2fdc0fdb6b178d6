/*
 * Binds a layout that has no variables. The constructor finds its views, passes the content frame
 * to the superclass, binds the included layout if it is there, and marks everything dirty. Each
 * later pass only clears the dirty bit, because nothing is bound from data.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityUserDetailsBindingImpl extends UserDetailsActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final IncludedLayoutBinding includedBinding;
    private final LinearLayout contentFrame;
    private long dirtyFlags = -1;

    static {
        // The view with id contentFrame goes into slot 2 of the array that mapBindings fills, and
        // the constructor casts that slot to FrameLayout.
        viewsWithIds.put(com.lordemex.android.R.id.contentFrame, 2);
    }

    public ActivityUserDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are used: slot 0 is the LinearLayout root, slot 1 the included layout's view
        // and slot 2 the id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ActivityUserDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
        );
        // Slot 1 can be null, so includedBinding stays null when that view is not in the inflated
        // layout.
        this.includedBinding = bindings[1] != null ? IncludedLayoutBinding.bind((View) bindings[1]) : null;
        this.contentFrame = (LinearLayout) bindings[0];
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id even though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the single bit is the whole pass, and hasPendingBindings then returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
