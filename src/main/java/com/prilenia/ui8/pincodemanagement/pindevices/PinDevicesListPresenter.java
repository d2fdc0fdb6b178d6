/*
 * Loads the user's devices and the pin management data, merges them into per-device lists of pin
 * codes and pushes those lists to the view; row taps come back through handle. A device tap flips
 * a header's selection, while pin taps are collected in pinToDeviceIds, which also decides whether
 * saving is enabled. savePinCodes turns that map into edit requests and posts them. While the map
 * has entries, newly loaded lists are not shown. SavedState carries the device id, the list and
 * the pending map across recreation.
 */
package com.prilenia.ui8.pincodemanagement.pindevices;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.BaseItemPinManagement;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeAssignDeviceModel;
import com.lordemex.data.models.devices.pincodes.PinsAndDevicesManagementModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.PinManagementStatusModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.RequestPinManagementCenterModel;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.pincodes.PinManagementCenterPoster;
import com.lordemex.domain.pincodes.PinsAndDevicesLoader;
import com.lordemex.domain.devices.UserDevicesUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscription;

public class PinDevicesListPresenter extends BasePresenter<PinDevicesView> implements PinDevicesListActions, StateHolder<PinDevicesListPresenter.SavedState> {

    /**
     * This is the id of the device to mark selected when a list is shown; -1 marks none.
     */
    private int deviceId;
    private List<DevicePinManagementModel> devices = new ArrayList<>();
    /**
     * Pending edits map a pin name to the ids of devices whose assignment the user toggled; an
     * empty map means there is nothing to save.
     */
    private Map<String, Set<String>> pinToDeviceIds = new HashMap<>();
    /**
     * This map holds each header's selection by device id and survives reloads, so a reload
     * restores which headers were selected.
     */
    private Map<String, Boolean> deviceSelectedStates = new HashMap<>();

    private Subscription subscription;

    protected PinDevicesListPresenter(PinDevicesView view, int deviceId) {
        super(view);
        this.deviceId = deviceId;
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Each resume reloads from both sources.
        loadDevices();
    }

    @Override
    public void onAddDeviceClicked() {
        presenterView.openAddDeviceWizardActivity();
    }


    @Override
    public PinDevicesListPresenter.SavedState saveState() {
        // The list and the map are passed over as they are, not copied.
        return new SavedState(deviceId, devices, pinToDeviceIds);
    }

    @Override
    public void handle(BaseItemPinManagement item) {
        if (item instanceof DevicePinManagementModel) {
            // A header tap redraws through showDevices with no id, so the view marks no other
            // device.
            toggleDeviceSelection((DevicePinManagementModel) item);
            if (isStarted()) {
                presenterView.showDevices(devices);
            }
        } else if (item instanceof PinCode) {
            togglePinCodeSelection((PinCode) item);
            if (isStarted()) {
                // Saving is enabled exactly while some pin toggle is pending.
                presenterView.setSaveEnabled(!pinToDeviceIds.isEmpty());
            }
        }
    }

    @Override
    public void restoreState(SavedState state) {
        if (state != null) {
            this.deviceId = state.deviceId;
            this.devices = state.devices;
            this.pinToDeviceIds = state.pinToDeviceIds;
            // When the presenter is already started, the restored list is shown at once and the
            // restored pending map is then replaced by an empty one.
            if (isStarted()) {
                presenterView.showDevices(devices);
                pinToDeviceIds = new HashMap<>();
            }
        }
    }

    @Override
    public void savePinCodes() {
        List<RequestPinManagementCenterModel> body = new ArrayList<>();
        // Requests are built from the pin copies of the first device in the list, each of which
        // holds the pin's full assignment list in onDevice; an empty device list makes get(0)
        // throw.
        DevicePinManagementModel device = this.devices.get(0);
        for (PinCode pinCode: device.pinCodes) {
            if (pinToDeviceIds.containsKey(pinCode.name)) {
                RequestPinManagementCenterModel request = new RequestPinManagementCenterModel();
                String pin = pinCode.name;

                request.name = pin;
                request.action = "edit";

                Set<String> pinSetDevices = pinToDeviceIds.get(pin);

                if (pinSetDevices != null) {
                    // The toggled ids become the final assignment: devices the pin is on that were
                    // not toggled are added, and those that were toggled are removed. For example,
                    // a pin on {A} with B toggled gives {A, B}, and with A toggled gives {}.
                    for (PinCodeAssignDeviceModel deviceModel: pinCode.onDevice) {
                        if (!pinSetDevices.contains(deviceModel.id)) {
                            pinSetDevices.add(String.valueOf(deviceModel.id));
                        } else {
                            pinSetDevices.remove(deviceModel.id);
                        }
                    }

                    request.devices = new ArrayList<>(pinSetDevices);
                }


                body.add(request);
            }
        }

        // Clearing the map before posting lets later loads be shown again and makes the save flag
        // read as disabled.
        pinToDeviceIds.clear();

        executeUseCaseWithLoading(new PinManagementCenterPoster(body), true)
                .subscribe(this::handleStatusResults, this::handleError);
    }

