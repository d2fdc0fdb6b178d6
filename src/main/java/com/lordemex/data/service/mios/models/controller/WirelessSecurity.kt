/*
 * Pairs a nullable security mode with a WPA element for Simple XML. Both elements are marked
 * optional, but wpa must still be passed to the constructor.
 */
package com.lordemex.data.service.mios.models.controller

import org.simpleframework.xml.Element

data class WirelessSecurity(
    @get:Element(name = "securityMode", required = false) @set:Element(name = "securityMode", required = false)
    var securityMode: String?,

    @get:Element(name = "WPA", required = false) @set:Element(name = "WPA", required = false)
    var wpa: WPA
)
