package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

/**
 * The type Device relay component.
 */
public class DeviceRelayComponent extends DeviceCustomControlComponent {
    /**
     * Initialize a new {@link DeviceRelayComponent}.
     *
     * @param deviceWithStaticData The {@link DeviceWithStaticData}.
     * @param deviceControl        The {@link DeviceControl}.
     */
    public DeviceRelayComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        // Adds nothing to DeviceCustomControlComponent; it exists as a separate type.
        super(deviceWithStaticData, deviceControl);
    }
}
