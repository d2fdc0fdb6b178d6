/*
 * Blocking request that sets whether the hub allows insecure offline access. The flag is sent as
 * params.enabled.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class AllowInsecureAccess(allowInsecureAccess: Boolean) : IBlockingRequestBody {
  override var method: String = "hub.offline.insecure_access.enabled.set"
  /**
   * This is generated from method, so it must follow method's initializer.
   */
  override var id: String = RequestUtils.generateId(method)
  var params: Params

  init {
      this.params = Params(allowInsecureAccess)
  }

  class Params(
    var enabled: Boolean
  ) : Serializable

}
