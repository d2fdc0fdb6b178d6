/*
 * Holds the state of a screen that edits a virtual device's capabilities, as LiveData the UI
 * observes. loadVirtualDevice picks switch or dimmer mode from the device's label or capability
 * list, then marks the device's existing capabilities as on. selectSwitchMode, selectDimmersMode
 * and the two capability setters each call updateSaveState, which keeps the done label and save
 * flag in step with the mode and toggles. getSelectedCapabilities turns the same mode and toggles
 * back into the command names to save. sendCommand only posts a one-shot event for an observer to
 * act on.
 */
package com.prilenia.uipro.virtualdevices.editcapabilities;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.uipro.virtualdevices.VirtualDevice;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditCapabilitiesViewModel extends BaseViewModel {
    private final MutableLiveData<String> doneLabel;
    private final MutableLiveData<Boolean> saveEnabled;
    private MutableLiveData<Boolean> capabilitiesEditable;
    /**
     * One-shot event fired by sendCommand, so the observer reacts once per call rather than again
     * on re-subscribe.
     */
    private SingleLiveEvent<Boolean> sendCommandTrigger;
    private MutableLiveData<Boolean> dimmerCapability;
    private MutableLiveData<Boolean> powerCapability;
    private MutableLiveData<Boolean> isDimmerType;
    private MutableLiveData<Boolean> isSwitchType;
    /**
     * Plain field, not LiveData, so title changes made by the select methods are seen only when
     * getTitle is read again.
     */
    private String title;

    public EditCapabilitiesViewModel(Application application) {
        super(application);
        this.sendCommandTrigger = new SingleLiveEvent<>();
        this.isSwitchType = new MutableLiveData<>();
        this.isDimmerType = new MutableLiveData<>();
        this.powerCapability = new MutableLiveData<>();
        this.dimmerCapability = new MutableLiveData<>();
        this.capabilitiesEditable = new MutableLiveData<>();
        this.title = getString(R.string.ui8_ucase_switch);
        this.doneLabel = new MutableLiveData<>(getString(R.string.ui7_general_ucase_done));
        this.saveEnabled = new MutableLiveData<>(Boolean.TRUE);
    }

    /**
     * Save is disabled when nothing would be saved: switch mode with power FALSE, or dimmer mode
     * with both power and dimmer FALSE. A value that was never set is null, not FALSE, so it does
     * not count: dimmer mode with power null and dimmer FALSE leaves save enabled.
     */
    private void updateSaveState() {
        if ((Intrinsics.areEqual(this.isSwitchType.getValue(), Boolean.TRUE) && Intrinsics.areEqual(this.powerCapability.getValue(), Boolean.FALSE)) || (Intrinsics.areEqual(this.isDimmerType.getValue(), Boolean.TRUE) && Intrinsics.areEqual(this.powerCapability.getValue(), Boolean.FALSE) && Intrinsics.areEqual(this.dimmerCapability.getValue(), Boolean.FALSE))) {
            this.doneLabel.postValue(getString(R.string.ui8_no_selected_capabilities));
            this.saveEnabled.postValue(Boolean.FALSE);
            return;
        }
        this.doneLabel.postValue(getString(R.string.ui7_general_ucase_done));
        this.saveEnabled.postValue(Boolean.TRUE);
    }

    public final MutableLiveData<String> getDoneLabel() {
        return this.doneLabel;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Switch mode always yields ["power_command"] whatever the power toggle holds. Dimmer mode
     * yields one entry per toggle that is TRUE, for example power TRUE and dimmer FALSE gives
     * ["power_command"]. With neither mode set the list is empty.
     */
    public final List<String> getSelectedCapabilities() {
        ArrayList capabilities = new ArrayList();
        if (Intrinsics.areEqual(this.isSwitchType.getValue(), Boolean.TRUE)) {
            capabilities.add("power_command");
        } else if (Intrinsics.areEqual(this.isDimmerType.getValue(), Boolean.TRUE)) {
            if (Intrinsics.areEqual(this.powerCapability.getValue(), Boolean.TRUE)) {
                capabilities.add("power_command");
            }
            if (Intrinsics.areEqual(this.dimmerCapability.getValue(), Boolean.TRUE)) {
                capabilities.add("dimmer_command");
            }
        }
        return capabilities;
    }

    public final MutableLiveData<Boolean> getCapabilitiesEditable() {
        return this.capabilitiesEditable;
    }

    /**
     * A non-null label decides the mode: dimmer mode only if it equals the dimmers-and-lights
     * string. Without a label, dimmer mode is chosen only when the capability list contains
     * "dimmer_command". Switch mode also posts dimmer TRUE.
     */
    public final void loadVirtualDevice(VirtualDevice virtualDevice) {
        String labelText;
        if (virtualDevice.getLabel() == null) {
            List<String> capabilities = virtualDevice.getCapabilities();
            if (capabilities != null && capabilities.contains("dimmer_command")) {
                selectDimmersMode();
            } else {
                this.dimmerCapability.postValue(Boolean.TRUE);
                selectSwitchMode();
            }
        } else {
            labelText = virtualDevice.getLabel();
            if (labelText != null && labelText.equals(getString(R.string.ui8_dimmers_and_lights))) {
                selectDimmersMode();
            } else {
                this.dimmerCapability.postValue(Boolean.TRUE);
                selectSwitchMode();
            }
        }
        // Only sets toggles to TRUE for capabilities present, so toggles already on stay on and
        // unknown entries are ignored.
        List<String> capabilities = virtualDevice.getCapabilities();
        if (capabilities != null) {
            for (String capabilityText : capabilities) {
                if (Intrinsics.areEqual(capabilityText, "power_command")) {
                    getPowerCapability().postValue(Boolean.TRUE);
                }
                if (Intrinsics.areEqual(capabilityText, "dimmer_command")) {
                    getDimmerCapability().postValue(Boolean.TRUE);
                }
            }
        }
    }

    public final MutableLiveData<Boolean> getSaveEnabled() {
        return this.saveEnabled;
    }

    public final MutableLiveData<Boolean> getDimmerType() {
        return this.isDimmerType;
    }

    public final SingleLiveEvent<Boolean> getSendCommand() {
        return this.sendCommandTrigger;
    }

    public final MutableLiveData<Boolean> getDimmerCapability() {
        return this.dimmerCapability;
    }

    public final MutableLiveData<Boolean> getSwitchType() {
        return this.isSwitchType;
    }

    public final MutableLiveData<Boolean> getPowerCapability() {
        return this.powerCapability;
    }

    /**
     * Uses setValue, which LiveData only allows on the main thread, so the type flags are updated
     * before updateSaveState reads them.
     */
    public final void selectDimmersMode() {
        this.isSwitchType.setValue(Boolean.FALSE);
        this.isDimmerType.setValue(Boolean.TRUE);
        this.capabilitiesEditable.postValue(Boolean.TRUE);
        this.title = getString(R.string.ui8_dimmers_and_lights);
        updateSaveState();
    }

    public final void sendCommand() {
        this.sendCommandTrigger.postValue(Boolean.TRUE);
    }

    public final void selectSwitchMode() {
        this.isSwitchType.setValue(Boolean.TRUE);
        this.isDimmerType.setValue(Boolean.FALSE);
        this.capabilitiesEditable.postValue(Boolean.FALSE);
        this.title = getString(R.string.ui8_ucase_switch);
        updateSaveState();
    }

    /**
     * Must be called on the main thread because of setValue; the save state is recomputed right
     * after.
     */
    public final void setDimmerCapability(boolean enabled) {
        this.dimmerCapability.setValue(Boolean.valueOf(enabled));
        updateSaveState();
    }

    public final void setPowerCapability(boolean enabled) {
        this.powerCapability.setValue(Boolean.valueOf(enabled));
        updateSaveState();
    }
}
