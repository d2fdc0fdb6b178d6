/*
 * Immutable provisioning record where only _id is required. Every other property, including the
 * Int list dsk and the string list securityModes, defaults to null, so callers must null-check
 * each one.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ProvisioningAddedInfo(val _id: String,
                                 val addingMode: String? = null,
                                 val dsk: List<Int>? = null,
                                 val name: String? = null,
                                 val node: Int? = null,
                                 val room: String? = null,
                                 val securityModes: List<String>? = null,
                                 val status: String? = null)
