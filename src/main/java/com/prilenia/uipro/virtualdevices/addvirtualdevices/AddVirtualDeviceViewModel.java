/*
 * Starts loading the voice-assistant device list as soon as the view model is built. It keeps only
 * the items the icon mapper reports as having an assistant account and appends them to the list
 * exposed through getDevices. The loading flag is raised before the call and cleared on both
 * success and failure. checkDevices then fires one of two single-shot events depending on whether
 * any device was kept, so its answer means something only after loading has finished.
 */
package com.prilenia.uipro.virtualdevices.addvirtualdevices;

import android.annotation.SuppressLint;
import android.app.Application;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui.device.icons.DeviceIconMapper;
import com.lordemex.data.service.mios.models.cloud.voi.VoiDeviceItem;
import com.lordemex.domain.usecases.virtual.VoiDeviceListCall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AddVirtualDeviceViewModel extends BaseViewModel {
    @NotNull
    private ArrayList<VoiDeviceItem> devices;

    @NotNull
    private final SingleLiveEvent<Boolean> hasDevicesEvent;

    @NotNull
    private final SingleLiveEvent<Boolean> noDevicesEvent;

    @SuppressLint("CheckResult")
    private final void loadDevices() {
        // On success the result goes to onDevicesLoaded and on failure to onDevicesLoadFailed.
        // Both of them clear this flag.
        this.setIsLoading(true);

        (new VoiDeviceListCall()).execute().subscribe(it -> onDevicesLoaded(this, it), (error) -> onDevicesLoadFailed(this, error));
    }

    @NotNull
    public final ArrayList<VoiDeviceItem> getDevices() {
        return this.devices;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getNoDevicesEvent() {
        return this.noDevicesEvent;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getHasDevicesEvent() {
        return this.hasDevicesEvent;
    }

    /**
     * If the load is still running or has failed, the list is still empty and noDevicesEvent
     * fires. Both events carry true; only which one fires matters.
     */
    public final void checkDevices() {
        if (this.devices.size() > 0) {
            this.hasDevicesEvent.postValue(true);
        } else {
            this.noDevicesEvent.postValue(true);
        }
    }

    public AddVirtualDeviceViewModel(@NotNull Application application) {
        super(application);
        this.devices = new ArrayList();
        this.hasDevicesEvent = new SingleLiveEvent<>();
        this.noDevicesEvent = new SingleLiveEvent<>();
        // The load runs only here, so each instance fetches the list exactly once.
        this.loadDevices();
    }


    /**
     * The loaded items are appended to the existing list object, which is not replaced. Anyone
     * already holding the reference from getDevices sees the new items.
     */
    private static final void onDevicesLoaded(AddVirtualDeviceViewModel viewModel, List it) {
        DeviceIconMapper iconMapper = new DeviceIconMapper();

        ArrayList devicesList = viewModel.getDevices();
        Iterable items = it;
        Collection filtered = new ArrayList();
        Iterator iterator = items.iterator();

        // keep only the devices that have a voice assistant account
        while(iterator.hasNext()) {
            Object element = iterator.next();
            VoiDeviceItem item = (VoiDeviceItem)element;
            // For example, with three loaded items of which only the second has an account, only
            // that item is appended.
            boolean hasAccount = iconMapper.hasVoiAccount(item);
            if (hasAccount) {
                filtered.add(element);
            }
        }

        devicesList.addAll(filtered);
        viewModel.setIsLoading(false);
    }

    /**
     * After a failure the device list keeps whatever it held, which is empty after construction,
     * and only the error message is logged.
     */
    private static final void onDevicesLoadFailed(AddVirtualDeviceViewModel viewModel, Throwable error) {
        viewModel.setIsLoading(false);
        timber.log.Timber.e("Error list: " + error.getMessage());
    }

}
