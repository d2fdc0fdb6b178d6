/*
 * Binds a progress layout to a ProgressViewModel held in the superclass. setVariable routes the
 * viewModel id to setViewModel, which stores the model, sets dirty bit 0x2 and requests a rebind.
 * invalidateAll sets bit 0x1 instead. Both bits are read back only by hasPendingBindings and
 * cleared together in executeBindings, which writes nothing to the views.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.base.dialog.ProgressViewModel;

/**
 * Binds layout dialog_progress_ui8: the progress dialog.
 */
public class ProgressTextBinding extends WizardStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts as -1 (every bit set) until invalidateAll narrows it to 0x1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ProgressTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array. The private constructor receives it but passes no
        // views to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProgressTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields, which matches onFieldChange handling
        // none.
        super(bindingComponent, root, 0);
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
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ProgressViewModel) variable);
            return true;
        }
        // Any other id returns false, which tells the caller this binding has no such variable.
        return false;
    }

    @Override
    public void setViewModel(ProgressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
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
