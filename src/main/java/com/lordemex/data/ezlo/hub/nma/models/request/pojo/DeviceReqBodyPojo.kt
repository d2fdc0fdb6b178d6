/*
 * Shared string and number constants for hub request bodies: action names, signalling message
 * types, and plugin script paths for discovery, account linking, cameras and Zigbee removal.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

const val TIMEOUT_IN_SECONDS =60
const val FOSCAM_MODE_CREATE = "create"
const val SIGNALLING_TYPE_ANSWER = "answer"
const val SIGNALLING_TYPE_OFFER = "offer"
const val SIGNALLING_TYPE_CANDIDATE = "candidate"
const val SIGNALLING_TYPE_CANDIDATES = "candidates"
const val DHCP_DISCOVER_ACTION = "start_dhcp_discovery"
const val UDP_DISCOVER_ACTION = "udp_discovery"
const val RESULT_ACTION_ENDPOINT_READY = "endpoint_ready"
const val ACTION_INITIATE_STREAM = "initiate_to_start_stream"
const val ACTION_GET_INFO = "get_info"
const val ACTION_SET_INFO = "set_info"
const val ACTION_SIGNALLING = "signalling"
/**
 * These script paths carry a HUB: prefix, unlike SCRIPT_CAMERA and the create_device path written
 * out in CreateCameraDevice.
 */
const val START_FOSCAM_DISCOVERY =
    "HUB:foscam/scripts/discovery"
const val START_EZVIZ_DISCOVERY =
    "HUB:ezviz/scripts/discovery"
const val START_BROADLINK_DISCOVERY =
    "HUB:broadlink/scripts/discovery"
const val GET_ECOBEE_AUTH_URL = "HUB:ecobee/scripts/account_linking"
const val ECOBEE_GET_AUTH_URL_PARAM ="get_auth_url"
const val ECOBEE_UNLINK_PARAM ="unlink"
const val SCRIPT_CAMERA ="generic_camera/scripts/camera"
/**
 * DeleteZigbeeDevice sends this as its script value.
 */
const val REMOVE_DEVICE_ZIGBEE_SCRIPT ="HUB:zigbee/scripts/device_remove"
