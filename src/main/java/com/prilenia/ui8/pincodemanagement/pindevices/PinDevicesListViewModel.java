/*
 * Holds the list rows and the loading flag that the fragment binds. A diff callback decides which
 * rows changed, and an item binding picks a header or a pin layout for each row.
 */
package com.prilenia.ui8.pincodemanagement.pindevices;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class PinDevicesListViewModel {

    public ObservableBoolean loading = new ObservableBoolean(false);


    public final DiffObservableList<PinListItemViewModel> items = new DiffObservableList<>(new DiffUtil.ItemCallback<PinListItemViewModel>() {
        @Override
        public boolean areItemsTheSame(PinListItemViewModel oldItem, PinListItemViewModel newItem) {
            // Rows match only when both the name, ignoring case, and the deviceId agree, so the
            // same pin under two devices stays two rows.
            return oldItem.name.get().equalsIgnoreCase(newItem.name.get())
                && oldItem.deviceId.equals(newItem.deviceId);
        }

        @Override
        public boolean areContentsTheSame(PinListItemViewModel oldItem, PinListItemViewModel newItem) {
            // Two headers are compared by their device models, and any other pair by the row
            // objects themselves, both through CollectionUtils.areEqual.
            if (oldItem.device != null && newItem.device != null) {
                DevicePinManagementModel oldDevice = oldItem.device;
                DevicePinManagementModel newDevice = newItem.device;

                return CollectionUtils.areEqual(oldDevice, newDevice);
            }

            return CollectionUtils.areEqual(oldItem, newItem);
        }
    });


    public final ItemBinding<PinListItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> bindItem(itemBinding, position, item));

    private void bindItem(ItemBinding<PinListItemViewModel> itemBinding, int position, PinListItemViewModel item) {
        itemBinding.set(31, getLayoutRes(item));
    }

    private int getLayoutRes(PinListItemViewModel item) {
        // A row with a device is a header; pin rows leave device null.
        if (item.device != null) {
            return R.layout.pin_management__device_header_ui8;
        } else {
            return R.layout.pin_management_device_pin_child_ui8;
        }
    }
}
