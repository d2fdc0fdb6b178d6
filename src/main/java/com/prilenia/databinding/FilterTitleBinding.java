/*
 * Binds a layout of an image view, a custom title text view and two text views that has no
 * variables and observes no fields, so binding only clears a flag. The constructor maps five views
 * (the root at index 0 and the four listed ids at 1–4) and hands them to the superclass. It then
 * calls invalidateAll, which sets one dirty bit and schedules a rebind. executeBindings resets the
 * flags to zero, after which hasPendingBindings reports false.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.TitleActivityTextView;

public class FilterTitleBinding extends TitleActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the mapped bindings array; slot 0 is the root, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(com.lordemex.android.R.id.backIV, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.titleTextView, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.filtersTV, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.filterNumberTV, 4);
    }

    private long mDirtyFlags = -1L;

    public FilterTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FilterTitleBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots follow sViewsWithIds: 4 is filterNumberTV and 3 is filtersTV, passed to the
        // superclass in that order.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[3],
                (ConstraintLayout) bindings[0],
                (TitleActivityTextView) bindings[2]);
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    protected void executeBindings() {
        synchronized (this) {
            // No view values are bound, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
