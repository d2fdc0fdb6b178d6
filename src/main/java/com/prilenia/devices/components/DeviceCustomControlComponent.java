/*
 * Extends the base control with a list of child control components. The list is parcelled after
 * the base fields, using the base CREATOR, and onControlsAdded is an empty hook for subclasses to
 * reorder or react to the children.
 */
package com.prilenia.devices.components;

import android.os.Parcel;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;

public class DeviceCustomControlComponent extends DeviceControlComponent {

    private static final long serialVersionUID = 102;

    protected ArrayList<DeviceControlComponent> controlsList;

    public DeviceCustomControlComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
        // Assigned after the super constructor finishes, so the list is still null while the base
        // refreshState runs.
        controlsList = new ArrayList<>(0);
    }

    public ArrayList<DeviceControlComponent> getControlsList() {
        return controlsList;
    }

    public void onControlsAdded() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.controlsList);
    }

    @SuppressWarnings("WeakerAccess")
    protected DeviceCustomControlComponent(Parcel in) {
        super(in);
        // Read after the base fields, matching writeToParcel, which appends the list after super's
        // data; each child is rebuilt as a plain DeviceControlComponent.
        this.controlsList = in.createTypedArrayList(DeviceControlComponent.CREATOR);
    }

}
