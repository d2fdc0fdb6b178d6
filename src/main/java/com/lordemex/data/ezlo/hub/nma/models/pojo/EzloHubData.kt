/*
 * Wraps optional hub settings as an IResult that Java serialization can also write and read.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class EzloHubData(val settings: EzloHubSettingsData?) : IResult, Serializable
