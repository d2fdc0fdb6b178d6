/*
 * Immutable triple of controller type, serial number and MAC address, sent from the presenter to
 * the view when all three are known.
 */
package com.prilenia.ui8.register.account.onboarding;

public class ControllerIdentity {
    public final String controllerType;
    public final String serialNumber;
    public final String macAddress;

    /**
     * The argument order is type, serial, MAC, and the presenter passes them in that order.
     */
    public ControllerIdentity(String controllerType, String serialNumber, String macAddress) {
        this.controllerType = controllerType;
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
    }
}
