/*
 * Base for per-device request handlers. It builds one RelayRequestExecutor for a device and a
 * service interface, and subclasses send requests through it. A request is a function from the
 * service client, or from the relay controller for relay-only calls, to an Observable. The path
 * formatter is either the default relay device path or one the caller supplies.
 */
package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.mios.RelayServersProvider;
import com.lordemex.data.service.mios.http.controller.retrofit.MiosRelayController;
import com.lordemex.data.service.mios.models.configuration.Configuration;

import rx.Observable;
import rx.functions.Func1;

public class BaseRequestsHandler<T> {

    private final RelayURLPathFormatter relayURLPathFormatter;
    private final RelayRequestExecutor<T> relayRequestsExecutor;

    /**
     * Filled with the server URL, then the device id; e.g. "host1" and "42" give
     * "host1/relay/relay/relay/device/42".
     */
    private static final String RELAY_SERVER_PATH = "%1$s/relay/relay/relay/device/%2$s";

    public BaseRequestsHandler(RelayServersProvider relayServersHandler, Configuration configuration, String deviceId, Class<T> requestServiceClass) {
        // Uses the constructor's deviceId, not the lambda's requestedDeviceId argument. The formatted path
        // therefore always targets this device.
        relayURLPathFormatter = (serverUrl, requestedDeviceId) -> String.format(RELAY_SERVER_PATH,
                serverUrl,
                deviceId);

        relayRequestsExecutor = new RelayRequestExecutor<>(relayServersHandler, configuration, deviceId, requestServiceClass, relayURLPathFormatter);
    }

    public BaseRequestsHandler(RelayServersProvider relayServersHandler, Configuration configuration, String deviceId, Class<T> requestServiceClass,
                               RelayURLPathFormatter relayURLPathFormatter) {
        // The caller's formatter is stored and given to the executor in place of the default path.
        this.relayURLPathFormatter = relayURLPathFormatter;
        relayRequestsExecutor = new RelayRequestExecutor<>(relayServersHandler, configuration, deviceId, requestServiceClass, relayURLPathFormatter);
    }

    protected <R> Observable<R> executeRequest(Func1<T, Observable<R>> requestExecutor) {
        return relayRequestsExecutor.executeControllerRequest(requestExecutor);
    }

    protected <R> Observable<R> executeRelayOnlyRequest(Func1<MiosRelayController, Observable<R>> requestExecutor) {
        return relayRequestsExecutor.executeRelayOnlyRequest(requestExecutor);
    }

    /**
     * Only the executor receives the new configuration; the formatter keeps the device id it was
     * built with.
     */
    public void updateConfiguration(Configuration configuration) {
        relayRequestsExecutor.updateConfiguration(configuration);
    }

    protected RelayRequestExecutor<T> getRelayRequestsExecutor() {
        return relayRequestsExecutor;
    }
}
