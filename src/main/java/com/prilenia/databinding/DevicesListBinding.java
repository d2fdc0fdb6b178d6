/*
 * Binds a device list screen to a DeviceListViewModel. Three Boolean LiveData values from the
 * model drive the add button's visibility, the swipe refresh spinner and a loading overlay. A
 * click on the add button and a swipe refresh call back into the model. setViewModel,
 * invalidateAll and LiveData observers arriving through onFieldChange record changes as bits in
 * mDirtyFlags; executeBindings later reads and clears those bits and updates only the affected
 * views. The included emptyView binding is invalidated, executed, checked for pending work and
 * given the lifecycle owner together with this one.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.RefreshBinding;
import com.prilenia.devices.list.DeviceListViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class DevicesListBinding extends DevicesFragmentBinding
        implements ClickBinding.ClickCallback, RefreshBinding.RefreshCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout headerBar;
    private final LinearLayout footerBar;
    private final FrameLayout loadingOverlay;
    private final android.view.View.OnClickListener refreshClickListener;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Bits: 0x1 isLoading changed, 0x2 getLoading changed, 0x4 getHasBottomNavigation changed, 0x8
     * emptyView changed, 0x10 view model replaced, 0x20 full invalidation. The masks in
     * executeBindings are sums of these, for example 49 = 0x20|0x10|0x1.
     */
    private long mDirtyFlags;

    public DevicesListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DevicesListBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Eight view slots are mapped but only four observed fields are declared, matching the
        // local field ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
                , (FloatingActionButton) bindings[3], (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[2], (DrawerLayout) bindings[6]
                , (InfoRowsBinding) bindings[5]
        );
        // Set to all ones here, but the invalidateAll call at the end of the constructor replaces
        // it with 0x20.
        mDirtyFlags = -1L;
        addButton.setTag(null);
        refreshLayout.setTag(null);
        headerBar = (LinearLayout) bindings[0];
        headerBar.setTag(null);
        footerBar = (LinearLayout) bindings[1];
        footerBar.setTag(null);
        loadingOverlay = (FrameLayout) bindings[4];
        loadingOverlay.setTag(null);
        // Links the included emptyView binding to this one as its container.
        setContainedBinding(emptyView);
        setRootTag(root);
        // The ids 2 and 1 are handed to the listener objects, but onViewClicked and onRefreshAt
        // ignore them, so each callback type maps to exactly one action.
        refreshClickListener = new ClickBinding(this, 2);
        refreshListener = new RefreshBinding(this, 1);
        invalidateAll();
    }

    static {
        // Slot 1 is the footerBar layout holding the view_by_bar include; that include's binding
        // lands in slot 5 and is passed to the parent as InfoRowsBinding.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1
                , new String[]{"view_by_bar"}
                , new int[]{5}
                , new int[]{R.layout.view_by_bar}
        );
        // The drawer and the RecyclerView are found by id and placed in slots 6 and 7; slots 0 to
        // 4 are the tagged views whose tags the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 6);
        sViewsWithIds.put(R.id.devicesListView, 7);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a bit set by another thread after this point
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeviceListViewModel viewModel = this.viewModel;
        boolean showLoading = false;
        boolean loading = false;
        boolean showAddButton = false;
        LiveData<Boolean> viewModel$isLoading = null;
        // 55 is 0x20|0x10|0x4|0x2|0x1, so a full invalidation, a new view model or any of the
        // three LiveData changes enters this block; a lone 0x8 from emptyView does not.
        if ((dirtyFlags & 55) != 0) {
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    viewModel$isLoading = viewModel.isLoading();
                }
                // Re-points observer slot 0 at the LiveData the current model returns, so later
                // value changes arrive as onFieldChange(0, ...); with no model, null is
                // registered.
                updateLiveDataRegistration(0, viewModel$isLoading);
                // safeUnbox turns a missing model, a null LiveData or a null value into false, so
                // the overlay then receives false.
                loading = ViewDataBinding.safeUnbox(viewModel$isLoading != null ? viewModel$isLoading.getValue() : null);
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<Boolean> viewModel$isRefreshing = null;
                if (viewModel != null) {
                    viewModel$isRefreshing = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModel$isRefreshing);
                showLoading = ViewDataBinding.safeUnbox(viewModel$isRefreshing != null ? viewModel$isRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData<Boolean> viewModel$hasButton = null;
                if (viewModel != null) {
                    viewModel$hasButton = viewModel.getHasBottomNavigation();
                }
                updateLiveDataRegistration(2, viewModel$hasButton);
                showAddButton = ViewDataBinding.safeUnbox(viewModel$hasButton != null ? viewModel$hasButton.getValue() : null);
            }
        }
        // Only a full invalidation attaches the listeners; a new view model does not need them
        // reattached because the callbacks read this.viewModel when they fire.
        if ((dirtyFlags & 32) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.addButton, refreshClickListener);
            ViewBindingAdapters.setOnRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 52) != 0) {
            ViewBindingAdapters.setVisibleIf(this.addButton, showAddButton);
        }
        if ((dirtyFlags & 50) != 0) {
            ViewBindingAdapters.setRefreshing(this.refreshLayout, showLoading);
        }
        // Example: when only isLoading changes, dirtyFlags is 0x1 and 0x1&49 is nonzero, so this
        // runs; the 50, 52 and 32 checks give zero, and the spinner, button visibility and
        // listeners are left alone.
        if ((dirtyFlags & 49) != 0) {
            ViewBindingAdapters.setVisibleIf(this.loadingOverlay, loading);
        }
        // Runs on every pass, whatever the flags, so the included binding applies its own pending
        // changes in the same pass.
        ViewDataBinding.executeBindingsOn(emptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included emptyView also counts as pending here.
        if (emptyView.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone matches every mask tested in
            // executeBindings.
            mDirtyFlags = 32L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class the change needs a rebind; ids outside 0 to 3 return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeHasBottomNavigation((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeEmptyView((InfoRowsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> loading, int fieldId) {
        // Only fieldId 0 marks the bit; any other id is reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(MutableLiveData<Boolean> refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasBottomNavigation(MutableLiveData<Boolean> hasBottomNavigation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(InfoRowsBinding emptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets 0x8, which keeps hasPendingBindings true until the next executeBindings
                // pass clears the flags.
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its LiveData under the same
        // lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((DeviceListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 makes the next pass re-read and re-register all three LiveData values without
            // reattaching the listeners.
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onRefreshAt(int action) {
        // A swipe refresh calls onLoadingDone on the current model; with no model the gesture does
        // nothing here.
        DeviceListViewModel deviceListViewModel = this.viewModel;
        if (deviceListViewModel != null) {
            deviceListViewModel.onLoadingDone();
        }
    }

    @Override
    public final void onViewClicked(int id, View view) {
        // A click on the add button calls requestWizard on the current model; the id and view
        // arguments are not used.
        DeviceListViewModel deviceListViewModel = this.viewModel;
        if (deviceListViewModel != null) {
            deviceListViewModel.requestWizard();
        }
    }

}
