/*
 * Actions the roll-direction screen triggers on its presenter; setDevice supplies the device those
 * commands target.
 */
package com.prilenia.devices.activities.blindsSettings.rollDirection;

import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public interface RollDirectionPresenter extends PresenterLifecycle {
    void saveSettings();
    void turnOff();
    void cancel();
    void setDevice(DeviceWithStaticData device);
}
