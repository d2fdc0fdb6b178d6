/*
 * Request body for adding a Z-Wave provisioning entry. The caller builds Params directly; only dsk
 * is required, the other fields default to null, and addingMode falls back to "smart".
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class AddProvisioning(
  val params: Params
) : IRequestBody {
  override var method: String = "hub.addons.zwave.nodes.provisioning.add"
  override var id: String = RequestUtils.generateId(method)

  data class Params(
    val dsk: List<Int>,
    val name: String? = null,
    val room: String? = null,
    val securityModes: List<String>? = null,
    val product: Product? = null,
    val addingMode: String = "smart",
  ) : Serializable
}
