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

import i.f0;

import java.util.List;
import java.util.Map;

import l.e_2;

/**
 * Requests that are run against a single controller. Every result is returned as an l.e_2 stream.
 */
public interface ControllerRequests {
    e_2<String> getFirmwareVersion();


    /**
     * Returns the raw response body for the given snapshot URL.
     */
    e_2<f0> getCameraImage(String snapshotUrl);

    e_2<String> getCameraManualSnapshot(String deviceId, String width, String height, String quality);

    e_2<CameraSnapshotStatusResult> getCameraSnapshotStatus(String jobId);

    /**
     * The device index and stream profile choose which stream of a multi-stream camera is used.
     */
    e_2<CameraStreamingInfo> getCameraStreamingInfo(String
                                                            cameraDeviceId, String deviceIndex, String streamProfile);

    e_2<CameraStreamingInfo> getCameraAudioStreamingInfo(String deviceId);

    e_2<String> sendDeviceAction(Map<String, String> params);

    e_2<String> sendLuVariableSetAction(Map<String, String> params);

    e_2<String> downloadUnitFirmware(String version);

    e_2<Void> upgradeUnitFirmware();

    e_2<Void> setSecureUnitState(boolean state);

    /**
     * Here deviceIndex is an int, while getCameraStreamingInfo takes the index as a String.
     */
    e_2<String> sendCameraRecordCommand(
            String cameraDeviceId, String command, int deviceIndex, String streamProfile);

    e_2<String> createCamera(Map<String, String> param);

    e_2<String> getCameraSnapshotUrl(String cameraDeviceId);

    e_2<String> createRoom(String room);

    e_2<String> changePairMode(PairModeRequest request);

    e_2<SysInfoModel> getControllerTimezone();
    e_2<List<ControllerTimezone>> getControllerTimezones(String root);

    /**
     * The Boolean result reports whether the controller applied the requested timezone.
     */
    e_2<Boolean> setControllerTimezone(String requestedTimezone);

    /**
     * Sends PIN changes in one batch and returns a status for each entry.
     */
    e_2<List<PinManagementStatusModel>> postDataPinManagementCenter(List<RequestPinManagementCenterModel> request);

    e_2<String> getDataPinCodeManagementCenter();

    e_2<Void> syncUsers();
    e_2<ControllerReportedIps> getControllerIps();

    e_2<String> postDataKeyPadPinCode(Map<String, String> param);

    e_2<String> getControllerShouldUpdateMessage();

    /**
     * Reports whether the controller is reached through a local IP.
     */
    e_2<Boolean> isControllerLocalIP();

    e_2<KitDeviceVariableList> getCameraKitDeviceVariables();

    /**
     * Starts forced camera discovery on the controller identified by controllerPk.
     */
    e_2<ResponseCameraDiscovery> startCameraForceDetection(String controllerPk);

    e_2<AuthorizationUrl> getEcobeeAuthUrl();

    e_2<String> getWizardPictureBaseUrl(String wizardPK);

    e_2<String> getWizardData(String wizardPK);

    /**
     * Returns the wizard steps localized by the language argument.
     */
    e_2<String> getWizardSteps(String wizardPK, String language);

    e_2<Boolean> getControllerStatus(String controllerPk);
}
