package com.prilenia.util.network;

import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.prilenia.util.observable.ObservableStatus;

/**
 * The status of the current controller, followed by the device status presenters and read by the
 * controller state view.
 */
public final class ControllerStatusSource extends ObservableStatus<ControllerStatus> {

    public ControllerStatus getControllerStatus() {
        return getValue();
    }

    public void subscribe(NetworkTypeListener<ControllerStatus> listener) {
        addListener(listener);
    }

    public void unsubscribe(NetworkTypeListener<ControllerStatus> listener) {
        removeListener(listener);
    }
}
