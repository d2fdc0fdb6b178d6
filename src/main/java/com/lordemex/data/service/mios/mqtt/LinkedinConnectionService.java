/*
 * Reactive contract for LinkedIn sign-in: exchange an authorization code for an access token, then
 * use that token to fetch user details.
 */
package com.lordemex.data.service.mios.mqtt;

import com.lordemex.data.service.mios.mqtt.models.LinkedInUserDetails;
import com.lordemex.data.service.mios.mqtt.models.LinkedinAccessTokenResponse;

import rx.Observable;

public interface LinkedinConnectionService {

    Observable<LinkedinAccessTokenResponse> getLinkedInAccessToken(String authCode);

    Observable<LinkedInUserDetails> getLinkedInUserDetails(String accessToken);
}
