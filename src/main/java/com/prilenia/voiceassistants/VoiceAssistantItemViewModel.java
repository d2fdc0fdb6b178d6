/*
 * Holds one row of the voice-assistant list: the device, a device handler, and the name, image and
 * enabled state as observables that a bound layout can watch. The full constructor fills every
 * field. The no-argument constructor leaves the device and the listener unset.
 */
package com.prilenia.voiceassistants;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import org.jetbrains.annotations.NotNull;

public final class VoiceAssistantItemViewModel {

    @NotNull
    public final DeviceWithStaticData getVoiDeviceItem() {
        return this.voiDeviceItem;
    }

    public final ObservableField<String> getVoiceAssistantName() {
        return voiceAssistantName;
    }

    public final ObservableInt getImageResource() {
        return imageResource;
    }

    public final ValueHandler<DeviceWithStaticData> getListener() {
        return listener;
    }

    public final ObservableField<Boolean> getEnabled() {
        return enabled;
    }

    public final void setVoiDeviceItem(@NotNull DeviceWithStaticData voiDeviceItem) {
        this.voiDeviceItem = voiDeviceItem;
    }

    public VoiceAssistantItemViewModel() {
    }

    public VoiceAssistantItemViewModel(int deviceNumber, @NotNull DeviceWithStaticData voiDeviceItem, @NotNull String voiceAssistantName,
                                       int imageResourceId,
                                       @NotNull ValueHandler<DeviceWithStaticData> listener) {
        this();
        // Only the row numbered 0 starts enabled, so device numbers 0, 1 and 2 give true, false
        // and false.
        this.enabled.set(deviceNumber == 0);
        this.setVoiDeviceItem(voiDeviceItem);
        this.voiceAssistantName.set(voiceAssistantName);
        this.imageResource.set(imageResourceId);
        this.listener = listener;
    }

    /**
     * The field is public and can also be set through setVoiDeviceItem. The list's diff callback
     * uses it to tell rows apart.
     */
    @NotNull
    public DeviceWithStaticData voiDeviceItem;
    @NotNull
    private ObservableInt imageResource = new ObservableInt();
    @NotNull
    private ObservableField<Boolean> enabled = new ObservableField<>(Boolean.FALSE);
    @NotNull
    private ObservableField<String> voiceAssistantName = new ObservableField<>("");
    @NotNull
    private ValueHandler<DeviceWithStaticData> listener;
}
