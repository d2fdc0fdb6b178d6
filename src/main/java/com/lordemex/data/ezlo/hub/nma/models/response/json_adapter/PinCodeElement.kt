/*
 * Typed PIN-code element: the element id paired with its decoded value.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

data class PinCodeElement(
    val id: String,
    val pinCodeElementValue: PinCodeElementValue
)
