/*
 * Holds the thermostat energy-saving mode as four LiveData flags (off, low, moderate, aggressive)
 * that are kept mutually exclusive, and keeps them in step with the hub device. initFromDevice
 * comes first: it picks the device's energy-saving item, applies its string value, then starts
 * listening for item broadcasts. A select call sends the mode through HubDeviceRequests and
 * changes the flags only after the command succeeds. Broadcasts for the same item id change them
 * when the device reports a new value. Every flag change goes through applyMode, so one flag is
 * true and the other three are false.
 */
package com.prilenia.devices.activities.thermostatenergymanagement;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EnergySavingViewModel extends BaseViewModel {
    private final MutableLiveData<Boolean> aggressiveState;
    private final BroadcastManager broadcastApp;
    private final HubDeviceRequests nmaDataSource;
    private final MutableLiveData<Boolean> lowState;
    private final MutableLiveData<Boolean> moderateState;
    private final MutableLiveData<Boolean> offState;
    /**
     * Set by initFromDevice. It stays null when the device has no item named
     * thermostat_energy_saving_mode, and then any select call that reaches sendEnergyMode ends in
     * a command-failed error.
     */
    private Item selectedItem;
    private boolean listeningForItemChanges;

    public EnergySavingViewModel(Application application, HubDeviceRequests nmaDataSource, BroadcastManager broadcastApp) {
        super(application);
        this.nmaDataSource = nmaDataSource;
        this.broadcastApp = broadcastApp;
        // Off starts true and the rest start false. So before a device value is applied, selectOff
        // does nothing and the other selects send a command.
        this.offState = new MutableLiveData<>(Boolean.TRUE);
        this.lowState = new MutableLiveData<>(Boolean.FALSE);
        this.moderateState = new MutableLiveData<>(Boolean.FALSE);
        this.aggressiveState = new MutableLiveData<>(Boolean.FALSE);
    }

    /**
     * Subscribes until the view model is cleared; only the first call to initFromDevice
     * subscribes, so later calls reuse the same subscription.
     */
    private final void listenForItemChanges() {
        if (this.listeningForItemChanges) {
            return;
        }
        this.listeningForItemChanges = true;
        safeSubscribe(this.broadcastApp.observeBroadcast(Item.class), item -> {
            Item current = this.getSelectedItem();
            // Only broadcasts for the item chosen in initFromDevice are applied. Broadcasts for
            // other item ids, and non-string values, are ignored.
            if (Intrinsics.areEqual(item.get_id(), current == null ? null : current.get_id())) {
                Object value = item.getValue();
                if (value != null && (value instanceof String)) {
                    applyMode((String) value);
                }
            }
            return Unit.INSTANCE;
        }, null);
    }

    /**
     * Each apply*Mode method posts all four flags, one true and three false. postValue delivers on
     * the main thread later, so getValue can still return the old flag right after the call.
     */
    private void applyAggressiveMode() {
        this.offState.postValue(false);
        this.lowState.postValue(false);
        this.moderateState.postValue(false);
        this.aggressiveState.postValue(true);
    }

    /**
     * Loading is raised first and cleared on every exit. If the device accepts the command, the
     * flags switch through applyMode. On an error, or when no item is selected, the flags stay as
     * they were and a command-failed message is shown.
     */
    private void sendEnergyMode(String mode) {
        setIsLoading(true);
        Item item = this.selectedItem;
        String itemId;
        if (item == null) {
            itemId = null;
        } else {
            itemId = item.get_id();
        }
        if (itemId != null) {
            this.getNmaDataSource().sendCommandToDevice(itemId, mode).subscribe(resultCommon -> {
                this.applyMode(mode);
                this.setIsLoading(false);
            }, throwable -> {
                this.setIsLoading(false);
                throwable.printStackTrace();
                this.showError(R.string.ui7_Command_failed);
            });
        } else {
            setIsLoading(false);
            showError(R.string.ui7_Command_failed);
        }
    }

    private void applyLowMode() {
        this.offState.postValue(false);
        this.lowState.postValue(true);
        this.moderateState.postValue(false);
        this.aggressiveState.postValue(false);
    }

    /**
     * The hash comparison only narrows the choice; each branch still needs equals to match
     * "aggressive", "low" or "moderate". Anything else falls through to off mode, for example
     * "off", an empty string or "Low" with a capital letter.
     */
    private void applyMode(String mode) {
        int hashCode = mode.hashCode();
        if (hashCode != -618857213) {
            if (hashCode != 107348) {
                if (hashCode == 1147132932 && mode.equals("aggressive")) {
                    applyAggressiveMode();
                    return;
                }
            } else if (mode.equals("low")) {
                applyLowMode();
                return;
            }
        } else if (mode.equals("moderate")) {
            applyModerateMode();
            return;
        }
        applyOffMode();
    }

    private void applyModerateMode() {
        this.offState.postValue(false);
        this.lowState.postValue(false);
        this.moderateState.postValue(true);
        this.aggressiveState.postValue(false);
    }

    private void applyOffMode() {
        this.offState.postValue(true);
        this.lowState.postValue(false);
        this.moderateState.postValue(false);
        this.aggressiveState.postValue(false);
    }

    public final HubDeviceRequests getNmaDataSource() {
        return this.nmaDataSource;
    }

    public final Item getSelectedItem() {
        return this.selectedItem;
    }

    /**
     * A null device or a null item list goes straight to subscribing. Every item named
     * thermostat_energy_saving_mode is handled in order, so with duplicates the last match becomes
     * selectedItem, and the last match with a string value decides the flags.
     */
    public final void initFromDevice(DeviceWithStaticData device) {
        if (device != null) {
            Iterable<Item> items = device.getItems();
            if (items != null) {
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    Item item = (Item) iterator.next();
                    if (Intrinsics.areEqual(item.getName(), "thermostat_energy_saving_mode")) {
                        setSelectedItem(item);
                        Item selectedItem = this.getSelectedItem();
                        if (selectedItem == null) continue;
                        Object value = selectedItem.getValue();
                        // A null or non-string value leaves the flags unchanged, but the item
                        // stays selected.
                        if (value == null || !(value instanceof String)) continue;
                        applyMode((String) value);
                    }
                }
            }
        }
        listenForItemChanges();
    }

    public final MutableLiveData<Boolean> getAggressiveState() {
        return this.aggressiveState;
    }

    public final MutableLiveData<Boolean> getLowState() {
        return this.lowState;
    }

    public final MutableLiveData<Boolean> getModerateState() {
        return this.moderateState;
    }

    public final MutableLiveData<Boolean> getOffState() {
        return this.offState;
    }

    /**
     * Each select method skips the request when its own flag is already true, so choosing the mode
     * already shown sends nothing.
     */
    public final void selectAggressive() {
        if (Intrinsics.areEqual(this.aggressiveState.getValue(), Boolean.TRUE)) {
            return;
        }
        sendEnergyMode("aggressive");
    }

    public final void selectLow() {
        if (Intrinsics.areEqual(this.lowState.getValue(), Boolean.TRUE)) {
            return;
        }
        sendEnergyMode("low");
    }

    public final void selectModerate() {
        if (Intrinsics.areEqual(this.moderateState.getValue(), Boolean.TRUE)) {
            return;
        }
        sendEnergyMode("moderate");
    }

    public final void selectOff() {
        if (Intrinsics.areEqual(this.offState.getValue(), Boolean.TRUE)) {
            return;
        }
        sendEnergyMode("off");
    }

    public final void setSelectedItem(Item item) {
        this.selectedItem = item;
    }
}
