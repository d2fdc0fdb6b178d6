/*
 * Binds a toggle-items card: the empty-text view shows the view model's selectLabel
 * ObservableField, the filter view and divider follow its emptyVisible LiveData, and a click on
 * the title calls dismiss. Each source sets its own dirty bit: 0x1 label, 0x2 visibility, 0x4 view
 * model, 0x8 full invalidate. executeBindings takes the bits under the lock and re-applies only
 * the views whose masks match. It registers observers again whenever the view model bit or the
 * invalidate bit is set.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import com.prilenia.listeners.ClickBinding;

public class ToggleItemsSectionBinding extends ToggleItemsBinding implements ClickBinding.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.toolbar, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.items_rv, 6);
    }

    private final androidx.cardview.widget.CardView cardRoot;
    private final android.view.View dividerView;
    private final android.view.View.OnClickListener itemsClickListener;

    public ToggleItemsSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.emptyVisible
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyVisible = null;
        // viewModel
        com.prilenia.uipro.dashboard.sections.toggleitems.ToggleItemsViewModel viewModel = mViewModel;
        // viewModel.selectLabel.get()
        java.lang.String viewModelSelectLabelGetValue = null;
        // boolean viewModelEmptyVisible
        boolean viewModelEmptyVisible_ = false;
        // viewModel.selectLabel
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectLabel = null;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is label, view model and invalidate. A selectLabel change sets only 0x1, which
            // passes here but not the 0xe check, so only emptyText is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSelectLabel = viewModel.getSelectLabel();
                }
                // The ObservableField becomes local field 0 and reports to onFilterTextChanged;
                // passing null unregisters the previous field.
                updateRegistration(0, viewModelSelectLabel);
                if (viewModelSelectLabel != null) {
                    viewModelSelectLabelGetValue = viewModelSelectLabel.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelEmptyVisible = viewModel.getEmptyVisible();
                }
                // The LiveData becomes local field 1 and only delivers updates while the binding
                // has a lifecycle owner.
                updateLiveDataRegistration(1, viewModelEmptyVisible);
                // A null view model, a null LiveData or a null value unboxes to false, and both
                // views receive that false.
                viewModelEmptyVisible_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisible != null ? viewModelEmptyVisible.getValue() : null);
            }
        }
        // Only invalidateAll sets 0x8, so the title listener is attached once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(itemsClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.filterView, viewModelEmptyVisible_);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.dividerView, viewModelEmptyVisible_);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelSelectLabelGetValue);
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
        synchronized(this) {
                // 0x8 passes every mask in executeBindings, so this single assignment rebinds all
                // the views and the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the selectLabel field and case 1 the emptyVisible LiveData, matching the
        // registrations in executeBindings. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onFilterTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFilterTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectLabel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.prilenia.uipro.dashboard.sections.toggleitems.ToggleItemsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;


        // Only one listener, with id 1, exists, so sourceId is ignored. A click with no view model
        // does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectLabel
        flag 1 (0x2L): viewModel.emptyVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.uipro.dashboard.sections.toggleitems.ToggleItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.uipro.dashboard.sections.toggleitems.ToggleItemsViewModel ViewModel) {
        // 0x4 lies in both 0xd and 0xe, so a new view model re-reads both values and moves both
        // observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private ToggleItemsSectionBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                      android.view.View view,
                                      Object[] bindings
    ) {
        // Count 2 matches the two registrations. The superclass gets the title text (1), filter
        // view (2), recycler (6), empty text (2), toolbar (5), while this class keeps the card
        // root (0) and divider (4).
        super(bindingComponent, view, 2
                , (android.widget.TextView) bindings[1]
                , (com.prilenia.uipro.common.views.DeviceFilterView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );

        this.titleText.setTag(null);
        this.filterView.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.dividerView = (android.view.View) bindings[4];
        this.dividerView.setTag(null);
        this.emptyText.setTag(null);
        // ClickBinding id 1 feeds onViewClicked. The closing invalidateAll sets 0x8, so the first
        // pass binds every view.
        setRootTag(view);
        // listeners
        this.itemsClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        // Bind to view.
        invalidateAll();
    }
}
