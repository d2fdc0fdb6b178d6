package com.lordemex.data.service.mios.http.controller.retrofit;

import com.lordemex.data.service.mios.models.configuration.ControllerTimezone;

import java.util.List;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Timezone and wizard paths start with "/", so Retrofit resolves them from the host root and drops
 * any path in the base URL. The relay check path is relative and keeps it.
 */
public interface MiosRelayController {

    /**
     * Check connection with controller thru mios relay server
     *
     * @param controllerId controllerPK
     * @return stream
     */
    @GET("relay/relay/device/{controller}/checkraport")
    Observable<String> checkConnection(
            @Path("controller") String controllerId);

    /**
     * Get controller timezones
     *
     * @param firmware firmware
     * @return stream
     */
    @GET("/www/{firmware}/timezone.json")
    Observable<List<ControllerTimezone>> getControllerTimezones(
            @Path("firmware") String firmware);

    /**
     * Get controller wizard
     *
     * @param firmware firmware
     * @return stream
     */
    @GET("/www/{firmware}/kit/KitDevice.json")
    Observable<String> getWizardData(
            @Path("firmware") String firmware
    );

    /**
     * Get controller wizard steps
     *
     * @param firmware   firmware
     * @param pkKitDevice kit device id
     * @return stream
     */
    @GET("/www/{firmware}/kit/wizard_{pkKitDevice}.json")
    Observable<String> getWizardSteps(
            @Path("firmware") String firmware,
            @Path("pkKitDevice") String pkKitDevice
    );
}