    private void handleError(Throwable throwable) {
        // The missing-plugin message is shown as it is; any other error shows the connection
        // error message.
        if ("Plugin is not installed.".equalsIgnoreCase(throwable.getMessage())) {
            if (isStarted()) {
                Logger.toaster.e(throwable.getMessage());
            }
        } else if (isStarted()) {
            showMessage(R.string.error_message_connecting_to_server);
        }

    }

    private void handleStatusResults(List<PinManagementStatusModel> statusResults) {
        // Each status is handled on its own: an error status shows its first error, and any other
        // status redraws the list and refreshes the save flag, which is normally off because the
        // map was cleared before posting.
        for (PinManagementStatusModel statusModel : statusResults) {
            if (statusModel.status.equalsIgnoreCase("error")) {
                Logger.toaster.e(statusModel.errors.get(0).error);
            } else {
                if (isStarted()) {
                    presenterView.showDevices(devices);
                    presenterView.setSaveEnabled(!pinToDeviceIds.isEmpty());
                }
            }
        }
    }


    private List<DevicePinManagementModel> buildDevicesWithPinCodes(List<Device> userDevices, PinsAndDevicesManagementModel pinsModel) {
        // For each device in the pins data, its pin codes are attached first, then it is named
        // from the matching user device. assignPinCodes must run before matchDevice so that
        // deviceSelectedStates already has the device's entry when applyDeviceName reads it.
        // Devices with no matching user device become null and are filtered out. An exception in
        // either step ends the stream with a single null, so only the devices handled before it
        // are kept. toBlocking returns the list on the calling thread.
        return (List<DevicePinManagementModel>) Observable
                .from(pinsModel.devices)
                .map(deviceModel -> assignPinCodes(pinsModel, deviceModel))
                .map(n -> matchDevice(userDevices, n))
                .onErrorReturn(NullOnErrorFunction.INSTANCE)
                .filter(n -> n != null)
                .toList()
                .toBlocking().first();
    }


    private void onDevicesLoaded(List<DevicePinManagementModel> devices) {
        // The stored id is passed as text; -1 becomes "-1", which the view treats as no device.
        showDevices(devices, String.valueOf(deviceId));
    }

    private void loadDevices() {
        // An earlier load is cancelled, and the pending map is emptied because showDevices accepts
        // a list only while the map is empty.
        RxJavaUtils.unSubscribe(this.subscription);
        pinToDeviceIds = new HashMap<>();

        // combineLatest waits until both use cases have emitted, then rebuilds the list whenever
        // either emits again; an error from either one goes to handleError.
        subscription = Observable.combineLatest(
            executeUseCaseWithLoading(new UserDevicesUseCase(), true),
            executeUseCaseWithLoading(new PinsAndDevicesLoader(), true),
                this::buildDevicesWithPinCodes
        ).subscribe(this::onDevicesLoaded, this::handleError);

        addSubscription(subscription);

    }

    private DevicePinManagementModel findDeviceModel(final List<Device> deviceList, DevicePinManagementModel deviceModel) {
        // Every user device whose id equals the model's id, ignoring case, is collected, and
        // applyDeviceName uses the first. toList emits once even when nothing matches, so first()
        // then yields null instead of failing.
        return Observable.from(deviceList)
                .filter(device -> device.id.equalsIgnoreCase(String.valueOf(deviceModel.deviceId)))
                .toList()
                .map(devices -> applyDeviceName(deviceModel, devices))
                .toBlocking().first();
    }


    private DevicePinManagementModel matchDevice(List<Device> userDevices, DevicePinManagementModel deviceModel) {
        return findDeviceModel(userDevices, deviceModel);
    }

    private DevicePinManagementModel assignPinCodes(PinsAndDevicesManagementModel pinManagementModel, DevicePinManagementModel deviceModel) {
        return assignPinCodesToDevice(deviceModel, pinManagementModel.pinCodes);
    }

    private DevicePinManagementModel applyDeviceName(DevicePinManagementModel deviceModel, List<Device> devices) {
        // With no match the method returns null, which buildDevicesWithPinCodes filters out.
        if (devices.size() > 0) {
            deviceModel.nameDevice = devices.get(0).name;
            deviceModel.isSelected = deviceSelectedStates.get(deviceModel.deviceId);
            return deviceModel;
        }

        return null;
    }

