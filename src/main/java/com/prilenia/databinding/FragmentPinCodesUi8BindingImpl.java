/*
 * Binds a PIN code list screen: a swipe-to-refresh layout around a RecyclerView, a title text
 * shown when the list is empty, and an add button. The PinCodesItemsState variable provides an
 * observable refreshing flag, an observable item list and the item binding. Both observables are
 * registered as local fields 0 and 1, so their changes set dirty bits and trigger a rebind.
 * executeBindings reads only the parts whose bits are set, following the flag mapping at the end
 * of the class. Add-button clicks go through a ClickBinding to the presenter, which is read at
 * click time.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPinCodesUi8BindingImpl extends PinCodeListBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * Five views are mapped from their binding tags: 0 is the root, 1 the swipe layout, 2 the
     * RecyclerView, 3 the title text and 4 the add button.
     */
    public FragmentPinCodesUi8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPinCodesUi8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.addButton = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.addButton.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x10. Every mask in executeBindings includes
                // 0x10, so the next pass redoes all of its work.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Variable id 20 selects the presenter and BR.viewModel selects the items state. Any other
        // id returns false, so the caller knows the value was not consumed.
        if (20 == variableId) {
            setPresenter((com.prilenia.ui8.devices.pinCodes.PinCodesPresenterContract) variable);
        }
        else if (BR.viewModel == variableId) {
            setSwipeViewModel((com.prilenia.ui8.devices.pinCodes.PinCodesItemsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.prilenia.ui8.devices.pinCodes.PinCodesPresenterContract ViewModel) {
        this.presenter = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings, so setting the presenter schedules a pass
            // that changes no view; clicks read the field directly instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSwipeViewModel(@Nullable com.prilenia.ui8.devices.pinCodes.PinCodesItemsState SwipeViewModel) {
        this.swipeViewModel = SwipeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts match the registrations made in executeBindings: slot 0 holds the
                // ObservableBoolean and slot 1 the DiffObservableList.
                return onRefreshingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onItemsChanged((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.prilenia.ui8.devices.pinCodes.PinCodeItemViewModel>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole observed object
    private boolean onRefreshingChanged(androidx.databinding.ObservableBoolean SwipeViewModelRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemsChanged(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.prilenia.ui8.devices.pinCodes.PinCodeItemViewModel> SwipeViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.ui8.devices.pinCodes.PinCodesItemsState swipeViewModel = this.swipeViewModel;
        androidx.databinding.ObservableBoolean swipeViewModelRefreshing = null;
        boolean swipeViewModelRefreshingGet = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.prilenia.ui8.devices.pinCodes.PinCodeItemViewModel> swipeViewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding swipeViewModelItemBinding = null;
        boolean swipeViewModelItemsIsEmpty = false;

        // 0x1b joins 0x1, 0x2, 0x8 and 0x10, the union of the two inner masks, so the state object
        // is read only if either part needs it.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x1a means the list changed, the state object was replaced or everything was
            // invalidated. For example, replacing swipeViewModel gives 0x8, and 0x8 & 0x1a is
            // non-zero, so both the item binding and the list are read again.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (swipeViewModel != null) {
                        // read swipeViewModel.itemBinding
                        swipeViewModelItemBinding = swipeViewModel.getItemBinding();
                        // read swipeViewModel.items
                        swipeViewModelItems = swipeViewModel.getItems();
                    }
                    // Passing null when there is no state or no list drops any earlier observer on
                    // slot 1.
                    updateRegistration(1, swipeViewModelItems);

                    // Without a list, swipeViewModelItemsIsEmpty stays false and the title text is
                    // hidden.
                    if (swipeViewModelItems != null) {
                        // read swipeViewModel.items.isEmpty()
                        swipeViewModelItemsIsEmpty = swipeViewModelItems.isEmpty();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (swipeViewModel != null) {
                        // read swipeViewModel.refreshing
                        swipeViewModelRefreshing = swipeViewModel.getRefreshing();
                    }
                    // Slot 0 works the same way: the refreshing flag of the current state is
                    // observed, and a null flag clears the old observer.
                    updateRegistration(0, swipeViewModelRefreshing);

                    if (swipeViewModelRefreshing != null) {
                        // read swipeViewModel.refreshing.get()
                        swipeViewModelRefreshingGet = swipeViewModelRefreshing.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The title text is visible only while the list exists and is empty.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.titleText, swipeViewModelItemsIsEmpty);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, swipeViewModelItemBinding, swipeViewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object is final, so it is attached once on a full invalidation and not
            // on each variable change.
            this.addButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Without a state or a refreshing flag, this passes false.
            com.prilenia.ui.binding.ViewBindingAdapters.setRefreshing(this.swipeRefresh, swipeViewModelRefreshingGet);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.prilenia.ui8.devices.pinCodes.PinCodesPresenterContract viewModel = this.presenter;

        // The presenter is copied to a local, so the null check and the call use the same
        // reference even if setPresenter runs meanwhile. sourceId is not checked because only
        // callback id 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAddClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
        flag 0 (0x1L): swipeViewModel.refreshing
        flag 1 (0x2L): swipeViewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): swipeViewModel
        flag 4 (0x10L): invalidate all
        flag mapping end*/
}
