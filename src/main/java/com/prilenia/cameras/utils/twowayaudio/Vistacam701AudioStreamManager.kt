/*
 * Streams microphone audio to a camera by POST over the base class's socket, encoding each block
 * of 16-bit PCM samples to G.711 µ-law before writing. It calls the base startStreaming first,
 * which reports RECORDING_STARTING and fills a missing port. It then connects, sends the request
 * start with basic auth, and writes the encoded bytes for as long as the recorder emits.
 */
package com.prilenia.cameras.utils.twowayaudio

import com.prilenia.cameras.components.AudioRecorder
import com.prilenia.cameras.components.G711Codec
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo
import timber.log.Timber

private const val SEND_AUDIO_METHOD_TYPE = "POST"
private const val DEFAULT_STREAMING_PORT = "80"

/**
 * An implementation of BaseAudioStreamManager to stream audio for Vistacam 701 Camera
 */
class Vistacam701AudioStreamManager : BaseAudioStreamManager() {

    override fun buildRecorder(): AudioRecorder = AudioRecorder()

    /**
     * Content-Length 0 and X-ProxyForMe are sent as given; Host is the url's host, or empty when
     * none can be read.
     */
    override fun getHeadersNamesAndValues(): Array<String> {
        return arrayOf(
                HOST_HEADER_NAME, getHost(streamingInfo.url) ?: "",
                CONTENT_TYPE_HEADER_NAME, CONTENT_TYPE_HEADER_VALUE,
                CONTENT_LENGTH_HEADER_NAME, CONTENT_LENGTH_HEADER_VALUE,
                PROXY_HEADER_NAME, PROXY_HEADER_VALUE
        )
    }

    override fun getSendDataHttpMethod(): String = SEND_AUDIO_METHOD_TYPE

    override fun getSendDataPath(): String = streamingInfo.uri

    /**
     * The base startStreaming uses this only when the stream info has no port: https urls get 443,
     * all others 80.
     */
    override fun getStreamingPort(streamingInfo: CameraStreamingInfo): String {
        return when {
            streamingInfo.url?.startsWith(SECURE_URI_SCHEME) ?: false -> SECURE_STREAMING_PORT
            else -> DEFAULT_STREAMING_PORT
        }
    }

    override fun startStreaming(originalStreamingInfo: CameraStreamingInfo) {
        super.startStreaming(originalStreamingInfo)
        // streamingInfo here is the copy made by the base call, so its port has already been
        // filled in before the toInt conversion.
        audioDataSubscription = connectCameraSocket(streamingInfo.url, streamingInfo.port.toInt()) //Open socket to camera
                .flatMap { performBasicCameraAuth(it, streamingInfo) } //Perform basic auth request to camera
                .flatMapObservable {
                    onStatus(AudioStreamManager.Status.STREAM_STATUS_RECORDING_SUCCESSFUL)
                    audioRecorder.startShortsRecording() //Start streaming of audio from microphone
                }
                .map { data: ShortArray ->
                    val encodedData = encodeData(data)
                    // A closed socket, for example after stopStreaming, throws, so the chain ends
                    // through onError.
                    if (!cameraAudioSocket.isClosed) {
                        socketWriteStream.write(encodedData, 0, encodedData.size)
                    } else {
                        throw Throwable("Unable to write to camera socket. Socket is closed")
                    }
                    Timber.d("Written data chunk size: %s", encodedData.size)
                }
                .compose(applySchedulers())
                .subscribe(
                        {
                            if (!isStreamingInProgress) {
                                isStreamingInProgress = true
                                onStatus(AudioStreamManager.Status.STREAM_STATUS_STREAMING_SUCCESSFUL)
                            }
                        }
                ) {
                    Timber.e("Streaming failure: " + it.message)
                    onError(AudioStreamManager.Status.STREAM_STATUS_STREAMING_FAILED)
                }
    }

    override fun getLocalPort(): String = DEFAULT_STREAMING_PORT

    /**
     * Encode input 16-bit PCM data to G.711 u-law
     *
     * @param data input PCM data
     * @return encoded data stream
     */
    private fun encodeData(data: ShortArray): ByteArray {
        // µ-law uses one byte per sample, so 320 samples become 320 bytes, half the size of the
        // PCM input.
        val encodedData = ByteArray(data.size)
        G711Codec.linear2ulaw(data, 0, encodedData, data.size)
        return encodedData
    }
}
