/*
 * Exposes the controller's network type as a current value and as a stream, with
 * refreshControllerNetworkType requesting an update.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.controller.ControllerNetworkType;

import rx.Observable;

public interface ControllerNetworkTypeProvider {
    void refreshControllerNetworkType();

    ControllerNetworkType getControllerNetworkType();

    Observable<ControllerNetworkType> getControllerNetworkTypeObservable();
}
