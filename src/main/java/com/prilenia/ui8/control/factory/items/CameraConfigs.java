/*
 * Holds three fixed camera action configurations as static singletons built when the class loads.
 * Each is exposed through a getter that returns the same shared instance on every call. All three
 * use the same device-type string and a one-entry state map whose key comes from ItemsNames. Each
 * StateData holds value "1", text "On" and the same language tag, so only the variable name and
 * the control code tell the three apart.
 */
package com.prilenia.ui8.control.factory.items;

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class CameraConfigs {

    /**
     * The map key is whatever ItemsNames.TAKE_SNAPSHOT.getItemName() returns at class load, so
     * callers must look the entry up with that same string rather than with a literal.
     */
    private static final DeviceConfig takeSnapshot = new DeviceConfig(
            "urn:schemas-upnp-org:device:DigitalSecurityCamera:1",
            "Status",
            MapsKt.mapOf(TuplesKt.to(
                    ItemsNames.TAKE_SNAPSHOT.getItemName(),
                    new StateData(
                            "1",
                            "On",
                            "ui7_cmd_on",
                            "camera_take_snapshot"
                    )
            ))
    );

    private static final DeviceConfig makeRecording = new DeviceConfig(
            "urn:schemas-upnp-org:device:DigitalSecurityCamera:1",
            "Status",
            MapsKt.mapOf(TuplesKt.to(
                    ItemsNames.MAKE_RECORDING.getItemName(),
                    new StateData(
                            "1",
                            "On",
                            "ui7_cmd_on",
                            "camera_record_20_sec_video"
                    )
            ))
    );

    /**
     * Unlike the two configs above, this one reads the "AudioStatus" variable instead of "Status",
     * so DeviceConfig.equals treats it as distinct before it even compares the states.
     */
    private static final DeviceConfig audioStream = new DeviceConfig(
            "urn:schemas-upnp-org:device:DigitalSecurityCamera:1",
            "AudioStatus",
            MapsKt.mapOf(TuplesKt.to(
                    ItemsNames.AUDIO_STREAM_CONTROL.getItemName(),
                    new StateData(
                            "1",
                            "On",
                            "ui7_cmd_on",
                            "audio_stream_control"
                    )
            ))
    );

    /**
     * Returns the shared static instance, so every caller sees the same states map object.
     */
    public static final DeviceConfig getAudioStream() {
        return audioStream;
    }

    public static final DeviceConfig getMakeRecording() {
        return makeRecording;
    }

    public static final DeviceConfig getTakeSnapshot() {
        return takeSnapshot;
    }
}
