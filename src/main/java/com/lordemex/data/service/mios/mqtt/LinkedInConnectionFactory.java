/*
 * Implements LinkedinConnectionService by forwarding both calls, with their argument, to a
 * LinkedInController and returning that controller's Observable directly, so token exchange and
 * user-detail lookup behave exactly as the controller defines them.
 */
package com.lordemex.data.service.mios.mqtt;

import com.lordemex.data.controller.LinkedInController;
import com.lordemex.data.service.mios.mqtt.models.LinkedInUserDetails;
import com.lordemex.data.service.mios.mqtt.models.LinkedinAccessTokenResponse;

import rx.Observable;

public class LinkedInConnectionFactory implements LinkedinConnectionService {

    private LinkedInController linkedinController;

    /**
     * Each factory builds its own LinkedInController here; no controller can be injected.
     */
    public LinkedInConnectionFactory() {
        linkedinController = new LinkedInController();
    }

    @Override
    public Observable<LinkedinAccessTokenResponse> getLinkedInAccessToken(String authCode) {
        return linkedinController.getLinkedAccessToken(authCode);
    }

    @Override
    public Observable<LinkedInUserDetails> getLinkedInUserDetails(String accessToken) {
        return linkedinController.getLinkedUserDetails(accessToken);
    }
}
