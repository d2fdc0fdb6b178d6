package com.lordemex.domain.pairing;

import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Opens Zigbee join mode using the shared OpenJoin parameters.
 */
public class OpenZigbeeJoinAction implements UseCase<String> {
    @Override public e_2<String> execute() {
        return PairingRequests.changePairModeWithSessionKey(
                PairingRequests.buildOpenJoinParams()
        );
    }
}
