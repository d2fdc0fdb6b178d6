/*
 * Binds a list view model's LiveData to a swipe-to-refresh list, empty-state views and a refresh
 * button. executeBindings takes and clears the dirty bits, re-reads and re-registers only the
 * LiveData whose own bit or the view-model bit is set, then sets visibility and the refreshing
 * spinner for the same bits. The swipe and the button both reach the view model's loadDevices
 * through the callback methods here, which read viewModel when the gesture happens. Observer
 * callbacks, setViewModel and invalidateAll set bits under the object lock, and executeBindings
 * takes them under it.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.RefreshBinding;
import com.prilenia.uipro.smartstart.list.SmartStartListViewModel;

public class SmartStartListBinding extends SmartStartListFragmentBinding implements RefreshBinding.RefreshCallback, ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // deviceRV has no binding expression, so it is found by id into slot 6, which the
        // constructor passes up as the RecyclerView.
        sViewsWithIds.put(com.lordemex.android.R.id.deviceRV, 6);
    }
    private long mDirtyFlags;
    private final SwipeRefreshLayout.OnRefreshListener swipeListener;
    private final View.OnClickListener clickListener;

    public SmartStartListBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: root SwipeRefreshLayout at 0, tagged views at 1 to 5, the id-mapped
        // RecyclerView at 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private SmartStartListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields, ids 0 to 2, dispatched in onFieldChange.
        super(bindingComponent, root, 3, (Button) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[6],
                (TextView) bindings[4], (View) bindings[5], (SwipeRefreshLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.refreshButton.setTag((Object)null);
        this.emptyView.setTag((Object)null);
        this.refreshLayout.setTag((Object)null);
        this.footerText.setTag((Object)null);
        this.emptyText.setTag((Object)null);
        this.setRootTag(root);
        this.recyclerView.setTag((Object) null);
        // Each wrapper gets this binding as its callback plus an id; both are built once here and
        // attached on the first pass.
        this.swipeListener = new RefreshBinding((RefreshBinding.RefreshCallback)this, 1);
        this.clickListener = new ClickBinding((ClickBinding.ClickCallback)this, 2);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SmartStartListViewModel viewModel = super.viewModel;
        boolean emptyState = false;
        boolean isLoading = false;
        // 31 is 0x1f, the union of all bits: 0x1 hasItems, 0x2 emptyState, 0x4 loading, 0x8 view
        // model, 0x10 full rebind.
        long v4 = 31L;
        boolean showButtons;
        LiveData<Boolean> showButtonsData;
        if ((dirtyFlags & v4) != 0L) {
            // 0x19 is the hasItems bit plus 0x8 and 0x10.
            if ((dirtyFlags & 0x19L) != 0L) {
                showButtonsData = null;
                if (viewModel != null) {
                    showButtonsData = viewModel.getHasItems();
                }
                this.updateLiveDataRegistration(0, (LiveData)showButtonsData);
                showButtons = ViewDataBinding.safeUnbox((showButtonsData != null) ? showButtonsData.getValue() : null);
            }
            else {
                showButtons = false;
            }
            // 26 is 0x1a, the emptyState bit plus 0x8 and 0x10; the same local is reused for a
            // different LiveData.
            if ((dirtyFlags & 26L) != 0L) {
                showButtonsData = null;
                if (viewModel != null) {
                    showButtonsData = viewModel.getEmptyState();
                }
                this.updateLiveDataRegistration(1, (LiveData)showButtonsData);
                emptyState = ViewDataBinding.safeUnbox((showButtonsData != null) ? showButtonsData.getValue() : null);
            }
            // Example: when only the loading LiveData fires the flags are 0x4, so only this read
            // and the setRefreshing step below run.
            if ((dirtyFlags & 0x1cL) != 0L) {
                showButtonsData = null;
                if (viewModel != null) {
                    showButtonsData = viewModel.isLoading();
                }
                this.updateLiveDataRegistration(2, (LiveData)showButtonsData);
                isLoading = ViewDataBinding.safeUnbox((showButtonsData != null) ? showButtonsData.getValue() : null);
            }
            else {
                isLoading = false;
            }
        }
        else {
            isLoading = false;
            showButtons = false;
        }
        // Only on a full rebind; the listeners do not depend on the view model, since the
        // callbacks read it at gesture time.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.refreshButton.setOnClickListener(this.clickListener);
            ViewBindingAdapters.setOnRefreshListener(this.refreshLayout, this.swipeListener);
        }
        // The button, empty view and empty text all follow emptyState; a null value unboxes to
        // false and hides them.
        if ((dirtyFlags & 26L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.refreshButton, emptyState);
            ViewBindingAdapters.setVisibleIf(this.emptyView, emptyState);
            ViewBindingAdapters.setVisibleIf(this.emptyText, emptyState);
        }
        // The list and footer follow hasItems, hidden while it is null or false.
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.recyclerView, showButtons);
            ViewBindingAdapters.setVisibleIf(this.footerText, showButtons);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindingAdapters.setRefreshing(this.refreshLayout, isLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10, which lies in every mask, so the next pass reads all three LiveData
            // and attaches the listeners.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Ids match the first argument to updateLiveDataRegistration: 0 hasItems, 1 emptyState, 2
        // loading.
        switch (localFieldId) {
            case 0: {
                return this.onHasItemsChanged((androidx.lifecycle.MutableLiveData<Boolean>)observable, fieldId);
            }
            case 1: {
                return this.onEmptyStateChanged((androidx.lifecycle.MutableLiveData<Boolean>)observable, fieldId);
            }
            case 2: {
                return this.onLoadingChanged((LiveData<Boolean>)observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onRefreshAt(int fieldId) {
        // Reads the field at gesture time, so a view model set after binding is used; with none
        // set the swipe does nothing.
        final SmartStartListViewModel vm = this.viewModel;
        if (vm != null) {
            vm.loadDevices();
        }
    }

    @Override
    public final void onViewClicked(int id, View view) {
        // The click id and view are not used; the button does the same as a swipe.
        final SmartStartListViewModel vm = this.viewModel;
        if (vm != null) {
            vm.loadDevices();
        }
    }

    private boolean onLoadingChanged(LiveData<Boolean> data, int fieldId) {
        // Only fieldId 0 marks the loading bit; other ids return false and leave the flags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onEmptyStateChanged(androidx.lifecycle.MutableLiveData<Boolean> s, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Sets 0x1, which drives the list and footer visibility.
     */
    private boolean onHasItemsChanged(androidx.lifecycle.MutableLiveData<Boolean> s, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            this.setViewModel((SmartStartListViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SmartStartListViewModel vm) {
        super.viewModel = vm;
        synchronized (this) {
            // 0x8 lies in 0x19, 26 and 0x1c, so the next pass re-registers all three LiveData from
            // the new view model but does not reattach listeners.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
