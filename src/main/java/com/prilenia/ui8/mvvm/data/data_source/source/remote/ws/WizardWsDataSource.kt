/*
 * Wraps the hub's wizard operations as calls that each return a Single<ResultCommon>, covering
 * camera setup, device inclusion and exclusion, learn mode, Z-Wave network reset and rebuild, and
 * authentication and key selection. The class keeps no state between calls, so it does not enforce
 * any order among the start and stop methods. The request body is built eagerly when a method is
 * called, before anyone subscribes to the returned Single.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.ws

import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon
import com.lordemex.data.ezlo.hub.nma.models.request.builder.WizardReqBodyBuilder
import com.lordemex.data.models.devices.DeviceProtocol

import io.reactivex.Single

/**
 * Each method builds one request body with WizardReqBodyBuilder and hands it to
 * nmaRequestManger.request, returning that Single<ResultCommon> unchanged; this class adds no
 * validation, retries or error mapping.
 */
class WizardWsDataSource(val nmaRequestManger: NmaRequestManager) {
    /**
     * The four camera strings go to the builder in the order received, with no trimming or empty
     * check, so an empty rtspUrlPath reaches the builder unchanged.
     */
    fun createCameraDevice(cameraIp: String, cameraUsername: String, camera_password: String, rtspUrlPath: String): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.createCameraDevice(cameraIp, cameraUsername, camera_password, rtspUrlPath))
    }

    /**
     * serial is an Int, so a serial with leading zeros, such as 007, arrives here as 7.
     */
    fun include2GigDevice(model: String, serial: Int): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.include2GigDevice(model, serial))
    }

    fun reconstructZwaveNetwork(): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.reconstructZwaveNetwork())
    }

    fun resetZwaveNetwork(): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.resetZwaveNetwork())
    }

    /**
     * An empty array is passed through as is, and the builder alone decides what request it
     * yields.
     */
    fun selectAuthenticationMode(authenticationMode: kotlin.Array<String>): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.selectAuthenticationMode(authenticationMode))
    }

    fun setDeviceSpecificKey(deviceKey: Int): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.setDeviceSpecificKey(deviceKey))
    }

    /**
     * Takes the same credentials as testCameraConnection but no rtspUrlPath, since detection runs
     * before a path is known.
     */
    fun startCameraRtspUrlDetection(cameraIp: String, cameraUsername: String, camera_password: String): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.startCameraRtspUrlDetection(cameraIp, cameraUsername, camera_password))
    }

    fun startExclude(): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.startExclude())
    }

    /**
     * Nothing here records the protocol that was started, so pairing it with the same protocol in
     * stopInclude is left to the caller.
     */
    fun startInclude(protocol: DeviceProtocol): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.startInclude(protocol))
    }

    fun startLearn(): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.startLearn())
    }

    /**
     * Takes no arguments, so nothing ties this stop to a particular detection start.
     */
    fun stopCameraRtspUrlDetection(): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.stopCameraRtspUrlDetection())
    }

    fun stopExclude(): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.stopExclude())
    }

    fun stopInclude(protocol: DeviceProtocol): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.stopInclude(protocol))
    }

    fun stopSecurityInclude(): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.stopSecurityInclude())
    }

    fun testCameraConnection(cameraIp: String, cameraUsername: String, camera_password: String, rtspUrlPath: String): Single<ResultCommon> {
        return nmaRequestManger.request(WizardReqBodyBuilder.testCameraConnection(cameraIp, cameraUsername, camera_password, rtspUrlPath))
    }
}
