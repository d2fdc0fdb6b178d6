/*
 * Binds a device-search result layout. It holds a RecyclerView of filtered devices and a text
 * shown in its place when the list is empty, both fed from a DeviceSearchFilter view model.
 * Setting the view model, a change to its observed list, or invalidateAll each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, rereads the list and item binding, re-registers the list for change events, and
 * pushes visibility and adapter data to the views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.prilenia.ui8.adddevice.ui.DeviceSearchFilter;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class DevicesResultBinding extends SearchDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the container's view id to slot 3 of the four-slot array that mapBindings fills, which
     * the private constructor then reads back.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout3;

    /**
     * Bit 0x1 means the list content changed, 0x2 means the view model was replaced, and 0x4 means
     * a full invalidation; zero means the views are up to date. The starting value -1 has every
     * bit set, and the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.devices_result_container, 3);
    }

    public DevicesResultBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the view array: slot 0 is the root layout, 1 the RecyclerView, 2 the
        // empty text and 3 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DevicesResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings uses for the
        // device list.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the tags that mapBindings read to locate these views, so the views no longer
        // carry binding markers.
        this.deviceList.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Invalidate all binding expressions when components are rebound
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(DeviceSearchFilter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted and any other id returns false; a value of the
        // wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DeviceSearchFilter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDeviceList((ObservableList<DeviceItem>) object, fieldId);
        }
        return false;
    }

    /**
     * Runs when the registered list reports a change. Field id 0 marks bit 0x1 so the next
     * executeBindings recomputes emptiness, and any other id is ignored.
     */
    private boolean onChangeDeviceList(ObservableList<DeviceItem> deviceList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deviceListPresent = false;
        boolean deviceListEmpty = false;
        boolean deviceListEmptyNot = false;
        DeviceSearchFilter viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ObservableList<DeviceItem> viewModelDeviceList = null;


        // Any of the three bits means the list may differ, so all derived values are recomputed
        // together.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.filteredDevices
                viewModelDeviceList = viewModel.filteredDevices;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Moves the slot-0 listener to the current list, or drops it when the list is null, so
            // later edits to that list reach onChangeDeviceList.
            updateRegistration(0, viewModelDeviceList);


            // Example: with no view model the list is null, so deviceListEmpty stays false and
            // deviceListEmptyNot becomes true. The RecyclerView stays visible with no items and
            // the empty text is hidden; with an empty list the two views swap.
            deviceListPresent = (viewModelDeviceList) != (null);
            if (deviceListPresent) {


                deviceListEmpty = viewModelDeviceList.isEmpty();
            }
            deviceListEmptyNot = !deviceListEmpty;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two setVisibleIf calls receive opposite flags, so the list and the empty text
            // switch together.
            ViewBindingAdapters.setVisibleIf(this.deviceList, deviceListEmptyNot);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.deviceList, viewModelItemBinding, viewModelDeviceList, null, null, null, null);
            ViewBindingAdapters.setVisibleIf(this.emptyText, deviceListEmpty);
        }
    }
}
