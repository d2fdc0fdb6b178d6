/*
 * Puts the LPRF network service into AddNodes mode for one node. It builds its own parameter map
 * instead of using the shared AddNodes defaults, then sends it through the session-keyed pair-mode
 * request.
 */
package com.lordemex.domain.pairing;

import java.util.HashMap;
import java.util.Map;

import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class AddLprfNodeAction implements UseCase<String> {

    private String nodeId;
    private String nodeType;
    private int timeout;


    public AddLprfNodeAction(String nodeId, String nodeType, int timeout) {
        this.nodeId = nodeId;
        this.nodeType = nodeType;
        this.timeout = timeout;
    }

    @Override public Observable<String> execute() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "action");
        params.put("DeviceNum", "4");
        params.put("serviceId", "urn:micasaverde-com:serviceId:LPRFNetwork1");
        params.put("action", "AddNodes");
        params.put("NodeType", nodeType);
        params.put("NodeId", nodeId);
        // Timeout is sent as its decimal text, so 30 becomes "30". rand gets a fresh fraction on
        // every execute, so repeated requests differ.
        params.put("Timeout", String.valueOf(timeout));
        params.put("rand", PairingRequests.randomFraction());


        return PairingRequests.changePairModeWithSessionKey(params);

    }
}
