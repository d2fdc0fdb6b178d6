package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

/**
 * The type Device qubino component.
 */
public class DeviceQubinoComponent extends DeviceCustomControlComponent {
    /**
     * A fixed serial version keeps serialized instances compatible while the class shape stays the
     * same.
     */
    private static final long serialVersionUID = 115;

    /**
     * Initializes a new instance of {@link DeviceQubinoComponent}.
     *
     * @param deviceWithStaticData the device with static data
     * @param deviceControl        the device control
     */
    public DeviceQubinoComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }
}
