package com.prilenia.cameras.utils.twowayaudio

import com.prilenia.ui8.dashboard.actions.ControllerUtils

private const val DEFAULT_CAMERA_CHANNEL_ID = "1"
private const val SOCKET_CONNECTION_STATUS_SUCCESS = "200"

/**
 * Sample rate and channel count must match what the AAC encoder and the camera expect.
 */
private const val sampleRate = 16000 // 16.0 kHz
private const val channels = 1
private const val bitRate = 32000
/**
 * ADTS sampling-frequency index for 16000 Hz, so it must change together with sampleRate.
 */
private const val frequencyIndex = 8

private const val AAC_CODEC_NAME = "audio/mp4a-latm"
private const val SEND_AUDIO_METHOD_TYPE = "PUT"

private const val CONNECTION_HEADER_NAME = "Connection"
private const val CONNECTION_HEADER_VALUE = "keep-alive"

private const val ENCODING_TIMEOUT_US = 10000L //10ms

private const val FRAME_LENGTH_CHUNK_SIZE = 4

/**
 * Chosen once when the file is first loaded; a later firmware change is not picked up.
 */
var DEFAULT_PORT =
    if (ControllerUtils.isOnNewFirmware()) "17000" else "3580" //Socket open port by default
private const val SOCKET_CONNECTION_RESPONSE_MAX_SIZE = 1000 //Socket res buffer to read
