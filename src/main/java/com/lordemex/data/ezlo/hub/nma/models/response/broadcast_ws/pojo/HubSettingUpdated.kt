/*
 * Carries one hub setting's name and its new value as an IResult.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import com.lordemex.data.ezlo.hub.nma.models.pojo.IResult

data class HubSettingUpdated(var name: String, var value: String) : IResult
