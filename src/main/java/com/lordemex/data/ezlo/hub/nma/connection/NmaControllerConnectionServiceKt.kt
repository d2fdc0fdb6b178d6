/*
 * Holds the fallback exception messages, the error code treated as an expired token, and the
 * request and connect/disconnect timeouts, in seconds.
 */
@file:JvmName("NmaControllerConnectionServiceKt")

package com.lordemex.data.ezlo.hub.nma.connection

const val CONNECTION_ERROR_MESSAGE = "Connection error"

const val RESPONSE_PARSING_ERROR_MESSAGE = "Response parsing error"

const val REQUEST_ID_UNIQUE_ERROR_MESSAGE = "Invalid request"

const val CONNECT_CANCELED_ERROR_MESSAGE = "Connect cancelled by a forced disconnect"

const val ERROR_CODE_TOKEN_EXPIRED = 19

const val REQUEST_TIMEOUT_SECONDS = 60L

/**
 * Covers a whole connect or disconnect sequence, all its queued requests included.
 */
internal const val CONNECTION_TIMEOUT_SECONDS = 15L
