/*
 * Models the wireless settings element for Simple XML, including a nested WirelessSecurity
 * element. Matching getter and setter annotations let the library read and write through the
 * property accessors.
 */
package com.lordemex.data.service.mios.models.controller

import org.simpleframework.xml.Element

/**
 * Every element is optional in the XML, but only enabled has a default (true), so constructor
 * callers must pass the other four values.
 */
data class PasswordValue(
    @get:Element(name = "enabled", required = false) @set:Element(name = "enabled", required = false)
    var enabled: Boolean = true,
    @get:Element(name = "wirelessNetworkMode", required = false) @set:Element(name = "wirelessNetworkMode", required = false)
    var wirelessNetworkMode: String?,

    @get:Element(name = "channel", required = false) @set:Element(name = "channel", required = false)
    var channel: String?,

    @get:Element(name = "ssid", required = false) @set:Element(name = "ssid", required = false)
    var ssid: String?,

    @get:Element(name = "WirelessSecurity", required = false) @set:Element(name = "WirelessSecurity", required = false)
    var wirelessSecurity: WirelessSecurity?
)
