/*
 * Sends controller commands and queries through the handler's inherited executors, with each
 * public method wrapping one RelayRequests call in an Observable. Several calls first read the
 * executor's current-server observable to learn whether the selected server is the controller's
 * local IP. From that answer they pick a connection token or a secure-state path. Wizard and
 * timezone lookups build a key from the controller's firmware version and the given timezone
 * before requesting. The configuration field is shared state that methods and their lambdas read
 * when they run, so updateConfiguration affects later calls.
 */
package com.lordemex.data.service.mios.http.controller;

import android.text.TextUtils;
import android.util.Pair;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.RelayServersProvider;
import com.lordemex.data.service.mios.http.controller.request.models.PairModeRequest;
import com.lordemex.data.service.mios.http.controller.retrofit.RelayRequests;
import com.lordemex.data.service.mios.http.controller.wizarddata.DeviceWizardUrlHelper;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils;
import com.lordemex.data.service.mios.http.retrofit.MiosSessionService;
import com.lordemex.data.service.mios.models.account.SysInfoModel;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.ControllerTimezone;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.PinManagementStatusModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.RequestPinManagementCenterModel;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraSnapshotStatusResult;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.ResponseCameraDiscovery;
import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.AuthorizationUrl;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIps;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDeviceVariableList;
import com.lordemex.data.utils.Json;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Class that executes requests that go to the controller either directly or through relay servers.
 */
public class ControllerRequestsHandler extends BaseRequestsHandler<RelayRequests> implements ControllerRequests {
    /**
     * Connection-type tokens for the streaming-info requests: the local token is chosen when
     * isControllerLocalIP emits true, and the relay token otherwise.
     */
    private static final String CONNECTION_TYPE_RELAY_TOKEN = "r";
    private static final String CONNECTION_TYPE_LOCAL_TOKEN = "l";

    public static final String STREAM_TYPE_AUDIO = "audio_stream";
    public static final String STREAM_TYPE_FLV = "flv";
    public static final String STREAM_TYPE_MJPEG = "mjpeg";
    public static final String STREAM_TYPE_RTSP = "rtsp";

    private final ControllerCompleteProvider controllerCompleteProvider;
    private final DeviceWizardUrlHelper deviceWizardUrlHelper;

    /**
     * Not final because updateConfiguration replaces it; it is read when each method or its
     * lambdas run, not at construction, so protocols and session keys come from the latest
     * configuration.
     */
    private Configuration configuration;

    public ControllerRequestsHandler(RelayServersProvider relayServersProvider,
                                     Configuration configuration,
                                     String controllerId,
                                     ControllerCompleteProvider controllerCompleteProvider) {
        super(relayServersProvider, configuration, controllerId, RelayRequests.class);

        this.configuration = configuration;
        this.controllerCompleteProvider = controllerCompleteProvider;

        // Built once from the executor's current-server observable and never rebuilt by
        // updateConfiguration; methods that need the HTTP protocol pass it to the helper per call
        // instead.
        this.deviceWizardUrlHelper = new DeviceWizardUrlHelper(controllerCompleteProvider,
                getRelayRequestsExecutor().getCurrentServerUsedObservable());
    }

    /**
     * Builds a new Retrofit session service on every call, aimed at the given server URLs and
     * configured from the configuration held at that moment; the relay secure-state path uses it
     * to fetch a session token.
     */
    private MiosSessionService createSessionService(String[] serverUrls) {
        return MiosRestRetrofitFactoryUtils.buildDefaultServiceBuilder(
                configuration, serverUrls).build()
                .createService(MiosSessionService.class);
    }

    @Override
    public Observable<String> changePairMode(PairModeRequest params) {
        return executeRequest(relayRequests -> relayRequests.changePairMode(params.queryParams));
    }

    @Override
    public Observable<String> createCamera(Map<String, String> params) {
        return executeRequest(relayRequests -> relayRequests.createCamera(params));
    }

    @Override
    public Observable<String> createRoom(String name) {
        return executeRequest(relayRequests -> relayRequests.createRoom(name));
    }

    @Override
    public Observable<String> downloadUnitFirmware(String url) {
        return executeRequest(relayRequests -> relayRequests.downloadUnitFirmware(url));
    }

