/*
 * Binds the bills screen layout by passing its back bar, back button, web view and progress bar to
 * the base binding and accepting a bills view model. Binding state is one dirty-flag word:
 * construction and invalidateAll set it, hasPendingBindings reports it, and executeBindings clears
 * it without writing anything to the views.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBillsBindingImpl extends BillsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 of the five-entry bindings array are found by view id. Slot 0 is the root
        // layout, which the constructor casts from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.backCL, 1);
        sViewsWithIds.put(com.lordemex.android.R.id.backButton, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.billsWebView, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.loadingPB, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ActivityBillsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBillsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared now that the view is held in a field; setRootTag then
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // runs and resets the word to zero.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted and routed to setBills. Any other id returns false so
        // the caller knows the variable does not belong to this binding.
        if (BR.viewModel == variableId) {
            setBills((com.prilenia.uipro.bills.BillsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBills(com.prilenia.uipro.bills.BillsViewModel Bills) {
        // Stores the model without touching the dirty flags or requesting a rebind.
        this.bills = Bills;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable slots, so there is no field change to react to.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
