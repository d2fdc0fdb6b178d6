/*
 * Binds the billing plan list screen to a BillingPlanListViewModel. The view model's isLoading
 * flag drives the swipe-refresh indicator, and its items list and itemBinding feed a RecyclerView
 * adapter. Observable changes and setViewModel only set bits in dirtyFlags. executeBindings
 * snapshots those bits and refreshes the indicator and the adapter separately. An included layout
 * is bound once in the constructor and receives no variables.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui.binding.ViewBindingAdapters;

public class ActivitySelectBillingPlanUi8BindingImpl extends BillingListBinding  {

    /**
     * With both tables null, mapBindings fills the 4 slots only from views the layout marks for
     * binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final com.prilenia.databinding.IncludedLayoutBinding includedLayout;
    /**
     * Bits: 0x1 loading flag, 0x2 items list, 0x4 new model, 0x8 full rebind; -1 until
     * invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;

    public ActivitySelectBillingPlanUi8BindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySelectBillingPlanUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        // Slot 3 is a plain view wrapped in its own binding; without such a view the field stays
        // null.
        this.includedLayout = bindings[3] != null ? com.prilenia.databinding.IncludedLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.services.billing.BillingPlanListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.ui8.services.billing.BillingPlanListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls in both the 0xd and 0xe masks, so a new model refreshes both the indicator
            // and the adapter.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading ObservableBoolean and 1 the items list, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ObservableList<java.lang.Object> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList ViewModelItems = null;
        boolean ViewModelEnabledGet = false;
        com.prilenia.ui8.services.billing.BillingPlanListViewModel ViewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> ViewModelItemBinding = null;
        ObservableBoolean ViewModelEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1: the refresh state is re-read on a full rebind, a new model or
            // a loading change.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.enabled
                    ViewModelEnabled = ViewModel.isLoading;
                }
                // Re-registering with the current field, or with null when there is no model,
                // moves observation to the latest model.
                updateRegistration(0, ViewModelEnabled);

                if (ViewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    ViewModelEnabledGet = ViewModelEnabled.get();
                }
            }
            // 0xe = 0x8 | 0x4 | 0x2. E.g. a list change sets 0x2: 0x2 & 0xe is non-zero so the
            // adapter updates, while 0x2 & 0xd is zero so the refresh state is left alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.items
                    ViewModelItems = ViewModel.items;
                    // read viewModel.itemBinding
                    ViewModelItemBinding = ViewModel.itemBinding;
                }
                // Only the list is observed; itemBinding is read alongside it, but a new
                // itemBinding on its own sets no bit.
                updateRegistration(1, ViewModelItems);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Items and item binding reach the adapter together; the remaining adapter options are
            // passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(ViewModelItemBinding), ViewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model or no flag, ViewModelEnabledGet stays false and refreshing is switched
            // off.
            ViewBindingAdapters.setRefreshing(this.refreshLayout, ViewModelEnabledGet);
        }
    }
}