    @Override
    public Observable<CameraStreamingInfo> getCameraAudioStreamingInfo(String deviceId) {
        // Takes the first current-server value and maps it to a token, e.g. a local selection
        // yields "l". The audio request is issued only after that value arrives.
        return isControllerLocalIP()
                .map(isLocal -> isLocal ? CONNECTION_TYPE_LOCAL_TOKEN : CONNECTION_TYPE_RELAY_TOKEN)
                .flatMap(connectionType -> executeRequest(
                        relayRequests -> relayRequests.getCameraAudioStreamingInfo(deviceId, connectionType)));
    }

    @Override
    public Observable<ResponseBody> getCameraImage(String deviceId) {
        return executeRequest(
                relayRequests -> relayRequests.getCameraSnapshotImage(deviceId));
    }

    @Override
    public Observable<KitDeviceVariableList> getCameraKitDeviceVariables() {
        return executeRequest(RelayRequests::getCameraKitDeviceVariables);
    }

    @Override
    public Observable<String> getCameraManualSnapshot(
            String deviceId, String host, String port, String secure) {
        // Delegates to the static helper, passing the executor and the HTTP protocol from the
        // configuration held at call time.
        return DeviceWizardUrlHelper.getCameraManualSnapshot(getRelayRequestsExecutor(),
                configuration.schemaProtocols.httpProtocol, deviceId, host, port, secure);
    }

    @Override
    public Observable<CameraSnapshotStatusResult> getCameraSnapshotStatus(String imageKey) {
        return executeRequest(relayRequests -> relayRequests.getCameraSnapshotStatus(imageKey));
    }

    @Override
    public Observable<String> getCameraSnapshotUrl(String deviceId) {
        return DeviceWizardUrlHelper.getCameraSnapshotUrl(getRelayRequestsExecutor(),
                configuration.schemaProtocols.httpProtocol, deviceId);
    }

    @Override
    public Observable<CameraStreamingInfo> getCameraStreamingInfo(
            String deviceId, String streamType, String player) {
        // Chooses the token the same way as the audio variant; streamType and player pass through
        // unchanged.
        return isControllerLocalIP()
                .map(isLocal -> isLocal ? CONNECTION_TYPE_LOCAL_TOKEN : CONNECTION_TYPE_RELAY_TOKEN)
                .flatMap(connectionType -> executeRequest(relayRequests ->
                        relayRequests.getCameraStreamingInfo(
                                deviceId, streamType, connectionType, player)));
    }

    @Override
    public Observable<ControllerReportedIps> getControllerIps() {
        return executeRequest(RelayRequests::getControllerIps);
    }

    @Override
    public Observable<String> getControllerShouldUpdateMessage() {
        return executeRequest(RelayRequests::getControllerShouldUpdateMessage);
    }

    @Override
    public Observable<Boolean> getControllerStatus(String controllerId) {
        // Goes through the relay-only executor and reduces the response to a flag: true for any
        // non-empty body, false for an empty or null one, since TextUtils.isEmpty covers both.
        return executeRelayOnlyRequest(relayRequests -> relayRequests
                .checkConnection(controllerId)
                .subscribeOn(Schedulers.io())
                .map(growableString -> !TextUtils.isEmpty(growableString)));
    }

    @Override
    public Observable<SysInfoModel> getControllerTimezone() {
        // No error reaches subscribers, because any failure yields a default-constructed
        // SysInfoModel; callers have to tell that empty model apart from a real answer.
        return executeRequest(RelayRequests::getControllerTimezone)
                .map(ControllerRequestsHandler::keepSysInfo)
                .onErrorReturn(e -> new SysInfoModel());
    }

    @Override
    public Observable<List<ControllerTimezone>> getControllerTimezones(final String timezone) {
        // The request key is the firmware version, a dash, then the timezone; e.g. firmware
        // "1.7.0" with timezone "UTC" gives "1.7.0-UTC". One request is made per controller
        // metadata emission.
        return controllerCompleteProvider
                .getControllerObservable()
                .map(controllerCompleteMetadata -> controllerCompleteMetadata.details.firmwareVersion
                        + "-" + timezone)
                .flatMap(requestKey -> executeRelayOnlyRequest(relayRequests ->
                        relayRequests.getControllerTimezones(requestKey)));
    }

