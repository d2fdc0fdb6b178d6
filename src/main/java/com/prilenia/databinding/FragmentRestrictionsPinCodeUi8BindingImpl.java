/*
 * Concrete binding for the pin code restrictions layout that copies view model state into five
 * views. Setting a variable, or a change in one of the three observables it registers, ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings then reads and clears the mask and
 * updates only the views whose bits are set. Clicks on the floating button go through
 * onViewClicked to the bound contract.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsPresenterContract;
import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentRestrictionsPinCodeUi8BindingImpl extends FragmentRestrictionsPinCodeUi8Binding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 1 loading, 2 refreshing, 4 item list, 8 state, 16 view model, 32 full invalidation.
     * The constructor's invalidateAll overwrites the all-ones start with 32.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final TextView titleText;
    private final FloatingActionButton fab;
    private final android.view.View.OnClickListener onClickListener;

    public FragmentRestrictionsPinCodeUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots, which the constructor below reads by index: 0 root, 1
        // refresh layout, 2 list, 3 title, 4 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRestrictionsPinCodeUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag((Object) null);
        titleText = (TextView) bindings[3];
        titleText.setTag((Object) null);
        fab = (FloatingActionButton) bindings[4];
        fab.setTag((Object) null);
        recyclerView.setTag((Object) null);
        refreshLayout.setTag((Object) null);
        setRootTag(root);
        // One listener with callback id 1. onViewClicked ignores the id, so every click it
        // receives calls addRestriction.
        onClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    /**
     * Slot 0 is registered on the view model's isLoading flag. A fieldId of 0 means the whole
     * observable changed, which marks bit 1.
     */
    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRefreshing(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItems(ObservableList<ItemViewModel> items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyValues;
        boolean isLoading = false;
        boolean isRefreshing = false;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ItemViewModel> itemViewModel = null;
        ObservableList<ItemViewModel> items = null;
        boolean isEmpty = false;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh
            // bit for another pass instead of being lost.
            dirtyValues = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RestrictionsViewModel viewModel = restrictionsPresenter;

        // 55 is 32|16|4|2|1, every bit but 8: the state variable feeds no view and is read only on
        // click.
        if ((dirtyValues & 55L) != 0L) {

            // 49 is 32|16|1. A setPresenter call leaves 16, which passes all three sub-masks,
            // while a refresh toggle leaves 2 and reaches only the 50 branch.
            if ((dirtyValues & 49L) != 0) {
                ObservableBoolean observableLoading = null;
                if (viewModel != null) {
                    observableLoading = viewModel.isLoading;
                }
                // A null view model registers null, which drops the previous listener, and
                // isLoading stays false.
                updateRegistration(0, observableLoading);

                if (observableLoading != null) {
                    isLoading = observableLoading.get();
                }
            }

            if ((dirtyValues & 50L) != 0) {
                ObservableBoolean observableRefreshing = null;
                if (viewModel != null) {
                    observableRefreshing = viewModel.isRefreshing;
                }
                updateRegistration(1, observableRefreshing);

                if (observableRefreshing != null) {
                    isRefreshing = observableRefreshing.get();
                }
            }

            // With no view model, items stays null and isEmpty stays false.
            if ((dirtyValues & 52L) != 0) {

                if (viewModel != null) {
                    itemViewModel = viewModel.itemsAdapter;
                    items = viewModel.items;
                }
                updateRegistration(2, items);

                if (items != null) {
                    isEmpty = items.isEmpty();
                }
            }
        }

        if ((dirtyValues & 52L) != 0) {
            ViewBindingAdapters.setVisibleIf(titleText, isEmpty);
            BindingRecyclerViewAdapters.setAdapter(recyclerView, ItemBinding.of(itemViewModel), items, null, null, null, null);
        }
        if ((dirtyValues & 32L) != 0) {
            fab.setOnClickListener(onClickListener);
        }
        if ((dirtyValues & 49L) != 0) {
            ViewBindingAdapters.setVisibleIf(fab, isLoading);
        }
        if ((dirtyValues & 50L) != 0) {
            ViewBindingAdapters.setRefreshing(refreshLayout, isRefreshing);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 32 lies in every mask used in executeBindings, so replacing the
            // pending bits loses no view update.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observableInstance, int fieldId) {
        // Slots match the updateRegistration calls: 0 loading, 1 refreshing, 2 item list. Other
        // slots report no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeEnabled((ObservableBoolean) observableInstance, fieldId);
            case 1:
                return this.onChangeRefreshing((ObservableBoolean) observableInstance, fieldId);
            case 2:
                return this.onChangeItems((ObservableList<ItemViewModel>) observableInstance, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onViewClicked(int callbackId, View view) {
        RestrictionsPresenterContract contract = state;

        // Reading the field once means the check and the call see the same object. With no
        // contract set, the click is dropped.
        if (contract != null) {
            contract.addRestriction();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object item) {
        // Id 20 selects the contract and BR.viewModel the view model. Other ids return false,
        // while a null item still returns true.
        if (20 == variableId) {
            setState((RestrictionsPresenterContract) item);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setPresenter((RestrictionsViewModel) item);
        }
        return true;
    }

    @Override
    public void setState(RestrictionsPresenterContract pinCodeRestrictionsStateListener) {
        state = pinCodeRestrictionsStateListener;
        synchronized (this) {
            // No mask in executeBindings tests bit 8, so this rebind changes no view. The new
            // contract is used from the next click.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPresenter(RestrictionsViewModel pinCodeRestrictionsPresenterImpl) {
        restrictionsPresenter = pinCodeRestrictionsPresenterImpl;
        synchronized (this) {
            // 0x10 is in every mask, so a new view model re-registers all three observables and
            // refreshes every bound view.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
