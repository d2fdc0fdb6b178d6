/*
 * Streams raw microphone bytes to a camera with an HTTP PUT over the base class's socket, using
 * basic auth. startStreaming skips the base setup, so the given stream info is used as is,
 * including its port, and RECORDING_STARTING is not reported. The headers depend on
 * isRelayConnection. A direct connection sends chunked transfer encoding, while a relay connection
 * adds cloud headers whose token and controller id are fetched with blocking calls.
 */
package com.prilenia.cameras.utils.twowayaudio

import com.prilenia.cameras.components.AudioRecorder
import com.prilenia.ui8.controller.requests.EzloHubRepository
import com.prilenia.ui8.di.DependencyProvider
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.http.CloudOperationsHandler
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo
import javax.inject.Inject
import timber.log.Timber

private const val DEFAULT_STREAMING_PORT = "17000"
private const val SEND_AUDIO_METHOD_TYPE = "PUT"
private const val DEFAULT_MAX_BUFFER_SIZE = 960

/**
 * An implementation of BaseAudioStreamManager to stream audio for Foscam Camera
 */
class FoscamAudioStreamManager : BaseAudioStreamManager() {


    /**
     * Filled by the component injection in init; only the hub's uuid is read from it, for relay
     * headers.
     */
    @Inject
    lateinit var unitNmaDataSource: EzloHubRepository

    private val CONNECTION_HEADER_NAME = "Connection"
    private val CONNECTION_HEADER_VALUE = "keep-alive"

    init {
        DependencyProvider.instance.appComponent.injectFoscamAudioStream(this)
    }

    override fun buildRecorder(): AudioRecorder = AudioRecorder()

    override fun getHeadersNamesAndValues(): Array<String> {
        val headers = arrayOf(
            "Content-Type", "application/octet-stream",
            CONNECTION_HEADER_NAME, CONNECTION_HEADER_VALUE
        )
        Timber.e("getHeadersNamesAndValues - isRelyConnection: %s", isRelayConnection())
        return if (isRelayConnection()) {
            val accounts = Injection.provideAccounts()
            // If there is no account configuration, the !! throws inside the request callable and
            // the stream ends through onError.
            val configuration = accounts.lastAccount?.credentialsService?.configuration!!
            // Blocks until the first token arrives; this runs on the io thread because
            // buildRequestStart is called inside performBasicCameraAuth's callable.
            val token = "Bearer " + CloudOperationsHandler(configuration).getJWTToken()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .blockingFirst().token

            val controllerUUID = unitNmaDataSource.observeHubInfo()?.blockingFirst()?.uuid ?: ""
            headers + arrayOf(
                X_APP_HEADER, configuration.authConfiguration.xAppCloudHeader,
                X_CONTROLLER_UUID_HEADER, controllerUUID,
                X_AUTHORISATION_HEADER, token,
                CONTENT_LENGTH_HEADER_NAME, "500000",
                HOST_HEADER_NAME, getHost(streamingInfo.url) ?: ""
            )
        } else {
            // Adding two strings to the array appends them as one more name and value pair.
            headers + TRANSFER_ENCODING_HEADER_NAME + TRANSFER_ENCODING_HEADER_VALUE
        }
    }

    override fun getSendDataHttpMethod(): String = SEND_AUDIO_METHOD_TYPE

    override fun getSendDataPath(): String = streamingInfo.uri

    override fun getStreamingPort(streamingInfo: CameraStreamingInfo): String {
        return when {
            // An https url gives port 443; any other url gives 17000.
            streamingInfo.url?.startsWith(SECURE_URI_SCHEME) ?: false -> SECURE_STREAMING_PORT
            else -> DEFAULT_STREAMING_PORT
        }
    }

    override fun startStreaming(originalStreamingInfo: CameraStreamingInfo) {
        Timber.d("startStreaming")
        streamingInfo = originalStreamingInfo
        // The recorder is asked for chunks of DEFAULT_MAX_BUFFER_SIZE bytes, and each chunk is
        // written to the socket as is, with no length prefix or encoding.
        audioDataSubscription = connectCameraSocket(streamingInfo.url, streamingInfo.port.toInt()) //Open socket to camera
            .flatMap { performBasicCameraAuth(it, streamingInfo) } //Perform basic auth request to camera
            .flatMapObservable {
                onStatus(AudioStreamManager.Status.STREAM_STATUS_RECORDING_SUCCESSFUL)
                audioRecorder.startBytesRecording(DEFAULT_MAX_BUFFER_SIZE)
            } //Start streaming of audio from microphone
            .map { data: ByteArray ->
                if (!cameraAudioSocket.isClosed) {
                    socketWriteStream.write(data, 0, data.size)
                } else {
                    throw Throwable("Unable to write to camera socket. Socket is closed")
                }
                Timber.d("Written data chunk size: %s", data.size)
            }
            .compose(applySchedulers())
            .subscribe(
                {
                    // Only the first written chunk sets the flag and reports STREAMING_SUCCESSFUL.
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
}
