/*
 * Binds a page layout that has no variables or observed fields. It exposes a FrameLayout found by
 * id as the page container and binds an optional toolbar. Because nothing is bound dynamically,
 * executeBindings only clears the dirty flag.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PageContainerBinding extends ActivityDetailsPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The page container FrameLayout is found by id into slot 2 and passed to the superclass.
        sViewsWithIds.put(com.lordemex.android.R.id.page_container, 2);
    }

    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout mContainer;
    private final com.prilenia.databinding.ToolbarBinding mContainerSub;

    public PageContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private PageContainerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[2]
        );
        // The toolbar in slot 1 gets its own binding through ToolbarBinding.bind only when that
        // slot was filled; otherwise the field is null.
        this.mContainerSub =
                bindings[1] != null
                        ? com.prilenia.databinding.ToolbarBinding.bind(
                                (View) bindings[1])
                        : null;
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there are no separate inputs to track.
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
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are updated here; clearing the flag is what makes hasPendingBindings report
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
