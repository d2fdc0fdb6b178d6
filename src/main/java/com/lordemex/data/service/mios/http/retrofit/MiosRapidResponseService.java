/*
 * Declares Retrofit calls for postal code validation, agency and timezone lookups, and per-account
 * settings and emergency contacts. It also covers permit acceptance and test mode. The account
 * resource takes POST, PUT and GET on one path, and the contact list takes POST and DELETE with
 * the same request type.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.info.AgenciesResponse;
import com.lordemex.data.service.mios.models.info.TimezonesResponse;
import com.lordemex.data.service.mios.models.info.ZipcodesResponse;
import com.lordemex.data.service.mios.models.services.ActivateServiceRequest;
import com.lordemex.data.service.mios.models.services.EditEmergencyContactsRequest;
import com.lordemex.data.service.mios.models.services.EditServiceRequest;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiosRapidResponseService {

    @GET("/account/rapidresponse/postalcode")
    Observable<ZipcodesResponse> validatePostalCode(@Query("PostalCode") String postalCode);

    @GET("/account/rapidresponse/agency")
    Observable<AgenciesResponse> getAgenciesPerPostalCode(@Query("PostalCode") String postalCode);

    @GET("/account/rapidresponse/timezonenum")
    Observable<TimezonesResponse> getTimezones();

    /**
     * The same account path takes POST here, PUT in updateRapidResponseSettings and GET in
     * getRapidResponseSettings, each with its own body or response type.
     */
    @POST("/account/rapidresponse/account/{pk_account}")
    Observable<Void> activateService(@Path("pk_account") long accountId, @Body ActivateServiceRequest.Request json);

    @PUT("/account/rapidresponse/account/{pk_account}")
    Observable<Void> updateRapidResponseSettings(@Path("pk_account") long accountId, @Body EditServiceRequest.Request json);

    @GET("/account/rapidresponse/account/{pk_account}")
    Observable<RapidResponseSettingsRequest.Response> getRapidResponseSettings(@Path("pk_account") long accountId);

    /**
     * saveEmergencyContacts uses PUT on the singular contact path, while adding and deleting use
     * the plural contacts path.
     */
    @PUT("/account/rapidresponse/account/{pk_account}/contact")
    Observable<Void> saveEmergencyContacts(@Path("pk_account")long accountId, @Body EditEmergencyContactsRequest.Request json);

    @POST("/account/rapidresponse/account/{pk_account}/contacts")
    Observable<Void> addEmergencyContacts(@Path("pk_account") long accountId, @Body EditEmergencyContactsRequest.Request json);

    @HTTP(method = "DELETE", path = "/account/rapidresponse/account/{pk_account}/contacts", hasBody = true)
    Observable<Void> deleteEmergencyContacts(@Path("pk_account") long accountId, @Body EditEmergencyContactsRequest.Request json);

    /**
     * This path and the next have no leading slash, so unlike the calls above they append to the
     * base URL's path rather than starting at the host root.
     */
    @PUT("account/rapidresponse/account/{PK_Account}/device/{PK_Device}/permitinfo")
    Observable<Void> acceptPermitInfo(@Path("PK_Account") long accountId, @Path("PK_Device") String deviceId, @Body ServicesStatusRequest.AcceptPermitInfo json);

    /**
     * The cancel request travels as a POST body to the account's testmode path.
     */
    @POST("account/rapidresponse/account/{PK_Account}/testmode")
    Observable<Void> cancelLiveTestMode(@Path("PK_Account") long accountId, @Body ServicesStatusRequest.CancelLiveTestMode json);


}
