package com.prilenia.cameras.utils.twowayaudio

import com.prilenia.cameras.interfaces.AudioStreamCallbackInterface
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo

/**
 * An interface to perform streaming of audio data to Camera via HTTP. Implements both
 * recording of audio from device microphone and sending of produced data via provided HTTP link
 */
interface AudioStreamManager {

    /**
     * Start streaming of audio to Camera
     *
     * @param originalStreamingInfo information of how data should be sent
     */
    fun startStreaming(originalStreamingInfo: CameraStreamingInfo)

    /**
     * Stop current streaming of audio to Camera
     */
    fun stopStreaming()

    /**
     * True once data has been written to the camera, not merely when recording started.
     */
    fun isStreaming(): Boolean

    /**
     * Port used when the streaming info gives none; each camera type returns its own default.
     */
    fun getLocalPort(): String

    fun getRelayTargetQueryName(): String

    /**
     * Reports only the microphone side, which can be active before any data reaches the camera.
     */
    fun isRecording(): Boolean

    fun getRelayTokenPath(): String

    fun setStreamCallback(callback: AudioStreamCallbackInterface?)

    /**
     * The different statuses for streaming process
     */
    enum class Status {
        // Order follows the usual flow: recording starts and succeeds before streaming succeeds. A
        // failure at either stage has its own value.
        STREAM_STATUS_RECORDING_STARTING,
        STREAM_STATUS_RECORDING_SUCCESSFUL,
        STREAM_STATUS_RECORDING_FAILED,
        STREAM_STATUS_STREAMING_SUCCESSFUL,
        STREAM_STATUS_STREAMING_FAILED,
        STREAM_STATUS_STREAMING_STOPPED
    }
}
