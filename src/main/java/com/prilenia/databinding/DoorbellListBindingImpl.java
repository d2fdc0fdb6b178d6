/*
 * Binds a doorbell list layout to an EzloDoorbellViewModel so that a loading bar is visible only
 * while the view model's isLoading LiveData holds true. The RecyclerView and the empty-state text
 * are mapped by id and handed to the superclass with no bound values. The isLoading LiveData is
 * observed as local field 0, and a change to it sets dirty bit 1. setViewModel sets bit 2 and
 * invalidateAll sets bit 4. Any of these bits makes executeBindings re-read the LiveData and
 * update the bar's visibility.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.cameras.ezlodoorbell.EzloDoorbellViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class DoorbellListBindingImpl extends DoorbellBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ContentLoadingProgressBar loadingBar;
    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expression. Their indexes 2 and 3 are the slots mapBindings
        // fills and the constructor casts.
        sViewsWithIds.put(R.id.doorbellsRV, 2);
        sViewsWithIds.put(R.id.noCamerasText, 3);
    }

    public DoorbellListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private DoorbellListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 declares one observed local field, the isLoading LiveData slot that onFieldChange
        // handles as id 0.
        super(bindingComponent, view, 1
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]);
        this.layout.setTag(null);
        this.loadingBar = (ContentLoadingProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast matches what updateLiveDataRegistration registers at index 0 in
                // executeBindings.
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // LiveData change notifications arrive with fieldId 0. After bit 1 is set, returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EzloDoorbellViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(EzloDoorbellViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read as a BaseViewModel, and only its isLoading LiveData is used here.
        BaseViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGet = null;
        boolean viewModelIsLoadingIsLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // Registering again on each pass moves the observer to the current view model's
            // LiveData. A null argument drops the old registration, so a replaced view model stops
            // triggering rebinds.
            updateLiveDataRegistration(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                viewModelIsLoadingGet = viewModelIsLoading.getValue();
            }

            // safeUnbox turns a missing LiveData or a null value into false. Example: isLoading
            // holding true yields true, while holding null yields false.
            viewModelIsLoadingIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.loadingBar, viewModelIsLoadingIsLoading);
        }
    }
}
