/*
 * Shared string constants for building controller commands: hub setting names, service id URNs,
 * action names, request parameter keys, and a few fixed values for audio streams and camera
 * status. The class holds no logic, and it is final with a private constructor so it cannot be
 * subclassed or instantiated.
 */
package com.lordemex.data.service.mios;

public final class CommandConstants {

    /**
     * These are dotted hub setting names for the temperature scale, time format and date format.
     */
    public static final String TEMPERATURE_HUB_SETTING_NAME = "scale.temperature";
    public static final String TIME_FORMAT_HUB_SETTING_NAME = "time.format";
    public static final String DATE_FORMAT_HUB_SETTING_NAME = "date.format";
    /**
     * Command Service IDs
     */
    public static final String EZVIZ_CAMERA_SERVICE_ID = "urn:micasaverde-com:serviceId:EzvizCamera1";
    /**
     * Service ids are full URN strings that are used as exact text, so any change in spelling
     * changes which service a command names.
     */
    public static final String CAMERA_SERVICE_ID = "urn:micasaverde-com:serviceId:Camera1";
    public static final String SERCOMM_CAMERA_SERVICE_ID = "urn:micasaverde-com:serviceId:SercommCamera1";
    public static final String HomeAutomationGateway1_SERVICE_ID = "urn:micasaverde-com:serviceId:HomeAutomationGateway1";
    /**
     * Command Actions
     */
    public static final String SET_HOUSE_MODE_ACTION = "SetHouseMode";
    public static final String SET_DAY_NIGHT_MODE_ACTION = "SetDayNightMode";
    public static final String SET_STATUS_LED_MODE_ACTION = "SetStatusLedMode";
    public static final String MODIFY_USER_DATA_ACTION = "ModifyUserData";
    public static final String SET_GEOFENCE_ACTION = "SetGeoFence";
    public static final String SET_MOTION_SENSOR_SENSITIVITY = "SetMotionSensorSensitivity";
    public static final String FORMAT_SD_CARD_CAMERA = "FormatSDCard";
    public static final String REFRESH_SD_CARD_CAMERA = "RefreshSDCardStatus";
    public static final String SET_RECORD_ON_MOTION_MODE = "SetRecordOnMotion";
    public static final String ARCHIVE_VIDEO_ACTION = "ArchiveVideo";
    public static final String SET_AUDIO_STREAM_CONTROL = "AudioStreamControl";
    public static final String SET_CHIME_TARGET = "SetChimeTarget";
    public static final String HAG_MODIFY_CREATE_PLUGIN = "CreatePlugin";
    public static final String HAG_MODIFY_CREATE_PLUGIN_DEVICE = "CreatePluginDevice";
    /**
     * Commands params
     */
    public static final String ACTION_KEY = "action";
    /**
     * Parameter keys are case-sensitive text: most start with a capital letter, but action,
     * device_id and serviceId do not, so each must be used exactly as written.
     */
    public static final String DEVICE_NUM_KEY = "DeviceNum";
    public static final String PLUGIN_NUM = "PluginNum";
    public static final String PLUGIN_VERSION = "Version";
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String VALUE_KEY = "Value";
    public static final String SERVICE_ID_KEY = "serviceId";
    public static final String MODE_KEY = "Mode";
    public static final String SENSITIVITY_KEY = "Sensitivity";
    public static final String FORMAT_KEY = "Format";
    public static final String DURATION_KEY = "Duration";

    /**
     * These are values rather than keys: two for the audio stream control action, two stream
     * states and one camera status.
     */
    public static final String AUDIO_STREAM_CONTROL_CREATE = "create";
    public static final String AUDIO_STREAM_CONTROL_DELETE = "delete";
    public static final String AUDIO_STREAM_OPENED = "opened";
    public static final String AUDIO_STREAM_CLOSED = "closed";
    public static final String CAMERA_STATUS_FIRMWARE_UPGRADING = "FirmwareUpgradeInProgress";
    /**
     * This holds the same text as DEVICE_NUM_KEY, so the two constants are interchangeable
     * wherever a string key is matched.
     */
    public static final String DEVICE_ID_NUM = "DeviceNum";

    private CommandConstants() {
        //hidden
    }
}
