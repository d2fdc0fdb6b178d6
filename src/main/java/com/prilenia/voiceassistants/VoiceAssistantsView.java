/*
 * Callbacks from the voice-assistant list presenter to its screen: show the filtered devices or
 * the no-devices state, toggle the refresh indicator, open a device and show that adding is
 * allowed.
 */
package com.prilenia.voiceassistants;

import com.prilenia.presenter.MainView;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface VoiceAssistantsView extends MainView {

    void showDevices(@NotNull List<DeviceWithStaticData> devices);

    void showNoDevices();

    void setRefreshing(boolean refreshing);

    void openVoiceAssistant(@NotNull DeviceWithStaticData device);

    void showAddAllowed();
}
