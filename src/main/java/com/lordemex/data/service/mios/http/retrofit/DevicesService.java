/*
 * Declares Retrofit calls that list, add and delete device entries through one qrcode resource,
 * and read a device's details, servers and guest users. The paths have no leading slash, so each
 * is appended to the base URL's path.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.guest.GuestController;
import com.lordemex.data.service.mios.models.customer.DevicesRequestWrapper;

import rx.Observable;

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

    @GET("device/device/qrcode")
    Observable<DevicesRequestWrapper> getDevices(@Query("PK_Device") String deviceId);

    @GET("device/device/device/{pkDevice}")
    Observable<Controller.Details> getControllerDetails(@Path("pkDevice") String deviceId);

    @GET("device/device/device/{pkDevice}/servers")
    Observable<Controller.Servers> getControllerServers(@Path("pkDevice") String deviceId);

    @POST("device/device/qrcode")
    Observable<String> addDevice(@Body DevicesRequestWrapper body);

    @HTTP(method = "DELETE", path = "device/device/qrcode", hasBody = true)
    Observable<String> deleteDevice(@Body DevicesRequestWrapper body);

    @GET("device/device/device/{pkDevice}/guestusers")
    Observable<GuestController.GuestUsersList> getGuestUsersPermissions(@Path("pkDevice") String pk_device);
}
