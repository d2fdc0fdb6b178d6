/*
 * Names the encryption modes none, WEP, PSK and PSK2, which Moshi maps to lowercase JSON strings.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json

enum class EncryptionType {
    @Json(name = "none")
    NONE,
    @Json(name = "wep")
    WEP,
    @Json(name = "psk")
    PSK,
    @Json(name = "psk2")
    PSK2
}
