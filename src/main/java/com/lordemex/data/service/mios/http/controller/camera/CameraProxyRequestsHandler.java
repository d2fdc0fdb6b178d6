/*
 * Fetches camera streaming tokens through the relay camera proxy. Each call first takes the
 * currently selected relay server from the request executor and looks up that server's session key
 * in the configuration. It then runs the proxy request with that key and the controller PK. The
 * configuration field is replaced by updateConfiguration, so later lookups use the new session
 * keys.
 */
package com.lordemex.data.service.mios.http.controller.camera;

import com.lordemex.data.service.mios.RelayServersProvider;
import com.lordemex.data.service.mios.http.controller.BaseRequestsHandler;
import com.lordemex.data.service.mios.http.controller.retrofit.RelayCameraProxy;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingTokenResult;

import rx.Observable;

public class CameraProxyRequestsHandler extends
        BaseRequestsHandler<RelayCameraProxy> implements CameraProxyRequests {

    private final static String RELAY_SERVER_PATH = "%1$s/relay/relay/camera";
    private final String controllerPK;
    private Configuration configuration;


    public CameraProxyRequestsHandler(
            RelayServersProvider relayServersProvider, Configuration conf, final String controllerPK) {
        // The base URL is built from the server alone, and the relay id is ignored; a server of
        // relay1 gives relay1/relay/relay/camera.
        super(relayServersProvider, conf, controllerPK, RelayCameraProxy.class,
                (server, relayId) -> String.format(RELAY_SERVER_PATH, server));
        configuration = conf;
        this.controllerPK = controllerPK;
    }

    private Observable<String> getCurrentServerSessionKeyObservable() {
        return getRelayRequestsExecutor()
                .getCurrentServerUsedObservable()
                .take(1)
                .map(t1 -> {
                    int index = t1.selectedItem;
                    // Any index outside the server list throws here, including -1 or any index
                    // into an empty list. The error reaches subscribers and no token request is
                    // sent.
                    if (index >= 0 && index < t1.servers.size()) {
                        return t1.servers.get(index);
                    } else {
                        throw new RuntimeException(
                                "Server session key error: server list is empty.");
                    }
                })
                .map(serverData -> configuration.sessionKeys.get(serverData.url));
    }

    @Override
    public Observable<CameraStreamingTokenResult> getCameraAudioStreamingToken(
            String tokenServer, String cameraId, String channelId) {
        return getCurrentServerSessionKeyObservable().flatMap(sessionKey ->
                executeRequest(proxy ->
                        proxy.getCameraAudioStreamingToken(tokenServer, sessionKey, controllerPK, cameraId, channelId)));
    }

    @Override
    public Observable<CameraStreamingTokenResult> getCameraStreamingToken(
            String tokenServer, String cameraId) {
        return getCurrentServerSessionKeyObservable().flatMap(sessionKey ->
                executeRequest(proxy ->
                        proxy.getCameraStreamingToken(tokenServer, sessionKey, controllerPK, cameraId)));
    }

    @Override
    public void updateConfiguration(Configuration configuration) {
        this.configuration = configuration;
        // The local field is set before the base handler updates, so the next session key lookup
        // reads the new configuration's keys.
        super.updateConfiguration(configuration);
    }
}
