package com.lordemex.data.service.mios.http.controller.retrofit;

import com.lordemex.data.service.mios.models.account.SysInfoModel;
import com.lordemex.data.service.mios.models.controller.pinmanagementcenter.PinManagementStatusModel;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraSnapshotStatusResult;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.ResponseCameraDiscovery;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.LuStatusResponse;
import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.AuthorizationUrl;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIps;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDeviceVariableList;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Most paths are relative and hit the controller's port_3480 data_request or cgi-bin scripts under
 * the base URL. Paths starting with "/" skip any base path.
 */
public interface RelayRequests {
    /**
     * Starts with "&", so it can only be appended to a path that already has a query string.
     */
    String OUTPUT_FORMAT_JSON = "&output_format=json";
    /**
     * Shared prefix that constant annotation values build on; it must stay a compile-time constant
     * for use inside annotations.
     */
    String USER_DATA_REQUEST_PATH = "port_3480/data_request";

    /**
     * Disables broadcast between remote access server and the controller
     * @return request communicate
     */
    @GET("cgi-bin/cmh/tech_ra_check.sh?cmd=disable")
    Observable<Void> disableTechnicalSupport();

    /**
     * Enables broadcast between remote access server and the controller
     * @return request communicate
     */
    @GET("cgi-bin/cmh/tech_ra_check.sh?cmd=enable")
    Observable<Void> enableTechnicalSupport();

    /**
     * Get technical support session key
     *
     * @return session key response
     */
    @GET("cgi-bin/cmh/get_session_key.sh?server=Server_AuthA&no_cache=1")
    Observable<String> getTechnicalSupportSessionKey();

    /**
     * Get status of remote assistance
     *
     * @return status response
     */
    @GET("cgi-bin/cmh/tech_ra_check.sh?cmd=status")
    Observable<String> getTechnicalSupportStatus();

    /**
     * Get user data from unit
     *
     * @param lastVersion last version of user data
     * @param timeout     time after which data will be downloaded
     * @return request communicate
     */
    @GET(USER_DATA_REQUEST_PATH + "?id=user_data&output_format=json")
    Observable<String> getUserData(
            @Query("DataVersion") Long lastVersion,
            @Query("Timeout") long timeout
    );

    /**
     * Get user InfoVariables from unit
     *
     * @param lastVersion last version of InfoVariables
     * @param timeout     time after which data will be downloaded
     * @return request communicate
     */
    @GET(USER_DATA_REQUEST_PATH + "?id=status&output_format=json")
    Observable<String> getStatus(
        @Query("DataVersion") Long lastVersion,
        @Query("LoadTime") Long loadTime,
        @Query("Timeout") long timeout
    );

    /**
     * Change pair mode state
     *
     * @param queryParams mode state query parameters
     * @return request communicate
     */
    @GET("port_3480/data_request")
    Observable<String> changePairMode(@QueryMap Map<String, String> queryParams);

    /**
     * Execute action command
     *
     * @param queryParams action query params
     * @return request communicate
     */
    @GET("port_3480/data_request?id=action&output_format=json")
    Observable<String> sendCommand(
            @QueryMap Map<String, String> queryParams
    );

    /**
     * Send device action command
     *
     * @param queryParams device action query params
     * @return request communicate
     */
    @GET("port_3480/data_request?id=device")
    Observable<String> sendDeviceAction(
            @QueryMap Map<String, String> queryParams
    );

    /**
     * Send lu_variableset command
     *
     * @param queryParams query params
     * @return request communicate
     */
    @GET("port_3480/data_request?id=lu_variableset")
    Observable<String> sendLuVariableSetAction(
            @QueryMap Map<String, String> queryParams
    );

    /**
     * Post command as form fields
     *
     * @param fieldParams form fields of command
     * @return response
     */
    @FormUrlEncoded
    @POST("port_3480/data_request?output_format=json")
    Observable<String> postCommand(
            @FieldMap Map<String, String> fieldParams
    );

