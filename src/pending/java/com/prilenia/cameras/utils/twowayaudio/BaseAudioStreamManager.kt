package com.prilenia.cameras.utils.twowayaudio

/**
 * Used whenever the streaming URL starts with https, regardless of the camera's own default port.
 */
const val SECURE_STREAMING_PORT = "443"
const val DEFAULT_URI_SCHEME = "http"

const val SECURE_URI_SCHEME = "https"

const val CONTENT_TYPE_HEADER_NAME = "Content-Type"

const val CONTENT_TYPE_HEADER_VALUE = "application/octet-stream"
const val CONTENT_LENGTH_HEADER_NAME = "Content-Length"
/**
 * A zero Content-Length with raw audio following is what the Vistacam 701 request sends.
 */
const val CONTENT_LENGTH_HEADER_VALUE = "0"
const val PROXY_HEADER_NAME = "X-ProxyForMe"
const val PROXY_HEADER_VALUE = "1"
const val HOST_HEADER_NAME = "Host"
const val TRANSFER_ENCODING_HEADER_NAME = "Transfer-Encoding"
/**
 * Paired with Transfer-Encoding on direct connections, since the audio length is unknown up front.
 */
const val TRANSFER_ENCODING_HEADER_VALUE = "chunked"
const val LINE_BREAK = "\r\n"
private const val SPACE = " "
private const val REQUEST_HTTP_VERSION = "HTTP/1.1"

private const val RELAY_TOKEN_PATH = "/relay/relay/relay?MMSToken"
private const val RELAY_TARGET_QUERY_NAME = "target"
const val TIMEOUT_DEFAULT_VALUE = "60"
const val X_AUTHORISATION_HEADER = "X-Authorization"
const val X_APP_HEADER = "X-App"
const val AUTHORIZATION_HEADER_NAME = "Authorization"
const val X_TIMEOUT_HEADER = "X-Timeout"
const val X_CONTROLLER_UUID_HEADER = "X-ControllerUUID"
