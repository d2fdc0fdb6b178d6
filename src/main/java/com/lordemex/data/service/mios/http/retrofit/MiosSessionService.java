/*
 * Declares the header names used for identity, session and bearer authorization, and a GET that
 * returns the session token body as a plain String.
 */
package com.lordemex.data.service.mios.http.retrofit;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface MiosSessionService {
    String HEADER_IDENTITY = "MMSAuth";
    String HEADER_IDENTITY_SIGNATURE = "MMSAuthSig";
    String HEADER_SESSION = "MMSSession";
    String HEADER_AUTHORIZATION = "Authorization";
    /**
     * Ends in a space so a token can be appended directly after it.
     */
    String HEADER_BEARER = "Bearer ";

    @GET("info/session/token")
    Observable<String> getSessionToken(@Header(HEADER_IDENTITY) String identity, @Header(HEADER_IDENTITY_SIGNATURE) String identitySignature);

}
