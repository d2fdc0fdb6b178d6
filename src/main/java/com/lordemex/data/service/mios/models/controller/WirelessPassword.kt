/*
 * Root Wireless element wrapping a PasswordValue in a child also named Wireless, so one Wireless
 * element sits inside another.
 */
package com.lordemex.data.service.mios.models.controller

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Wireless")
data class WirelessPassword(
    @get:Element(name = "Wireless", required = false) @set:Element(name = "Wireless", required = false)
    var wireless: PasswordValue
)
