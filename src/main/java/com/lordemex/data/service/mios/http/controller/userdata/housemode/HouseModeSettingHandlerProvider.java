/*
 * Hands out one lazily created, cached instance of each house mode setting handler through static
 * provide methods. Each method reads its static field into a local, and only when that field is
 * null does it create a handler and store it. Later calls then return the stored instance. The
 * handlers shown keep no instance state, so one instance can serve every caller.
 */
package com.lordemex.data.service.mios.http.controller.userdata.housemode;

/**
 * Provides required house mode setting handler.
 */
public final class HouseModeSettingHandlerProvider {

    /**
     * Private so the class is used only through its static provide methods.
     */
    private HouseModeSettingHandlerProvider() {
    }

    /**
     * Null until the first provideAlarmPartitionHouseModeSettingHandler call, after which it holds
     * the instance that every later call returns. Each other cache field follows the same pattern
     * for its handler type.
     */
    private static AlarmPartitionHouseModeSettingHandler cachedAlarmPartitionHouseModeSettingHandler;

    public static AlarmPartitionHouseModeSettingHandler provideAlarmPartitionHouseModeSettingHandler() {
        // Reading the field once into a local makes the method return exactly the reference it
        // null-checked, or the one it just created.
        AlarmPartitionHouseModeSettingHandler handler = cachedAlarmPartitionHouseModeSettingHandler;
        if (handler == null) {
            handler = new AlarmPartitionHouseModeSettingHandler();
            // Storing the new handler here is what makes later calls skip construction.
            cachedAlarmPartitionHouseModeSettingHandler = handler;
        }
        return handler;
    }

    private static DoorLockHouseModeSettingHandler cachedDoorLockHouseModeSettingHandler;

    public static DoorLockHouseModeSettingHandler provideDoorLockHouseModeSettingHandler() {
        DoorLockHouseModeSettingHandler handler = cachedDoorLockHouseModeSettingHandler;
        if (handler == null) {
            handler = new DoorLockHouseModeSettingHandler();
            cachedDoorLockHouseModeSettingHandler = handler;
        }
        return handler;
    }

    private static GeneralHouseModeSettingHandler cachedGeneralHouseModeSettingHandler;

    public static GeneralHouseModeSettingHandler provideGeneralHouseModeSettingHandler() {
        GeneralHouseModeSettingHandler handler = cachedGeneralHouseModeSettingHandler;
        if (handler == null) {
            handler = new GeneralHouseModeSettingHandler();
            cachedGeneralHouseModeSettingHandler = handler;
        }
        return handler;
    }

    private static HVACHouseModeSettingHandler cachedHVACHouseModeSettingHandler;

    public static HVACHouseModeSettingHandler provideHVACHouseModeSettingHandler() {
        HVACHouseModeSettingHandler handler = cachedHVACHouseModeSettingHandler;
        if (handler == null) {
            handler = new HVACHouseModeSettingHandler();
            cachedHVACHouseModeSettingHandler = handler;
        }
        return handler;
    }

    private static LightHouseModeSettingHandler cachedLightHouseModeSettingHandler;

    public static LightHouseModeSettingHandler provideLightHouseModeSettingHandler() {
        LightHouseModeSettingHandler handler = cachedLightHouseModeSettingHandler;
        if (handler == null) {
            handler = new LightHouseModeSettingHandler();
            cachedLightHouseModeSettingHandler = handler;
        }
        return handler;
    }

    private static SensorSirenCameraHouseModeSettingHandler cachedSensorSirenCameraHouseModeSettingHandler;

    /**
     * Same lazy pattern as the other provide methods. A handler built here is never released,
     * because the static field keeps it.
     */
    public static SensorSirenCameraHouseModeSettingHandler provideSensorSirenCameraHouseModeSettingHandler() {
        SensorSirenCameraHouseModeSettingHandler handler = cachedSensorSirenCameraHouseModeSettingHandler;
        if (handler == null) {
            handler = new SensorSirenCameraHouseModeSettingHandler();
            cachedSensorSirenCameraHouseModeSettingHandler = handler;
        }
        return handler;
    }
}
