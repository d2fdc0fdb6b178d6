/*
 * Operations the plugins screen asks of its presenter: choosing and reloading the device by id,
 * renaming it, setting its variables, sending plugin commands and opening a guide for a pnp and
 * model.
 */
package com.prilenia.devices.plugins;

import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.HashMap;

public interface PluginsPresenter extends PresenterLifecycle {
    void updateDeviceParams(String action, String param, String serviceId, HashMap<String, String> content);

    void refreshDevice();

    void setDeviceId(String deviceId);

    void openGuide(String pnp, String model);

    void setDeviceVariable(String name, String value);

    void setDeviceName(String name);

    DeviceWithStaticData getDevice();
}
