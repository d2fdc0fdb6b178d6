/*
 * Serves the device list from a data source through a BehaviorSubject and converts the data
 * source's RxJava 1 calls to RxJava 2. Observers subscribe to devicesPublishedObservable, whose
 * subscribe and dispose hooks call retain and release, so one upstream subscription runs while
 * observers are present and pushes each loaded list into the subject. getDeviceList, getDevices,
 * getDeviceByName and getDevicesStream all read from that subject, and getDevices also copies each
 * list into DataCoreManager. After a room change request completes, the cached list is patched
 * locally with the moved device and its children, then republished.
 */
package com.prilenia.ui8.devices.mms;

import com.prilenia.core.DataCoreManager;
import com.prilenia.ui8.repository.RepositoryBase;
import com.prilenia.ui8.dashboard.util.ObservableConvertersKt;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.DeviceMmsDataSource;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceBuilder;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceStaticData;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.shared.utils.EzloException;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DeviceMmsRepository extends RepositoryBase implements DeviceRepository {
    private final DeviceMmsDataSource deviceDataSource;
    /**
     * Holds the latest loaded list and replays it to each new observer; its value is null until
     * the first list arrives.
     */
    private final BehaviorSubject<List<DeviceWithStaticData>> devicesSubject;

    /**
     * Shared entry point for observers: subscribing calls retain and disposing calls release, so
     * only observers of this observable count toward refCount.
     */
    private final Observable<List<DeviceWithStaticData>> devicesPublishedObservable;
    /**
     * Holds the live subscription to the data source; retain treats a non-empty composite as
     * already loading, and both release and the error handler clear it.
     */
    private final CompositeDisposable disposables;
    
    /**
     * Number of observers currently subscribed through devicesPublishedObservable.
     */
    private int refCount;
    // When set, the next subscription to the data source skips its first emission
    private boolean pendingRefresh;

    public DeviceMmsRepository(DeviceMmsDataSource deviceDataSource) {
        super();

        this.deviceDataSource = deviceDataSource;
        BehaviorSubject<List<DeviceWithStaticData>> subject = BehaviorSubject.create();
        this.devicesSubject = subject;

        // release runs only when an observer disposes, so an observer that never disposes keeps
        // refCount raised and the upstream subscription alive.
        devicesPublishedObservable = devicesSubject
                .doOnSubscribe(disposable -> onSubscribe(this, disposable))
                .doOnDispose(() -> onDispose(this));
        this.disposables = new CompositeDisposable();
    }
    
    /**
     * Returns the first entry whose device idPK equals deviceId, compared with Objects.equals so a
     * null id matches only a null idPK; throwing EzloException here makes the map in
     * getDeviceByName end its stream with that error.
     */
    private static DeviceWithStaticData findDevice(String deviceId, List<DeviceWithStaticData> devices) throws EzloException {
        DeviceWithStaticData found = null;
        for (DeviceWithStaticData device : devices) {
            if (Objects.equals(device.getDevice().idPK, deviceId)) {
                found = device;
                break;
            }
        }

        if (found == null) {
            throw new EzloException("Device not found");
        }

        return found;
    }

    private static void storeDeviceList(List<DeviceWithStaticData> devices) {
        // Stores a copy, so later changes to the DataCoreManager list do not alter the list held
        // by the subject.
        DataCoreManager.devicesArrayList = new ArrayList<>(devices);
    }
    
    // Starts loading from the data source when no subscription is active
    private final void retain() {
        refCount++;
        // Example: the first observer raises refCount to 1 and, with an empty composite, starts
        // the load; a second observer raises it to 2 and returns here because the subscription is
        // still in the composite.
        if (disposables.size() != 0 && !disposables.isDisposed()) {
            return;
        }
        subscribeToDevices();
    }
    
    // Stops loading once the last observer is gone
    private final void release() {
        refCount--;
        if (refCount > 0) {
            return;
        }
        // Resets a count that has dropped to zero or below, then disposes the data-source
        // subscription; devicesSubject keeps its last list for the next observer.
        refCount = 0;
        disposables.clear();
    }
    
    private final Disposable subscribeToDevices() {
        Observable<List<DeviceWithStaticData>> devices = ObservableConvertersKt.toV2Observable2(deviceDataSource.devices());
        // pendingRefresh is read only when a new subscription starts; example: after renameDevice,
        // the next subscription uses skip(1), dropping the data source's first list, and
        // onDevicesLoaded clears the flag on the first list that gets through.
        long skipCount = pendingRefresh ? 1L : 0L;

        // A failed load drops its ended subscription, so the next retain subscribes again.
        Disposable subscription = devices.skip(skipCount).subscribe(list -> onDevicesLoaded(this, list), e -> {
            disposables.clear();
            // The error is only printed, not forwarded to devicesSubject, so current observers
            // keep the last list and receive no error.
            onDevicesError(e);
        });

        // Adding the subscription to the shared composite is what lets retain see a live load and
        // release dispose it.
        return RxSubscriptionsKt.addTo(subscription, disposables);
    }

    private static void onDevicesLoaded(DeviceMmsRepository repository, List<DeviceWithStaticData> list) {
        // Runs for every list the data source emits, not just the first, so observers see each
        // reload.
        repository.devicesSubject.onNext(list);
        repository.pendingRefresh = false;
    }

    private static void onDevicesError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void refreshDevices() {
        throw new RuntimeException("Operation not supported");
    }
    
    @Override
    public Completable setDeviceState(String deviceId, boolean isOn) {
        // Calls setDeviceFavorite with the boolean and completes or fails with that call; the
        // cached list is not changed.
        return RxJavaInterop.toV2Completable(deviceDataSource.setDeviceFavorite(deviceId, isOn).toCompletable());
    }
    
    @Override
    public void reloadDevices() {
        throw new RuntimeException("Operation not supported");
    }
    
    @Override
    public Completable startDeviceSync() {
        return Completable.complete();
    }
    
    @Override
    public Completable stopDeviceSync() {
        return Completable.complete();
    }
    
    @Override
    public List<DeviceWithStaticData> getDeviceList() {
        // Reads the subject's current value without starting a load, so it returns null before the
        // first list arrives.
        return this.devicesSubject.getValue();
    }
    
    @Override
    public Completable renameDevice(String deviceId, String roomId) {
        // Set before the request is subscribed, whether or not the returned Completable later
        // succeeds, so the next data-source subscription skips one emission.
        pendingRefresh = true;
        // Sends the device to roomId through setDeviceToRoom; only on completion does
        // updateDeviceRoom patch the cached list, so a failed request leaves devicesSubject
        // unchanged.
        return RxJavaInterop.toV2Completable(deviceDataSource.setDeviceToRoom(deviceId, roomId).toCompletable().doOnCompleted(() -> onRoomChanged(this, roomId, deviceId)));
    }
    
    @Override
    public Completable clearDeviceErrors() {
        // Subscribes to the data source directly, bypassing devicesSubject and refCount, and
        // completes when that stream completes, discarding its lists.
        return ObservableConvertersKt.toV2Observable2(deviceDataSource.devices()).ignoreElements();
    }
    
    @Override
    public void clear() {
        // Resets the shared DataCoreManager lists only; devicesSubject and the live subscription
        // stay as they are, so getDeviceList still returns the last loaded list.
        DataCoreManager.devicesArrayList = new ArrayList<>();
        DataCoreManager.roomsList = new ArrayList<>();
        DataCoreManager.ezloDevices = new ArrayList<>();
        DataCoreManager.triggerCapableDevices = new ArrayList<>();
    }
    
    @Override
    public Observable<DeviceWithStaticData> getDeviceById(String deviceId) {
        return this.getDeviceByName(deviceId);
    }
    
    @Override
    public Observable<List<DeviceWithStaticData>> getDevices() {
        Observable<List<DeviceWithStaticData>> observable = this.devicesPublishedObservable;
        // Subscribing here counts toward refCount, and each emitted list, including the replayed
        // latest one, is copied into DataCoreManager once per observer.
        Observable<List<DeviceWithStaticData>> devices = observable.doOnNext(list -> storeDeviceList(list));
        return devices;
    }
    
    @Override
    public Completable updateDevice(String id, boolean removeAllPartition, String replaceId) {
        // Deletes the device through deleteDevice and, once that succeeds, removes it from
        // DataCoreManager by id; the result is reduced to completion.
        return RxJavaInterop.toV2Single(deviceDataSource.deleteDevice(id, removeAllPartition).toSingle()).doOnSuccess(result -> onDeviceDeleted(id, result)).ignoreElement();
    }
    
    @Override
    public Completable sendControlCommand(HttpDevice httpDevice, ControlStateCommand command) {
        return RxJavaInterop.toV2Completable(deviceDataSource.sendCommandToDevice(httpDevice, command).toCompletable());
    }
    
    @Override
    public Completable addDevice(String deviceId, String name) {
        // Sets the device's name through setDeviceName; the cached list is not patched.
        return RxJavaInterop.toV2Completable(deviceDataSource.setDeviceName(deviceId, name).toCompletable());
    }
    
    @Override
    public Observable<DeviceWithStaticData> getDeviceByName(String deviceId) {
        Observable<List<DeviceWithStaticData>> observable = this.devicesPublishedObservable;
        // Emits the matching entry for every list the subject emits; example: with lists holding
        // idPK values 5 and 7, asking for 7 emits that entry each time, while a list without 7
        // fails with EzloException and ends the stream.
        Observable<DeviceWithStaticData> device = observable.map(list -> findDevice(deviceId, list));
        return device;
    }
    
    @Override
    public Completable removeDevice(String deviceId) {
        // Completes without contacting the data source.
        return Completable.complete();
    }
    
    @Override
    public Observable<List<DeviceWithStaticData>> getDevicesStream() {
        // Same observable as getDevices but without the DataCoreManager copy.
        return this.devicesPublishedObservable;
    }

    private static void onSubscribe(DeviceMmsRepository repository, Disposable disposable) {
        repository.retain();
    }

    private static void onDispose(DeviceMmsRepository repository) {
        repository.release();
    }

    private static void onRoomChanged(DeviceMmsRepository repository, String roomId, String deviceId) {
        repository.updateDeviceRoom(roomId, deviceId);
    }

    // Moves the device and its children to the new room in the cached list
    private final void updateDeviceRoom(String roomId, String deviceId) {
        // The list is captured now and the rebuilt list is based on this snapshot, so a list
        // loaded between this call and the user-data callback is replaced when the result is
        // published.
        List<DeviceWithStaticData> devices = devicesSubject.getValue();
        // Takes only the first user data result and runs applyRoomChange on the io scheduler, so
        // devicesSubject receives the patched list on that thread; the subscription is not added
        // to disposables, so release does not cancel it.
        new CurrentUserDataLoader().execute().map(data -> roomsOf(data)).take(1).observeOn(rx.schedulers.Schedulers.io()).subscribe(rooms -> applyRoomChange(devices, roomId, deviceId, this, rooms), e -> onRoomChangeError(e));
    }

    private static void applyRoomChange(List<DeviceWithStaticData> devices, String roomId, String deviceId, DeviceMmsRepository repository, List<Room> rooms) {
        // room stays null when rooms is null or no room has roomId; the rebuilt entries then carry
        // a null room while their roomPk is still set to roomId.
        Room room = null;
        if (rooms != null) {
            for (Room candidate : rooms) {
                if (Objects.equals(candidate.id, roomId)) {
                    room = candidate;
                    break;
                }
            }
        }

        Collection<DeviceWithStaticData> movedDevices;
        if (devices == null) {
            movedDevices = null;
        } else {
            // Selects the device itself and its direct children, those whose parentId equals
            // deviceId; deeper descendants are not matched.
            ArrayList<DeviceWithStaticData> affected = new ArrayList<>();
            for (DeviceWithStaticData data : devices) {
                if (Objects.equals(data.getDevice().idPK, deviceId) || Objects.equals(data.getDevice().parentId, deviceId)) {
                    affected.add(data);
                }
            }
            movedDevices = new ArrayList<>(affected.size());
            for (DeviceWithStaticData data : affected) {
                // Copies the device through HttpDeviceBuilder with only roomPk replaced, keeping
                // the original entry's static data and items.
                HttpDevice device = new HttpDeviceBuilder(data.getDevice()).setRoomPk(roomId).create();
                StaticDataItem staticDataItem = data.getStaticDataItem();
                DeviceStaticData deviceStaticData = data.getDeviceStaticData();
                List<Item> items = data.getItems();
                // 32 marks the sixth argument as defaulted
                movedDevices.add(new DeviceWithStaticData(device, staticDataItem, deviceStaticData, room, items, null, 32, null));
            }
        }

        List<DeviceWithStaticData> updatedDevices;
        if (devices == null) {
            updatedDevices = null;
        } else {
            updatedDevices = new ArrayList<>(devices);
        }

        if (updatedDevices != null) {
            // Removes the same entries that were rebuilt above, using the same id and parentId
            // test, so none appears twice.
            Iterator<DeviceWithStaticData> iterator = updatedDevices.iterator();
            while (iterator.hasNext()) {
                DeviceWithStaticData data = iterator.next();
                if (Objects.equals(data.getDevice().idPK, deviceId) || Objects.equals(data.getDevice().parentId, deviceId)) {
                    iterator.remove();
                }
            }
        }
        if (movedDevices != null && updatedDevices != null) {
            // Rebuilt entries go to the end; example: [A, B child of A, C] moving A gives [C, A',
            // B'].
            updatedDevices.addAll(movedDevices);
        }
        if (updatedDevices != null) {
            // Nothing is published when there was no cached list, because a null devices leaves
            // updatedDevices null.
            repository.devicesSubject.onNext(updatedDevices);
        }
    }

    private static void onRoomChangeError(Throwable e) {
        e.printStackTrace();
    }

    private static List<Room> roomsOf(HttpUserData data) {
        // Null user data yields null rooms, which applyRoomChange treats as no matching room.
        return data == null ? null : data.rooms;
    }

    private static void onDeviceDeleted(String id, String result) {
        // Only the id is used; the result string from the delete call is ignored.
        DataCoreManager.deleteDevice(id);
    }
}
