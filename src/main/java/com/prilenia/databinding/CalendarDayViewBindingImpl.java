/*
 * Binds a calendar day cell that has no data variables. The constructor maps four views out of the
 * inflated layout. After that, the binding lifecycle only tracks the single invalidateAll flag, so
 * each rebind just clears it.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CalendarDayViewBindingImpl extends CalendarDayViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        // Views found by id fill slots 1 to 3 of the bindings array; slot 0 is the root container
        // handed to the parent as the ConstraintLayout argument.
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.selected_background, 1);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.calendar_day_text, 2);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.enable_dot, 3);
    }

    public CalendarDayViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 must exceed every slot index used in VIEWS_WITH_IDS, so adding a view
        // with slot 4 needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private CalendarDayViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is registered; the casts must stay in the
        // parent constructor's parameter order, which is not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tag removes the marker mapBindings relied on, and setRootTag then ties the
        // root view to this binding.
        this.dayContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x1 alone and requests the first pass.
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
        // No variable ids exist for this layout, so every id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the pass only clears the flags so that hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
