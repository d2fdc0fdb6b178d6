/*
 * Card component that carries a FirmwareUpdateData fixed at construction. The inherited equals and
 * hashCode do not compare it.
 */
package com.prilenia.dashboard.components;

public class FirmwareUpdateCardComponent extends CardInfoComponent {

    public final FirmwareUpdateData firmwareUpdateData;

    public FirmwareUpdateCardComponent(FirmwareUpdateData firmwareUpdateData) {
        this.firmwareUpdateData = firmwareUpdateData;
    }

}
