/*
 * Builds the RxJava Singles that send device-related requests to the hub and returns them for the
 * caller to subscribe. Each public method asks HubReqBodyBuilder.INSTANCE for a WsRequestBody and
 * flatMaps the Single from Injection.provideControllerConnectionsService() through the matching
 * request class in this package, which fixes the reply type and sends the body. It then subscribes
 * on the network scheduler and delivers on the main scheduler, both taken from the shared
 * NmaRequestManager. getDevices, getItems and getFavorites also wrap the call in a Firebase
 * Performance trace that the private static helpers at the end start on subscribe and stop with a
 * success attribute. Every request object here is built with its boolean set to false.
 */
package com.prilenia.ui8.controller.requests;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Device;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceCapableTriggers;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSettingsResult;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DevicesOfEzlo;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Favorite;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ItemsOfDevice;
import com.lordemex.data.ezlo.hub.nma.models.pojo.RemoteStreamResult;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Triggers;
import com.lordemex.data.ezlo.hub.nma.models.request.builder.HubReqBodyBuilder;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetDeviceSettingDictionaryValue;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.shared.utils.performance.PerformanceTraceUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class HubDeviceRequests {
    /**
     * This manager is used only to supply the network and main schedulers. The connection service
     * itself always comes from Injection.
     */
    private final NmaRequestManager nmaRequestManager;

    public HubDeviceRequests(NmaRequestManager nmaRequestManager) {
        this.nmaRequestManager = nmaRequestManager;
    }

    /**
     * Returns a cold Single: the body and the Trace are made now, but nothing is sent until
     * subscription. Each later subscription sends the request again while sharing this one Trace
     * object.
     */
    public final Single<List<Device>> getDevices() {
        // The trace is obtained when getDevices is called, not at subscription, so it exists even
        // if the returned Single is never subscribed.
        final Trace trace = FirebasePerformance.startTrace("Get_Devices");
        // The controller key, account and local-connection availability are read from Injection at
        // call time. A change between this call and subscription is therefore not reflected in the
        // trace attributes.
        PerformanceTraceUtils.addTraceAttributes(
                trace,
                Injection.provideControllerKey(),
                Injection.provideCurrentUserPKAccount(),
                Injection.provideIsLocalConnectionsAvailable());

        // The body is built once here, so every resubscription reuses the same body object and the
        // same body id in its ControllerRequest.
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.devices();
        // flatMap hands the emitted ControllerConnectionsService to GetDevicesRequest.apply, which
        // sends the request and expects a DevicesOfEzlo. subscribeOn moves the subscription, and
        // with it the send, to the network scheduler. observeOn moves every later step, including
        // the map and the doOn callbacks, onto the main scheduler.
        Single<DevicesOfEzlo> request = Injection.provideControllerConnectionsService()
                .flatMap(new GetDevicesRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
        // map unwraps the list on the main scheduler, and under RxJava 2 a null list from
        // getDevices() becomes a NullPointerException error that reaches doOnError and records
        // failure. doOnSuccess and doOnError are exclusive for a Single. If the subscriber
        // disposes before a result, neither runs and the trace gets no success attribute.
        return request
                .map(HubDeviceRequests::extractDevices)
                .doOnSubscribe(disposable -> startDevicesTrace(trace, disposable))
                .doOnSuccess(it -> stopDevicesTraceOnSuccess(trace, it))
                .doOnError(it -> stopDevicesTraceOnError(trace, it));
    }

    /**
     * Follows the same pipeline and trace handling as getDevices, with the trace named Get_Items.
     * GetItemsRequest expects ItemsOfDevice, and the map step unwraps its item list on the main
     * scheduler.
     */
    public final Single<List<Item>> getItems() {
        final Trace trace = FirebasePerformance.startTrace("Get_Items");
        PerformanceTraceUtils.addTraceAttributes(
                trace,
                Injection.provideControllerKey(),
                Injection.provideCurrentUserPKAccount(),
                Injection.provideIsLocalConnectionsAvailable());

        WsRequestBody body = HubReqBodyBuilder.INSTANCE.items();
        Single<ItemsOfDevice> request = Injection.provideControllerConnectionsService()
                .flatMap(new GetItemsRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
        return request
                .map(HubDeviceRequests::extractItems)
                .doOnSubscribe(disposable -> startItemsTrace(trace, disposable))
                .doOnSuccess(it -> stopItemsTraceOnSuccess(trace, it))
                .doOnError(it -> stopItemsTraceOnError(trace, it));
    }

    /**
     * Works like getDevices but has no map step, so the Favorite reply object itself is emitted.
     * Its arrival stops the trace with success true.
     */
    public final Single<Favorite> getFavorites() {
        final Trace trace = FirebasePerformance.startTrace("Get_Favorites");
        PerformanceTraceUtils.addTraceAttributes(
                trace,
                Injection.provideControllerKey(),
                Injection.provideCurrentUserPKAccount(),
                Injection.provideIsLocalConnectionsAvailable());

        WsRequestBody body = HubReqBodyBuilder.INSTANCE.favorites();
        Single<Favorite> request = Injection.provideControllerConnectionsService()
                .flatMap(new GetFavoritesRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
        return request
                .doOnSubscribe(disposable -> startFavoritesTrace(trace, disposable))
                .doOnSuccess(it -> stopFavoritesTraceOnSuccess(trace, it))
                .doOnError(it -> stopFavoritesTraceOnError(trace, it));
    }

    /**
     * From here on each method is untraced: it only builds the body, sends it through its own
     * request class and applies the same two schedulers. Errors from the connection service or the
     * send reach the subscriber unchanged.
     */
    public final Single<ResultCommon> getEcobeeAuthUrl() {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.getEcobeeAuthUrl();
        return Injection.provideControllerConnectionsService().flatMap(new GetEcobeeAuthUrlRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    public final Single<ResultCommon> unlinkEcobeeAccount() {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.unlinkEcobeeAccount();
        return Injection.provideControllerConnectionsService().flatMap(new UnlinkEcobeeAccountRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * deviceId goes only into the body. The ControllerRequest id is taken from that body, and the
     * reply is typed as DeviceSettingsResult.
     */
    public final Single<DeviceSettingsResult> getDeviceSettings(String deviceId) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.getDeviceSettings(deviceId);
        return Injection.provideControllerConnectionsService().flatMap(new GetDeviceSettingsRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * GetDeviceTriggersRequest types the reply as Triggers rather than ResultCommon.
     */
    public final Single<Triggers> getDeviceTriggers(String deviceId) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.getDeviceTriggers(deviceId);
        return Injection.provideControllerConnectionsService().flatMap(new GetDeviceTriggersRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Both ids are placed in the body. This method and the WebRTC variant below both expect a
     * RemoteStreamResult.
     */
    public final Single<RemoteStreamResult> getRemoteStreamingUrl(String streamItemId, String controllerUuid) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.getRemoteStreamingUrl(streamItemId, controllerUuid);
        return Injection.provideControllerConnectionsService().flatMap(new GetRemoteStreamingUrlRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * isLocal is passed only to the body builder. The request class, scheduling and reply type
     * stay the same whether it is true or false.
     */
    public final Single<RemoteStreamResult> getWebrtcStreamingUrl(
            boolean isLocal,
            String streamItemId,
            String controllerUuid
    ) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.getWebrtcStreamingUrl(isLocal, streamItemId, controllerUuid);
        return Injection.provideControllerConnectionsService().flatMap(new GetWebrtcStreamingUrlRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Each call builds an independent Single, so any ordering between an offer and its candidates
     * sent with sendIceCandidates is up to the caller. Both use RemoteStreamResult as the reply
     * class.
     */
    public final Single<RemoteStreamResult> sendSdpOffer(
            boolean isLocal,
            String controllerUuid,
            int userId,
            String streamItemId,
            String sdp
    ) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.makeSignalingOfferRequest(isLocal, controllerUuid, userId, streamItemId, sdp);
        return Injection.provideControllerConnectionsService().flatMap(new SendSdpOfferRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * All seven arguments are forwarded unchanged to makeSignalingCandidatesRequest. sdpMLineIndex
     * is a plain int and is not range-checked here.
     */
    public final Single<RemoteStreamResult> sendIceCandidates(
            boolean isLocal,
            String controllerUuid,
            int userId,
            String streamItemId,
            String candidateId,
            int sdpMLineIndex,
            String candidateValue
    ) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.makeSignalingCandidatesRequest(
                isLocal,
                controllerUuid,
                userId,
                streamItemId,
                candidateId,
                sdpMLineIndex,
                candidateValue
        );
        return Injection.provideControllerConnectionsService().flatMap(new SendIceCandidatesRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Builds the same dictionary-value body as setDeviceSettingDictionaryValue but with a null
     * value. It sends that body through SetDeviceSettingDictionaryRequest instead of
     * SetDeviceSettingDictionaryValueRequest, and both expect ResultCommon.
     */
    public final Single<ResultCommon> setDeviceSetting(String settingId, String key) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.setDeviceSettingDictionaryValue(settingId, key, null);
        return Injection.provideControllerConnectionsService().flatMap(new SetDeviceSettingDictionaryRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * The camera credentials and RTSP path are handed to the body builder as given. Nothing in
     * this method validates or encodes them.
     */
    public final Single<ResultCommon> saveCameraInfo(
            String cameraId,
            String cameraIp,
            String cameraUsername,
            String cameraPassword,
            String rtspUrlPath
    ) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.saveCameraInfo(
                cameraId, cameraIp,
                cameraUsername, cameraPassword, rtspUrlPath
        );
        return Injection.provideControllerConnectionsService().flatMap(new SaveCameraInfoRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Reads camera data back by device id, but the reply is typed only as ResultCommon by
     * GetCameraInfoRequest.
     */
    public final Single<ResultCommon> getCameraInfo(String deviceId) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.getCameraInfo(deviceId);
        return Injection.provideControllerConnectionsService().flatMap(new GetCameraInfoRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * parentId is forwarded to the body builder along with deviceId, and the reply is typed as
     * ResultCommon.
     */
    public final Single<ResultCommon> deleteDevice(String deviceId, String parentId) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.deleteDevice(deviceId, parentId);
        return Injection.provideControllerConnectionsService().flatMap(new DeleteDeviceRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Takes no arguments. The reply is typed as DeviceCapableTriggers.
     */
    public final Single<DeviceCapableTriggers> getTriggerCapableDevices() {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.getTriggerCapableDevices();
        return Injection.provideControllerConnectionsService().flatMap(new GetTriggerCapableDevicesRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * The response argument is placed into the body. Of the three discovery methods, only this one
     * takes input.
     */
    public final Single<ResultCommon> startEzvizUdpDiscovery(String response) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.startEzvizUdpDiscovery(response);
        return Injection.provideControllerConnectionsService().flatMap(new StartEzvizUdpDiscoveryRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    public final Single<ResultCommon> startFoscamDiscovery() {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.startFoscamDiscovery();
        return Injection.provideControllerConnectionsService().flatMap(new StartFoscamDiscoveryRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    public final Single<ResultCommon> startBroadlinkUdpDiscovery() {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.startBroadlinkUdpDiscovery();
        return Injection.provideControllerConnectionsService().flatMap(new StartBroadlinkUdpDiscoveryRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * This setter and the three below share one shape: a device id plus one value, each with its
     * own request class, all typed to ResultCommon.
     */
    public final Single<ResultCommon> setDeviceToRoom(String deviceId, String roomId) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.setDeviceToRoom(deviceId, roomId);
        return Injection.provideControllerConnectionsService().flatMap(new SetDeviceToRoomRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    public final Single<ResultCommon> setDeviceName(String deviceId, String name) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.setDeviceName(deviceId, name);
        return Injection.provideControllerConnectionsService().flatMap(new SetDeviceNameRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    public final Single<ResultCommon> setDeviceFavorite(String deviceId, boolean isFavorite) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.setDeviceFavorite(deviceId, isFavorite);
        return Injection.provideControllerConnectionsService().flatMap(new SetDeviceFavoriteRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    public final Single<ResultCommon> setArmedSensor(String deviceId, boolean isArmed) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.setArmedSensor(deviceId, isArmed);
        return Injection.provideControllerConnectionsService().flatMap(new SetArmedSensorRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * value is an Object, so whatever the caller passes reaches the body builder as is. Its type
     * is not checked here.
     */
    public final Single<ResultCommon> sendCommandToDevice(String deviceId, Object value) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.sendCommandToDevice(deviceId, value);
        return Injection.provideControllerConnectionsService().flatMap(new SendCommandToDeviceRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Uses the same untyped value handling as sendCommandToDevice, but is keyed by a setting id
     * instead of a device id.
     */
    public final Single<ResultCommon> setDeviceSettingValue(String settingId, Object value) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.setDeviceSettingValue(settingId, value);
        return Injection.provideControllerConnectionsService().flatMap(new SetDeviceSettingValueRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Unlike setDeviceSetting, which always sends a null value, here the caller supplies the Value
     * object.
     */
    public final Single<ResultCommon> setDeviceSettingDictionaryValue(
            String settingId,
            String key,
            SetDeviceSettingDictionaryValue.Value value
    ) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.setDeviceSettingDictionaryValue(settingId, key, value);
        return Injection.provideControllerConnectionsService()
                .flatMap(new SetDeviceSettingDictionaryValueRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Resets a single setting by its id, while resetAllDeviceSettings below targets every setting
     * of a device by device id.
     */
    public final Single<ResultCommon> resetDeviceSetting(String settingId) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.resetDeviceSetting(settingId);
        return Injection.provideControllerConnectionsService().flatMap(new ResetDeviceSettingRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    public final Single<ResultCommon> resetAllDeviceSettings(String deviceId) {
        WsRequestBody body = HubReqBodyBuilder.INSTANCE.resetAllDeviceSettings(deviceId);
        return Injection.provideControllerConnectionsService().flatMap(new ResetAllDeviceSettingsRequest<>(body, false))
                .subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork())
                .observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    /**
     * Target of the getDevices map step. It runs on the main scheduler and returns the list
     * exactly as the response holds it.
     */
    private static List<Device> extractDevices(DevicesOfEzlo response) {
        return response.getDevices();
    }

    /**
     * The Disposable is ignored. This helper starts the trace at subscription time, on whichever
     * thread subscribes.
     */
    private static void startDevicesTrace(Trace getDevicesTrace, Disposable disposable) {
        getDevicesTrace.start();
    }

    /**
     * The device list is ignored, so an empty list is still recorded as success true before the
     * trace stops.
     */
    private static void stopDevicesTraceOnSuccess(Trace getDevicesTrace, List<Device> devices) {
        PerformanceTraceUtils.addTraceSuccessAttributeAndStop(getDevicesTrace, true);
    }

    /**
     * The error itself is not recorded. The trace only gets success false and is stopped.
     */
    private static void stopDevicesTraceOnError(Trace getDevicesTrace, Throwable error) {
        PerformanceTraceUtils.addTraceSuccessAttributeAndStop(getDevicesTrace, false);
    }

    /**
     * The favorites helpers below mirror the devices ones: only the boolean passed to
     * addTraceSuccessAttributeAndStop differs, and their second parameters are never read.
     */
    private static void stopFavoritesTraceOnError(Trace getFavoritesTrace, Throwable error) {
        PerformanceTraceUtils.addTraceSuccessAttributeAndStop(getFavoritesTrace, false);
    }

    private static void startFavoritesTrace(Trace getFavoritesTrace, Disposable disposable) {
        getFavoritesTrace.start();
    }

    private static void stopFavoritesTraceOnSuccess(Trace getFavoritesTrace, Favorite favorite) {
        PerformanceTraceUtils.addTraceSuccessAttributeAndStop(getFavoritesTrace, true);
    }

    /**
     * Target of the getItems map step. A null item list becomes an RxJava error that stops the
     * trace as failed.
     */
    private static List<Item> extractItems(ItemsOfDevice response) {
        return response.getItems();
    }

    /**
     * Starts the Get_Items trace when the Single is subscribed. The Disposable is not used.
     */
    private static void startItemsTrace(Trace getItemsTrace, Disposable disposable) {
        getItemsTrace.start();
    }

    /**
     * Records success true whatever the list holds, including an empty one.
     */
    private static void stopItemsTraceOnSuccess(Trace getItemsTrace, List<Item> items) {
        PerformanceTraceUtils.addTraceSuccessAttributeAndStop(getItemsTrace, true);
    }

    /**
     * Records success false, and the Throwable is discarded.
     */
    private static void stopItemsTraceOnError(Trace getItemsTrace, Throwable error) {
        PerformanceTraceUtils.addTraceSuccessAttributeAndStop(getItemsTrace, false);
    }
}
