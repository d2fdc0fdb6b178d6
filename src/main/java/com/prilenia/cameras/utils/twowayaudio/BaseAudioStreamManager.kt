/*
 * Holds the connection and lifecycle shared by the camera-specific audio streamers. A subclass's
 * startStreaming opens a plain or TLS socket with connectCameraSocket, sends the request line and
 * headers through performBasicCameraAuth, then writes recorder output to socketWriteStream.
 * connectCameraSocketImmediately stores the socket and its stream in the lateinit fields that
 * every later write uses, so it must run before any write. stopStreaming disposes
 * audioDataSubscription, stops the recorder and closes the socket. onError runs stopStreaming
 * before reporting, so a listener can see STREAMING_STOPPED before the failure status. Subclasses
 * supply the port, path, method and headers.
 */
package com.prilenia.cameras.utils.twowayaudio

import android.net.Uri
import android.util.Base64
import com.prilenia.cameras.components.AudioRecorder
import com.prilenia.cameras.interfaces.AudioStreamCallbackInterface
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.DataOutputStream
import java.io.IOException
import java.net.Socket
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import timber.log.Timber

/**
 * Subclasses' getStreamingPort returns this when the camera url starts with https and no port was
 * given.
 */
const val SECURE_STREAMING_PORT = "443"
const val DEFAULT_URI_SCHEME = "http"

const val SECURE_URI_SCHEME = "https"

const val CONTENT_TYPE_HEADER_NAME = "Content-Type"

const val CONTENT_TYPE_HEADER_VALUE = "application/octet-stream"
const val CONTENT_LENGTH_HEADER_NAME = "Content-Length"
const val CONTENT_LENGTH_HEADER_VALUE = "0"
const val PROXY_HEADER_NAME = "X-ProxyForMe"
const val PROXY_HEADER_VALUE = "1"
const val HOST_HEADER_NAME = "Host"
const val TRANSFER_ENCODING_HEADER_NAME = "Transfer-Encoding"
const val TRANSFER_ENCODING_HEADER_VALUE = "chunked"
/**
 * Ends the request line and each header line; buildRequestStart appends one more after the last
 * header to close the header block.
 */
const val LINE_BREAK = "\r\n"
private const val SPACE = " "
private const val REQUEST_HTTP_VERSION = "HTTP/1.1"

/**
 * isRelayConnection treats a stream uri that starts with this text as a relay connection.
 */
private const val RELAY_TOKEN_PATH = "/relay/relay/relay?MMSToken"
/**
 * A url query parameter with this name also marks a relay connection, whatever its value.
 */
private const val RELAY_TARGET_QUERY_NAME = "target"
const val TIMEOUT_DEFAULT_VALUE = "60"
const val X_AUTHORISATION_HEADER = "X-Authorization"
const val X_APP_HEADER = "X-App"
const val AUTHORIZATION_HEADER_NAME = "Authorization"
const val X_TIMEOUT_HEADER = "X-Timeout"
const val X_CONTROLLER_UUID_HEADER = "X-ControllerUUID"

/**
 * The shared part of [AudioStreamManager]: opens the socket to the camera, sends the HTTP request
 * start with basic auth, records from the microphone and reports statuses. Each camera type gives
 * its port, path, method and headers.
 */
abstract class BaseAudioStreamManager : AudioStreamManager {

    /**
     * Set by startStreaming, either to a copy with the port filled in or, in some subclasses, to
     * the given object itself. The header, path and host helpers read it, so they must not run
     * before a start.
     */
    protected lateinit var streamingInfo: CameraStreamingInfo

    /**
     * Assigned only by connectCameraSocketImmediately; stopStreaming checks isInitialized before
     * closing it.
     */
    protected lateinit var cameraAudioSocket: Socket

    /**
     * Wraps the output of cameraAudioSocket and is replaced along with it on each connect; the
     * request start and all audio bytes go through it.
     */
    protected lateinit var socketWriteStream: DataOutputStream

    /**
     * The current streaming chain; disposing it in stopStreaming stops recorder output from
     * reaching the socket.
     */
    protected var audioDataSubscription: Disposable? = null

    /**
     * stopStreaming reports STREAMING_STOPPED only while this is true, then clears it, so the
     * stopped status fires at most once per stream.
     */
    protected var isStreamingInProgress = false

    /**
     * Created on first access, so the subclass's buildRecorder is not called during base-class
     * construction.
     */
    protected val audioRecorder: AudioRecorder by lazy { buildRecorder() }

    private var streamCallback: AudioStreamCallbackInterface? = null

    protected abstract fun buildRecorder(): AudioRecorder

    protected abstract fun getHeadersNamesAndValues(): Array<String>

    protected abstract fun getSendDataHttpMethod(): String

    protected abstract fun getSendDataPath(): String

    protected abstract fun getStreamingPort(streamingInfo: CameraStreamingInfo): String

    /**
     * Reports RECORDING_STARTING, clears the in-progress flag and copies the stream info, filling
     * a null port from getStreamingPort. For example, an https url with no port gets 443 in the
     * subclasses that use SECURE_STREAMING_PORT. Subclasses that call this build their own chain
     * afterwards.
     */
    override fun startStreaming(originalStreamingInfo: CameraStreamingInfo) {
        onStatus(AudioStreamManager.Status.STREAM_STATUS_RECORDING_STARTING)
        isStreamingInProgress = false
        streamingInfo = CameraStreamingInfo(
            originalStreamingInfo.uri,
            originalStreamingInfo.url,
            originalStreamingInfo.port ?: getStreamingPort(originalStreamingInfo),
            originalStreamingInfo.user,
            originalStreamingInfo.pass
        )
    }

