/*
 * Declares Retrofit calls for accounts, users, installations, controllers, push tokens and a
 * key-value store. The key-value calls all hit one kvs resource and differ only in the query keys
 * they send. They read or write per-account, per-user or per-device entries such as the EULA flag,
 * weather, dashboard, walk test, timezone and permit data. Paths starting with a slash resolve
 * from the host root, while paths without one are appended to the base URL's path.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.account.DashboardConfigurationData;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.InstallationsListRequest;
import com.lordemex.data.service.mios.models.configuration.UpdateNameController;
import com.lordemex.data.service.mios.models.controller.UserAccountData;
import com.lordemex.data.service.mios.models.controller.guest.GuestController;

import java.util.List;
import java.util.Map;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiosAccountService {

    /**
     * The leading slash makes this path start at the host root, while assignController and
     * removeController below have none and append to the base URL's path.
     */
    @POST("/account/installation/installation/{installation}/imei/{imei}")
    Observable<String> addController(@Path("installation") String installation,
                              @Path("imei") String imei);

    /**
     * MacAddress travels as a query parameter next to the two path segments, and a null MAC is
     * dropped from the URL.
     */
    @PUT("account/installation/installation/{installation}/device/{device}")
    Observable<Void> assignController(@Path("installation") String installation,
                                        @Path("device") String device,
                                        @Query("MacAddress") String deviceMAC);

    @DELETE("account/installation/installation/{installation}/device/{device}")
    Observable<Void> removeController(@Path("installation") String installation,
                                        @Path("device") String device);

    /**
     * This read sends only PK_Account and parses the reply as a list of string maps.
     * getAccountKVSValue adds Keys and reads the reply as one raw String.
     */
    @GET("/account/kvs/kvs")
    Observable<List<Map<String, String>>> getAccountAllKVSValues(@Query("PK_Account") long accountID);

    @GET("/account/kvs/kvs")
    Observable<String> getAccountKVSValue(@Query("Keys") String key, @Query("PK_Account") long accountID);

    /**
     * Key, account and Value all go in the query string, so this write needs no body; Retrofit
     * URL-encodes each value.
     */
    @PUT("/account/kvs/kvs")
    Observable<Void> setAccountKVSValue(@Query("Key") String key, @Query("PK_Account") long accountID, @Query("Value") String value);


    @GET("/account/account/account/{PK_account}")
    Observable<AccountData> getAccount(@Path("PK_account") long accountID);


    @GET("/account/account/account/{PK_account}/users")
    Observable<AccountUsersList> getAccountUsers(@Path("PK_account") long id);

    @DELETE("/account/account/account/{PK_account}/user/{pkUser}")
    Observable<Void> deleteUser(@Path("PK_account") long id, @Path("pkUser") long pkUser);

    /**
     * The fixed Keys=accepted_eula in the path is kept and PK_User is appended, for example userId
     * 7 gives /account/kvs/kvs?Keys=accepted_eula&PK_User=7.
     */
    @GET("/account/kvs/kvs?Keys=accepted_eula")
    Observable<String> getAcceptedEula(@Query("PK_User") long userId);

    @PUT("/account/kvs/kvs?Key=accepted_eula")
    Observable<Void> setAcceptedEula(@Query("PK_User") long userId, @Query("Value") String value);

    @GET("/account/kvs/kvs?Keys=weather")
    Observable<ControllerWeatherRequest.GetData> getControllerWeatherData(@Query("PK_Device") String deviceId);

    /**
     * Unlike the query-only kvs writes, this one sends the weather settings as the request body
     * and reads back a Boolean.
     */
    @PUT("/account/kvs/kvs")
    Observable<Boolean> setControllerWeatherData(@Query("PK_Device") String deviceId, @Body ControllerWeatherRequest.SaveData body);

    @GET("/account/kvs/kvs")
    Observable<String> getDashboardConfiguration(@Query("PK_Device") String hubId, @Query("Keys") String keys);

    /**
     * The dashboard write likewise sends its data as a body rather than as Key and Value query
     * parameters.
     */
    @PUT("/account/kvs/kvs")
    Observable<Void> updateDashboardConfiguration(@Query("PK_Device") String hubId, @Body DashboardConfigurationData.Request json);

    @GET("/account/kvs/kvs?Keys=wtStatus")
    Observable<String> getWalkTestStatus(@Query("PK_Device") String hubId);

    /**
     * Key=wtStatus is fixed in the path, so only the hub id and the new Value vary per call.
     */
    @PUT("/account/kvs/kvs?Key=wtStatus")
    Observable<Boolean> setWalkTestStatus(@Query("PK_Device") String hubId, @Query("Value") String status);

    @PUT("/account/account/account/{PK_account}")
    Observable<Void> updateAccountData(@Path("PK_account") long accountId, @Body AccountData json);

    @GET("/account/kvs/kvs?Keys=tz")
    Observable<String> getPanelTimestamp(@Query("PK_Device") String hubId);

    @PUT("/account/kvs/kvs?Key=tz")
    Observable<String> setPanelTimestamp(@Query("PK_Device") String hubId, @Query("Value") String timestamp);

    /**
     * All seven values go in the query string of a bodiless POST. The long ids are primitives and
     * so are always sent, while a null String is omitted.
     */
    @POST("event/event/event")
    Observable<Void> sendEmergencyAlert(@Query("PK_User") long userId,
                                          @Query("PK_Device") String deviceId, @Query("PK_Account") long accountID, @Query("EventType") String eventType, @Query("SourceType") String type, @Query("Description") String description,
                                          @Query("LocalDate") String date);

    @GET("/account/kvs/kvs")
    Observable<String> getPermitData(@Query("PK_Device") String hubId, @Query("Keys") String keys);

    @PUT("/account/kvs/kvs")
    Observable<Void> putPermitData(@Query("PK_Device") String hubId, @Query("Key") String key, @Query("Value") String eventData);

    /**
     * Guest User
     */
    @GET("account/account/guestuser/{user}/devices")
    Observable<GuestController.List> getGuestControllerList(@Path("user") long userId);

    /**
     * Installations and Controllers
     */

    @GET("account/account/account/{account}/installations")
    Observable<InstallationsListRequest.Response> getInstallationsList(@Path("account") long accountId);

    @GET("/account/account/account/{accountID}/installations")
    Observable<InstallationsListRequest.Response> getInstallationPK(@Path("accountID") String deviceMAC);

    /**
     * There is no leading slash, so this resolves under the base URL's path, unlike the
     * slash-prefixed kvs and user calls.
     */
    @GET("account/account/account/{account}/devices")
    Observable<Controller.List> getControllerList(@Path("account") long accountId);

    @DELETE("/account/user/user/{pk_user}/pushnotification")
    Observable<Void> unregisterPushNotificationToken(@Path("pk_user") long pkUser, @Query("PK_PhonePush") String pkPhonePush, @Query("DeviceName") String deviceName);

    /**
     * PushPlatform is an int and is therefore always present, while any null String token, app key
     * or device name is dropped from the query.
     */
    @PUT("/account/user/user/{pk_user}/pushnotification")
    Observable<Void> registerPushNotificationToken(@Path("pk_user") long pkUser, @Query("PushPlatform") int pushPlatform, @Query("PlatformToken1") String platformToken1, @Query("PK_PushApp") String pkPushApp, @Query("PlatformToken2") String platformToken2, @Query("DeviceName") String deviceName);

    @GET("/account/user/user/{pk_user}/pushnotifications")
    Observable<String> getPushNotificationTokens(@Path("pk_user") long pkUser);

    /**
     * Update the name of the controller
     *
     * @param accountId
     * @param controllerId   String controller id
     * @param updateNameController Object with the new Name
     */
    @PUT("/account/account/account/{accountId}/device/{controllerId}/name")
    Observable<Void> updateControllerName(@Path("accountId") long accountId, @Path("controllerId") String controllerId, @Body UpdateNameController updateNameController);


    /** CUSTOMER STATUS REQUEST
     *
     * Get the status of Notifications */
    @GET("account/user/user/{user}")
    Observable<UserAccountData> getStatusNotification(@Path("user") long userId);

    @PUT("account/user/user/{user}")
    Observable<Void> updateUserAccount(@Path("user") long userId , @Body UserAccountData requestQueryParams);

    /**
     * Both validate calls use the same path, which PUT and GET tell apart. This one carries the
     * phone number as a query string.
     */
    @PUT("account/user/user/{user}/validate")
    Observable<Void> validatePhone(@Path("user") long mainUserId, @Query("PK_Oem") String pk_oem, @Query("Phone") String phone);

    /**
     * Phone, Email and PK_Language are ints, so all three are always sent, for example 1, 0 and 2
     * give validate?Phone=1&Email=0&PK_Language=2.
     */
    @GET("account/user/user/{user}/validate")
    Observable<Void> newValidationCode(@Path("user") long mainUserId, @Query("Phone") int phone,
                                         @Query("Email") int email, @Query("PK_Language") int pk_language);

    /**
     * Type and Status are fixed in the path's query string, and only PK_Device is supplied per
     * call.
     */
    @POST("/account/sim/sim/edit?Type=3&Status=ACTIVATION_READY_NAME")
    Observable<String> activateSimCard(@Query("PK_Device") String deviceId);

    @GET("/account/kvs/kvs")
    Observable<String> getCustomerCareInfo(@Query("PK_Account") String accountID, @Query("Keys") String keys);

    /**
     * Holds the same string as the kvs endpoints above, but those annotations write the path out
     * literally, so editing this constant does not move them.
     */
    String KVS_PATH_ROOT = "/account/kvs/kvs";
}
