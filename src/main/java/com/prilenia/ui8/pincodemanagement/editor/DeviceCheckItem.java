/*
 * Row model for one device in the editor's checklist. It copies the device's name, selection and
 * online flag into bindable fields and keeps the device and a handler for it.
 */
package com.prilenia.ui8.pincodemanagement.editor;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;

public class DeviceCheckItem {

    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean online = new ObservableBoolean(true);
    public ObservableField<String> name = new ObservableField<>("");

    public ValueHandler<DevicePinManagementModel> listener;
    public DevicePinManagementModel device;

    /**
     * d must be non-null, because its fields are read at once. The observables are snapshots, so
     * later changes to d.isSelected are not copied into selected.
     */
    public DeviceCheckItem(ValueHandler<DevicePinManagementModel> listener, DevicePinManagementModel d) {
        this.listener = listener;
        this.device = d;

        this.name.set(d.nameDevice);
        this.selected.set(d.isSelected);
        this.online.set(d.isOnlineDevice);
    }

}