    /**
     * Post data to pin management center
     *
     * @param pinData pin data
     * @return An array of JSON objects of type PinManagementStatusModel.
     */
    @POST("port_3480/data_request?id=lr_set_pin_data")
    Observable<List<PinManagementStatusModel>> postDataPinManagementCenter(
            @Query("pin_data") String pinData
    );

    /**
     * Get camera snapshot status
     *
     * @param cameraId camera id
     * @return camera snapshot status
     */
    @GET("port_3480/data_request?id=request_image&mode=test")
    Observable<CameraSnapshotStatusResult> getCameraSnapshotStatus(@Query("cam") String cameraId);

    /**
     * Get camera snapshot image
     *
     * @param cameraId camera id
     * @return snapshot image body
     */
    @GET("port_3480/data_request?id=request_image")
    Observable<ResponseBody> getCameraSnapshotImage(@Query("cam") String cameraId);

    /**
     * Get camera streaming info
     *
     * @param cameraId  camera id
     * @param streaming stream type
     * @param net       network type
     * @param res       resolution
     * @return ResponseParams for camera streaming info
     */
    @GET("port_3480/data_request?id=stream")
    Observable<CameraStreamingInfo> getCameraStreamingInfo(
        @Query("cam") String cameraId,
        @Query("stream") String streaming,
        @Query("net") String net,
        @Query("res") String res);

    /**
     * Get camera KitDeviceVariable object list.
     *
     * @return KitDeviceVariable objects list
     */
    @GET("/cmh/kit/KitDevice_Variable.json")
    Observable<KitDeviceVariableList> getCameraKitDeviceVariables();

    /**
     * Get camera audio streaming info
     *
     * @param cameraId  camera id
     * @param net       network type
     * @return ResponseParams for camera audio streaming info
     */
    @GET("port_3480/data_request?id=audio_stream")
    Observable<CameraStreamingInfo> getCameraAudioStreamingInfo(
        @Query("cam") String cameraId,
        @Query("net") String net);

    /**
     * Start camera record
     *
     * @param cameraId   camera id
     * @param command    record command
     * @param resolution resolution
     * @param duration   duration
     * @param preroll    preroll
     */
    @GET("port_3480/data_request?id=archive_video")
    Observable<String> sendCameraRecordCommand(
        @Query("cam") String cameraId,
        @Query("format") String command,
        @Query("res") String resolution,
        @Query("duration") Integer duration,
        @Query("preroll") int preroll
    );

    /**
     * Post data to pin code management center
     *
     * @param queryParams new pin codes data
     */
    @POST(USER_DATA_REQUEST_PATH)
    Observable<String> postDataPinCodeKeyPad(
        @QueryMap Map<String, String> queryParams
    );

    /**
     * Get data from pin code management center
     */
    @GET(USER_DATA_REQUEST_PATH + "?id=lr_get_pin_data")
    Observable<String> getDataPinCodeManagementCenter();

    /**
     * Create room on controller
     *
     * @param roomName name of room to set on controller
     */
    @GET(USER_DATA_REQUEST_PATH + "?id=room&action=create")
    Observable<String> createRoom(
            @Query("name") String roomName
    );

    /**
     * Get force detection data from camera
     *
     * @param mac camera MAC address
     */
    @GET("port_3480/data_request?id=lr_ezviz_discovery")
    Observable<ResponseCameraDiscovery> startCameraForceDetection(
        @Query("MAC") String mac
    );

    /**
     * Start creation of camera by vendor
     *
     * @param queryParams query params
     */
    @GET(USER_DATA_REQUEST_PATH)
    Observable<String> createCamera(
        @QueryMap Map<String, String> queryParams
    );

    /**
     * Send status command to check if unit is operational
     */
    @GET("port_3480/data_request?id=lu_status&output_format=json")
    Observable<LuStatusResponse> getLuStatus(
        @Query("DataVersion") Long dataVersion,
        @Query("LoadTime") Long loadTime,
        @Query("Timeout") long timeout,
        @Query("MinimumDelay") Long minimumDelay
    );

