/*
 * Declares Retrofit endpoints, returned as RxJava Observables, that fetch a LinkedIn member's
 * profile and exchange a temporary authorization code for an access token.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.mqtt.models.LinkedInUserDetails;
import com.lordemex.data.service.mios.mqtt.models.LinkedinAccessTokenResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Service for Linkedin interaction
 */

public interface LinkedinService {

    /**
     * The field selector in the path limits the profile to id, first and last name, picture URL
     * and email address.
     */
    @GET("/v1/people/~:(id,first-name,last-name,picture-url,email-address)")
    Observable<LinkedInUserDetails> getLinkedUserDetails (
            @Query("format") String format);


    /**
     * Every OAuth value is sent as a query parameter, not as a form body.
     */
    @POST("/oauth/v2/accessToken")
    Observable<LinkedinAccessTokenResponse> getLinkedAccessToken (
            @Query("grant_type") String grantType,
            @Query("code") String temporaryCode,
            @Query("redirect_uri") String callback,
            @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret);

}
