/*
 * Holds a camera frame rate together with an SDP text and its type.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Offer(
    val cameraFps: Int,
    val sdp: String?,
    val type: String?
)
