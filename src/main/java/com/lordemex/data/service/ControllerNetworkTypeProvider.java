package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.controller.ControllerNetworkType;

import l.e_2;

public interface ControllerNetworkTypeProvider {
    /**
     * getControllerNetworkType returns the last known value; this updates it.
     */
    void refreshControllerNetworkType();

    ControllerNetworkType getControllerNetworkType();

    e_2<ControllerNetworkType> getControllerNetworkTypeObservable();
}
