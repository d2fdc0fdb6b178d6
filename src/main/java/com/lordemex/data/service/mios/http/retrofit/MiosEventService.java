/*
 * Declares Retrofit calls that read alert details, list and count alerts with filters, delete
 * alerts and post emergency events. The two getControllerAlerts overloads hit the same path; one
 * takes optional boxed filters, and the other takes fixed ones plus exclude filters.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.data.service.mios.models.controller.alerts.AlertCountResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiosEventService {

    /**
     * The path has no leading slash, unlike most calls here, so it resolves under the base URL's
     * path.
     */
    @GET("event/event/event/{pkAlert}")
    Observable<Alert> getAlertDetails(@Path("pkAlert") String alertId, @Query("Key") String pkEvent, @Query("PK_Language") int language);

    /**
     * Deletion is a PUT on the event path that carries the ids as a String body, serialized by the
     * converter on the Retrofit instance.
     */
    @PUT("/event/event/event/{idAlerts}")
    Observable<Void> deleteAlerts(@Path("idAlerts") String idAlert, @Body String ids);

    /**
     * Every filter is boxed or a String, so null drops it from the query. For example, only
     * deviceId G1 and count 10 give /event/event/events?Gateway=G1&Count=10.
     */
    @GET("/event/event/events")
    Observable<Alert.List> getControllerAlerts(@Query("Gateway") String deviceId,
                                                 @Query("Camera") String cameraId,
                                                 @Query("Unread") Integer unread,
                                                 @Query("Type") String eventType,
                                                 @Query("Source") String eventSource,
                                                 @Query("Format") String format,
                                                 @Query("DeviceID") String deviceID,
                                                 @Query("Count") Integer count,
                                                 @Query("Start") Integer start,
                                                 @Query("After") Long after,
                                                 @Query("Before") Long before,
                                                 @Query("PK_Account") String accountID,
                                                 @Query("Severity") String severity,
                                                 @Query("Sort") String sort);

    /**
     * Posts to the same path as MiosAccountService.sendEmergencyAlert but without PK_Account.
     */
    @POST("event/event/event")
    Observable<Void> sendEmergencyAlert(@Query("PK_User") long userId,
                                          @Query("PK_Device") String deviceId, @Query("EventType") String eventType, @Query("SourceType") String type, @Query("Description") String description,
                                          @Query("LocalDate") String date);

    /**
     * start fills After and count fills Before. Both are boxed, so either can be left out by
     * passing null.
     */
    @GET("/event/event/events/count")
    Observable<AlertCountResponse> getAlertsCount(@Query("Gateway") String deviceId, @Query("PK_Account") Long accountId, @Query("After") Long start, @Query("Before") Long count);


    /**
     * In this overload Count, Start, Before and After are primitives and are always sent.
     * start_date goes to Before and end_date goes to After.
     */
    @GET("/event/event/events")
    Observable<Alert.List> getControllerAlerts(@Query("Count") int count,
                                                 @Query("Gateway") String deviceId,
                                                 @Query("Sort") String sort,
                                                 @Query("Start") int start,
                                                 @Query("Before") long start_date,
                                                 @Query("After") long end_date,
                                                 @Query("DeviceID") String deviceId2,
                                                 @Query("EventType") String eventType,
                                                 @Query("excludeProperty") String excludeProperty,
                                                 @Query("excludePropertyValues") String excludeValues
    );


}
