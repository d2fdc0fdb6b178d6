/*
 * Holds shared keys, status values, URL templates and numeric codes for camera screens and
 * requests. Most are plain literals fixed at compile time. CLOUD_DOWNLOAD_SERVER alone is built
 * from runtime configuration when the class is first loaded.
 */
package com.prilenia.cameras.constants;

import com.lordemex.data.application.ConfigurationHolder;

public class CamerasConstants {

    public static final String DEVICE_WITH_STATIC_DATA = "DEVICE_WITH_STATIC_DATA";
    public static final String IS_FROM_SPLASH_SCREEN = "IS_FROM_SPLASH_SCREEN";
    public static final String IS_NETATMO_CAMERA = "netatmo_camera";
    public static final String CAMERA_AUDIO_ENDPOINT = "TwoWayAudioEndpoint";
    public static final String CAMERA_AUDIO_PORT = "TwoWayAudioPort";
    public static final String AUDIO_RESUME = "AudioResume";
    public static final String CAMERA_SERVICE = "urn:micasaverde-com:serviceId:Camera1";
    public static final String VAR_STATE_SD_CARD_STATUS = "SDCardStatus";
    public static final String VAR_STATE_SD_CAPACITY = "SDCardCapacity";
    /**
     * Possible values of the SDCardStatus state variable named just above.
     */
    public static final String OK_STATUS_SD_CARD = "ok";
    public static final String UNFORMATTED_STATUS_SD_CARD = "unformatted";
    public static final String FORMATTING_STATUS_SD_CARD = "formatting";
    public static final String NOT_PRESENT_STATUS_SD_CARD = "not present";

    // Cameras constants
    public static final String SELECTED_RECORD = "selected_record";
    public static final String SELECTED_CAMERA = "selected_camera";
    public static final String CAMERA_RTSP_URL = "RtspURL";
    public static final String FORMAT_URL_NETATMO_CAMERA = "live/index.m3u8";
    /**
     * Kept as text, not a number, so callers that want seconds must parse it.
     */
    public static final String CAMERA_RECORD_DURATION = "30";
    public static final String CAMERA_IP = "IP";
    public static final String VIDEO_FILE_FORMAT = "mp4";
    public static final String IMAGE_FILE_FORMAT = "jpg";
    /**
     * Each %s is filled by String.format in order: host, store path segment, then the Key query
     * value.
     */
    public static final String CYPHRE_FORMAT_URL_FILE_REQUEST = "https://%s/storage/storage/store/%s/archive?Key=%s";
    public static final String CYPHRE_FORMAT_URL_THUMBNAIL_REQUEST = "https://%s/storage/storage/store/%s/thumbnail?Key=%s";
    /**
     * Filled in order with host, uuid and key; the three templates below add storage_related
     * parameters to the same base.
     */
    public static final String CLOUD_FORMAT_URL_SCREENSHOT_REQUEST = "https://%s/?uuid=%s&key=%s";
    public static final String CLOUD_FORMAT_URL_THUMBNAIL_REQUEST = "https://%s/?uuid=%s&key=%s&storage_related=preview";
    public static final String CLOUD_FORMAT_URL_VIDEO_REQUEST = "https://%s/?uuid=%s&key=%s&storage_related=encode-mp4&related_or_original=1";
    /**
     * Evaluated once when the class initializes, so the controller configuration must be ready
     * before any constant here is first used, and later configuration changes are not seen.
     */
    public static final String CLOUD_DOWNLOAD_SERVER = "download-" + ConfigurationHolder.getControllerConfiguration().getServerCloudEzlo();
    /**
     * Codes telling an image record from a video record.
     */
    public static final int RECORD_IMAGE = 1;
    public static final int RECORD_VIDEO = 2;
    public static final int CAMERA_SERCOMM_PLUGIN = 6196;
    public static final int CAMERA_HIKVISION_PLUGIN = 9284;
    public static final String HAS_TWO_WAY_AUDIO = "TwoWayAudio";

    public static final String IS_EZLO_CAMERA = "IsEzloCamera";
    public static final String CAMERA_ID_KEY = "CAMERA_ID_KEY";
    public static final String SUPPORTS_DAY_NIGHT_MODE = "SupportsDayNightMode";
    public static final String DAY_NIGHT_MODE = "DayNightMode";
    public static final String MOTION_SENSOR_SENSITIVITY = "MotionSensorSensitivity";
    public static final String STATUS_LED_KEY = "StatusLedMode";
    public static final String RECORD_ON_MOTION = "RecordOnMotion";
    public static final String CHIME_TYPE = "ChimeType";
    public static final Integer MECHANICAL_CHIME_TYPE = 1;
    public static final Integer ELECTRICAL_CHIME_TYPE = 2;
    public static final Integer NO_CHIME_TYPE = 3;
    public static final Integer DEFAULT_AUDIO_BUFFER_SIZE = 4096;
    /**
     * CameraMapImages looks up an item by this name to find the stream id for a newer-firmware
     * preview.
     */
    public static final String EZLO_CAMERA_STREAM_KEY = "camera_stream";
    public static final String EZLO_CAMERA_STREAM_LOW_QUALITY_KEY = "camera_stream_low";

    public static final Integer MAX_EZLO_ALERT_COUNT = 5000;
}
