/*
 * Holds the state of one list row, built either as a device header or as a pin row under a device;
 * the observable fields feed the row layouts, and callback receives taps.
 */
package com.prilenia.ui8.pincodemanagement.pindevices;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.models.devices.pincodes.BaseItemPinManagement;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;
import com.lordemex.data.models.devices.pincodes.PinCode;

public class PinListItemViewModel {


    public ObservableField<String> name = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableBoolean pending = new ObservableBoolean(false);

    public ValueHandler<BaseItemPinManagement> callback;
    /**
     * Only the header constructor sets this field; whether it is set picks the header layout and
     * the device comparison in the list diff.
     */
    public DevicePinManagementModel device;
    public PinCode pinCode;

    public String deviceId;

    public PinListItemViewModel(ValueHandler<BaseItemPinManagement> callback, DevicePinManagementModel deviceModel) {
        this.callback = callback;
        this.device = deviceModel;
        this.name.set(deviceModel.nameDevice);
        this.selected.set(deviceModel.isSelected);
        this.deviceId = deviceModel.deviceId;
    }

    /**
     * visible carries the owning device's online flag and selected carries that device's
     * selection, so a pin row follows its header.
     */
    public PinListItemViewModel(ValueHandler<BaseItemPinManagement> callback, PinCode pinModel,
                                boolean selected, boolean visible) {
        this.callback = callback;
        this.pinCode = pinModel;
        this.selected.set(selected);
        this.name.set(pinModel.name);
        this.checked.set(pinModel.isChecked);
        this.visible.set(visible);
        this.pending.set(pinModel.pending);
        // Both constructors fill deviceId, which the diff uses together with name to match rows.
        this.deviceId = pinModel.deviceId;
    }
}
