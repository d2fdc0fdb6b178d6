/*
 * Models one wizard event payload as a flat Moshi-mapped data class. Most fields are nullable so
 * one shape can carry many event kinds. The companion object collects the string constants for the
 * event, plugin and status values.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import com.squareup.moshi.Json

/**
 * Only status is non-nullable; every other property may be null when the payload omits it. The
 * JSON key error maps to errorDetails and rtsp_url_path maps to rtspUrlPath; all other keys match
 * the property names as written. Because modes and key are arrays, the generated equals and
 * hashCode compare them by reference, so two events with equal contents are not equal.
 */
data class WizardEvent(
    val event: String?,
    val plugin: String?,
    val modes: Array<String>?,
    val key: Array<String>?,
    val status: String,
    val value: Int?,
    val devices: Int?,
    val current: Int?,
    @Json(name = "error")
    val errorDetails: ErrorDetails?,
    val code: String?,
    val auth_url: String?,
    val account_linked: Boolean?,
    @field:Json(name = "rtsp_url_path") val rtspUrlPath: String?,
    val ip: String?,
    val username: String?,
    val password: String?
) {
    /**
     * Holds const string literals that are inlined at compile time into each caller, so changing a
     * value requires recompiling every user.
     */
    companion object {
        const val PLUGIN_GENERIC_CAMERA = "generic_camera"

        const val STATUS_OK = "ok"
        const val STATUS_INVALID_IP = "invalid_ip"
        const val STATUS_INVALID_RTSP_URL = "invalid_rtsp_url"
        const val STATUS_CREATE_DEVICE_FAILED = "create_device_failed"
        const val STATUS_DEVICE_EXISTS = "device_already_exists"
        const val STATUS_INVALID_CREDENTIALS = "invalid_credentials"
        const val STATUS_STARTED = "started"
        const val STATUS_READY = "ready"
        const val STATUS_VALID = "valid"
        const val STATUS_FAILED = "failed"
        const val STATUS_FINISHED = "finished"
        const val STATUS_TIMEOUT = "timeout"
        const val STATUS_FOUND = "found"
        const val STATUS_NOT_FOUND = "not_found"
        const val STATUS_INVOKED = "invoked"
        const val STATUS_DETECTION_IN_PROGRESS = "detection_in_progress"
        const val ACTION_BUSY = "action_busy"

        const val ADD_DEVICE = "add_device"

        /**
         * These are event names, grouped into inclusion, exclusion and learn flows, each with
         * started, invoked, finished and error variants.
         */
        const val INCLUDE_DEVICE_EVENT = "include_device"
        const val INCLUDE_DEVICE_PROGRESS_EVENT = "include_device_progress"
        const val INCLUDE_STARTED_EVENT = "include_started"
        const val INCLUDE_FINISHED_ERROR_EVENT = "include_finished_error"
        const val EXCLUDE_FINISHED_ERROR_EVENT = "exclude_finished_error "
        const val INCLUDE_INVOKED_EVENT = "include_invoked"
        const val EXCLUDE_INVOKED_EVENT = "exclude_invoked"
        const val EXCLUDE_STARTED_EVENT = "exclude_started"
        const val EXCLUDE_FINISHED_EVENT = "exclude_finished"
        const val INCLUDE_FINISHED_EVENT = "include_finished"
        const val LEARN_STARTED_EVENT = "learn_started"
        const val LEARN_FINISHED_EVENT = "learn_finished"
        const val LEARN_FINISHED_TIMEOUT_EVENT = "learn_finished_timeout"
        const val LEARN_FINISHED_ERROR_EVENT = "learn_finished_error"
        const val LEARN_PROGRESS_EVENT = "learn_progress"
        const val LEARN_SHOW_KEY_EVENT = "learn_show_key"
        const val LEARN_INVOKED_EVENT = "learn_invoked"


        // zwave events
        const val ZWAVE_MODULE_RESET = "module_reset"
        const val ZWAVE_RECONSTRUCT_NETWORK_FINISHED = "reconstruct_finished"
        const val ZWAVE_RECONSTRUCT_NETWORK_FINISHED_ERROR = "reconstruct_finished_error"
        const val ZWAVE_RECONSTRUCT_NETWORK_FINISHED_TIMEOUT = "reconstruct_finished_timeout"


        const val S2_SELECT_AUTHENTICATION_MODES = "s2_select_authentication_modes"
        const val S2_SHOW_DEVICE_SIDE_KEY = "s2_show_device_side_key"
        const val S2_REQUEST_DEVICE_SPECIFIC_KEY = "s2_request_device_specific_key"
    }
}
