/*
 * Merges incremental long-polling status updates into a full HttpUserData snapshot and decides
 * when a full refresh or notification is needed. updateUserData is the entry point: it calls
 * updateDevices, which rebuilds the changed devices, scenes and house mode through their builders.
 * Before editing, it copies the device map, the per-service state maps and the scene list, so the
 * maps and list of the input snapshot are not mutated. When nothing applies, the input object is
 * returned unchanged.
 */
package com.lordemex.data.service.mios.http.controller.userdata.utils;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserDataUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceBuilder;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.StatusDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.StatusScene;
import com.lordemex.data.service.mios.models.utils.DeviceUtils;
import com.lordemex.data.utils.ParseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public final class LongPollingUtils {

    private LongPollingUtils() {
    }

    public static boolean areDevicesChanged(final HttpUserDataUpdate oldUserDataUpdate, final HttpUserDataUpdate newUserDataUpdate) {
        // The conditions short-circuit in order. The result is true when the old update has no
        // status update, when that status update carries devices, or when the new update is null.
        // Otherwise it is true only if the data versions differ and the device maps differ.
        // newUserDataUpdate.fullUserData is read only after the null check has passed.
        if (oldUserDataUpdate.statusUpdate == null ||
                oldUserDataUpdate.statusUpdate.devices != null ||
                newUserDataUpdate == null ||
                (newUserDataUpdate.fullUserData.dataVersion != oldUserDataUpdate.fullUserData.dataVersion && areDevicesChanged(newUserDataUpdate.fullUserData.devices, oldUserDataUpdate.fullUserData.devices))) {
            return true;
        }
        return false;
    }

    private static Map<String, Map<String, HttpDeviceState>> getUpdatedStates(final Map<String, Map<String, HttpDeviceState>> currentStates,
                                                                              final Iterable<HttpDeviceState> updatedStates,
                                                                              final Device device) {
        // Copy-on-write: the outer map is copied once here. An inner map is copied the first time
        // its service is touched, which is detected by identity with the map in currentStates.
        // Example: with currentStates {A:{x}} and updates A.y then A.z, y triggers a copy {x,y}. z
        // then finds that copy and adds to it, giving {x,y,z}, while the original {x} is
        // untouched.
        final Map<String, Map<String, HttpDeviceState>> updatedStatesMap = new HashMap<>(currentStates);
        Observable.from(updatedStates).toBlocking()
                .forEach(it -> {
                    // States whose service DeviceUtils.isValidState rejects for this device type
                    // are dropped.
                    if (!DeviceUtils.isValidState(device.deviceType, it.service)) {
                        return;
                    }
                    Map<String, HttpDeviceState> stateMap = updatedStatesMap.get(it.service);
                    if (stateMap == null || stateMap == currentStates.get(it.service)) {
                        stateMap = stateMap == null ? new HashMap<>() : new HashMap<>(stateMap);
                        updatedStatesMap.put(it.service, stateMap);
                    }
                    // States are keyed by variable, so a later update for the same variable
                    // overwrites the earlier one.
                    stateMap.put(it.variable, it);
                });
        return updatedStatesMap;
    }

    public static boolean shouldUpdateUserData(Long currentVersion, HttpStatusUpdate statusUpdate) {
        // True when no version is known yet or the status update reports a different one;
        // statusUpdate must be non-null.
        return currentVersion == null || currentVersion != statusUpdate.userDataVersion;
    }

    private static HttpDevice updateDeviceFromStatusDevice(HttpDevice device, StatusDevice statusDevice) {
        final HttpDeviceBuilder builder = new HttpDeviceBuilder(device);
        // Status is always taken from the update; states, tooltip and jobs change only when the
        // update supplies them.
        builder.setStatus(statusDevice.status);
        // A null or empty state list leaves the device's existing states in place.
        if (statusDevice.states != null && statusDevice.states.size() > 0) {
            builder.setStates(getUpdatedStates(device.states, statusDevice.states, device));
        }
        // TextUtils.equals is null-safe, so a null tooltip in the update replaces a non-null one.
        if (!TextUtils.equals(statusDevice.tooltip, device.tooltip)) {
            builder.setTooltip(statusDevice.tooltip);
        }
        if (statusDevice.jobs != null) {
            builder.setJobs(statusDevice.jobs);
        }
        return builder.create();
    }

    private static HttpUserData updateDevices(final HttpUserData userData, final HttpStatusUpdate statusUpdate) {
        // The builder is created lazily by whichever section first finds a change, so an update
        // with no devices, no scenes and an equal house mode returns the original userData
        // instance.
        HttpUserData.Builder builder = null;
        if (statusUpdate.devices != null && statusUpdate.devices.size() > 0) {
            builder = new HttpUserData.Builder(userData);
            final Map<String, HttpDevice> devices = new HashMap<>(userData.devices);
            builder.setDevices(devices);
            Observable.from(statusUpdate.devices).forEach(it -> {
                final HttpDevice httpDevice = devices.get(it.id);
                // Status entries for ids not in the snapshot are ignored; no devices are added.
                if (httpDevice != null) {
                    devices.put(it.id, updateDeviceFromStatusDevice(httpDevice, it));
                }
            });
        }

        if (statusUpdate.scenes != null && statusUpdate.scenes.size() > 0) {
            if (builder == null) {
                builder = new HttpUserData.Builder(userData);
            }
            final List<HttpScene> httpScenesList = new ArrayList<>(userData.scenes);
            builder.setScenes(httpScenesList);
            Observable.from(statusUpdate.scenes).toBlocking().forEach(statusScene -> {
                HttpScene httpScene = null;
                // Linear search by id; each scene's id must be non-null.
                for (HttpScene scene : httpScenesList) {
                    if (scene.id.equals(statusScene.getId())) {
                        httpScene = scene;
                        break;
                    }
                }
                if (httpScene != null) {
                    // Removing and re-adding moves each updated scene to the end: [a,b,c] with an
                    // update for a becomes [b,c,a].
                    httpScenesList.remove(httpScene);
                    httpScenesList.add(updateSceneFromStatusScene(httpScene, statusScene));
                }
            });
        }

        // The house mode is always recomputed, but the builder is set only when it differs by
        // equals.
        HouseMode houseMode = updateHouseMode(userData, statusUpdate);
        if (!houseMode.equals(userData.houseMode)) {
            if (builder == null) {
                builder = new HttpUserData.Builder(userData);
            }
            builder.setHouseMode(houseMode);
        }
        return builder != null ? builder.build() : userData;
    }

    private static HouseMode updateHouseMode(final HttpUserData userData, final HttpStatusUpdate statusUpdate) {
        HouseMode updateHouseMode = statusUpdate.houseMode;
        HouseMode currentHouseMode = userData.houseMode;
        if (updateHouseMode != null) {
            // Without a house mode in the status update, the existing instance is returned as is.
            currentHouseMode = new HouseMode.Builder(currentHouseMode)
                    .update(updateHouseMode)
                    .build();
        }
        return currentHouseMode;
    }

    private static HttpScene updateSceneFromStatusScene(HttpScene scene, StatusScene statusScene) {
        final HttpScene.Builder builder = new HttpScene.Builder(scene);
        // The status string is parsed with -1 passed as the fallback value.
        builder.setStatus(ParseUtils.safeParseInt(statusScene.getStatus(), -1));
        return builder.build();
    }

    public static HttpUserDataUpdate updateUserData(HttpUserDataUpdate source) {
        if (source.statusUpdate != null) {
            // The merged data is paired with the same statusUpdate that produced it.
            return new HttpUserDataUpdate(updateDevices(source.fullUserData, source.statusUpdate), source.statusUpdate);
        }
        return source;
    }

    private static boolean areDevicesChanged(final Map<String, HttpDevice> oldDevices, final Map<String, HttpDevice> newDevices) {
        // A size mismatch means changed. Otherwise a key missing from the second map yields null,
        // which fails equals and also counts as changed.
        if (oldDevices.size() != newDevices.size()) {
            return true;
        }
        for (Map.Entry<String, HttpDevice> oldDeviceEntry : oldDevices.entrySet()) {
            final HttpDevice device = newDevices.get(oldDeviceEntry.getKey());
            if (!oldDeviceEntry.getValue().equals(device)) {
                return true;
            }
        }
        return false;
    }
}
