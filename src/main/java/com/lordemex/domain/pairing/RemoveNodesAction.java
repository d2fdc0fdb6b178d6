package com.lordemex.domain.pairing;

import java.util.Map;

import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Reuses the AddNodes parameter set and swaps only the action to RemoveNodes.
 */
public class RemoveNodesAction implements UseCase<String> {
    @Override public e_2<String> execute() {
        Map<String, String> params = PairingRequests.buildAddNodesParams(null);
        params.put("action", "RemoveNodes");

        return PairingRequests.changePairModeWithSessionKey(params);
    }
}
