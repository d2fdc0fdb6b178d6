/*
 * Binds a layout whose root is a ConstraintLayout and whose other four views are two text views,
 * an image and a button. The views go to the superclass by the ids listed in sViewsWithIds. The
 * layout has no variables or observed values, so a binding pass only clears the dirty state and
 * changes no view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public class ResetCameraBinding extends TitleActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_reset_camera, 1);
        sViewsWithIds.put(R.id.describe_reset_camera, 2);
        sViewsWithIds.put(R.id.deviceResetImage, 3);
        sViewsWithIds.put(R.id.done_button, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 is the only dirty bit, set by invalidateAll; -1 keeps it pending until the constructor
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ResetCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ResetCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observer slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (Button) bindings[4],
                (TextView) bindings[1]);

        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // initialize
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the flags is all a pass does, and
        // hasPendingBindings then reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
