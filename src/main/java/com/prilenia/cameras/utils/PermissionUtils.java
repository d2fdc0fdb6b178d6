/*
 * Answers permission and opt-in questions through the application instance. isGeofencingActive is
 * true only when both location permissions are granted, the device has GPS, the
 * isGeofenceAvailable resource is true and the user has opted in. The two opt-in flags each live
 * in their own SharedPreferences file under a key of the same name and read false until written.
 */
package com.prilenia.cameras.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;

import com.lordemex.android.R;
import com.prilenia.application.HomeAutomationApplication;

public class PermissionUtils {
    public static final int PERMISSIONS_REQUEST_CODE = 0;
    /**
     * Kept as an array because permission request calls take a String array.
     */
    public static final String [] LOCAL_STORAGE_PERMISSION = new String [] {Manifest.permission.WRITE_EXTERNAL_STORAGE} ;

    public static boolean isGeofencingActive() {
        // Example: with permissions, GPS and the resource flag all true but no stored opt-in, the
        // last check reads false and the result is false.
        return PermissionUtils.hasGeofencePermission()
                && PermissionUtils.hasGPSCapabilities()
                && HomeAutomationApplication.instance.getResources().getBoolean(R.bool.isGeofenceAvailable)
                && isGeofencingEnabledByUser();
    }

    public static boolean isGeofencingEnabledByUser() {
        SharedPreferences sharedPref = HomeAutomationApplication.instance.getSharedPreferences("GEOFENCE_ACTIVATED", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("GEOFENCE_ACTIVATED", false);
    }

    public static void setGeofencingEnabledByUser(boolean value) {
        // When the resource flag is false the call does nothing, so the stored opt-in keeps its
        // earlier value.
        if (HomeAutomationApplication.instance.getResources().getBoolean(R.bool.isGeofenceAvailable)) {
            SharedPreferences sharedPref = HomeAutomationApplication.instance.getSharedPreferences("GEOFENCE_ACTIVATED", Context.MODE_PRIVATE);
            sharedPref.edit().putBoolean("GEOFENCE_ACTIVATED", value).apply();
        }
    }

    public static boolean hasGPSCapabilities() {
        // Tests for GPS hardware, not whether location is switched on.
        return HomeAutomationApplication.instance.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    public static boolean hasGeofencePermission() {
        // Both fine and coarse location must be granted.
        return ActivityCompat.checkSelfPermission(HomeAutomationApplication.instance, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(HomeAutomationApplication.instance, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocalStoragePermission() {
        return ActivityCompat.checkSelfPermission(HomeAutomationApplication.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocalStorageEnableByUser() {
        SharedPreferences sharedPref = HomeAutomationApplication.instance.getSharedPreferences("LOCAL_STORAGE_ENABLED", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("LOCAL_STORAGE_ENABLED", false);
    }

    /**
     * Unlike the geofence setter, this write is not gated by any resource flag.
     */
    public static void setLocalStorageEnableByUser(boolean value) {
        SharedPreferences sharedPref = HomeAutomationApplication.instance.getSharedPreferences("LOCAL_STORAGE_ENABLED", Context.MODE_PRIVATE);
        sharedPref.edit().putBoolean("LOCAL_STORAGE_ENABLED", value).apply();
    }

    public static boolean areAllPermissionsGranted(int[] grantResults) {
        // An empty array passes the loop and returns true; a single denied entry returns false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        return true;
    }
}
