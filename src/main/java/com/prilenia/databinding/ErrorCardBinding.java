/*
 * Binds an error card layout that has no variables and observes no data. The constructor resolves
 * the card, two text views and a save button and passes the latter three to the parent.
 * mDirtyFlags exists only so invalidateAll and hasPendingBindings follow the usual protocol;
 * executeBindings just clears it.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public class ErrorCardBinding extends TwoLineButtonBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id and slot 0 is the root card; the parent receives them as
        // slots 2, 1, 3, that is message, title, button.
        sViewsWithIds.put(R.id.error_title_TV, 1);
        sViewsWithIds.put(R.id.error_message_TV, 2);
        sViewsWithIds.put(R.id.saveBtn, 3);
    }

    private final CardView cardView;
    private long mDirtyFlags;

    public ErrorCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ErrorCardBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (TextView) bindings[1], (Button) bindings[3]
        );
        mDirtyFlags = -1L;
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value with 1, so hasPendingBindings stays true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

}
