/*
 * Builds account request bodies by wrapping each function's arguments in a request POJO. Each POJO
 * goes to BodyBuilder.buildReqBody, which serializes it with a default Moshi instance and copies
 * the POJO's id and method into the returned WsRequestBody. The object holds no state, so each
 * call yields an independent body.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.builder

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.GetInfo
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.LoginToNma
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.RegisterLocal
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.RegisterRelay
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.Unregister
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody

internal object AccountReqBodyBuilder {

    fun getInfo(): WsRequestBody {
        return BodyBuilder.buildReqBody(GetInfo())
    }

    /**
     * The three credential strings are passed through unchanged into the LoginToNma fields of the
     * same names.
     */
    fun loginToNma(
        mMSAuth: String,
        mMSAuthSig: String,
        pK_Device: String
    ): WsRequestBody {
        return BodyBuilder.buildReqBody(
            LoginToNma(
                mMSAuth = mMSAuth,
                mMSAuthSig = mMSAuthSig,
                pK_Device = pK_Device
            )
        )
    }

    fun registerLocal(
        user: String,
        token: String,
    ): WsRequestBody {
        return BodyBuilder.buildReqBody(
            RegisterLocal(
                user = user,
                token = token
            )
        )
    }

    /**
     * The device id is sent under the POJO's serial field, and unregister below does the same, so
     * both requests name the hub by this one value.
     */
    fun registerRelay(
        pkDeviceId: String
    ): WsRequestBody {
        return BodyBuilder.buildReqBody(
            RegisterRelay(serial = pkDeviceId)
        )
    }

    fun unregister(
        pkDeviceId: String
    ): WsRequestBody {
        return BodyBuilder.buildReqBody(
            Unregister(serial = pkDeviceId)
        )
    }
}
