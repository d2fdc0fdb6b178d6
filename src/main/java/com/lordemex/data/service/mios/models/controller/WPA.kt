/*
 * Holds WPA settings for Simple XML: algorithm type, shared key and key length. Only algorithmType
 * has a default ("AES"), so callers must supply sharedKey and wpaKeyLength.
 */
package com.lordemex.data.service.mios.models.controller

import org.simpleframework.xml.Element

data class WPA(
    @get:Element(name = "algorithmType", required = false) @set:Element(name = "algorithmType", required = false) var algorithmType: String = "AES",
    @get:Element(name = "sharedKey", required = false) @set:Element(name = "sharedKey", required = false) var sharedKey: String,
    @get:Element(name = "wpaKeyLength", required = false) @set:Element(name = "wpaKeyLength", required = false) var wpaKeyLength: Int
)
