/*
 * Puts the controller into RemoveNodes mode by reusing the default AddNodes parameters and
 * overwriting only the action entry.
 */
package com.lordemex.domain.pairing;

import java.util.Map;

import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class RemoveNodesAction implements UseCase<String> {
    @Override public Observable<String> execute() {
        Map<String, String> params = PairingRequests.buildAddNodesParams(null);
        params.put("action", "RemoveNodes");

        return PairingRequests.changePairModeWithSessionKey(params);
    }
}
