/*
 * Builds a request body, typed as IBlockingRequestBody rather than IRequestBody, that carries a
 * user and a token in mutable serializable params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class RegisterLocal(user: String, token: String) : IBlockingRequestBody {
    override var method: String = "hub.offline.login.ui"
    override var id: String = RequestUtils.generateId(method)
    /**
     * Naming RegisterLocal.Params makes the choice of the nested class, not the top-level Params,
     * explicit.
     */
    var params = RegisterLocal.Params(user, token)

    class Params(var user: String, var token: String) : Serializable
}
