/*
 * Groups compile-time string constants: two detect action names and script paths for Z-Wave,
 * Zigbee, 2gig and generic camera operations such as include, exclude, reset, learn and connection
 * tests.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

const val START_DETECT_ACTION = "detect"
const val STOP_DETECT_ACTION = "cancel_detect"
const val INCLUDE_2GIG_DEVICE = "HUB:2gig/scripts/add_device"
/**
 * These paths differ in form: some carry a HUB: prefix, some a .lua suffix and some neither.
 * Nothing here normalises them, so each string must be kept exactly as it is.
 */
const val ZWAVE_START_INCLUDE = "zwave/scripts/start_include.lua"
const val RESET_ZWAVE_NETWORK = "HUB:zwave/scripts/reset"
const val ZWAVE_START_EXCLUDE = "zwave/scripts/start_exclude.lua"
const val STOP_SECURITY_INCLUDE = "HUB:zwave/scripts/stop_security_include"
const val ZWAVE_STOP_INCLUDE = "zwave/scripts/stop_include.lua"
const val ZWAVE_STOP_EXCLUDE = "zwave/scripts/stop_exclude.lua"
const val RECONSTRUCT_ZWAVE_NETWORK = "HUB:zwave/scripts/reconstruct_network"
const val SET_AUTHENTICATION_MODE = "HUB:zwave/scripts/set_authentication_mode"
const val ZWAVE_START_LEARN = "HUB:zwave/scripts/start_learn"
const val SET_DEVICE_SPECIFIC_KEY = "HUB:zwave/scripts/set_device_specific_key"
const val ZIGBEE_START_INCLUDE = "HUB:zigbee/scripts/start_include"
const val ZIGBEE_STOP_INCLUDE = "HUB:zigbee/scripts/stop_include"

const val SCRIPT_TEST_CAMERA_CONNECTION = "generic_camera/scripts/test_connection"
const val SCRIPT_CREATE_CAMERA_DEVICE = "generic_camera/scripts/create_device"
const val SCRIPT_DETECT_RTSP_URL = "generic_camera/scripts/detect_rtsp"
