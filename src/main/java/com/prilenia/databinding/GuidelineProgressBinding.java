/*
 * Concrete binding on GuidelinesBinding for a card holding four guidelines, a title text and a
 * progress bar. The constructor maps the inflated views into a seven-slot array by id and passes
 * six of them to the superclass. It then keeps the root CardView and schedules a first binding
 * pass. Nothing is observed here, so executeBindings only clears the dirty flags.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

@SuppressWarnings("unused")
public class GuidelineProgressBinding extends GuidelinesBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView cardView;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root, which the constructor casts to CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideH, 1);
        sViewsWithIds.put(R.id.endGuideH, 2);
        sViewsWithIds.put(R.id.startGuideV, 3);
        sViewsWithIds.put(R.id.endGuideV, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    public GuidelineProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GuidelineProgressBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Each cast picks a view by its slot from the map above, for example slot 2 is
        // R.id.endGuideH. The order follows the superclass constructor's parameters.
        // localFieldCount is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (ProgressBar) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[1]
            , (TextView) bindings[5]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
