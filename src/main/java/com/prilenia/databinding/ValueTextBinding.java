/*
 * Binds a single root TextView to the string a ValueProvider returns. setValue records the
 * provider, sets a dirty bit and requests a rebind; invalidateAll sets a different bit.
 * executeBindings takes and clears both bits under the object's lock and calls getValue on the
 * provider whenever either bit was set. The constructor maps the root, clears its tag and
 * invalidates, so the first pass always runs getValue.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ValueTextBinding extends PairingStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView0;

    public ValueTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no included layouts and no id lookups, a one-slot array holding only the root view
        // is requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ValueTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind and overwrites any pending bits; executeBindings
            // folds it in with the provider bit through the 0x3 mask.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (a local field count of 0), so field notifications
        // never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a concurrent setValue is either
            // seen now or keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.ui8.control.model.ValueProvider pairingViewModelValue = mPairingViewModel;
        java.lang.String pairingViewModelValueValue = null;

        // For example, flags 0x1 (provider set) or 0x2 (invalidated) both give a nonzero value
        // under 0x3, so the text is re-read and written.
        if ((dirtyFlags & 0x3L) != 0) {

                // getValue is called on each pass that runs, not cached, so a provider whose value
                // changed is read again; a null provider leaves the text null.
                if (pairingViewModelValue != null) {
                    // read pairingViewModel.value.value
                    pairingViewModelValueValue = pairingViewModelValue.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, pairingViewModelValueValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 32 is handled; any other id is ignored and reported as not set.
        if (32 == variableId) {
            setValue((com.prilenia.ui8.control.model.ValueProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValue(com.prilenia.ui8.control.model.ValueProvider Value) {
        this.mPairingViewModel = Value;
        synchronized(this) {
            // ORing keeps an already pending 0x2 bit, so an invalidation is not dropped by a later
            // setValue.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the binding itself under the same id that setVariable accepts,
        // then schedules the pass that re-reads the provider.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): pairingViewModel.value
        flag 1 (0x2L): null
    flag mapping end*/
}
