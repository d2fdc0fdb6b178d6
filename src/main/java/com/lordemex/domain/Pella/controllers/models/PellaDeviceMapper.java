/*
 * Converts raw MQTT device records into the domain device tree. map picks a subclass from each
 * record's type string, defaults a missing id or parent id to "-1" and a missing name to "", and
 * reads sensor state and flags from the record's keyed state map. mapChildrenToParents then
 * attaches sensors and groups to their parents by mutating those parents in place.
 * extractRootDevices filters for parent id "0". Because that filter keeps the same objects, roots
 * carry children only if linking ran first.
 */
package com.lordemex.domain.Pella.controllers.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttDevice;
import com.lordemex.data.service.pella.models.PellaDeviceType;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.domain.Pella.controllers.models.Properties.BlindState;
import com.lordemex.domain.Pella.controllers.models.Properties.LockState;
import com.lordemex.domain.Pella.controllers.models.Properties.SecurityState;
import com.lordemex.domain.Pella.controllers.models.Properties.SensorState;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class PellaDeviceMapper {

    private PellaDeviceMapper() {}

    /**
     * Maps each record and drops those that map to null; an empty input yields an empty list. The
     * blocking collect runs on the calling thread.
     */
    @NonNull
    public static List<PellaDomainDevice> map(@NonNull Iterable<MqttDevice> mqttDevices) {
        return Observable.from(mqttDevices)
                       .map(PellaDeviceMapper::map)
                       .filter(device -> device != null)
                       .toList()
                       .toBlocking()
                       .firstOrDefault(new ArrayList());
    }

    @Nullable
    public static PellaDomainDevice map(@NonNull MqttDevice device) {
        // The "-1" default is not the root marker, so a device with no parent id never appears
        // among the root devices.
        final String id = device.id == null ? String.valueOf(-1) : device.id;
        final PellaDeviceType type = PellaDeviceType.fromValue(device.deviceType);
        final String name = device.name == null ? "" : device.name;
        final String parentId = device.parentId == null ? String.valueOf(-1) : device.parentId;
        // An absent or unrecognised subtype string falls back to UNKNOWN.
        final PellaDeviceSubtype subtype = PellaDeviceSubtype.fromValue(extractSubtype(device));

        PellaDomainDevice mappedDevice = null;

        // Switches on the raw type string; a null deviceType and any string not listed map to null.
        switch (device.deviceType == null ? "" : device.deviceType) {
            case "PellaBridge1":

                // Null when the record has no HomeMode state.
                final String currentScene =
                        tryExtractSceneName(device);

                mappedDevice = new PellaBridge(id, name, parentId, type, subtype, currentScene);
                break;

            case "DeviceAggregator1":
                mappedDevice = new PellaProduct(id, name, parentId, type, subtype);
                break;

            case "GroupDoorSensor1":
            case "GroupWindowCovering1":
                // Groups keep only a state; battery, tamper and alert values are read only for
                // single sensors.
                final SensorState groupState = extractState(device);
                mappedDevice = new PellaGroup(id, name, parentId, type, subtype, groupState);
                break;

            case "DoorSensor1":
            case "WindowCovering1":
            case "GarageSensor1":
            case "LockSensor1":
                final SensorState sensorState = extractState(device);
                // The battery alarm flag is inverted: no alarm means the battery is full
                final boolean isBatteryFull = !tryExtractBatteryLevel(device);
                // A missing tamper key reads as not tampered, while a missing battery key reads as
                // an alarm. With no HaDevice1.sl_BatteryAlarm key, tryExtractBatteryLevel returns
                // true and isBatteryFull ends up false.
                final boolean isTampered = tryExtractTamperAlarm(device);
                // Read with false as the getState default and no presence check.
                final boolean areAlertsEnabled = extractAlarmsEnabled(device);
                mappedDevice = new PellaSensor(id, name, parentId, type, subtype, sensorState,
                        isBatteryFull, isTampered, areAlertsEnabled);
                break;

            default:
                break;
        }

        return mappedDevice;
    }

    /**
     * Precedence is security, then lock, then blind. A record holding all three security keys gets
     * a SecurityState even if it also has blind keys. The result is null when no key set is
     * complete, for example when only two of the three WindowCovering1 keys are present.
     */
    private static SensorState extractState(@NonNull MqttDevice mqttDevice) {
        if (hasSecurityProperty(mqttDevice)) {
            return extractSecurityProperty(mqttDevice);
        } else if (hasLockProperty(mqttDevice)) {
            return extractLockProperty(mqttDevice);
        } else if (hasBlindProperty(mqttDevice)) {
            return extractBlindProperty(mqttDevice);
        }
        return null;
    }

    private static boolean hasSecurityProperty(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.states.containsKey("SecuritySensor1.Armed")
                       && mqttDevice.states.containsKey("SecuritySensor1.Tripped")
                       && mqttDevice.states.containsKey("SecuritySensor1.ArmedTripped");
    }

    private static SecurityState extractSecurityProperty(@NonNull MqttDevice mqttDevice) {
        return new SecurityState(
                mqttDevice.getState("SecuritySensor1.Armed", 1).asBoolean(),
                mqttDevice.getState("SecuritySensor1.Tripped", 1).asBoolean(),
                mqttDevice.getState("SecuritySensor1.ArmedTripped", 1).asBoolean()
        );
    }

    private static boolean hasLockProperty(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.states.containsKey("LockSensor1.Status");
    }

    private static LockState extractLockProperty(@NonNull MqttDevice mqttDevice) {
        return new LockState(mqttDevice.getState("LockSensor1.Status", 1).asBoolean());
    }

    private static boolean hasBlindProperty(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.states.containsKey("WindowCovering1.StepDelta")
                       && mqttDevice.states.containsKey("WindowCovering1.Angle")
                       && mqttDevice.states.containsKey("WindowCovering1.CurrentPosition");
    }

    private static BlindState extractBlindProperty(@NonNull MqttDevice mqttDevice) {
        // StepDelta seeds the state. Angle text that doesn't parse as a float becomes 0.0, and the
        // position is read as a long and narrowed to int, which keeps only the low 32 bits of
        // larger values.
        final BlindState blindState = new BlindState(mqttDevice.getState("WindowCovering1.StepDelta", 1).asInt());
        blindState.setAngle(ParseUtils.safeParseFloat(mqttDevice.getState("WindowCovering1.Angle", "").stringValue, 0.0F));
        blindState.setCurrentPosition((int)mqttDevice.getState("WindowCovering1.CurrentPosition", "").asLong());
        return blindState;
    }

    @Nullable
    private static String tryExtractSceneName(@NonNull MqttDevice mqttDevice) {
        return hasSelectedScene(mqttDevice) ? extractSceneName(mqttDevice) : null;
    }

    private static boolean hasSelectedScene(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.states.containsKey("PellaBridge1.HomeMode");
    }

    @Nullable
    private static String extractSceneName(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.getState("PellaBridge1.HomeMode", null).stringValue;
    }

    /**
     * Returns the raw alarm flag, where true means an alarm; an absent key counts as an alarm.
     */
    private static boolean tryExtractBatteryLevel(@NonNull MqttDevice mqttDevice) {
        return hasBatteryLevel(mqttDevice) ? extractBatteryLevel(mqttDevice) : true;
    }

    private static boolean hasBatteryLevel(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.states.containsKey("HaDevice1.sl_BatteryAlarm");
    }

    private static boolean extractBatteryLevel(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.getState("HaDevice1.sl_BatteryAlarm", true).asBoolean();
    }

    private static boolean tryExtractTamperAlarm(@NonNull MqttDevice mqttDevice) {
        return hasTamperAlarm(mqttDevice) ? extractTamperAlarm(mqttDevice) : false;
    }

    private static boolean hasTamperAlarm(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.states.containsKey("HaDevice1.sl_TamperAlarm");
    }

    private static boolean extractTamperAlarm(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.getState("HaDevice1.sl_TamperAlarm", false).asBoolean();
    }

    private static boolean extractAlarmsEnabled(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.getState("PellaDevice1.AlertsEnabled", false).asBoolean();
    }

    private static String extractSubtype(@NonNull MqttDevice mqttDevice) {
        return mqttDevice.getState("PellaDevice1.pellaDeviceSubtype", "").stringValue;
    }

    @NonNull
    public static List<PellaDomainDevice> mapChildrenToParents(@NonNull List<PellaDomainDevice> mappedDevices) {
        for (PellaDomainDevice parentCandidate : mappedDevices) {
            for (PellaDomainDevice childCandidate : mappedDevices) {
                // getParentId is non-null for devices built by map, since map defaults it to "-1".
                if (!childCandidate.getParentId().equals(parentCandidate.getId())) continue;

                if (parentCandidate instanceof PellaProduct) {
                    if (childCandidate instanceof PellaSensor) {
                        ((PellaProduct)parentCandidate).getSensors().add((PellaSensor)childCandidate);
                    } else if (childCandidate instanceof PellaGroup) {
                        ((PellaProduct)parentCandidate).getGroups().add((PellaGroup)childCandidate);
                    }
                } else if (parentCandidate instanceof PellaGroup) {
                    if (childCandidate instanceof PellaSensor) {
                        ((PellaGroup)parentCandidate).getSensors().add((PellaSensor)childCandidate);
                    }
                }
            }
        }

        return mappedDevices;
    }

    @NonNull
    public static List<PellaDomainDevice> extractRootDevices(@NonNull Iterable<PellaDomainDevice> mappedDevices) {
        return Observable.from(mappedDevices)
                       .filter(device -> device.getParentId().equals("0"))
                       .toList()
                       .toBlocking()
                       .firstOrDefault(new ArrayList());
    }
}
