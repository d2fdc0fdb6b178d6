package com.prilenia.base.utils;

import android.content.Context;

import com.prilenia.backend.unit.UnitComponent;
import com.prilenia.backend.wrapper.BackendWrapper;
import com.prilenia.core.AppUtils;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Helpers over the legacy engine (BackendWrapper): its units, its start state and its JSON.
 */
public final class DeviceUtils2 {

    private DeviceUtils2() {
    }

    /**
     * The engine's unit of the selected controller, or null when none matches.
     */
    public static UnitComponent getCurrentUnit() {
        String controllerKey = Injection.provideControllerKey();
        ArrayList<UnitComponent> units = BackendWrapper.getInstance().cppGetUnitsList(false);
        if (controllerKey != null && units != null) {
            for (UnitComponent unit : units) {
                if (controllerKey.equals(String.valueOf(unit.getM_iPK_Device()))) {
                    return unit;
                }
            }
        }
        return null;
    }

    public static boolean isInitialized(Context context) {
        return BackendWrapper.getInstance().isInitialized();
    }

    public static void showPermissionDenied(Context context) {
        AppUtils.showPermissionDeniedDialog(context);
    }

    public static int getResourceId(String resourceName, Class<?> resourceClass) {
        return AppUtils.getResourceId(resourceName, resourceClass);
    }

    /**
     * Null when the text is not JSON of the given type.
     */
    public static <T> T parseJson(String jsonData, Class<T> type) {
        try {
            return Json.get().fromJson(jsonData, type);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