    @Override
    public Observable<String> getDataPinCodeManagementCenter() {
        return executeRequest(relayRequests -> relayRequests.getDataPinCodeManagementCenter());
    }

    @Override
    public Observable<AuthorizationUrl> getEcobeeAuthUrl() {
        return executeRequest(relayRequests -> relayRequests.getEcobeeAuthUrl());
    }

    @Override
    public Observable<String> getFirmwareVersion() {
        return deviceWizardUrlHelper.getFirmwareVersion();
    }

    @Override
    public Observable<String> getWizardData(final String timezone) {
        // Builds the same firmware-dash-timezone key as getControllerTimezones and sends it
        // through the relay-only executor.
        return controllerCompleteProvider
                .getControllerObservable()
                .map(controllerCompleteMetadata -> controllerCompleteMetadata.details.firmwareVersion
                        + "-" + timezone)
                .flatMap(requestKey -> executeRelayOnlyRequest(relayRequests ->
                        relayRequests.getWizardData(requestKey)));
    }

    @Override
    public Observable<String> getWizardPictureBaseUrl(String buildVersion) {
        return deviceWizardUrlHelper.getWizardPictureBaseUrl(
                configuration.schemaProtocols.httpProtocol, buildVersion);
    }

    @Override
    public Observable<String> getWizardSteps(final String timezone, final String step) {
        // Uses the same key format; the step travels as a separate argument, not as part of the
        // key.
        return controllerCompleteProvider
                .getControllerObservable()
                .map(controllerCompleteMetadata -> controllerCompleteMetadata.details.firmwareVersion
                        + "-" + timezone)
                .flatMap(requestKey -> executeRelayOnlyRequest(relayRequests ->
                        relayRequests.getWizardSteps(requestKey, step)));
    }

    /**
     * @return true if the currently used server is the controller's local IP, false otherwise
     */
    @Override
    public Observable<Boolean> isControllerLocalIP() {
        // take(1) reads only the current selection, so the Observable completes after one value;
        // the flag comes from the server entry at selectedItem.
        return getRelayRequestsExecutor()
                .getCurrentServerUsedObservable()
                .take(1)
                .map(serverIndex -> serverIndex.servers.get(serverIndex.selectedItem).isControllerLocalIP);
    }

    @Override
    public Observable<String> postDataKeyPadPinCode(Map<String, String> updDeviceInfo) {
        return executeRequest(relayRequests -> relayRequests.postDataPinCodeKeyPad(updDeviceInfo));
    }

    @Override
    public Observable<List<PinManagementStatusModel>> postDataPinManagementCenter(
            List<RequestPinManagementCenterModel> pinManagementCenterModels) {

        String requestBody = "";
        try {
            requestBody = Json.get().toJson(pinManagementCenterModels);
        } catch (Exception ignore) { /** ignore */}

        final String requestBodyFinal = requestBody;

        return executeRequest(
                relayRequests -> relayRequests.postDataPinManagementCenter(requestBodyFinal));
    }

    @Override
    public Observable<String> sendCameraRecordCommand(
            String deviceId, String streamId, int duration, String prebuff) {
        // Arguments are reordered for RelayRequests, with prebuff before duration and a fixed 0 as
        // the last argument.
        return executeRequest(relayRequests ->
                relayRequests.sendCameraRecordCommand(deviceId, streamId, prebuff, duration, 0));
    }

    @Override
    public Observable<String> sendDeviceAction(Map<String, String> args) {
        return executeRequest(relayRequests -> relayRequests.sendDeviceAction(args));
    }

    @Override
    public Observable<String> sendLuVariableSetAction(Map<String, String> args) {
        return executeRequest(relayRequests -> relayRequests.sendLuVariableSetAction(args));
    }

    @Override
    public Observable<Boolean> setControllerTimezone(String timezone) {
        // Collapses the outcome to a flag: any response maps to TRUE and any error to FALSE, so
        // subscribers never see an error.
        return executeRequest(relayRequests -> relayRequests.setControllerTimezone(timezone))
                .map(ignored -> Boolean.TRUE)
                .onErrorReturn(e -> Boolean.FALSE);
    }

