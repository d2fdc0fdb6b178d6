package com.lordemex.domain.pairing;

import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Sends exactly the same request as OpenZigbeeJoinAction.
 */
public class OpenZigbeeJoinAlternateAction implements UseCase<String> {
    @Override public e_2<String> execute() {
        return PairingRequests.changePairModeWithSessionKey(
               PairingRequests.buildOpenJoinParams()
        );
    }
}
