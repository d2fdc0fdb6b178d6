/*
 * Streams microphone audio as AAC over the base class's socket. Each packet gets a 7-byte ADTS
 * header and is preceded by a 4-byte little-endian length. ControllerUtils.isOnNewFirmware() picks
 * the start path. New firmware connects to the stream info's url and port and sends basic auth.
 * Otherwise it builds a REST service, restarts the camera's first two-way audio channel, connects
 * on DEFAULT_PORT, sends basic auth and retries with digest auth on 401. Both paths feed recorded
 * PCM through a MediaCodec encoder into encodeData. stopStreaming releases the codec and, on old
 * firmware, stops the channel.
 */
package com.prilenia.cameras.utils.twowayaudio

import com.prilenia.ui8.dashboard.actions.ControllerUtils
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import com.prilenia.cameras.components.AudioRecorder
import com.prilenia.cameras.constants.CamerasConstants
import com.prilenia.ui8.controller.requests.EzloHubRepository
import com.prilenia.ui8.di.DependencyProvider
import com.lordemex.data.utils.toV2
import com.lordemex.data.application.Injection
import com.lordemex.data.controller.HikVisionCameraConnection
import com.lordemex.data.service.mios.http.CloudOperationsHandler
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory
import com.lordemex.data.service.mios.http.retrofit.MiosWifiController
import com.lordemex.data.service.mios.http.retrofit.authenticators.DigestAuthenticationUtils
import com.lordemex.data.service.mios.http.retrofit.authenticators.DigestInterceptor
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo
import com.lordemex.data.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.DataInputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.inject.Inject
import timber.log.Timber
import okhttp3.Headers

private const val DEFAULT_CAMERA_CHANNEL_ID = "1"
private const val SOCKET_CONNECTION_STATUS_SUCCESS = "200"

private const val sampleRate = 16000 // 16.0 kHz
private const val channels = 1
private const val bitRate = 32000
private const val frequencyIndex = 8

private const val AAC_CODEC_NAME = "audio/mp4a-latm"
private const val SEND_AUDIO_METHOD_TYPE = "PUT"

private const val CONNECTION_HEADER_NAME = "Connection"
private const val CONNECTION_HEADER_VALUE = "keep-alive"

private const val ENCODING_TIMEOUT_US = 10000L //10ms

private const val FRAME_LENGTH_CHUNK_SIZE = 4

/**
 * Evaluated once, when this file's top-level properties are first initialised, from the firmware
 * check at that moment. As a var, it keeps that value unless reassigned. It is the fallback stream
 * port and the port the old firmware path always connects to.
 */
var DEFAULT_PORT =
    if (ControllerUtils.isOnNewFirmware()) "17000" else "3580" //Socket open port by default
private const val SOCKET_CONNECTION_RESPONSE_MAX_SIZE = 1000 //Socket res buffer to read

class HikvisionAudioStreamManager : BaseAudioStreamManager() {

    /**
     * Base url of the REST service, set by buildCameraService on the old firmware path. It is also
     * the prefix of the direct send path and of the digest auth url.
     */
    private var currentStreamUrl: String = ""

    /**
     * The channel picked during an old firmware start, used in the send path suffix and by the
     * stop request; it stays 1 until a start picks another.
     */
    private var currentChannelId = "1"

    /**
     * Built only on the old firmware path; stopStreaming checks isInitialized before sending the
     * channel stop.
     */
    private lateinit var cameraService: MiosWifiController

    /**
     * The running encoder. stopStreaming clears it before releasing the codec, and encodeData's
     * drain loop checks for that.
     */
    private var mediaCodec: MediaCodec? = null

