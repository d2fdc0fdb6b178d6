/*
 * Keeps a swipe-refresh layout and a RecyclerView in step with a view model through a bitmask of
 * dirty flags. Setters and observable callbacks set bits and ask for a rebind. executeBindings
 * then takes and clears the mask under the lock, re-reads only the view model parts its bits
 * cover, re-registers the loading flag in slot 0 and the item list in slot 1, and pushes the
 * adapter and the refreshing state to the views. invalidateAll runs at the end of construction, so
 * the first pass covers every block.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.inclusion.steps.device.ip.ReportedIpItem;
import com.prilenia.ui8.adddevice.inclusion.steps.device.ip.ReportedIpViewModel;

/**
 * Binds a swipe-refresh list of reported IP items: the loading flag drives the refresh spinner and
 * the items fill the RecyclerView.
 */
public class FragmentSelectCameraIpListBindingImpl extends SelectCameraIpListBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds each view only through its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // Bits: 1 loading, 2 items, 4 viewModel, 8 initial bind
    private long mDirtyFlags = -1L;
    /**
     * Both views are held here, while the swipe-refresh view is held by the base as swipeRefresh.
     */
    private final LinearLayout rootLayout;
    private final RecyclerView recyclerView;

    public FragmentSelectCameraIpListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root, 1 swipe refresh, 2 list; no ids or includes are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSelectCameraIpListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registration slots, 0 for the loading flag and 1 for
        // the item list.
        super(bindingComponent, root, 2, (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each binding tag is cleared once its view has been mapped.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // This replaces the initial mask of -1 with 8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any earlier bits. Bit 8 falls inside masks 13, 14
            // and 15, so every block runs.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReportedIpViewModel) variable);
        } else {
            // Any other id reports the variable as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ReportedIpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 falls inside both 13 and 14, so a new view model re-reads both the loading
            // flag and the items.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the slots passed to updateRegistration in executeBindings. Any other
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ReportedIpItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyFlag(ObservableBoolean EmptyFlag, int fieldId) {
        // Only field id 0, a change of the whole observable, sets the bit. Returning true tells
        // the base to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ReportedIpItem> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the mask is copied and cleared under the lock, bits set during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportedIpViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<ReportedIpItem> viewModelItemBinding = null;
        ObservableBoolean emptyFlagGet = null;
        // This holds the value read from the loading flag and stays false when nothing is read.
        boolean emptyFlagIsEmpty = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ReportedIpItem> items = null;

        // Mask 15 covers all four bits, so any change re-reads the view model.
        if ((dirtyFlags & 15L) != 0) {

            // Mask 13 is initial bind, viewModel and loading.
            if ((dirtyFlags & 13L) != 0) {

                    if (viewModel != null) {
                        emptyFlagGet = viewModel.loading;
                    }
                    // Registering null when there is no view model detaches the listener on the
                    // old flag.
                    updateRegistration(0, emptyFlagGet);

                if (emptyFlagGet != null) {
                    emptyFlagIsEmpty = emptyFlagGet.get();
                }
            }
            // Mask 14 is initial bind, viewModel and items.
            if ((dirtyFlags & 14L) != 0) {

                    if (viewModel != null) {
                        viewModelItemBinding = viewModel.itemBinding;
                        items = viewModel.items;
                    }
                    // Registering the list means item changes set bit 2 and rebind the adapter.
                    updateRegistration(1, items);
            }
        }
        if ((dirtyFlags & 14L) != 0) {
            // A change to the items alone gives mask 2. Since 2 & 14 = 2, the adapter is rebound,
            // and since 2 & 13 = 0, the refreshing state is left unchanged.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, items, null, null, null, null);
        }
        if ((dirtyFlags & 13L) != 0) {
            // A missing view model or flag gives false, so the spinner stops.
            ViewBindingAdapters.setRefreshing(this.swipeRefresh, emptyFlagIsEmpty);
        }
    }
}
