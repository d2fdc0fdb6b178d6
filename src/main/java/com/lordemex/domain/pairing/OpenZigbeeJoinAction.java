/*
 * Opens the Zigbee network for joining by sending the OpenJoin parameters, with a Duration of 60,
 * through the session-keyed pair-mode request.
 */
package com.lordemex.domain.pairing;

import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class OpenZigbeeJoinAction implements UseCase<String> {
    @Override public Observable<String> execute() {
        return PairingRequests.changePairModeWithSessionKey(
                PairingRequests.buildOpenJoinParams()
        );
    }
}
