/*
 * Binds the doorbell history screen's progress bar to the view model's loading LiveData and keeps
 * an included title bar binding in step with it. Setting the view model, a change in the observed
 * loading value or a full invalidate each set a bit in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads the LiveData, re-registers
 * it as local field 1, and shows or hides the bar. The title bar is held as local field 0, and
 * every pass ends by flushing the title bar's own pending bindings.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class FragmentEzloDoorbellHistoryBindingImpl extends FragmentEzloDoorbellHistoryBinding  {

    /**
     * The title bar include is placed at slot 2 of the five-entry bindings array, under the root
     * view at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[] {"doorbell_history_title_bar"}, new int[] {2}, new int[] {com.lordemex.android.R.layout.doorbell_history_title_bar});
        VIEW_IDS = new SparseIntArray();
        // Views with ids but no expressions get fixed slots 3 and 4, which the private constructor
        // casts to the RecyclerView and the empty-state TextView.
        VIEW_IDS.put(com.lordemex.android.R.id.doorbellsRV, 3);
        VIEW_IDS.put(com.lordemex.android.R.id.noRecordingsTV, 4);
    }
    private final androidx.core.widget.ContentLoadingProgressBar progressBar;

    // dirty flag
    private long dirtyFlags = -1;

    public FragmentEzloDoorbellHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full rebind, and because 0x8 falls inside the 0xe mask, executeBindings
            // re-reads loading even when no view model or LiveData change was recorded.
            dirtyFlags = 0x8L;
        }
        // The included title bar is invalidated as well, so its own views are redrawn when it is
        // flushed at the end of executeBindings.
        titleI.invalidateAll();
        requestRebind();
    }

    private FragmentEzloDoorbellHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: 0 is the title bar binding and 1 is the loading LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.prilenia.databinding.TitleActivityBinding) bindings[2]
        );
        this.layoutRoot.setTag(null);
        this.progressBar = (androidx.core.widget.ContentLoadingProgressBar) bindings[1];
        this.progressBar.setTag(null);
        // Registers the included title bar as a child binding of this one.
        setContainedBinding(this.titleI);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so callers waiting on this binding
        // also wait for it.
        if (titleI.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((EzloDoorbellHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EzloDoorbellHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in the 0xe mask, so the next pass reads the new view model's loading
            // LiveData and moves the observer registration to it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar can observe its own LiveData against the same
        // lifecycle.
        titleI.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.prilenia.databinding.TitleActivityBinding) object, fieldId);
            case 1 :
                // The cast relies on local field 1 being registered only with the loading LiveData
                // in executeBindings.
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(com.prilenia.databinding.TitleActivityBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 is outside the 0xe mask, so a title bar change alone skips the progress
                    // bar and only flushes the included binding.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits and schedules another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declaration
        boolean viewModelLoadingUnboxed = false;
        EzloDoorbellHistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;

        // Example: after setViewModel the flags are 0x4, and 0x4 & 0xe is nonzero, so loading is
        // re-read; with only 0x1 set the whole block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                // Replaces whatever LiveData local field 1 watched before with the current one, or
                // with none when it is null.
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read ViewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read safeUnbox(ViewModel.loading.getValue())
                viewModelLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapters.setVisibleIf(this.progressBar, viewModelLoadingUnboxed);
        }
        // Runs last, so the title bar's pending bindings are applied in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleI);
    }
    /* flag mapping
        flag 0 (0x1L): titleI
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
