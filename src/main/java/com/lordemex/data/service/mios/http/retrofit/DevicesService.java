package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.guest.GuestController;
import com.lordemex.data.service.mios.models.customer.DevicesRequestWrapper;

import l.e_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Api that controles the devices.
 */
public interface DevicesService {

    /**
     * The same path serves GET, POST and DELETE; only the method and body differ.
     */
    @GET("device/device/qrcode")
    e_2<DevicesRequestWrapper> getDevices(@Query("PK_Device") String deviceId);

    @GET("device/device/device/{pkDevice}")
    e_2<Controller.Details> getControllerDetails(@Path("pkDevice") String deviceId);

    @GET("device/device/device/{pkDevice}/servers")
    e_2<Controller.Servers> getControllerServers(@Path("pkDevice") String deviceId);

    @POST("device/device/qrcode")
    e_2<String> addDevice(@Body DevicesRequestWrapper body);

    /**
     * DELETE with a JSON body needs the generic HTTP annotation, as plain DELETE forbids a body.
     */
    @HTTP(method = "DELETE", path = "device/device/qrcode", hasBody = true)
    e_2<String> deleteDevice(@Body DevicesRequestWrapper body);

    @GET("device/device/device/{pkDevice}/guestusers")
    e_2<GuestController.GuestUsersList> getGuestUsersPermissions(@Path("pkDevice") String pk_device);
}
