/*
 * Declares the contract for reading and changing devices. Lookups return RxJava Observables of
 * DeviceWithStaticData, and commands such as state changes, renames, removal, sync control and raw
 * control commands return Completables that signal only success or failure. getDeviceList is the
 * one synchronous read. reloadDevices, refreshDevices and clear return nothing, so a caller cannot
 * see their completion from the call itself.
 */
package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceRepository {

    Observable<List<DeviceWithStaticData>> getDevicesStream();

    Observable<List<DeviceWithStaticData>> getDevices();

    /**
     * Synchronous counterpart of getDevices: it returns a List directly, so the caller gets no
     * later updates from it.
     */
    List<DeviceWithStaticData> getDeviceList();

    Observable<DeviceWithStaticData> getDeviceById(String deviceId);

    Observable<DeviceWithStaticData> getDeviceByName(String deviceName);

    io.reactivex.Completable setDeviceState(String deviceId, boolean state);

    io.reactivex.Completable updateDevice(String deviceId, boolean stayAwake, String category);

    io.reactivex.Completable renameDevice(String deviceId, String deviceName);

    void reloadDevices();

    void clear();

    void refreshDevices();

    io.reactivex.Completable removeDevice(String deviceId);

    io.reactivex.Completable clearDeviceErrors();

    io.reactivex.Completable startDeviceSync();

    io.reactivex.Completable stopDeviceSync();

    io.reactivex.Completable addDevice(String deviceId, String ipAddress);

    /**
     * Unlike the other commands here, this takes the HTTP device model and a ControlStateCommand
     * rather than a device id.
     */
    io.reactivex.Completable sendControlCommand(HttpDevice httpDevice, ControlStateCommand deviceCommand);
}
