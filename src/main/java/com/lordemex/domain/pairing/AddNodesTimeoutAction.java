/*
 * Resends the default AddNodes parameters with Timeout overridden to 1 to end AddNodes pairing on
 * the controller.
 */
package com.lordemex.domain.pairing;

import java.util.Map;

import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class AddNodesTimeoutAction implements UseCase<String> {
    @Override public Observable<String> execute() {
        // A null node type never matches IGNORE_SECURITY_NODE_TYPES, so IgnoreSecurity is not
        // sent.
        Map<String, String> params = PairingRequests.buildAddNodesParams(null);
        //Force timeout
        params.put("Timeout", "1");

        return PairingRequests.changePairModeWithSessionKey(params);
    }
}
