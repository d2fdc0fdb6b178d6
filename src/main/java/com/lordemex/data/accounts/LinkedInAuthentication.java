/*
 * Exposes two LinkedIn sign-in steps as observables: exchanging an authorization code for an
 * access token, then fetching user details with that token. Both calls pass their argument
 * unchanged to a connection factory taken once per instance from Injection.
 */
package com.lordemex.data.accounts;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.mqtt.LinkedInConnectionFactory;
import com.lordemex.data.service.mios.mqtt.models.LinkedInUserDetails;
import com.lordemex.data.service.mios.mqtt.models.LinkedinAccessTokenResponse;

import rx.Observable;

public class LinkedInAuthentication {

    private final LinkedInConnectionFactory connectionService = Injection.provideLinkedInConnectionFactory();

    public Observable<LinkedinAccessTokenResponse> getLinkedInAccessToken(String authorizationCode) {
        return connectionService.getLinkedInAccessToken(authorizationCode);
    }

    public Observable<LinkedInUserDetails> getLinkedInUserDetails(String accessToken) {
        return connectionService.getLinkedInUserDetails(accessToken);
    }

}
