package com.lordemex.data.service.mios.http.controller.retrofit;

import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingTokenResult;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Both methods share one URL template. The audio variant differs only by the LocalPort query
 * parameter, so a change to the path must be made in both methods.
 */
public interface RelayCameraProxy {

    /**
     * Get camera streaming token
     *
     * @param port         Port
     * @param MMSSession   MMS session token
     * @param controllerPk controllerPk
     * @param id           camera id
     * @return stream
     */
    @GET("proxy/port/{port}/session/{mmsSession}/device/{controllerId}/deviceid/{deviceId}/token")
    Observable<CameraStreamingTokenResult> getCameraStreamingToken(
            @Path("port") String port,
            @Path("mmsSession") String MMSSession,
            @Path("controllerId") String controllerPk,
            @Path("deviceId") String id
    );

    /**
     * Get camera audio streaming token
     *
     * @param port         Port
     * @param MMSSession   MMS session token
     * @param controllerPk controllerPk
     * @param id           camera id
     * @return stream
     */
    @GET("proxy/port/{port}/session/{mmsSession}/device/{controllerId}/deviceid/{deviceId}/token")
    Observable<CameraStreamingTokenResult> getCameraAudioStreamingToken(
            @Path("port") String port,
            @Path("mmsSession") String MMSSession,
            @Path("controllerId") String controllerPk,
            @Path("deviceId") String id,
            @Query("LocalPort") String localPort
    );
}
