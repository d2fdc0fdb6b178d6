/*
 * Builds the JSON request bodies the hub expects for camera setup, Z-Wave network, inclusion,
 * exclusion and learn commands. Each public function builds the matching request object from its
 * arguments and passes it to the private buildBody extension. buildBody reads the object's id and
 * method and serializes the object to JSON with Moshi. No state is kept between calls: every call
 * creates a new request object and a new Moshi instance.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.builder

import com.squareup.moshi.Moshi
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.CreateCameraDevice
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.Include2GigDevice
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.ReconstructZwaveNetwork
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.ResetZwaveNetwork
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SelectAuthenticationMode
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetDeviceSpecificKey
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StartCameraRtspUrlDetection
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StartExclude
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StartInclude
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StartLearn
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StopCameraRtspUrlDetection
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StopExclude
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StopInclude
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.StopSecurityInclude
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.TestCameraConnection
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody
import com.lordemex.data.models.devices.DeviceProtocol

object WizardReqBodyBuilder {

    // Serializes the request with Moshi and wraps it together with its id and method
    private inline fun <reified T : IRequestBody> T.buildBody(): WsRequestBody {
        // The id is read from the receiver, so it is the one the request object generated for
        // itself when it was constructed. Each builder call makes a new object and so asks for a
        // new id.
        val id = this.id
        // T is reified, so the adapter is looked up for the call site's concrete request class
        // rather than for IRequestBody. The JSON text is fixed at this point.
        val json = Moshi.Builder().build().adapter(T::class.java).toJson(this)
        return WsRequestBody(id, json, method)
    }

    /**
     * Arguments are passed by position, so they must stay in the order the request constructor
     * declares. With four String parameters, a swap would still compile and would send the wrong
     * values.
     */
    fun createCameraDevice(
        cameraIp: String,
        cameraUsername: String,
        cameraPassword: String,
        rtspUrlPath: String
    ): WsRequestBody {
        return CreateCameraDevice(
            cameraIp ,
            cameraUsername ,
            cameraPassword ,
            rtspUrlPath
        ).buildBody()
    }

    /**
     * serial is an Int, so a serial held as text must be parsed by the caller before this call.
     */
    fun include2GigDevice(
        model: String,
        serial: Int
    ): WsRequestBody {
        return Include2GigDevice(
            model ,
            serial
        ).buildBody()
    }

    /**
     * Takes no arguments; the body holds only what the request object itself serializes, plus its
     * id and method.
     */
    fun reconstructZwaveNetwork(
    ): WsRequestBody {
        return ReconstructZwaveNetwork(
        ).buildBody()
    }

    fun resetZwaveNetwork(
    ): WsRequestBody {
        return ResetZwaveNetwork(
        ).buildBody()
    }

    /**
     * The array is serialized before this returns, so changing it afterwards leaves the built body
     * unchanged.
     */
    fun selectAuthenticationMode(
        authenticationMode: Array<String>
    ): WsRequestBody {
        return SelectAuthenticationMode(
            authenticationMode
        ).buildBody()
    }

    fun setDeviceSpecificKey(
        deviceKey: Int
    ): WsRequestBody {
        return SetDeviceSpecificKey(
            deviceKey
        ).buildBody()
    }

    /**
     * Same as createCameraDevice without rtspUrlPath. The three Strings are again passed by
     * position.
     */
    fun startCameraRtspUrlDetection(
        cameraIp: String,
        cameraUsername: String,
        cameraPassword: String
    ): WsRequestBody {
        return StartCameraRtspUrlDetection(
            cameraIp ,
            cameraUsername ,
            cameraPassword
        ).buildBody()
    }

    fun startExclude(
    ): WsRequestBody {
        return StartExclude(
        ).buildBody()
    }

    fun startInclude(
        protocol: DeviceProtocol
    ): WsRequestBody {
        return StartInclude(
            protocol
        ).buildBody()
    }

    fun startLearn(
    ): WsRequestBody {
        return StartLearn(
        ).buildBody()
    }

    fun stopCameraRtspUrlDetection(
    ): WsRequestBody {
        return StopCameraRtspUrlDetection(
        ).buildBody()
    }

    fun stopExclude(
    ): WsRequestBody {
        return StopExclude(
        ).buildBody()
    }

    fun stopInclude(
        protocol: DeviceProtocol
    ): WsRequestBody {
        return StopInclude(
            protocol
        ).buildBody()
    }

    fun stopSecurityInclude(
    ): WsRequestBody {
        return StopSecurityInclude(
        ).buildBody()
    }

    /**
     * Takes the same four inputs in the same order as createCameraDevice, but builds a
     * TestCameraConnection request.
     */
    fun testCameraConnection(
        cameraIp: String,
        cameraUsername: String,
        cameraPassword: String,
        rtspUrlPath: String
    ): WsRequestBody {
        return TestCameraConnection(
            cameraIp ,
            cameraUsername ,
            cameraPassword ,
            rtspUrlPath
        ).buildBody()
    }

}
