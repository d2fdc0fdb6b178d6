package com.lordemex.data.models.devices.pincodes;

/**
 * Common base type for pin management items such as PinCode and DevicePinManagementModel.
 */
public class BaseItemPinManagement {
}
