/*
 * Binds the dashboard selection screen to a DashboardSelectionViewModel. Four LiveData values
 * drive a refresh indicator and the visibility of the add button, the title text and the loading
 * container, while a refresh listener and a click listener pass user actions back to the view
 * model. Each LiveData is registered in its own local slot, 0 to 3, whose changes reach
 * onFieldChange and set one dirty bit; setViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings then reads and applies only the values whose bit, or the view model or
 * invalidate bit, is present.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.RefreshBinding;
import com.prilenia.uipro.customdashboard.selection.DashboardSelectionViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class CustomDashboardBinding extends SelectDashboardBinding implements RefreshBinding.RefreshCallback, ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here. dashboardsRV is placed
        // at index 5 of the bindings array, after the tagged views at 0 to 4, which is why
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.dashboardsRV, 5);
    }

    private final ConstraintLayout contentLayout;
    private final TextView titleText;
    private final FrameLayout loadingContainer;
    /**
     * Both callback stubs are created once in the constructor and attached to the views only in a
     * pass that processes bit 0x20.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback5;
    private final View.OnClickListener mCallback3;

    /**
     * Bits: 0x1 loading, 0x2 hasItems, 0x4 refreshing, 0x8 empty, 0x10 view model replaced, 0x20
     * full invalidation. The initial all-ones value is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CustomDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Like the three handlers below, this reacts only to fieldId 0, a change of the whole LiveData
     * value, and sets its own bit; other ids return false, so no rebind is scheduled.
     */
    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<Boolean> ViewModelempty,
                                           int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelloading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasItems(androidx.lifecycle.MutableLiveData<Boolean> ViewModelhasItems,
                                              int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<Boolean> ViewModelrefreshing,
                                                int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasItemsGetValue = false;
        boolean viewModelRefreshingGetValue = false;
        boolean viewModelEmptyGetValue = false;
        DashboardSelectionViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelEmpty = null;
        LiveData<java.lang.Boolean> viewModelHasItems = null;
        LiveData<java.lang.Boolean> viewModelRefreshing = null;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelHasItemsGetValueJavaLangObjectNull = null;
        boolean viewModelLoadingGetValue = false;
        java.lang.Boolean viewModelLoadingGetValueJavaLangObjectNull = null;
        java.lang.Boolean viewModelRefreshingGetValueJavaLangObjectNull = null;
        java.lang.Boolean viewModelEmptyGetValueJavaLangObjectNull = null;

        // 0x3f is the union of all six bits. Each inner block adds the view model bit 0x10 and the
        // invalidate bit 0x20 to its own LiveData bit, for example 0x1 | 0x10 | 0x20 = 0x31 for
        // loading.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelLoading = viewModel.isLoading();
                }
                // Registering slot 0 on each pass moves the observer to the current view model's
                // loading LiveData, or removes it when that is null, so later values come back
                // through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelLoadingGetValueJavaLangObjectNull = viewModelLoading.getValue();
                }


                // read ViewDataBindingSafeUnboxViewModelIsLoadingGetValue
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasItems
                    viewModelHasItems = viewModel.getDashboardListEmpty();
                }
                updateLiveDataRegistration(1, viewModelHasItems);


                if (viewModelHasItems != null) {
                    // read viewModel.hasItems.getValue()
                    viewModelHasItemsGetValueJavaLangObjectNull = viewModelHasItems.getValue();
                }


                // read ViewDataBindingSafeUnboxViewModelHasItemsGetValue
                viewModelHasItemsGetValue = java.lang.Boolean.FALSE.equals(viewModelHasItemsGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getConfiguratorLoading();
                }
                updateLiveDataRegistration(2, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.getValue()
                    viewModelRefreshingGetValueJavaLangObjectNull = viewModelRefreshing.getValue();
                }


                // read ViewDataBindingSafeUnboxViewModelRefreshingGetValue
                viewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelRefreshingGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getDashboardListEmpty();
                }
                updateLiveDataRegistration(3, viewModelEmpty);


                if (viewModelEmpty != null) {
                    // read viewModel.empty.getValue()
                    viewModelEmptyGetValueJavaLangObjectNull = viewModelEmpty.getValue();
                }


                // read ViewDataBindingSafeUnboxViewModelEmptyGetValue
                viewModelEmptyGetValue = ViewDataBinding.safeUnbox(viewModelEmptyGetValueJavaLangObjectNull);
            }
        }
        // Listeners are attached only on a full invalidation, so replacing the view model does not
        // reattach them; the stubs read mViewModel when they are called instead.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addDashboardButton.setOnClickListener(mCallback3);
            ViewBindingAdapters.setOnRefreshListener(this.refreshLayout, mCallback5);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.addDashboardButton, viewModelEmptyGetValue);
        }
        // The loading value drives the SwipeRefreshLayout indicator, while the refreshing value,
        // read from getConfiguratorLoading, drives the loading container below.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapters.setRefreshing(this.refreshLayout, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.titleText, viewModelHasItemsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.loadingContainer, viewModelRefreshingGetValue);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * The slot numbers here match the updateLiveDataRegistration calls in executeBindings, and
     * each cast relies on its slot holding the LiveData registered there.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelHasItems((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onRefreshAt(int callbackArg_1) {
        // The view model is read when the refresh gesture arrives, not when the listener was
        // attached. With no view model set, the refresh does nothing, and the callback id argument
        // is not consulted.
        DashboardSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.loadDashboards();
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // A click calls checkDashboardAccess on the current view model without looking at
        // sourceId; with no view model the click is dropped.
        DashboardSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.checkDashboardAccess();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((DashboardSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DashboardSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Setting 0x10 makes the next pass read and register all four LiveData values again
            // against the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private CustomDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four LiveData slots. Bindings indices 0 to 4 are
        // the tagged views whose tags are cleared below, and index 5 is the id-only RecyclerView.
        super(bindingComponent, root, 4
                , (FloatingActionButton) bindings[3]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.addDashboardButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[4];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new RefreshBinding(this, 1);
        // Ids 1 and 2 go to the stubs, but onRefreshAt and onViewClicked here do not branch on
        // them.
        mCallback3 = new ClickBinding(this, 2);
        // This runs after both callbacks are assigned, so the 0x20 pass it schedules attaches
        // listeners that already exist.
        invalidateAll();
    }
}
