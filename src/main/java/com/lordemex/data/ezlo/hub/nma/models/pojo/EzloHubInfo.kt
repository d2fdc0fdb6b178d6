/*
 * Immutable, Java-serializable record of hub details (model, firmware, serial, build, uptime,
 * uuid); only hardware has a default, null, so every other field must be supplied.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class EzloHubInfo(

    val model: String,

    val firmware: String,
    val architecture: String,
    val kernel: String,
    val hardware: String? = null,
    val serial: String,
    val build: Build,
    val uptime: String,
    val localtime: String,
    val location: Location?,
    val battery: Battery?,
    val uuid: String,
    val support: SupportInfo?

) : IResult, Serializable
