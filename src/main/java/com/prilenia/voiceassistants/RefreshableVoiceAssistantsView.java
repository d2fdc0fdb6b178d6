/*
 * Contract for the voice-assistant list presenter: lifecycle callbacks, a handler for a chosen
 * device, swipe-to-refresh, and the two loads for devices and user restrictions.
 */
package com.prilenia.voiceassistants;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public interface RefreshableVoiceAssistantsView extends PresenterLifecycle, ValueHandler<DeviceWithStaticData>,
        SwipeRefreshLayout.OnRefreshListener {
    void loadUserRestrictions();

    void loadDevices();
}
