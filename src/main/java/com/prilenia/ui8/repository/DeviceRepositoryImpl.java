/*
 * Routes each device call to one of three backing repositories, chosen from the hub connection at
 * the moment the method is called. refreshDevices and reloadDevices are the exception and always
 * go to the WebSocket repository. Most methods return the delegate's stream unchanged. Renaming,
 * clearing errors, updating, listing and looking up by name also subscribe on the network
 * scheduler. getDevicesStream also copies every emitted list into a static field on
 * DataCoreManager as a side effect.
 */
package com.prilenia.ui8.repository;

import com.prilenia.core.DataCoreManager;
import com.prilenia.ui8.devices.virtual.VirtualDeviceRepository;
import com.prilenia.ui8.devices.mms.DeviceMmsRepository;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegates device operations to the repository matching the current hub connection.
 */
public class DeviceRepositoryImpl extends RepositoryBase implements DeviceRepository {
    /**
     * This repository is also the only target of refreshDevices and reloadDevices, whatever the
     * connection is.
     */
    private final com.prilenia.ui8.hub.data.repository.device.DeviceRepository wsDeviceRepo;
    private final DeviceMmsRepository mmsDeviceRepo;
    private final VirtualDeviceRepository cloudDeviceRepo;
    private final AppRxSchedulers appRxSchedulers;

    public DeviceRepositoryImpl(
            com.prilenia.ui8.hub.data.repository.device.DeviceRepository wsDeviceRepo,
            DeviceMmsRepository mmsDeviceRepo,
            VirtualDeviceRepository cloudDeviceRepo,
            AppRxSchedulers appRxSchedulers) {
        super();
        this.wsDeviceRepo = wsDeviceRepo;
        this.mmsDeviceRepo = mmsDeviceRepo;
        this.cloudDeviceRepo = cloudDeviceRepo;
        this.appRxSchedulers = appRxSchedulers;
    }

    @Override
    public void refreshDevices() {
        // This call is not routed through provideDeviceRepo, so the refresh reaches the WebSocket
        // repository even on a standard or any other connection.
        wsDeviceRepo.refreshDevices();
    }

    @Override
    public Completable setDeviceState(String deviceId, boolean turnOn) {
        // The delegate is picked here, when the method runs, so a Completable built before a
        // connection change still talks to the repository that was selected then.
        return provideDeviceRepo().setDeviceState(deviceId, turnOn);
    }

    @Override
    public void reloadDevices() {
        wsDeviceRepo.reloadDevices();
    }

    @Override
    public Completable startDeviceSync() {
        return provideDeviceRepo().startDeviceSync();
    }

    @Override
    public Completable stopDeviceSync() {
        return provideDeviceRepo().stopDeviceSync();
    }

    @Override
    public List<DeviceWithStaticData> getDeviceList() {
        return provideDeviceRepo().getDeviceList();
    }

    @Override
    public Completable renameDevice(String deviceId, String roomId) {
        // subscribeOn moves the subscription, and so the delegate's subscription work, onto the
        // network scheduler; the delegate itself is still selected on the calling thread.
        return provideDeviceRepo().renameDevice(deviceId, roomId)
                .subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public Completable clearDeviceErrors() {
        return provideDeviceRepo().clearDeviceErrors()
                .subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public void clear() {
        provideDeviceRepo().clear();
    }

    @Override
    public Observable<DeviceWithStaticData> getDeviceById(String deviceId) {
        // No scheduler is applied, so this subscribes on whatever thread the caller uses, unlike
        // getDeviceByName.
        return provideDeviceRepo().getDeviceById(deviceId);
    }

    @Override
    public Observable<List<DeviceWithStaticData>> getDevices() {
        return provideDeviceRepo().getDevices().subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public Completable updateDevice(String id, boolean turnOn, String newName) {
        return provideDeviceRepo().updateDevice(id, turnOn, newName)
                .subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public Completable sendControlCommand(HttpDevice httpDevice, ControlStateCommand command) {
        return provideDeviceRepo().sendControlCommand(httpDevice, command);
    }

    @Override
    public Completable addDevice(String deviceId, String name) {
        return provideDeviceRepo().addDevice(deviceId, name);
    }

    @Override
    public Observable<DeviceWithStaticData> getDeviceByName(String deviceId) {
        return provideDeviceRepo().getDeviceByName(deviceId)
                .subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public Completable removeDevice(String deviceId) {
        return provideDeviceRepo().removeDevice(deviceId);
    }

    @Override
    public Observable<List<DeviceWithStaticData>> getDevicesStream() {
        return provideDeviceRepo().getDevicesStream()
                .doOnNext(list -> {
                    // A new ArrayList is stored for each emission, so adding or removing items in
                    // the emitted list later does not change the static field. The field is only
                    // written while this stream has a subscriber.
                    DataCoreManager.triggerCapableDevices = new ArrayList<>(list);
                });
    }

    // Standard connections use MMS, complete ones the WebSocket repository, everything else the cloud
    private DeviceRepository provideDeviceRepo() {
        // If currentConnection returns null, both instanceof checks fail and the cloud repository
        // is used.
        NavigationMenu connection = HubState.currentConnection();
        return connection instanceof NavigationMenu.NavigationMenuStandard
                ? mmsDeviceRepo
                : connection instanceof NavigationMenu.NavigationMenuComplete ? wsDeviceRepo : cloudDeviceRepo;
    }
}
