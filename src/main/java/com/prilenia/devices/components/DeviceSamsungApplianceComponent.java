package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Map;

/**
 * The type Device samsung appliance component.
 */
public abstract class DeviceSamsungApplianceComponent extends DeviceCustomControlComponent {
    private static final long serialVersionUID = 110;

    /**
     * Initializes a new instance of {@link DeviceSamsungApplianceComponent}.
     *
     * @param deviceWithStaticData the device with static data
     * @param deviceControl        the device control
     */
    public DeviceSamsungApplianceComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
        // Called from the constructor, so subclass overrides of setValues run before the
        // subclass's own field initializers. A field given an initializer there would overwrite
        // the values set here.
        initApplianceValues();
    }

    private void initApplianceValues() {
        Map<String, HttpDeviceState> httpDeviceStates = null;
        // When the device has no SamsungAppliances1 service, setValues is never called and
        // subclass fields stay null rather than "".
        if (deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:SamsungAppliances1")) {
            httpDeviceStates = deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:SamsungAppliances1");
        }
        if (httpDeviceStates != null) {
            setValues(httpDeviceStates);
        }
    }

    /**
     * Sets values.
     *
     * @param state The {@link HttpDeviceState} map.
     */
    protected abstract void setValues(Map<String, HttpDeviceState> state);
}
