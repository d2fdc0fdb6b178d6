/*
 * Builds URLs for wizard pictures, device images and camera snapshots. Each instance subscribes in
 * its constructor to the current-server stream and keeps baseImageUrl matched to the selected
 * server. When that server is a local controller IP, it moves to the next entry instead.
 * getWizardPictureBaseUrl then joins that stored URL with the controller's firmware version. The
 * static methods ignore this instance state: they read the executor's current server on each
 * emission and build either a direct http URL for a local controller or a relay path carrying the
 * controller key and the session key.
 */
package com.lordemex.data.service.mios.http.controller.wizarddata;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.RelayServersProvider;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.http.controller.RelayRequestExecutor;
import com.lordemex.data.service.mios.http.controller.retrofit.RelayRequests;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import rx.Observable;

public class DeviceWizardUrlHelper {
    private static final String ATOM_IMAGE_URL_BASE_PATH_V4 = "https://dl.images.example/atom32/v4/%1$s/%2$s";
    private static final String ATOM_IMAGE_URL_BASE_PATH_V2 = "https://dl.images.example/atom32/v2/%s/";
    private static final String IMAGES_BASE_PATH = "%1$s/www/%2$s";
    private static final String CAMERA_SNAPSHOT_URL = "%1$s/port_3480/data_request?id=request_image&cam=%2$s&res=low";
    private static final String CAMERA_MANUAL_SNAPSHOT_URL = "%1$s/port_3480/data_request?id=lu_wget&url=%2$s&user=%3$s&pass=%4$s&rand=%5$s";
    private static final String IMAGES_RELAY_BASE_PATH = "%1$s/relay/relay/relay/device/%2$s/session/%3$s";

    private final ControllerCompleteProvider controllerCompleteProvider;
    /**
     * Written only from the server subscription. It is null before the first emission and whenever
     * the server list is empty. It is read when the firmware version emits, so the URL reflects
     * the last server update seen by then.
     */
    private String baseImageUrl;

    public DeviceWizardUrlHelper(ControllerCompleteProvider controllerCompleteProvider, Observable<RelayRequestExecutor.CurrentServerUsed> currentServerUsed) {
        this.controllerCompleteProvider = controllerCompleteProvider;

        // The returned Subscription is not kept, so the helper follows the stream for as long as
        // it emits. Errors are only printed, and baseImageUrl then keeps its last value.
        currentServerUsed
                .subscribe(currentServerUsedNow -> updateBaseUrl(currentServerUsedNow.servers, currentServerUsedNow.selectedItem), Throwable::printStackTrace);
    }

    public Observable<String> getFirmwareVersion() {
        return controllerCompleteProvider.getControllerObservable()
                .map(controllerComplete -> controllerComplete.details.firmwareVersion);
    }

    public Observable<String> getWizardPictureBaseUrl(String wizardId, String kitDeviceId) {
        return getFirmwareVersion()
                .map(firmwareVersion -> createImageUrl(wizardId, kitDeviceId, firmwareVersion))
                .distinctUntilChanged();
    }

    //region Utility Methods
    private String createImageUrl(String wizardId, String kitDeviceId, String firmwareVersion) {
        String urlPath = String.format(wizardId, baseImageUrl);

        return String.format(
                IMAGES_BASE_PATH,
                urlPath,
                firmwareVersion + "-" + kitDeviceId
        );
    }

    private static String getBaseUrl(List<RelayServersProvider.ServerData> serverData, int currentServer) {
        // With servers [A (local), B] and current 0, A is skipped and getNextRelayUrl returns B's
        // url. An out-of-range index also falls through: 5 with two servers gives (5+1)%2=0, which
        // is A. The chosen next entry is not checked for being local.
        if (serverData.size() > currentServer && !serverData.get(currentServer).isControllerLocalIP)
            return serverData.get(currentServer).url;
        else
            return getNextRelayUrl(serverData, currentServer);
    }

    /**
     * Only user and pass are percent-encoded. urlTemplate and rand are inserted as given.
     */
    public static Observable<String> getCameraManualSnapshot(RelayRequestExecutor<RelayRequests> relayRequestExecutor, String wizardId, String urlTemplate, String user, String pass, String rand) {
        return getControllerUrl(relayRequestExecutor, wizardId)
                .map(baseUrl -> String.format(
                        CAMERA_MANUAL_SNAPSHOT_URL,
                        baseUrl,
                        urlTemplate,
                        encodeQueryValue(user),
                        encodeQueryValue(pass),
                        rand
                ));
    }

    public static Observable<String> getCameraSnapshotUrl(RelayRequestExecutor<RelayRequests> relayRequestExecutor, String wizardId, String cameraId) {
        return getControllerUrl(relayRequestExecutor, wizardId)
                .map(baseUrl -> String.format(
                        CAMERA_SNAPSHOT_URL,
                        baseUrl,
                        cameraId
                ));
    }

    private static Observable<String> getControllerUrl(RelayRequestExecutor<RelayRequests> relayRequestExecutor, String wizardId) {
        // selectedItem indexes the server list directly, so an index outside the list fails with
        // an exception that reaches subscribers as an error.
        return relayRequestExecutor.getCurrentServerUsedObservable()
                .map(currentServerUsedNow -> currentServerUsedNow.servers.get(currentServerUsedNow.selectedItem))
                .map(serverData -> {
                    // A local controller gets a plain http URL built from its address, and
                    // wizardId is not used.
                    if (serverData.isControllerLocalIP) {
                        return String.format("http://%s", serverData.url);
                    }
                    // For a relay, wizardId is again the format pattern around the server url. The
                    // session key is looked up by that url in the last account's configuration. A
                    // missing key is formatted as the text "null".
                    String urlPath = String.format(wizardId, serverData.url);

                    return String.format(
                            IMAGES_RELAY_BASE_PATH,
                            urlPath,
                            Injection.provideController().getControllerKey(),
                            Injection.provideAccounts().getLastAccount().getConfiguration().sessionKeys.get(serverData.url)
                    );
                });
    }

    /**
     * Atom version 2 uses only the firmware version and ignores wizardImagePath. Every other
     * version uses the v4 template with the path followed by the version.
     */
    public static String getImageBaseUrl(String wizardImagePath, String firmwareVersion, int atomVersion) {
        if (atomVersion == 2)
            return String.format(ATOM_IMAGE_URL_BASE_PATH_V2, firmwareVersion);
        return String.format(
                ATOM_IMAGE_URL_BASE_PATH_V4,
                wizardImagePath,
                firmwareVersion
        );
    }

    private static String getNextRelayUrl(List<RelayServersProvider.ServerData> serversData, int currentServer) {
        // Wraps to index 0 after the last server. An empty list would divide by zero, which
        // updateBaseUrl prevents by checking the size first.
        return serversData.get((currentServer + 1) % serversData.size()).url;
    }

    private static String encodeQueryValue(String value) {
        if (value == null)
            return null;
        try {
            // URLEncoder turns a space into "+", so it is rewritten as "%20": "a b" becomes
            // "a%20b". A literal "+" was already encoded as "%2B", so the replace does not touch
            // it. A null value passes through and is formatted as "null".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only wraps the
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    private void updateBaseUrl(List<RelayServersProvider.ServerData> serversData, int currentServer) {
        baseImageUrl = serversData.size() == 0 ? null : getBaseUrl(serversData, currentServer);
    }
    //endregion
}