    private DevicePinManagementModel assignPinCodesToDevice(DevicePinManagementModel deviceModel, List<PinCode> pinCodes) {
        // New devices start unselected; devices that already have an entry keep their state.
        if (!deviceSelectedStates.containsKey(deviceModel.deviceId)) {
            deviceSelectedStates.put(deviceModel.deviceId, false);
        }
        List<PinCode> pinCodesModel = new ArrayList<>();

        for (PinCode pin: pinCodes) {
            // Pins with an empty code are left out for every device.
            if (!TextUtils.isEmpty(pin.pinCode)) {
                // Each device gets its own PinCode copies, so checking a pin under one device does
                // not mark it under another.
                PinCode pinCodeModel = new PinCode();
                pinCodeModel.deviceId = String.valueOf(deviceModel.deviceId);
                pinCodeModel.name = pin.name;
                pinCodeModel.isChecked = false;
                pinCodeModel.isAssociatedWithOfflineDevice = !deviceModel.isOnlineDevice;

                List<PinCodeAssignDeviceModel> pinAssignedToDevice = pin.onDevice;

                if (pinAssignedToDevice != null) {
                    for (PinCodeAssignDeviceModel assignedDevice: pinAssignedToDevice) {
                        // The copy is checked when any assignment id equals this device's id,
                        // ignoring case; for example, a pin on devices 3 and 7 is checked under 7
                        // and unchecked under 5.
                        if (assignedDevice.id.equalsIgnoreCase(deviceModel.deviceId)) {
                            pinCodeModel.isChecked = true;
                        }
                    }
                }

                pinCodeModel.onDevice = pin.onDevice;

                pinCodesModel.add(pinCodeModel);
            }
        }

        deviceModel.pinCodes = pinCodesModel;

        return deviceModel;
    }

    private void showDevices(List<DevicePinManagementModel> devices, String addedDeviceId) {
        // Only update while the user has no pending pin assignment changes.
        if (pinToDeviceIds.isEmpty()) {
            this.devices = devices;
            if (isStarted()) {
                // The map is already empty here, so the view is told to turn saving off.
                pinToDeviceIds = new HashMap<>();
                presenterView.setSaveEnabled(!pinToDeviceIds.isEmpty());
                presenterView.showDevicesWithSelection(this.devices, addedDeviceId);
            }
        }
    }

    private void toggleDeviceSelection(DevicePinManagementModel deviceModel) {

        // Only devices seen in a load are tracked; the stored state becomes the inverse of the
        // tapped model's current flag.
        if (deviceSelectedStates.containsKey(deviceModel.deviceId)) {
            deviceSelectedStates.put(deviceModel.deviceId, !deviceModel.isSelected);
        }
        // Then the first list entry matched to the tapped device is flipped as well.
        for (DevicePinManagementModel pinModel: devices) {
            if (pinModel.deviceId == deviceModel.deviceId) {
                pinModel.isSelected = !pinModel.isSelected;
                break;
            }
        }
    }

    private void togglePinCodeSelection(PinCode pinCodeModel) {
        String key = pinCodeModel.name;

        // A pin without a name cannot be keyed, so the tap is ignored and its checked flag stays
        // as it is.
        if (key == null) return;

        // Toggling a pin under a device adds that device id, and toggling it again removes it; the
        // name is dropped once its set empties, so an empty map means no pending changes. For
        // example, "Guest" on device 5 gives {Guest: {5}}, and a second tap gives {}.
        if (!pinToDeviceIds.containsKey(pinCodeModel.name)) {
            Set<String> deviceIds = new HashSet<>(Collections.singletonList(pinCodeModel.deviceId));
            pinToDeviceIds.put(pinCodeModel.name, deviceIds);
        } else {
            Set<String> deviceIds = pinToDeviceIds.get(key);
            if (deviceIds != null && deviceIds.contains(pinCodeModel.deviceId)) {
                deviceIds.remove(pinCodeModel.deviceId);
                if (deviceIds.isEmpty()) {
                    pinToDeviceIds.remove(key);
                }
            } else {
                if (deviceIds == null) {
                    deviceIds = new HashSet<>();
                }

                deviceIds.add(pinCodeModel.deviceId);
            }
        }

        // The tapped pin's checked flag flips on every path that reaches this line.
        pinCodeModel.isChecked = !pinCodeModel.isChecked;
    }

    /**
     * This is a Parcelable snapshot of the presenter state; the Parcel constructor reads the
     * fields in the same order writeToParcel writes them, and the two must stay in step.
     */
    static class SavedState implements Parcelable {
        private int deviceId;
        private List<DevicePinManagementModel> devices;
        private Map<String, Set<String>> pinToDeviceIds;

        SavedState(int deviceId,
                   List<DevicePinManagementModel> devices,
                   Map<String, Set<String>> pinToDeviceIds) {

            this.deviceId = deviceId;
            this.devices = devices;
            this.pinToDeviceIds = pinToDeviceIds;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.deviceId);
            dest.writeTypedList(this.devices);
            dest.writeMap(this.pinToDeviceIds);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected SavedState(Parcel in) {
            this.deviceId = in.readInt();
            this.devices = in.createTypedArrayList(DevicePinManagementModel.CREATOR);
            // The class loader of SavedState is used to rebuild the map's values.
            this.pinToDeviceIds = in.readHashMap(SavedState.class.getClassLoader());
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
