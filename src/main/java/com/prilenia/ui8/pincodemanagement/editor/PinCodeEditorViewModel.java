/*
 * Bindable state of the pin editor: title, name, pin value, a flag set when an existing pin is
 * loaded, and a diffed device checklist with its row layout.
 */
package com.prilenia.ui8.pincodemanagement.editor;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class PinCodeEditorViewModel {

    public final ObservableBoolean isSaving = new ObservableBoolean(false);
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> pinCodeValue = new ObservableField<>("");

    public final DiffObservableList<DeviceCheckItem> deviceItems = new DiffObservableList<>(new DiffUtil.ItemCallback<DeviceCheckItem>() {
        @Override
        public boolean areItemsTheSame(DeviceCheckItem oldItem, DeviceCheckItem newItem) {
            // Item identity includes the selected flag. A device whose selection changed is
            // therefore diffed as a removal plus an insertion, not as a change.
            return oldItem.device.deviceId.equals(newItem.device.deviceId) && oldItem.selected.get() == newItem.selected.get() ;
        }

        @Override
        public boolean areContentsTheSame(DeviceCheckItem oldItem, DeviceCheckItem newItem) {
            // Contents are compared on the wrapped device models through the shared helper.
            return CollectionUtils.areEqual(oldItem.device, newItem.device) ;
        }
    });

    public final ItemBinding<DeviceCheckItem> deviceItemBinding = ItemBinding.of((itemBinding, position, item) -> {
        // Every row uses the same device checklist layout.
        itemBinding.set(31, R.layout.pin_code_management_center_item_device_check);
    });

}
