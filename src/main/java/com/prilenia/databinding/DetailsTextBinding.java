/*
 * Binds a layout whose root LinearLayout holds one TextView, found by its view id, with no
 * variables and no observed fields. Construction maps two views, gives the TextView to the base
 * class and requests one rebind, which only clears the dirty flag.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailsTextBinding extends DropDownItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRootLayout;
    private long mDirtyFlags;

    static {
        // Maps detailsText to bindings index 1, because that view is found by its id rather than
        // by a binding tag.
        sViewsWithIds.put(com.lordemex.android.R.id.detailsText, 1);
    }

    public DetailsTextBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private DetailsTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(component, root, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean dirty = false;
            return this.mDirtyFlags != 0 ? true : dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this class sets.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is accepted and its value is ignored.
        return true;
    }
}