    /**
     * AAC LC, 16000 Hz, mono, 32000 bit/s. buildRecorder uses the same sample rate, and
     * addADTSHeaderToAacPacket writes the same profile, rate and channel count.
     */
    private val mediaFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 16000, 1).apply {
        setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        setInteger(MediaFormat.KEY_BIT_RATE, 32000)
        setInteger(MediaFormat.KEY_SAMPLE_RATE, 16000)
        setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1)
        setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
    }

    /**
     * Filled by the component injection in init; only the hub's uuid is read from it, for new
     * firmware relay headers.
     */
    @Inject
    lateinit var unitNmaDataSource: EzloHubRepository

    init {
        DependencyProvider.instance.appComponent.injectHikvisionAudio(this);
    }

    override fun getStreamingPort(streamingInfo: CameraStreamingInfo): String {
        return streamingInfo.port ?: DEFAULT_PORT
    }

    override fun getSendDataPath(): String {
        return when {
            ControllerUtils.isOnNewFirmware() -> streamingInfo.uri
            else -> {
                val url = when {
                    isRelayConnection() -> streamingInfo.uri
                    else -> currentStreamUrl
                }
                return "$url${getSendDataPathSuffix()}"
            }
        }
    }

    override fun getSendDataHttpMethod(): String {
        return "PUT"
    }

    override fun getLocalPort(): String {
        return DEFAULT_PORT
    }


    override fun getHeadersNamesAndValues(): Array<String> {
        // The base headers differ only by the Content-Length 0 sent on old firmware. A relay
        // connection then appends cloud headers on new firmware, or proxy and chunked headers on
        // old firmware.
        var headersNamesAndValues = when {
            ControllerUtils.isOnNewFirmware() -> arrayOf(
                    "Content-Type", "application/octet-stream",
                    "Connection", "keep-alive"
            )
            else -> arrayOf("Content-Type", "application/octet-stream",
                    "Content-Length", "0",
                    "Connection", "keep-alive"
            )
        }
        if (isRelayConnection()) {
            headersNamesAndValues += when {
                ControllerUtils.isOnNewFirmware() -> {
                    // The token and controller uuid below are fetched with blocking calls inside
                    // performBasicCameraAuth's callable, on the io thread. A missing account
                    // configuration makes the !! throw and fails the stream.
                    val configuration = Injection.provideAccounts().lastAccount?.credentialsService?.configuration
                    val jwtToken = "Bearer " + CloudOperationsHandler(configuration!!)
                            .getJWTToken()
                            .subscribeOn(Schedulers.io())
                            .blockingFirst()
                            .token
                    val controllerUUID = unitNmaDataSource.observeHubInfo()?.blockingFirst()?.uuid ?: ""
                    val url = streamingInfo.url
                    val host = getHost(url)

                    arrayOf(
                            "X-App", configuration.authConfiguration.xAppCloudHeader,
                            "X-ControllerUUID", controllerUUID,
                            "X-Authorization", jwtToken,
                            "Content-Length", "500000",
                            "Host", host ?: ""
                    )
                }
                else -> arrayOf("X-ProxyForMe", "1",
                        "Transfer-Encoding", "chunked")
            }
        }
        return headersNamesAndValues;
    }

    /**
     * Both chains end the same way: record PCM, encode it to AAC and write each packet with a
     * length prefix. They differ in how the socket is reached and authenticated.
     */
    override fun startStreaming(originalStreamingInfo: CameraStreamingInfo) {
        when {
            ControllerUtils.isOnNewFirmware() -> {
                // This path does not call the base startStreaming, so it reports
                // RECORDING_STARTING itself and keeps the given stream info object. A null port
                // falls back to DEFAULT_PORT.
                onStatus(AudioStreamManager.Status.STREAM_STATUS_RECORDING_STARTING)

                streamingInfo = originalStreamingInfo

                val port = streamingInfo.port ?: DEFAULT_PORT
                audioDataSubscription = connectCameraSocket(streamingInfo.url, port.toInt())
                        .flatMap { socket -> Single.just(socket) }
                        .flatMap { socket -> performBasicCameraAuth(socket, streamingInfo) }
                        .flatMap {
                            // The codec is stored as soon as it starts, so stopStreaming can
                            // release it even if recording never begins.
                            initMediaCodec()
                                    .doOnSuccess { mediaCodec = it }
                        }
                        .flatMapObservable { mediaCodec ->
                            onStatus(AudioStreamManager.Status.STREAM_STATUS_RECORDING_SUCCESSFUL)

                            // Recorded chunks are sized to the smallest codec input buffer, so
                            // each one fits in a single input buffer.
                            audioRecorder.startBytesRecording(getMaxBufferSize(mediaCodec))
                                    .flatMap { bytes ->
                                        encodeData(mediaCodec, bytes)
                                    }
                                    .filter { byteArray -> byteArray.isNotEmpty() }
                        }
                        .map { data ->
                            if (cameraAudioSocket.isClosed) {
                                throw Throwable("Unable to write to camera socket. Socket is closed")
                            }
                            // each chunk is preceded by its size as a 4-byte little-endian integer
                            val length = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data.size).array()
                            // For a 207-byte packet the prefix bytes are CF 00 00 00, written
                            // immediately before the packet bytes.
                            socketWriteStream.write(length, 0, length.size)
                            socketWriteStream.write(data, 0, data.size)
                            Timber.e("Written data chunk size: %s", data.size)
                        }
                        .compose(applySchedulers())
                        .subscribe({
                            // The flag is still false on this path, so the first written packet
                            // reports STREAMING_SUCCESSFUL.
                            if (!isStreamingInProgress) {
                                isStreamingInProgress = true
                                onStatus(AudioStreamManager.Status.STREAM_STATUS_STREAMING_SUCCESSFUL)
                            }
                        }, {
                            Timber.e("Streaming failure: " + it.message)
                            onError(AudioStreamManager.Status.STREAM_STATUS_STREAMING_FAILED)
                        })
            }
            else ->
                super.startStreaming(originalStreamingInfo).also {
                    buildCameraService(streamingInfo)
                    // The socket on this path always uses DEFAULT_PORT, not streamingInfo.port.
                    val localPort = DEFAULT_PORT.toInt()
                    // Set before any data flows, so stopStreaming reports STREAMING_STOPPED even
                    // if the chain fails early. The subscriber below then finds the flag already
                    // set and does not report STREAMING_SUCCESSFUL.
                    isStreamingInProgress = true
                    // Uses the first reported two-way channel id, or 1 when the list is empty or
                    // missing.
                    audioDataSubscription = cameraService.getTwoWayAudioChannels()
                            .map { it.TwoWayAudioChannel?.firstOrNull()?.id ?: "1" }
                            .flatMap { channelId ->
                                currentChannelId = channelId
                                // The channel is stopped before it is started again. A failed stop
                                // is ignored, so only a failed start ends the chain.
                                cameraService.stopTwoWayAudioChannel(channelId)
                                        .map { Unit }
                                        .onErrorReturn { Unit }
                                        .flatMap { cameraService.startTwoWayAudioChannel(channelId) }
                                        .map { Unit }
                            }
                            .toV2()
                            .flatMapSingle { connectCameraSocket(streamingInfo.url, localPort) }
                            .flatMapSingle { performBasicCameraAuth(it, streamingInfo) }
                            .flatMapSingle {
                                // Reads the camera's reply to the basic auth request, may
                                // reconnect with digest auth, and passes on whichever socket is
                                // current.
                                handleSocketConnectionError(it, streamingInfo, localPort)
                            }
                            .flatMapSingle {
                                initMediaCodec()
                                        .doOnSuccess { mediaCodec = it }
                            }
                            .flatMap { mediaCodec ->
                                onStatus(AudioStreamManager.Status.STREAM_STATUS_RECORDING_SUCCESSFUL)

                                audioRecorder.startBytesRecording(getMaxBufferSize(mediaCodec))
                                        .flatMap { bytes ->
                                            encodeData(mediaCodec, bytes)
                                        }
                                        .filter { byteArray -> byteArray.isNotEmpty() }
                            }
                            .map { data ->
                                if (cameraAudioSocket.isClosed) {
                                    throw Throwable("Unable to write to camera socket. Socket is closed")
                                }
                                // each chunk is preceded by its size as a 4-byte little-endian integer
                                val length = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data.size).array()
                                socketWriteStream.write(length, 0, length.size)
                                socketWriteStream.write(data, 0, data.size)
                                Timber.e("Written data chunk size: %s", data.size)
                            }
                            .compose(applySchedulers())
                            .subscribe({
                                if (!isStreamingInProgress) {
                                    isStreamingInProgress = true
                                    onStatus(AudioStreamManager.Status.STREAM_STATUS_STREAMING_SUCCESSFUL)
                                }
                            }, {
                                Timber.e("Streaming failure: " + it.message)
                                onError(AudioStreamManager.Status.STREAM_STATUS_STREAMING_FAILED)
                            })
                }
        }
    }

    /**
     * Runs the base stop first, so the subscription is disposed and the socket closed before the
     * codec goes away.
     */
    override fun stopStreaming() {
        super.stopStreaming()
        val codec = mediaCodec
        // The field is cleared before stop and release, so a drain loop that checks it returns
        // instead of using a released codec.
        mediaCodec = null
        codec?.stop()
        codec?.release()
        // On old firmware the camera channel is also stopped through the REST service without
        // waiting for the result; failures are only logged.
        if (!ControllerUtils.isOnNewFirmware()) {
            if (this::cameraService.isInitialized) {
                cameraService.stopTwoWayAudioChannel(currentChannelId)
                        .compose(RxUtils.applySchedulers())
                        .subscribe({
                            Timber.e("Stop streaming success")
                        }, {
                            Timber.e("Stop streaming failure: " + it.message)
                        })
            }
        }
    }


    /**
     * Feeds one PCM chunk to the encoder right away, then returns an Observable that, when
     * subscribed, drains every output packet ready at that moment without waiting.
     */
    private fun encodeData(mediaCodec: MediaCodec, data: ByteArray): Observable<ByteArray> {
        val bufferInfo = MediaCodec.BufferInfo()
        val codecInputBuffers = mediaCodec.inputBuffers
        var codecOutputBuffers = mediaCodec.outputBuffers

        // Waits up to 10000 microseconds for a free input buffer; if none frees up, the returned
        // Observable fails and the stream ends.
        val inputBufferIndex = mediaCodec.dequeueInputBuffer(10000)
        return if (inputBufferIndex >= 0) {
            val inputBuffer = codecInputBuffers[inputBufferIndex]
            inputBuffer.clear()
            inputBuffer.put(data)
            // Queued with presentation time 0 and no flags.
            mediaCodec.queueInputBuffer(inputBufferIndex, 0, data.size, 0, 0)

            Observable.create<ByteArray> { emitter ->
                var outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
                // The loop ends only when the codec has no more output ready. Other negative
                // codes, such as a format change, lead straight to the next dequeue.
                while (outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // stopStreaming clears the field before releasing the codec, so draining stops
                    // here once the field is cleared.
                    if (this.mediaCodec == null) {
                        return@create
                    }

                    if (outputBufferIndex >= 0) {
                        val encodedDataSize = bufferInfo.size
                        // The 7 extra bytes make room for the ADTS header at the front; 200
                        // encoded bytes give a 207-byte packet.
                        val packetLength = encodedDataSize + 7
                        val encodedData = codecOutputBuffers[outputBufferIndex]
                        encodedData.position(bufferInfo.offset)
                        encodedData.limit(bufferInfo.offset + encodedDataSize)

                        // Codec config output is skipped; only encoded audio frames are emitted.
                        if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                            val outData = ByteArray(packetLength)
                            addADTSHeaderToAacPacket(outData)
                            encodedData.get(outData, 7, encodedDataSize)
                            emitter.onNext(outData)
                        } else {
                            Timber.e("Config frame skipped")
                        }

                        encodedData.position(bufferInfo.offset)
                        encodedData.clear()

                        // Each output buffer is returned to the codec whether or not it was
                        // emitted.
                        mediaCodec.releaseOutputBuffer(outputBufferIndex, false)
                    } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        // The cached output buffer array is refreshed when the codec reports a
                        // change, so later indexes refer to the current buffers.
                        codecOutputBuffers = mediaCodec.outputBuffers
                    }

                    outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
                }
            }
        } else {
            Observable.error(Throwable("Unable to encode byte data"))
        }
    }

    /**
     * Returns the cameraAudioSocket field rather than the parameter, so after a digest retry the
     * chain continues on the new socket.
     */
    private fun handleSocketConnectionError(
            socket: Socket,
            streamingInfo: CameraStreamingInfo,
            localPort: Int
    ): Single<Socket> {
        return Single.fromCallable {
            try {
                val inputStream = DataInputStream(socket.getInputStream())
                val buffer = ByteArray(1000)
                val bytesRead = inputStream.read(buffer)
                // One read of up to 1000 bytes is taken as the whole reply, and the text is built
                // from the entire buffer, not just the bytes read.
                val firstServerResponseStr = String(buffer)
                Timber.e("%s%s", "Bytes read after auth: $bytesRead String: ", String(buffer))
                when {
                    // A 401 or Unauthorized anywhere in the reply triggers the digest retry on a
                    // new socket. Otherwise a reply without 200 fails the stream, and a reply with
                    // 200 keeps the current socket.
                    firstServerResponseStr.contains("401")
                            || firstServerResponseStr.contains("Unauthorized") -> {
                        socket.close()
                        performSocketDigestAuth(
                                firstServerResponseStr,
                                streamingInfo,
                                localPort
                        )
                    }
                    !firstServerResponseStr.contains("200") -> {
                        onError(AudioStreamManager.Status.STREAM_STATUS_STREAMING_FAILED)
                    }
                }
            } catch (exception: Exception) {
                // Any read or digest failure is reported through onError, which stops streaming;
                // the Single still returns the socket field.
                exception.printStackTrace()
                onError(AudioStreamManager.Status.STREAM_STATUS_STREAMING_FAILED)
            }
            cameraAudioSocket
        }
    }

    /**
     * Rebuilds the request start with a digest Authorization value computed from the camera's
     * challenge, then opens a new socket and writes it.
     */
    private fun performSocketDigestAuth(
            firstServerResponseStr: String,
            streamingInfo: CameraStreamingInfo,
            localPort: Int
    ) {
        val startIndex = firstServerResponseStr.indexOf("WWW-Authenticate")
        val endIndex = firstServerResponseStr.indexOf("\r\n", startIndex)
        val authHeaders = firstServerResponseStr.substring(startIndex, endIndex)
        // The header line runs from WWW-Authenticate to the next CRLF; the value kept is the text
        // after the first colon, trimmed.
        val authHeaderData = authHeaders.split(":")[1].trim()
        val responseHeaders = Headers.headersOf("WWW-Authenticate", authHeaderData)
        // The digest covers the direct base url plus channel suffix and PUT, the same path the old
        // firmware request line uses for a direct connection.
        val url = currentStreamUrl + getSendDataPathSuffix()
        val user = streamingInfo.user
        val pass = streamingInfo.pass
        val method = "PUT"
        val headers = DigestAuthenticationUtils.buildDigestAuthorizationHeader(user, pass, url, method, responseHeaders)
        val request = buildRequestStart(headers)
        // Reconnecting replaces cameraAudioSocket and socketWriteStream;
        // handleSocketConnectionError returns the new socket and later writes use it.
        connectCameraSocketImmediately(streamingInfo.url, localPort)
        socketWriteStream.writeBytes(request)
        Timber.e("Digest Authentication request sent")
    }

    /**
     * Creates, configures and starts a new AAC encoder for each stream. If configure or start
     * throws, the codec is released and the error becomes a failed Single.
     */
    private fun initMediaCodec(): Single<MediaCodec> {
        val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        try {
            codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            codec.start()
        } catch (error: Exception) {
            // The codec is released; the failure reaches the subscriber, which reports it.
            Timber.e(error)
            codec.release()
            return Single.error(error)
        }

        return Single.just(codec)
    }

    /**
     * Writes a 7-byte ADTS header at the start of the given AAC packet.
     */
    private fun addADTSHeaderToAacPacket(packet: ByteArray) {
        // packetLen is the full packet size including the 7 header bytes. It is split across bytes
        // 3 to 5: bits above 10 in byte 3, bits 3 to 10 in byte 4, and the low 3 bits at the top
        // of byte 5. For 207 bytes, byte 4 is 25 and byte 5 is 224 plus 0x1F, which is 255.
        val packetLen = packet.size
        val profile = 2 // AAC LC
        val freqIdx = 8 // 16KHz
        val chanCfg = 1 // mono

        // fill in ADTS data
        packet[0] = 0xFF.toByte()
        packet[1] = 0xF9.toByte()
        // Packs profile minus 1, the frequency index and the channel count shifted right by 2; for
        // these values it is 64 + 32 + 0 = 96.
        packet[2] = ((profile - 1 shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        // The low two channel bits go in the top of the byte, giving 64 for mono, plus the length
        // bits above bit 10.
        packet[3] = ((chanCfg and 3 shl 6) + (packetLen shr 11)).toByte()
        packet[4] = (packetLen and 0x7FF shr 3).toByte()
        packet[5] = ((packetLen and 7 shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }

    /**
     * Returns the smallest input buffer capacity, capped at DEFAULT_AUDIO_BUFFER_SIZE, or that
     * default when the codec reports no input buffers. For capacities 4096 and 8192 with a larger
     * default it returns 4096.
     */
    private fun getMaxBufferSize(mediaCodec: MediaCodec): Int {
        val codecInputBuffers = mediaCodec.inputBuffers
        return if (codecInputBuffers.isNotEmpty()) {
            var minBufferCapacity = CamerasConstants.DEFAULT_AUDIO_BUFFER_SIZE
            codecInputBuffers.forEach { buffer ->
                if (minBufferCapacity > buffer.capacity()) {
                    minBufferCapacity = buffer.capacity()
                }
            }
            minBufferCapacity
        } else {
            CamerasConstants.DEFAULT_AUDIO_BUFFER_SIZE
        }
    }

    /**
     * Sets currentStreamUrl, then builds the REST client on it with headers from the user and
     * pass, X-ProxyForMe and a digest interceptor.
     */
    private fun buildCameraService(streamingInfo: CameraStreamingInfo) {
        currentStreamUrl = getBaseEndpoint(streamingInfo)

        cameraService = MiosRestRetrofitFactory.Builder()
                .setBaseUrls(currentStreamUrl)
                .setHeaders(HikVisionCameraConnection.createMapHeader(streamingInfo.user, streamingInfo.pass).apply {
                    put("X-ProxyForMe", "1")
                })
                .setInterceptors(listOf(DigestInterceptor()))
                .build()
                .createService(MiosWifiController::class.java)
    }

    private fun getSendDataPathSuffix(): String {
        return "/$currentChannelId/audioData"
    }

    private fun getBaseEndpoint(streamingInfo: CameraStreamingInfo): String {
        val uri = Uri.parse(streamingInfo.url)
        return when {
            isRelayConnection() || ControllerUtils.isOnNewFirmware() -> "https://${uri.host}${streamingInfo.uri}"
            else -> {
                val port = streamingInfo.port ?: DEFAULT_PORT
                "${uri.scheme}://${uri.host}:${port}${uri.path}"
            }
        }
    }

    /**
     * 16000 Hz matches the encoder's sample rate, so each PCM chunk is encoded at the rate it was
     * recorded.
     */
    override fun buildRecorder(): AudioRecorder {
        return AudioRecorder(
                sampleRate = 16000
        )
    }
}
