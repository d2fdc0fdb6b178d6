/*
 * Keeps the pending SmartStart devices for the "more devices" screen and publishes them as
 * LiveData rows plus one-shot UI events. Devices enter through addPendingDevice, and each change
 * rebuilds the rows in refreshItems: a header, one content row per pending device and an
 * add-device button. Removals go through the remove use case, either for one holder or for every
 * pending holder. A broadcast subscription started in the constructor drops the pending devices
 * whose ids the hub reports as removed and clears the loading flag. Row callbacks write back into
 * selectedDevice, deviceInfoEvent and addDeviceEvent.
 */
package com.prilenia.uipro.smartstart.more;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;
import com.prilenia.uipro.smartstart.finish.DevicesReadyData;
import com.prilenia.uipro.smartstart.info.DeviceInfoData;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ZwaveSmartStartProvisioningRemoved;
import com.lordemex.domain.smartstart.SmartStartDevicesUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class SmartStartMoreViewModel extends BaseViewModel {

    /**
     * Used both for single-device removal and for the batch in removeSelectedDevices, and each
     * call receives a list of device ids.
     */
    private final SmartStartDevicesUseCase removeDevicesUseCase;
    private final BroadcastManager broadcasts;

    private final MutableLiveData<List<MoreDevicesItem>> items;
    private final SingleLiveEvent<Unit> addDeviceEvent;
    private final SingleLiveEvent<DeviceInfoData> deviceInfoEvent;
    private final MutableLiveData<SmartStartDataHolder> selectedDevice;
    private final MutableLiveData<Boolean> removeEnabled;
    private final SingleLiveEvent<DevicesReadyData> devicesReadyEvent;
    private final MutableLiveData<Boolean> removing;
    /**
     * Insertion-ordered and free of duplicates by equals, so rows appear in the order devices were
     * first added, and adding the same holder twice yields one row.
     */
    private final Set<SmartStartDataHolder> pendingDevices;
    /**
     * Holders contained here are refused by addPendingDevice.
     */
    private final Set<SmartStartDataHolder> removedDevices;

    public SmartStartMoreViewModel(final Application application,
                                   final SmartStartDevicesUseCase removeDevicesUseCase,
                                   final BroadcastManager broadcasts) {
        super(application);

        this.removeDevicesUseCase = removeDevicesUseCase;
        this.broadcasts = broadcasts;

        this.items = new MutableLiveData<>();
        this.addDeviceEvent = new SingleLiveEvent<>();
        this.deviceInfoEvent = new SingleLiveEvent<>();
        this.selectedDevice = new MutableLiveData<>();
        // Starts true, and refreshItems overwrites it each time the rows are rebuilt.
        this.removeEnabled = new MutableLiveData<>(true);
        this.devicesReadyEvent = new SingleLiveEvent<>();
        this.removing = new MutableLiveData<>(false);

        this.pendingDevices = new LinkedHashSet<>();
        this.removedDevices = new LinkedHashSet<>();

        // Must stay after the collections are created, because the broadcast handler reads
        // pendingDevices and writes items, and both have to exist before any broadcast can be
        // delivered.
        this.subscribeToRemovals();
    }

    /**
     * Built fresh on each call from two string resources, and called only from postDevicesReady.
     */
    private DevicesReadyData buildReadyData() {
        return new DevicesReadyData(
                getString(R.string.ui8_smart_start_ready_multiple_title),
                getString(R.string.ui8_smart_start_ready_multiple_description)
        );
    }

    private static void onRemoveSuccess() {
        Timber.d("Device provisionings removed.");
    }

    /**
     * Logs a fixed message at error level, without the throwable's details.
     */
    private static void onRemoveError(Throwable t) {
        Timber.e("Failed to remove device provisionings");
    }

    /**
     * Runs inside Single.fromCallable in removeProvisioning, so the IllegalArgumentException for a
     * null id becomes an error signal handled by ErrorHandler instead of being thrown to the
     * caller.
     */
    private static String requireDeviceId(final SmartStartDataHolder dataHolder) {
        String id = dataHolder.getId();
        if (id == null) throw new IllegalArgumentException("Device id not found");

        return id;
    }

    /**
     * Wraps the single id in a one-element list, because the use case takes a list of ids.
     */
    private static CompletableSource removeDeviceCall(final SmartStartMoreViewModel viewModel, final String it) {
        return viewModel.removeDevicesUseCase.execute(CollectionsKt.listOf(it));
    }

    /**
     * Attached with doOnSubscribe, so loading turns on as soon as the removal chain is subscribed,
     * before the id is even checked.
     */
    private static void setLoadingOnSubscribe(final SmartStartMoreViewModel viewModel, final Disposable disposable) {
        viewModel.setIsLoading(true);
    }

    @SuppressLint("CheckResult")
    private void subscribeToRemovals() {
        final SmartStartMoreViewModel viewModel = this;
        // From construction onward, every ZwaveSmartStartProvisioningRemoved broadcast goes to
        // onProvisioningRemoved, and a stream error goes to onRemovalBroadcastError.
        this.broadcasts.observeBroadcast(ZwaveSmartStartProvisioningRemoved.class).subscribe(
                removed -> onProvisioningRemoved(viewModel, removed),
                e -> onRemovalBroadcastError(viewModel, e)
        );
    }

    /**
     * Clears the loading flag set by removeProvisioning, then drops every pending holder whose id
     * appears in the broadcast's provisioning list, and then rebuilds the rows. For example, with
     * pending ids A and B and a broadcast listing only B, A is left as the only content row. A
     * null list removes nothing.
     */
    private static void onProvisioningRemoved(final SmartStartMoreViewModel viewModel, final ZwaveSmartStartProvisioningRemoved removed) {
        viewModel.setIsLoading(false);

        final class ProvisionedFilter extends Lambda<Boolean> implements Function1<SmartStartDataHolder, Boolean> {
            @Override
            public final Boolean invoke(SmartStartDataHolder it) {
                List provisioning = removed.getProvisioning();

                return provisioning == null ? false : CollectionsKt.contains(provisioning, it.getId());
            }

            ProvisionedFilter() { super(1); }
        }
        // A holder with a null id is looked up as null, so it is removed only if the broadcast
        // list itself contains null.
        CollectionsKt.removeAll(viewModel.pendingDevices, new ProvisionedFilter());

        viewModel.refreshItems();
    }

    /**
     * Only resets loading and logs the message, and pending devices and rows stay as they were.
     */
    private static void onRemovalBroadcastError(final SmartStartMoreViewModel viewModel, final Throwable e) {

        viewModel.setIsLoading(false);

        Timber.e(Intrinsics.stringPlus("Remove broadcast failure: ", e.getMessage()));
    }

    // Header, one row per pending device, then the add-device button
    private void refreshItems() {

        MutableLiveData<List<MoreDevicesItem>> liveItems = this.items;
        // A new list is built on each call and handed to items whole, so observers receive a fresh
        // list instead of a mutated one.
        ArrayList<MoreDevicesItem> list = new ArrayList<>();
        list.add(MoreDevicesItem.MoreDevicesHeaderItem.HEADER);

        Iterable pending = this.pendingDevices;
        // The capacity hint is the set's size, because pendingDevices is a Collection, and the 10
        // applies only to iterables that are not collections.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(pending, 10));
        Iterator iterator = pending.iterator();

        // Each pass either adds one content row or, once no device is left, finishes the list,
        // publishes it and breaks.
        while (true) {
            if (!iterator.hasNext()) {

                // Content rows go after the header and before the button, in the set's insertion
                // order.
                list.addAll((List)collection);

                // The button callback only fires addDeviceEvent with Unit, and it captures the
                // view model, not any device.
                final class AddDeviceAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        addDevice();
                        return Unit.INSTANCE;
                    }

                    public final void addDevice() {
                        SmartStartMoreViewModel.this.getAddDeviceEvent().setValue(Unit.INSTANCE);
                    }

                    AddDeviceAction() { super(0); }
                }
                list.add(new MoreDevicesItem.MoreDevicesButtonItem(new AddDeviceAction()));
                Unit unit = Unit.INSTANCE;
                // setValue delivers synchronously and must be called on the main thread, so
                // refreshItems and its callers, including the broadcast handler, have to run
                // there.
                liveItems.setValue(list);

                MutableLiveData<Boolean> removeEnabledLive = SmartStartMoreViewModel.this.removeEnabled;
                Collection currentItems = (List)SmartStartMoreViewModel.this.items.getValue();
                // Reads items back after setting them. The list just published always holds the
                // header and the button, so it is never empty here and removeEnabled becomes true.
                removeEnabledLive.setValue(currentItems == null ? Boolean.FALSE : currentItems.isEmpty() ^ true);
                break;

            } else {

                // Each holder becomes one row, and the lambdas below capture this holder, its name
                // and its DSK, so a tap acts on the values from this rebuild.
                SmartStartDataHolder holder = (SmartStartDataHolder) iterator.next();
                String deviceName = holder.getDeviceName();

                // Precondition: every pending holder must carry a device name when rows are built.
                // A nameless one aborts the whole rebuild with IllegalArgumentException before
                // setValue, leaving items and removeEnabled unchanged.
                if (deviceName == null) {
                    throw new IllegalArgumentException("Device name can't be null at this point");
                }

                // Formatted once and reused for both the row subtitle and the info data.
                String dsk = SmartStartDataHolder.Companion.formatDsk(holder);

                final class SelectDeviceAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        select();
                        return Unit.INSTANCE;
                    }

                    public final void select() {
                        // Selecting only writes selectedDevice, and pendingDevices is not touched.
                        SmartStartMoreViewModel.this.selectDevice(holder);
                    }

                    SelectDeviceAction() { super(0); }
                }
                final class DeviceInfoAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        showInfo();
                        return Unit.INSTANCE;
                    }

                    public final void showInfo() {
                        // The middle value is always the literal dash, while the name and DSK come
                        // from this row's holder.
                        SmartStartMoreViewModel.this.getDeviceInfoEvent().setValue(new DeviceInfoData(deviceName, "-", dsk));
                    }

                    DeviceInfoAction() { super(0); }
                }
                // The subtitle is the formatted DSK prefixed with "DSK ".
                collection.add(new MoreDevicesItem.MoreDevicesContentItem(
                        deviceName, Intrinsics.stringPlus("DSK ", dsk),
                        new SelectDeviceAction(),
                        new DeviceInfoAction()
                ));
            }
        }
    }

    /**
     * Sends one removal request covering every pending holder that has an id, and holders without
     * an id are skipped. For example, pending A (id x), B (no id) and C (id y) send [x, y]. The
     * outcome is only logged, and rows change only when the removal broadcast names the ids.
     */
    @SuppressLint("CheckResult")
    public final void removeSelectedDevices() {

        Iterable pending = this.pendingDevices;
        ArrayList<String> list = new ArrayList();

        for (SmartStartDataHolder holder : (Iterable<SmartStartDataHolder>)pending) {
            String id = holder.getId();
            if (id != null) list.add(id);
        }

        this.removeDevicesUseCase.execute(list).subscribe(
                () -> onRemoveSuccess(),
                t -> onRemoveError(t)
        );
    }

    /**
     * Fires a one-shot event with freshly built texts and leaves the device list alone.
     */
    public final void postDevicesReady() {
        this.devicesReadyEvent.setValue(this.buildReadyData());
    }

    /**
     * Removes one holder's provisioning. Loading turns on at subscription. On success,
     * DeleteProvisioningSentAction only logs, so loading is cleared later by onProvisioningRemoved
     * when the broadcast arrives. A null id or a failed call reaches ErrorHandler, which clears
     * loading and shows a generic error. The holder stays in pendingDevices until that broadcast
     * removes it.
     */
    public final void removeProvisioning(final SmartStartDataHolder dataHolder) {

        final SmartStartMoreViewModel viewModel = this;
        // fromCallable defers the id check until subscription, so a null id fails through the
        // error path instead of throwing here.
        Completable completable = Single.fromCallable(() -> requireDeviceId(dataHolder))
                .flatMapCompletable(s -> removeDeviceCall(viewModel, s))
                .doOnSubscribe(disposable -> setLoadingOnSubscribe(viewModel, disposable));

        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object error) {
                invoke((Throwable)error);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                SmartStartMoreViewModel.this.setIsLoading(false);
                SmartStartMoreViewModel.this.showError(R.string.kUnexpectedErrorHappend);
            }

            ErrorHandler() { super(1); }
        }
        this.safeSubscribe(completable, DeleteProvisioningSentAction.instance, new ErrorHandler());
    }

    public final MutableLiveData<Boolean> getRemoveEnabled() {
        return this.removeEnabled;
    }

    public final MutableLiveData<Boolean> getRemoving() {
        return this.removing;
    }

    public final SingleLiveEvent<DevicesReadyData> getDevicesReadyEvent() {
        return this.devicesReadyEvent;
    }

    public final MutableLiveData<List<MoreDevicesItem>> getItems() {
        return this.items;
    }

    public final SingleLiveEvent<DeviceInfoData> getDeviceInfoEvent() {
        return this.deviceInfoEvent;
    }

    public final MutableLiveData<SmartStartDataHolder> getSelectedDevice() {
        return this.selectedDevice;
    }

    public final SingleLiveEvent<Unit> getAddDeviceEvent() {
        return this.addDeviceEvent;
    }

    public final void addPendingDevice(final SmartStartDataHolder dataHolder) {
        // The rows are rebuilt even when the holder is refused or already pending, so a duplicate
        // call just republishes the same rows.
        if (!this.removedDevices.contains(dataHolder)) this.pendingDevices.add(dataHolder);

        this.refreshItems();
    }

    public final void selectDevice(final SmartStartDataHolder dataHolder) {
        // Uses setValue, so callers must be on the main thread.
        this.selectedDevice.setValue(dataHolder);
    }

    /**
     * Writes straight through with setValue, so it must be called on the main thread.
     */
    public final void setRemoving(final boolean isRemoving) {
        this.removing.setValue(isRemoving);
    }
}
