package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import g.a.p;

import java.util.List;

/**
 * Streams of device lists and lookups by id or name, plus write operations that only complete or
 * fail.
 */
public interface DeviceRepository {

    p<List<DeviceWithStaticData>> getDevicesStream();

    p<List<DeviceWithStaticData>> getDevices();

    List<DeviceWithStaticData> getDeviceList();

    p<DeviceWithStaticData> getDeviceById(String deviceId);

    p<DeviceWithStaticData> getDeviceByName(String deviceName);

    /**
     * Completable-style result: completes or fails with no value.
     */
    g.a.b_2 setDeviceState(String deviceId, boolean state);

    g.a.b_2 updateDevice(String deviceId, boolean stayAwake, String category);

    g.a.b_2 renameDevice(String deviceId, String deviceName);

    void reloadDevices();

    void clear();

    void refreshDevices();

    g.a.b_2 removeDevice(String deviceId);

    g.a.b_2 clearDeviceErrors();

    g.a.b_2 startDeviceSync();

    g.a.b_2 stopDeviceSync();

    g.a.b_2 addDevice(String deviceId, String ipAddress);

    g.a.b_2 sendControlCommand(HttpDevice httpDevice, ControlStateCommand deviceCommand);
}
