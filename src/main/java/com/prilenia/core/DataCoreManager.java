/*
 * A process-wide static cache of account and device state: the device list, Ezlo devices, rooms,
 * temperature unit, and the current unit and user. The lookups scan devicesArrayList linearly by
 * idPK, and the add, delete and update methods keep deviceRefreshManager in step with the list's
 * contents. Only cacheDevicesArrayList and deleteDevice take locks, while the other accessors read
 * and change the lists without synchronization.
 */
package com.prilenia.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.prilenia.backend.unit.UnitComponent;
import com.prilenia.backend.user.UserInfo;
import com.prilenia.devicegroups.DeviceRefreshTracker;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseSparseArrays")
public final class DataCoreManager {

    public static boolean SHOULD_SHOW_UNIT_3G_DIALOG = true;

    public static int cardStatusDroppedDevices = 0;
    public static int cardSecurityTrippedDevices = 0;
    public static int cardStatusFailedDevices = 0;

    public static String FMR_NUMBER;

    public static ArrayList<DeviceWithStaticData> devicesArrayList = new ArrayList<>(0);
    public static ArrayList<DeviceWithStaticData> triggerCapableDevices = new ArrayList<>(0);
    /**
     * The one final shared tracker; it also serves as the lock around bulk refresh-status updates.
     */
    public static final DeviceRefreshTracker deviceRefreshManager = new DeviceRefreshTracker();

    public static List<Room> roomsList = new ArrayList<>();

    public static boolean IS_FAHRENHEIT = false;

    public static ArrayList<EzloDevice> ezloDevices = new ArrayList<>();

    /** The legacy engine's connected unit, its user's permission role and user; null until connected. */
    public static UnitComponent CURRENT_UNIT;
    public static int permissionRole;
    public static UserInfo CURRENT_USER;

    public static boolean IS_IN_BACKGROUND = false;

    /**
     * A null list is ignored. The refresh status is updated for every device first, and then the
     * cache is replaced by a copy, so later changes to the caller's list do not reach the cache.
     */
    public static void cacheDevicesArrayList(List<DeviceWithStaticData> devices) {
        if (devices == null) {
            return;
        }

        synchronized (deviceRefreshManager) {
            for (DeviceWithStaticData device : devices) {
                deviceRefreshManager.updateRefreshStatus(device);
            }
        }

        synchronized (devicesArrayList) {
            devicesArrayList = new ArrayList<>(devices);
        }
    }

    public static void cacheTemperatureFormat(String temperatureFormat) {
        // Called on the constant, so a null format safely gives false. Only "F" or "f" selects
        // Fahrenheit.
        IS_FAHRENHEIT = "F".equalsIgnoreCase(temperatureFormat);
    }

    /**
     * Returns the first device whose idPK equals the given id, or null if none matches.
     */
    public static DeviceWithStaticData getCachedHttpDeviceWithId(String deviceDdl) {
        int size = devicesArrayList.size();

        for (int i = 0; i < size; i++) {
            final DeviceWithStaticData device = devicesArrayList.get(i);

            if (device.getDevice().idPK.equals(deviceDdl)) {
                return device;
            }
        }

        return null;
    }

    /**
     * Removes only the first match, under the list's lock, and drops its refresh tracking; an
     * unknown id changes nothing.
     */
    public static void deleteDevice(String deviceId) {
        synchronized (devicesArrayList) {
            int pos = -1;
            int size = devicesArrayList.size();
            for (int i = 0; i < size; i++) {
                DeviceWithStaticData device = devicesArrayList.get(i);
                if (device.getDevice().idPK.equals(deviceId)) {
                    pos = i;
                    break;
                }
            }

            if (pos != -1) {
                devicesArrayList.remove(pos);
                deviceRefreshManager.clearRefreshing(deviceId);
            }
        }
    }

    public static void deleteCachedDevice(String deviceId) {
        int pos = -1;
        int size = devicesArrayList.size();
        for (int i = 0; i < size; i++) {
            DeviceWithStaticData device = devicesArrayList.get(i);
            // TextUtils.equals treats two nulls as equal, so a device with a null idPK can be
            // matched by a null id.
            if (TextUtils.equals(device.getDevice().idPK, deviceId)) {
                pos = i;
                break;
            }
        }

        if (pos != -1) {
            devicesArrayList.remove(pos);
            deviceRefreshManager.clearRefreshing(deviceId);
        }
    }

    public static EzloDevice getEzloDeviceById(String id) {
        for (EzloDevice ezloDevice : ezloDevices) {
            // The match ignores case, so "ABC" finds a device whose id is "abc".
            if (ezloDevice.get_id().equalsIgnoreCase(id)) {
                return ezloDevice;
            }
        }

        return null;
    }

    /**
     * Replaces the device in place at its current position and updates its refresh status; a
     * device that is not already cached is not added.
     */
    public static void updateCachedDeviceWithStaticData(DeviceWithStaticData updatedDevice) {
        int pos = -1;
        int size = devicesArrayList.size();
        for (int i = 0; i < size; i++) {
            DeviceWithStaticData device = devicesArrayList.get(i);
            if (device.getDevice().idPK.equals(updatedDevice.getDevice().idPK)) {
                pos = i;
                break;
            }
        }

        if (pos != -1) {
            devicesArrayList.set(pos, updatedDevice);
            deviceRefreshManager.updateRefreshStatus(updatedDevice);
        }
    }
}
