/*
 * Declares the controller operations used elsewhere, covering firmware, cameras, device actions,
 * rooms, pairing, timezones, PIN management, users, reported IPs and setup wizards. Requests with
 * many options take a String-to-String parameter map. Others take plain values or request models
 * such as PairModeRequest. Results range from raw ResponseBody and strings to parsed models,
 * Booleans and Void.
 */
package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.mios.http.controller.request.models.PairModeRequest;
import com.lordemex.data.service.mios.models.account.SysInfoModel;
import com.lordemex.data.service.mios.models.configuration.ControllerTimezone;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.PinManagementStatusModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.RequestPinManagementCenterModel;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraSnapshotStatusResult;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.ResponseCameraDiscovery;
import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.AuthorizationUrl;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIps;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDeviceVariableList;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Requests that are run against a single controller. Every result is returned as an rx.Observable stream.
 */
public interface ControllerRequests {
    Observable<String> getFirmwareVersion();


    /**
     * Returns the raw OkHttp ResponseBody, so the caller reads the image bytes and closes the body
     * itself.
     */
    Observable<ResponseBody> getCameraImage(String snapshotUrl);

    /**
     * Width, height and quality are passed as strings, not numbers.
     */
    Observable<String> getCameraManualSnapshot(String deviceId, String width, String height, String quality);

    Observable<CameraSnapshotStatusResult> getCameraSnapshotStatus(String jobId);

    /**
     * Device index is a string here but an int in sendCameraRecordCommand, so callers may need to
     * convert between the two.
     */
    Observable<CameraStreamingInfo> getCameraStreamingInfo(String
                                                            cameraDeviceId, String deviceIndex, String streamProfile);

    Observable<CameraStreamingInfo> getCameraAudioStreamingInfo(String deviceId);

    /**
     * Action parameters come as a String-to-String map, and the reply is a plain string.
     */
    Observable<String> sendDeviceAction(Map<String, String> params);

    Observable<String> sendLuVariableSetAction(Map<String, String> params);

    Observable<String> downloadUnitFirmware(String version);

    Observable<Void> upgradeUnitFirmware();

    /**
     * The boolean state is the only input, and the result type carries no value.
     */
    Observable<Void> setSecureUnitState(boolean state);

    Observable<String> sendCameraRecordCommand(
            String cameraDeviceId, String command, int deviceIndex, String streamProfile);

    Observable<String> createCamera(Map<String, String> param);

    Observable<String> getCameraSnapshotUrl(String cameraDeviceId);

    Observable<String> createRoom(String room);

    Observable<String> changePairMode(PairModeRequest request);

    /**
     * Returns SysInfoModel rather than ControllerTimezone, so the current timezone is read from
     * that model.
     */
    Observable<SysInfoModel> getControllerTimezone();
    /**
     * Takes a root string and returns the ControllerTimezone entries as one List.
     */
    Observable<List<ControllerTimezone>> getControllerTimezones(String root);

    Observable<Boolean> setControllerTimezone(String requestedTimezone);

    /**
     * Sends a list of PIN request models and returns a list of status models.
     */
    Observable<List<PinManagementStatusModel>> postDataPinManagementCenter(List<RequestPinManagementCenterModel> request);

    Observable<String> getDataPinCodeManagementCenter();

    Observable<Void> syncUsers();
    Observable<ControllerReportedIps> getControllerIps();

    Observable<String> postDataKeyPadPinCode(Map<String, String> param);

    Observable<String> getControllerShouldUpdateMessage();

    Observable<Boolean> isControllerLocalIP();

    Observable<KitDeviceVariableList> getCameraKitDeviceVariables();

    /**
     * The controller key is passed as a string, and the discovery results come back as
     * ResponseCameraDiscovery.
     */
    Observable<ResponseCameraDiscovery> startCameraForceDetection(String controllerPk);

    Observable<AuthorizationUrl> getEcobeeAuthUrl();

    Observable<String> getWizardPictureBaseUrl(String wizardPK);

    /**
     * Wizard lookups here are keyed by a wizard key string, and getWizardSteps also takes a
     * language.
     */
    Observable<String> getWizardData(String wizardPK);

    Observable<String> getWizardSteps(String wizardPK, String language);

    /**
     * Takes the controller key as a string and reports the status as a Boolean.
     */
    Observable<Boolean> getControllerStatus(String controllerPk);
}
