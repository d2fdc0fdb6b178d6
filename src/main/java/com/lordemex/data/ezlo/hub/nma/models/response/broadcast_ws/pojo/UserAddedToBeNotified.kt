/*
 * Pairs a mode id with a notification string; both are required.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class UserAddedToBeNotified(val modeId:String, val notification:String)
