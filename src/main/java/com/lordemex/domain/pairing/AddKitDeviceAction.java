/*
 * Starts AddNodes pairing for a kit device by sending the shared AddNodes parameters plus
 * PK_KitDevice through the session-keyed pair-mode request.
 */
package com.lordemex.domain.pairing;

import java.util.Map;

import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class AddKitDeviceAction implements UseCase<String> {
    private final String pkKitDevice;

    public AddKitDeviceAction(String pkKitDevice) {
        this.pkKitDevice = pkKitDevice;
    }


    @Override public Observable<String> execute() {
        // The kit device key is also passed as the node type, so IgnoreSecurity is set only when
        // it equals one of IGNORE_SECURITY_NODE_TYPES.
        Map<String, String> parameters = PairingRequests.buildAddNodesParams(pkKitDevice);
        parameters.put("PK_KitDevice", pkKitDevice);

        return PairingRequests.changePairModeWithSessionKey(parameters);
    }
}
