/*
 * Wraps the PIN code held under an element's value key.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import com.lordemex.data.service.mios.ws.atom_device.pin_code.PinCode

data class PinCodeElementValue(
    val pinCode: PinCode
)
