/*
 * Holds a candidate string with its id and integer label, all three required.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class CandidateSdpResponse(val candidate: String, val id: String, val label: Int)
