/*
 * Builds a blocking login request that packs the three constructor strings into Params under their
 * capitalised field names.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class LoginToNma(
    mMSAuth: String,
    mMSAuthSig: String,
    pK_Device: String
) :IBlockingRequestBody{
    override var method: String = "loginUserMios"
    /**
     * Declared after method, so generateId receives the already-set method string.
     */
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params(mMSAuth, mMSAuthSig, pK_Device)

    class Params(
        var MMSAuth: String,
        var MMSAuthSig: String,
        var PK_Device: String,
    ): Serializable
}
