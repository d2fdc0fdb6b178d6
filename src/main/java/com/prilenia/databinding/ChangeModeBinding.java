/*
 * Binds the change-mode layout's views into the superclass fields and keeps a single dirty flag,
 * with no bound variable. The constructor maps six view slots and hands them to the superclass. It
 * then clears the lookup tag and marks everything dirty. executeBindings only resets the flag,
 * because there are no expressions to apply.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChangeModeBinding extends LoadingStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, so these five ids fill
     * slots 1 to 5 of the six that mapBindings allocates.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.modeFL, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.modeCountDownTV, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.modeCancelTV, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.changeModePB, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.titleTV, 5);
    }
    /**
     * Starts with all bits set, so a fresh binding reports pending work; invalidateAll narrows it
     * to 0x1.
     */
    private long dirtyFlags = -1L;

    public ChangeModeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ChangeModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
        );
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored and every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
