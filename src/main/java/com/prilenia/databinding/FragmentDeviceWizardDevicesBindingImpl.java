/*
 * Binds a device-list view model to a layout that holds a RecyclerView, an empty-state TextView
 * and a search FrameLayout. Setting the view model, or a change in the list it exposes, sets dirty
 * bits. executeBindings later reads and clears those bits under the instance lock and updates only
 * the affected views. The list decides whether the RecyclerView or the empty view is shown. The
 * view model's item binding and adapter are pushed to the RecyclerView only when the view model
 * itself changes or on a full rebind.
 */
package com.prilenia.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.prilenia.ui8.adddevice.model.DeviceListBindings;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class FragmentDeviceWizardDevicesBindingImpl extends BaseAddDeviceListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final TextView mEmptyView;
    /**
     * Dirty bits: 1 for the observed item list, 2 for the view model variable and 4 for a full
     * rebind; zero means the views already match the data.
     */
    private long mDirtyFlags;

    public FragmentDeviceWizardDevicesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a four-slot array: root at 0, RecyclerView at 1, empty-view TextView at 2 and
        // search layout at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressLint({"RestrictedApi"})
    private FragmentDeviceWizardDevicesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the count of observed local fields; only id 0, the item list, is ever
        // registered.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (FrameLayout) bindings[3]);
        this.mDirtyFlags = -1;
        this.recyclerView.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mEmptyView = (TextView) bindings[2];
        this.mEmptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone reaches every branch: both masks in
            // executeBindings, 7 and 6, contain it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Field id 0 is the only slot passed to updateRegistration, so any other id is reported as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<DeviceItem>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((DeviceListBindings) variable);
        return true;
    }

    private boolean onChangeItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<DeviceItem> items, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false, so no rebind is
        // requested for it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @SuppressLint({"RestrictedApi"})
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceListBindings viewModel = this.mViewModel;
        boolean listVisible = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<DeviceItem> items = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> itemBinding = null;
        // Mask 7 covers list, view model and full rebind. Example: only the list changed, so
        // dirtyFlags is 1; itemsDirty is nonzero and visibility is recomputed, but 1 & 6 is zero,
        // so the adapter is left alone.
        long itemsDirty = 7 & dirtyFlags;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter;
        boolean emptyVisible;
        if (itemsDirty != 0) {
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                adapter = viewModel.onItemBind;
                itemBinding = viewModel.itemBinding;
            } else {
                adapter = null;
                itemBinding = null;
            }
            if (viewModel != null) {
                items = viewModel.adapter;
            }
            // Moves the listener onto the current list, or drops it when the list is null, so
            // later list changes reach onChangeItems.
            updateRegistration(0, items);
            if (items != null) {
                listVisible = items.isEmpty();
            }
            // Example: an empty list makes emptyVisible true and listVisible false. A null list
            // leaves both false before the flip, so the RecyclerView is shown and the empty view
            // hidden.
            emptyVisible = listVisible;
            listVisible ^= true;
        } else {
            adapter = null;
            emptyVisible = false;
        }
        if (itemsDirty != 0) {
            ViewBindingAdapters.setVisibleIf(this.recyclerView, listVisible);
            ViewBindingAdapters.setVisibleIf(this.mEmptyView, emptyVisible);
        }
        if ((dirtyFlags & 6) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinding), null, adapter,
                    null, null, null);
        }
    }

    @Override
    public void setViewModel(@Nullable DeviceListBindings deviceListBindings) {
        this.mViewModel = deviceListBindings;
        synchronized (this) {
            // Bit 2 falls inside both masks, so a new view model refreshes the visibility and the
            // adapter; requestRebind then schedules executeBindings.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.search_layout, 3);
    }
}