    /**
     * Can run more than once: the subscription is nulled, the socket is closed only if it exists
     * and is still open, and the stopped status fires only on the first call after streaming
     * began.
     */
    override fun stopStreaming() {
        audioDataSubscription?.dispose()
        audioDataSubscription = null
        audioRecorder.stopImmediately()
        if (this::cameraAudioSocket.isInitialized && !cameraAudioSocket.isClosed) {
            try {
                cameraAudioSocket.close()
            } catch (exception: IOException) {
                Timber.e(exception)
            }
        }
        if (isStreamingInProgress) {
            isStreamingInProgress = false
            onStatus(AudioStreamManager.Status.STREAM_STATUS_STREAMING_STOPPED)
        }
    }

    override fun isStreaming(): Boolean = isStreamingInProgress

    override fun isRecording(): Boolean = audioRecorder.isRecording()

    override fun getRelayTokenPath(): String = RELAY_TOKEN_PATH

    override fun getRelayTargetQueryName(): String = RELAY_TARGET_QUERY_NAME

    override fun setStreamCallback(callback: AudioStreamCallbackInterface?) {
        streamCallback = callback
    }

    /**
     * A relay connection goes through the cloud relay path instead of straight to the camera.
     */
    protected fun isRelayConnection(): Boolean =
        streamingInfo.uri?.startsWith(getRelayTokenPath()) == true
                || Uri.parse(streamingInfo.url ?: "").getQueryParameter(getRelayTargetQueryName()) != null

    /**
     * Forwards to the callback given to setStreamCallback, or does nothing when none is set.
     */
    protected fun onStatus(status: AudioStreamManager.Status) {
        streamCallback?.onAudioStreamStatus(status)
    }

    /**
     * Stops first, so the failure status is reported after the socket is closed and, if streaming
     * had started, after STREAMING_STOPPED.
     */
    protected fun onError(status: AudioStreamManager.Status) {
        stopStreaming()
        onStatus(status)
    }

    protected fun getHost(url: String?): String? = url?.let { Uri.parse(if (it.contains("://")) it else "//$it").host }

    /**
     * subscribeOn moves the socket connect, the request writes and any blocking header lookups
     * onto the io scheduler; observeOn moves only the subscriber's callbacks to the main thread.
     */
    protected fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Deferred: nothing connects until the chain is subscribed, so the connect runs on the
     * scheduler set by applySchedulers.
     */
    protected fun connectCameraSocket(url: String?, port: Int): Single<Socket> =
        Single.fromCallable { connectCameraSocketImmediately(url, port) }

    /**
     * Throws IOException when no host can be read from the url; inside a chain this ends the
     * stream through its error path.
     */
    protected fun connectCameraSocketImmediately(url: String?, port: Int): Socket {
        val host = getHost(url) ?: throw IOException("No camera host in $url")
        // Only a url that begins with https gets TLS; the port is whatever the caller passes, not
        // derived from the scheme.
        val socket = if (url?.startsWith(SECURE_URI_SCHEME) == true) {
            val sslSocket = SSLSocketFactory.getDefault().createSocket(host, port) as SSLSocket
            try {
                // The handshake and host name check run before the shared fields are set. A failed
                // check closes the new socket and rethrows, leaving the previous socket fields
                // untouched.
                sslSocket.startHandshake()
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.session)) {
                    throw SSLPeerUnverifiedException("Certificate does not match host $host")
                }
            } catch (exception: IOException) {
                sslSocket.close()
                throw exception
            }
            sslSocket
        } else {
            Socket(host, port)
        }
        // Stored in the shared fields so that stopStreaming and the subclass writers use this
        // socket. A second call, as in the digest retry, replaces both fields.
        cameraAudioSocket = socket
        socketWriteStream = DataOutputStream(socket.getOutputStream())
        return socket
    }

    /**
     * Sends the request start with the camera's headers and a basic Authorization header.
     */
    protected fun performBasicCameraAuth(socket: Socket, streamingInfo: CameraStreamingInfo): Single<Socket> =
        Single.fromCallable {
            // A null user or pass becomes an empty string, and the Base64 text has no line breaks;
            // for example, user a and pass b give Basic YTpi.
            val credentials = "${streamingInfo.user ?: ""}:${streamingInfo.pass ?: ""}"
            val basic = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
            // Writes through the shared stream, so connectCameraSocketImmediately must already
            // have run for this socket; the flush sends the headers before any audio.
            socketWriteStream.writeBytes(buildRequestStart(basic))
            socketWriteStream.flush()
            socket
        }

    /**
     * The request line, the camera's headers and the given Authorization value, ending the header
     * block.
     */
    protected fun buildRequestStart(authorization: String): String {
        val request = StringBuilder()
            .append(getSendDataHttpMethod()).append(SPACE)
            .append(getSendDataPath()).append(SPACE)
            .append(REQUEST_HTTP_VERSION).append(LINE_BREAK)
        val headers = getHeadersNamesAndValues()
        var index = 0
        // Headers come as alternating name and value entries. A trailing name without a value is
        // skipped, so 8 entries give 4 header lines.
        while (index + 1 < headers.size) {
            request.append(headers[index]).append(": ").append(headers[index + 1]).append(LINE_BREAK)
            index += 2
        }
        request.append(AUTHORIZATION_HEADER_NAME).append(": ").append(authorization).append(LINE_BREAK)
        // The empty line closes the header block; everything written after it is the body.
        request.append(LINE_BREAK)
        return request.toString()
    }
}
