/*
 * Binds a toolbar layout made of a Toolbar, an image, two text views and a plain view. It declares
 * no variables or expressions, so it only passes those views to the superclass and tracks one
 * dirty bit. The constructor maps the views and invalidates; a pass then just clears the bit.
 */
package com.prilenia.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Turns off the lint WrongConstant check for the whole class.
 */
@SuppressLint("WrongConstant")
public class ToolbarLayoutBindingImpl extends ScheduleBackTitleBarBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids fill slots 1 to 5 and the root holds slot 0, so mapBindings is asked for 6 slots.
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.toolbarTb, 1);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.backIv, 2);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.cancelTv, 3);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.titleTV, 4);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.separator, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields. The casts follow the superclass parameter order (slots 2, 3,
        // 5, 4, 1), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones field initializer with 0x1, so one pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every id is reported as set, though the value is never stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so changes never reach this method with work to
        // do.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views to update; clearing the flag is all a pass does, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