    /**
     * Get authorization url for user register purposes
     *
     * @return authorization url
     */
    @GET("port_3480/data_request?id=lr_get_ecobee_auth_url")
    Observable<AuthorizationUrl> getEcobeeAuthUrl();

    /**
     * Get controller version message telling whether it should update
     *
     * @return version message
     */
    @GET("cgi-bin/cmh/get_version.sh")
    Observable<String> getControllerShouldUpdateMessage();

    /**
     * Get controller report IPs
     *
     * @return list of controller IPs
     */
    @GET("port_3480/data_request?id=lu_iprequests" + OUTPUT_FORMAT_JSON + "&sort=date_recent")
    Observable<ControllerReportedIps> getControllerIps();

    /**
     * Get controller timezone
     * @return SysInfoModel
     */
    @GET("cgi-bin/cmh/sysinfo.sh")
    Observable<SysInfoModel> getControllerTimezone();

    /**
     * Set controller timezone
     * @param timezone in bash value
     * @return nothing in success case
     */
    @GET("cgi-bin/cmh/timezone_apply.sh")
    Observable<Void> setControllerTimezone(
            @Query("timezone") String timezone
    );

    /**
     * Set controller secure state
     * @return nothing in success case
     */
    @GET("session/{session_id}/cgi-bin/cmh/services.sh?service=secure_unit")
    Observable<Void> setSecureUnitStateRelay(
        @Path("session_id") String sessionId,
        @Query("state") String secureUnitState,
        @Query("MMSSession") String mmsSession
    );

    /**
     * Set controller secure state
     * @return nothing in success case
     */
    @GET("cgi-bin/cmh/services.sh?service=secure_unit")
    Observable<Void> setSecureUnitStateLocal(
        @Query("state") String secureUnitState,
        @Query("MMSSession") String mmsSession
    );

    /**
     * Sync users
     */
    @GET("cgi-bin/cmh/mios-services.sh?service=sync_users")
    Observable<Void> syncUsers();

    /**
     * Download unit firmware
     */
    @GET("cgi-bin/cmh/upgrade_step2.sh")
    Observable<String> downloadUnitFirmware(
        @Query("squashfs") String downloadUrl
    );

    /**
     * Upgrade unit firmware
     */
    @GET("cgi-bin/cmh/upgrade_step4.sh?Backup=1")
    Observable<Void> upgradeUnitFirmware();

    /**
     * Run variableget command to read value of specific variable
     * @param {String} deviceNum id of device for which value of variable is read
     * @param {String} serviceId service id of variable
     * @param {String} variable name of variable
     */
    @GET("port_3480/data_request?id=variableget&output_format=json")
    Observable<String> getVariable(
        @Query("DeviceNum") String deviceNum,
        @Query("serviceId") String serviceId,
        @Query("Variable") String variable
    );

    /**
     * Run variableset command to save value of specific variable
     * @param {String} deviceNum id of device for which value of variable is saved
     * @param {String} serviceId service id of variable
     * @param {String} variable name of variable
     * @param {String} value value to save in specific variable
     */
    @GET("port_3480/data_request?id=variableset&output_format=json")
    Observable<Void> setVariable(
        @Query("DeviceNum") String deviceNum,
        @Query("serviceId") String serviceId,
        @Query("Variable") String variable,
        @Query("Value") String value
    );

    /**
     * Run variableget command to read value of ModeSetting variable
     */
    @GET("port_3480/data_request?id=variableget&Variable=ModeSetting&output_format=json")
    Observable<String> getModesVariables();

    /**
     * Run variableset command to save value of ModeSetting variable
     */
    @POST("port_3480/data_request?id=variableset&Variable=ModeSetting")
    Observable<Void> setModeVariables(
        @Query("Value") String modesJSON
    );
}
