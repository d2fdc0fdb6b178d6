/*
 * Resolves the title bar layout's views by id into the base binding's fields and does nothing
 * more: there are no variables and no observed data, and a rebind pass only clears its flag. The
 * constructor maps fifteen slots, hands them to the superclass in the order its parameters expect
 * and tags the root. invalidateAll then schedules the single, empty first pass.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilenia.base.views.BoldTextView;

import com.lordemex.android.R;

/**
 * Binds layout back_title_bar: the title bar with back button that screens include.
 */
public class BackTitleBarBindingImpl extends BlindsTitleBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the slot the constructor casts; slot 0 is the root ConstraintLayout, so
        // the ids use 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.rowContainer, 2);
        sViewsWithIds.put(R.id.leadingIcon, 3);
        sViewsWithIds.put(R.id.trailingIcon, 4);
        sViewsWithIds.put(R.id.actionIcon, 5);
        sViewsWithIds.put(R.id.actionContainer, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.valueView, 9);
        sViewsWithIds.put(R.id.backButton, 10);
        sViewsWithIds.put(R.id.titleTextView, 11);
        sViewsWithIds.put(R.id.infoButton, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.cancelButton, 14);
    }

    private long mDirtyFlags = -1L;

    public BackTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest mapped index, 14, so every slot the constructor reads
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BackTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor fixes the argument order. The root ConstraintLayout from slot
        // 0 goes ninth, not first, and swapping two positions of the same type still compiles but
        // binds the wrong view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (ImageButton) bindings[7]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (BoldTextView) bindings[9]
                , (ImageButton) bindings[10]
                , (TextView) bindings[11]
                , (ImageButton) bindings[12]
                , (TextView) bindings[13]
                , (android.widget.Button) bindings[14]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it keeps hasPendingBindings true until the next pass runs.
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
        // No variable id is accepted, and the false result tells the caller the value was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; without it hasPendingBindings would keep returning
        // true.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
