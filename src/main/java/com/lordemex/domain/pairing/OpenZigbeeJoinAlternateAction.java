/*
 * Sends the same OpenJoin parameters as OpenZigbeeJoinAction, so the two requests differ only in
 * their random rand value.
 */
package com.lordemex.domain.pairing;

import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class OpenZigbeeJoinAlternateAction implements UseCase<String> {
    @Override public Observable<String> execute() {
        return PairingRequests.changePairModeWithSessionKey(
               PairingRequests.buildOpenJoinParams()
        );
    }
}
