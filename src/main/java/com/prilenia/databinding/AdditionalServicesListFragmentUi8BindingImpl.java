package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.util.ActionCallback;
import com.prilenia.ui8.services.list.AdditionalServicesViewModel;
import com.prilenia.ui8.services.list.ServiceListItem;

import rx.functions.Action0;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * Implements the index callback so the IndexedRunnable built in the constructor, which is given
 * this object, has a run(int) target here.
 */
public class AdditionalServicesListFragmentUi8BindingImpl extends ServicesListBinding
    implements com.prilenia.listeners.IndexedRunnable.IndexCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"copyright_bar"},
                new int[]{4}, new int[]{com.lordemex.android.R.layout.copyright_bar});
        sViewsWithIds = null;
    }
    /**
     * Holds one bit per observed input, as listed in the flag mapping at the end. The initial
     * all-ones value is replaced by 0x10 when the constructor calls invalidateAll. Every read and
     * write happens under this object's lock.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;
    private final IndexedItemBinding mCopyrightBar;
    private final TextView mTitleText;

    private final Action0 mCallback;

    public AdditionalServicesListFragmentUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a five-element array, and the private
        // constructor casts each slot by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdditionalServicesListFragmentUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can watch, which are local ids 0 to 2 in
        // onFieldChange. Slots 2 and 1 go to the parent as the list and the refresh layout.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCopyrightBar = (IndexedItemBinding) bindings[4];
        setContainedBinding(this.mCopyrightBar);
        this.mTitleText = (TextView) bindings[3];
        this.mTitleText.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        this.mCallback = new com.prilenia.listeners.IndexedRunnable(this, 1);
        // Forces a first full bind that covers every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mCopyrightBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        mCopyrightBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is emptyMessage, 1
        // is refreshing and 2 is items. Each handler marks its own bit and returns true so that a
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItems((DiffObservableList<ServiceListItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the bit. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(DiffObservableList<ServiceListItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mCopyrightBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void run(int arg0) {
        // Reads the field once into a local so both null checks and the call see the same view
        // model. The index argument is unused, and nothing happens when the view model or its
        // presenter is null.
        AdditionalServicesViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            ActionCallback viewModelPresenter = viewModel.presenter;

            boolean viewModelPresenterJavaLangObjectNull = false;
            // viewModel.presenter != null
            viewModelPresenterJavaLangObjectNull = (viewModelPresenter) != (null);
            if (viewModelPresenterJavaLangObjectNull) {


                viewModelPresenter.onAction();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, telling the caller
        // the variable was not set here.
        if (BR.viewModel == variableId) {
            setViewModel((AdditionalServicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AdditionalServicesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is part of all three input masks, so a new view model refreshes the title,
            // the list and the refresh state together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A bit marked while the views are being
        // updated then schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<ServiceListItem> viewModelItemBinding = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelItemsIsEmpty = false;
        boolean androidDatabindingBaseObservableViewsObservableRecyclerViewIsEmptyProduced = false;
        DiffObservableList<ServiceListItem> viewModelItems = null;
        AdditionalServicesViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableBoolean viewModelLoading = null;

        // 0x1f covers all five bits. Each inner mask pairs one observable bit with the view-model
        // bit 0x8 and the full-invalidation bit 0x10. For example, if only refreshing fired,
        // dirtyFlags is 0x2: masks 0x1c and 0x19 miss, 0x1a hits, and only the refresh state is
        // read and applied.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.itemBinding
                    if (viewModel != null) {
                        viewModelItemBinding = viewModel.itemBinding;
                        viewModelItems = viewModel.items;
                    }
                // Points the listener for local id 2 at the current list, or drops the listener
                // when the list is null, so later list changes arrive through onFieldChange.
                updateRegistration(2, viewModelItems);
                if (viewModelItems != null) {
                    // read viewModel.items.isEmpty()
                    viewModelItemsIsEmpty = viewModelItems.isEmpty();
                }
                // read !viewModel.items.isEmpty()
                androidDatabindingBaseObservableViewsObservableRecyclerViewIsEmptyProduced = !viewModelItemsIsEmpty;
            }

            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.emptyMessage
                    if (viewModel != null) {
                        viewModelTitle = viewModel.emptyMessage;
                    }
                // Watches emptyMessage under local id 0. Its value is the text the title view
                // shows.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.emptyMessage.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.refreshing
                    if (viewModel != null) {
                        viewModelLoading = viewModel.refreshing;
                    }
                // Watches refreshing under local id 1, which feeds the swipe layout's refreshing
                // state.
                updateRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.refreshing.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mCopyrightBar.setSecondaryId(ViewDataBinding.getColorFromResource(getRoot(), com.lordemex.android.R.color.white));
            this.mCopyrightBar.setPrimaryId(ViewDataBinding.getColorFromResource(getRoot(), com.lordemex.android.R.color.copyright_bar_background));
            this.mCopyrightBar.setUnit(this.mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mTitleText, viewModelItemsIsEmpty);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.recyclerView, androidDatabindingBaseObservableViewsObservableRecyclerViewIsEmptyProduced);
            // Sets the item binding and the list together. When there is no view model, both are
            // passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setRefreshing(this.refreshLayout, viewModelLoadingGet);
        }
        ViewDataBinding.executeBindingsOn(this.mCopyrightBar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyMessage
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