    @Override
    public Observable<Void> setSecureUnitState(boolean status) {
        // Routes by the selected server. Local selections use the session key stored under the
        // full server URL. Relay selections pair a host-keyed session key with a freshly fetched
        // session token.
        return isControllerLocalIP()
                .flatMap(isLocal -> (isLocal)
                        ? setSecureUnitStateLocal(status)
                        : setSecureUnitStateRelay(status));
    }

    public Observable<Void> setSecureUnitStateLocal(boolean status) {
        // Looks up the session key under the selected server's complete URL, unlike the relay
        // path, which keys on the text before the colon.
        return getRelayRequestsExecutor()
                .getCurrentServerUsedObservable()
                .take(1)
                .map(serversArray -> {
                    // Range-checks the index, so an empty list or an out-of-range selection fails
                    // the stream with a RuntimeException instead of an index error.
                    int selected = serversArray.selectedItem;
                    if (selected >= 0 && selected < serversArray.servers.size()) {
                        return serversArray.servers.get(selected);
                    }
                    throw new RuntimeException("Server session key error: server list is empty.");
                })
                .map(serverUrl -> configuration.sessionKeys.get(serverUrl.url))
                .flatMap(sessionKey -> executeRequest(relayRequests ->
                        relayRequests.setSecureUnitStateLocal((status) ? "enable" : "disable",
                                sessionKey)));
    }

    public Observable<Void> setSecureUnitStateRelay(boolean status) {
        // Zips two single results. The first is the session key stored under the text before the
        // first colon of the selected server's URL, e.g. "host:port" keys on "host". The second is
        // a session token fetched with null arguments from a session service built over the config
        // servers whose role matches. A failed token fetch becomes null through nullString, so the
        // zip still emits and the request goes out with a null token.
        return Observable.zip(
                        getRelayRequestsExecutor().getCurrentServerUsedObservable().take(1)
                                .map(serverIndex -> serverIndex.servers.get(serverIndex.selectedItem))
                                .map(serverUrl -> configuration.sessionKeys.get(serverUrl.url.split(":")[0])),

                        Injection.provideConfigServersHandler().getServersList().flatMap(serversList ->
                                Observable.from(serversList)
                                        .filter(serverData -> "authd".equals(serverData.role))
                                        .map(serverData -> serverData.host)
                                        .toList())
                                .map(hosts -> createSessionService(hosts.toArray(new String[0])))
                                .flatMap(sessionService -> sessionService.getSessionToken(null, null))
                                .onErrorReturn(ControllerRequestsHandler::nullString),

                        (s1, s2) -> new Pair<>(s1, s2))
                .flatMap(sessionKeyAndToken -> executeRequest((relayRequests ->
                        relayRequests.setSecureUnitStateRelay(sessionKeyAndToken.first,
                                (status) ? "enable" : "disable", sessionKeyAndToken.second))));
    }

    @Override
    public Observable<ResponseCameraDiscovery> startCameraForceDetection(String deviceId) {
        return executeRequest(relayRequests -> relayRequests.startCameraForceDetection(deviceId));
    }

    @Override
    public Observable<Void> syncUsers() {
        return executeRequest(RelayRequests::syncUsers);
    }

    @Override
    public void updateConfiguration(Configuration configuration) {
        // Stores the new configuration before delegating, so lookups in this class see it as well
        // as the base class.
        this.configuration = configuration;
        super.updateConfiguration(configuration);
    }

    @Override
    public Observable<Void> upgradeUnitFirmware() {
        return executeRequest(RelayRequests::upgradeUnitFirmware);
    }

    /**
     * Identity mapping used as a method reference in getControllerTimezone's chain.
     */
    static SysInfoModel keepSysInfo(SysInfoModel accountLocation) {
        return accountLocation;
    }

    /**
     * Error handler for the session-token fetch; it turns any failure into null so the zip in
     * setSecureUnitStateRelay can still emit.
     */
    static String nullString(Throwable ex) {
        return null;
    }
}
