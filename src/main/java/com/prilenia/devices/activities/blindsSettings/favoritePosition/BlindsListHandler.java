/*
 * Presenter contract for the favorite-position screen: lifecycle callbacks plus receiving the
 * device to command.
 */
package com.prilenia.devices.activities.blindsSettings.favoritePosition;

import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public interface BlindsListHandler extends PresenterLifecycle {

    void setDevice(DeviceWithStaticData data);
}
