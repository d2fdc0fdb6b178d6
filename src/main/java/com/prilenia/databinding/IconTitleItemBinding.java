/*
 * Wraps a fixed layout with a frame, a container, two image views and a title text, and binds no
 * data to them. Views are mapped once in the constructor and passed to the base class. After that
 * the binding has no observables or variables, so a rebind only clears its dirty flag.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconTitleItemBinding extends LocalModeAlertViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four child views are found by id at indices 1 to 4, and the root frame is at index 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.lordemex.android.R.id.containerLayout, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.ivIcon, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.tvTitle, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.hide_iv, 4);
    }

    private long dirtyFlags = -1;

    public IconTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IconTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The base receives bindings[4] (hide_iv) before bindings[2] and
        // bindings[3], so the argument order differs from the index order.
        super(bindingComponent,
                root,
                0,
                (FrameLayout) bindings[0],
                (LinearLayout) bindings[1],
                (ImageView) bindings[4],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3]);

        this.frame.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean hasPending = this.dirtyFlags != 0L;
            return hasPending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can be dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id is accepted and the value is discarded, so callers always see success.
        return true;
    }
}
