/*
 * Actions the limit screen forwards to its presenter: open and close touches, up and down steps,
 * store, off, cancelling learning, and receiving the device.
 */
package com.prilenia.devices.activities.blindsSettings.limit;

import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public interface LimitPresenter extends PresenterLifecycle {
    boolean onCloseTouched();

    boolean onOpenTouched();

    void onUpPressed();

    void onDownPressed();

    void onStorePressed();

    void onOffPressed();

    void setDevice(DeviceWithStaticData device);

    void onLearnCancelled();

}
