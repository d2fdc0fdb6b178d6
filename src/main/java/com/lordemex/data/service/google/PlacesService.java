/*
 * Retrofit interface for two GET calls, a time zone lookup and place details, in which each
 * argument becomes a query parameter, including the key.
 */
package com.lordemex.data.service.google;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlacesService {

    /**
     * This path is relative to the base URL of the Retrofit instance that creates the service.
     */
    @GET("json")
    Observable<TimezoneDetails> getTimezoneDetails(@Query("location") String location,
                                                 @Query("language") String language,
                                                 @Query("key") String API_KEY,
                                                 @Query("timestamp") String timestamp);

    @GET("details/json")
    Observable<PlaceDetails> getPlaceDetails(@Query("placeid") String placeId,
                                           @Query("key") String API_KEY);
}
