package com.lordemex.domain.pairing;

import java.util.Map;

import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * The kit device key is used both as NodeType for the IgnoreSecurity check and as PK_KitDevice.
 */
public class AddKitDeviceAction implements UseCase<String> {
    private final String pkKitDevice;

    public AddKitDeviceAction(String pkKitDevice) {
        this.pkKitDevice = pkKitDevice;
    }


    @Override public e_2<String> execute() {
        Map<String, String> parameters = PairingRequests.buildAddNodesParams(pkKitDevice);
        parameters.put("PK_KitDevice", pkKitDevice);

        return PairingRequests.changePairModeWithSessionKey(parameters);
    }
}
