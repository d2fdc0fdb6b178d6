package com.prilenia.util.network;

import com.lordemex.data.service.mios.models.controller.ControllerNetworkType;
import com.prilenia.util.observable.ObservableStatus;

/**
 * The network through which the controller is reached (local or remote), followed by the
 * controller status presenter.
 */
public final class NetworkMonitor extends ObservableStatus<ControllerNetworkType> {
}
