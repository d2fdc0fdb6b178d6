/*
 * Holds the same mode id and notification pair as the added event.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class UserRemovedToBeNotified(val modeId:String, val notification:String)
