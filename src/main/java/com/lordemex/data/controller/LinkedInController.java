/*
 * Builds single-use Retrofit clients for the LinkedIn OAuth code exchange and the user-details
 * lookup. Each call creates a new client whose base URL comes from a configured server host, with
 * headers specific to that request. The token request has to finish first, because its access
 * token is the argument of the details request.
 */
package com.lordemex.data.controller;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.service.mios.http.retrofit.LinkedinService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.service.mios.models.configuration.LinkedinConfiguration;
import com.lordemex.data.service.mios.mqtt.models.LinkedInUserDetails;
import com.lordemex.data.service.mios.mqtt.models.LinkedinAccessTokenResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LinkedInController  {

    private static final String WWW_LINKEDIN_COM = "www.linkedin.com";
    private static final String API_LINKEDIN_COM = "api.linkedin.com";

    private static final String HTTPS = "https://%s";

    private static final String REDIRECT_URI = "https://home.app.example/";

    private static final String GRANT_TYPE = "authorization_code";

    private static final String CONNECTION = "Connection";
    private static final String KEEP_ALIVE = "Keep-Alive";

    private static final String AUTHORIZATION = "Authorization";
    private static final String BEARER = "Bearer";

    private static final String JSON_FORMAT = "json";
    /**
     * Joins the scheme and the token with a single space, so a token abc123 gives the header value
     * "Bearer abc123".
     */
    private static final String AUTHORIZATION_FORMAT = "%s %s";

    private static final String HOST = "Host";

    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APPLICATION_X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded";

    /**
     * Supplies the authorization and authentication server hosts and the client id and secret used
     * by both requests.
     */
    private final LinkedinConfiguration configuration = ConfigurationHolder.getLinkedinConfiguration();

    /**
     * Sends the authorization-code grant as form fields: grant type, the received code, the fixed
     * redirect URI, then client id and secret, which is why Content-Type is set to
     * form-urlencoded.
     */
    public Observable<LinkedinAccessTokenResponse> getLinkedAccessToken(final String authorizationCode) {
        Map<String, String> headerParameters = new HashMap<>(2);
        headerParameters.put(HOST, WWW_LINKEDIN_COM);
        headerParameters.put(CONTENT_TYPE, APPLICATION_X_WWW_FORM_URLENCODED);

        return new MiosRestRetrofitFactory.Builder()
                .setBaseUrls(String.format(HTTPS, configuration.getAuthorizationServer()))
                .setHeaders(headerParameters)
                .build()
                .createService(LinkedinService.class)
                .getLinkedAccessToken(GRANT_TYPE, authorizationCode, REDIRECT_URI,
                                        configuration.getClientIdKey(), configuration.getClientSecretKey());
    }

    /**
     * The token travels only in the Authorization header, and the one service argument is the
     * format string json.
     */
    public Observable<LinkedInUserDetails> getLinkedUserDetails(final String accessToken) {
        String authorization = String.format(AUTHORIZATION_FORMAT, BEARER, accessToken);
        Map<String, String> headerParameters = new HashMap<>(2);
        headerParameters.put(HOST, API_LINKEDIN_COM);
        headerParameters.put(CONNECTION, KEEP_ALIVE);
        headerParameters.put(AUTHORIZATION, authorization);
        return new MiosRestRetrofitFactory.Builder()
                .setBaseUrls(String.format(HTTPS, configuration.getAuthenticationServer()))
                .setHeaders(headerParameters)
                .build()
                .createService(LinkedinService.class)
                .getLinkedUserDetails(JSON_FORMAT);
    }

}
