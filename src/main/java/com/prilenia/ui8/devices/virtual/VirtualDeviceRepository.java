/*
 * Serves virtual devices as a DeviceRepository by fetching the virtual device list, keeping only
 * items the icon mapper accepts as virtual sources, and converting them to EzloDevice and then to
 * DeviceWithStaticData objects. Each getDevices subscription runs a new fetch on the network
 * scheduler, stores the result in the devices field and copies it into DataCoreManager.
 * getDeviceById and getDeviceByName filter a fresh fetch by idPK, while getDeviceList returns only
 * what the last fetch stored. Write operations either throw at once or return a Completable that
 * fails when subscribed.
 */
package com.prilenia.ui8.devices.virtual;

import com.prilenia.core.DataCoreManager;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.service.mios.models.cloud.voi.VirtualDeviceItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.domain.usecases.virtual.VirtualDeviceListCall;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.util.AppRxSchedulers;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class VirtualDeviceRepository implements DeviceRepository {
    private final DeviceIconMapper mapper;
    private final AppRxSchedulers rxSchedulers;
    /**
     * Last list stored by getDevices; starts empty and is reset to empty by clear.
     */
    private List<DeviceWithStaticData> devices;
    
    public VirtualDeviceRepository(DeviceIconMapper deviceEzloToMiosMapper, AppRxSchedulers rxSchedulers) {
        super();
        this.mapper = deviceEzloToMiosMapper;
        this.rxSchedulers = rxSchedulers;
        this.devices = CollectionsKt.emptyList();
    }
    
    private static boolean matchesDeviceId(String deviceId, DeviceWithStaticData device) {
        return Objects.equals(device.getDevice().idPK, deviceId);
    }
    
    /**
     * Discards the error, so a failed fetch yields an empty list instead of an error.
     */
    private static List<VirtualDeviceItem> emptyOnError(Throwable error) {
        return CollectionsKt.emptyList();
    }
    
    // Keeps only the virtual devices the mapper supports and converts them to Ezlo devices
    private static List<EzloDevice> toEzloDevices(VirtualDeviceRepository repository, List<VirtualDeviceItem> voiDevices) {
        ArrayList<VirtualDeviceItem> supported = new ArrayList<>();
        for (VirtualDeviceItem item : voiDevices) {
            // Items the mapper does not accept are dropped before conversion, so they never appear
            // in any returned list.
            if (repository.mapper.isVirtualSource(item)) {
                supported.add(item);
            }
        }
        ArrayList<EzloDevice> ezloDevices = new ArrayList<>(supported.size());
        for (VirtualDeviceItem item : supported) {
            ezloDevices.add(repository.mapper.virtualDeviceToEzloDevice(item));
        }
        return ezloDevices;
    }
    
    private static List<DeviceWithStaticData> toDevicesWithStaticData(VirtualDeviceRepository repository, List<EzloDevice> voiEzloDevices) {
        ArrayList<DeviceWithStaticData> mapped = new ArrayList<>(voiEzloDevices.size());
        for (EzloDevice device : voiEzloDevices) {
            mapped.add(repository.mapper.toDeviceWithStaticData(device, null, null));
        }
        return mapped;
    }
    
    private static void storeDevices(VirtualDeviceRepository repository, List<DeviceWithStaticData> devices) {
        repository.devices = devices;
        // The field keeps the emitted list while DataCoreManager gets a separate copy.
        DataCoreManager.devicesArrayList = new ArrayList<>(repository.devices);
    }
    
    private static Iterable<DeviceWithStaticData> asIterable(List<DeviceWithStaticData> devices) {
        return devices;
    }
    
    /**
     * Unlike the methods that throw, this error is raised only when the returned Completable is
     * subscribed.
     */
    private final Completable unsupportedError() {
        return Completable.error(new RuntimeException("Operation not supported"));
    }
    
    @Override
    public void refreshDevices() {
        throw new RuntimeException("Operation not supported");
    }
    
    @Override
    public Completable setDeviceState(String deviceId, boolean isOn) {
        return this.unsupportedError();
    }
    
    @Override
    public void reloadDevices() {
        throw new RuntimeException("Operation not supported");
    }
    
    @Override
    public Completable startDeviceSync() {
        // Throws on call rather than returning a failing Completable, so callers see the exception
        // before any subscription.
        throw new RuntimeException("Operation not supported");
    }
    
    @Override
    public Completable stopDeviceSync() {
        throw new RuntimeException("Operation not supported");
    }
    
    @Override
    public List<DeviceWithStaticData> getDeviceList() {
        // Returns the list from the last completed getDevices fetch without fetching; empty before
        // the first one.
        return this.devices;
    }
    
    @Override
    public Completable renameDevice(String deviceId, String roomId) {
        return this.unsupportedError();
    }
    
    @Override
    public Completable clearDeviceErrors() {
        // Runs a full fetch and completes when it finishes, updating the stored list as a side
        // effect.
        return this.getDevices().ignoreElements();
    }
    
    @Override
    public void clear() {
        // Only the field is reset; DataCoreManager.devicesArrayList keeps its last copy.
        this.devices = CollectionsKt.emptyList();
    }
    
    @Override
    public Observable<DeviceWithStaticData> getDeviceById(String deviceId) {
        return this.getDeviceByName(deviceId);
    }
    
    @Override
    public Observable<List<DeviceWithStaticData>> getDevices() {
        // Emits one list and completes: first takes the call's first list, or an empty list if it
        // emits none; onErrorReturn sits after first, so fetch errors become an empty list, while
        // errors thrown by the mapping steps below still reach the subscriber.
        Observable<List<DeviceWithStaticData>> result = new VirtualDeviceListCall().execute()
                .first(CollectionsKt.emptyList())
                .onErrorReturn(e -> emptyOnError(e))
                .map(list -> toEzloDevices(this, list))
                .map(list -> toDevicesWithStaticData(this, list))
                .doOnSuccess(list -> storeDevices(this, list))
                .toObservable()
                .subscribeOn(this.rxSchedulers.getNetwork());
        return result;
    }
    
    @Override
    public Completable updateDevice(String id, boolean removeAllPartition, String replaceId) {
        return this.unsupportedError();
    }
    
    @Override
    public Completable sendControlCommand(HttpDevice httpDevice, ControlStateCommand command) {
        return this.unsupportedError();
    }
    
    @Override
    public Completable addDevice(String deviceId, String name) {
        return this.unsupportedError();
    }
    
    @Override
    public Observable<DeviceWithStaticData> getDeviceByName(String deviceId) {
        // Emits each device whose idPK equals deviceId and then completes; with no match it
        // completes without emitting, and every call runs a new fetch.
        Observable<DeviceWithStaticData> filtered = this.getDevices().flatMapIterable(list -> asIterable(list)).filter(device -> matchesDeviceId(deviceId, device));
        return filtered;
    }
    
    @Override
    public Completable removeDevice(String deviceId) {
        return this.unsupportedError();
    }
    
    @Override
    public Observable<List<DeviceWithStaticData>> getDevicesStream() {
        // Emits a single empty list and completes, without fetching or reading the stored list.
        return Observable.just(CollectionsKt.emptyList());
    }
}
