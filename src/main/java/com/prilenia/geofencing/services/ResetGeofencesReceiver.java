/*
 * Enqueues a geofence reload after device boot, or after a package's data is cleared when the
 * broadcast's UID resolves to com.google.android.gms; every other broadcast is ignored, and
 * nothing is enqueued unless geofencing is ready.
 */
package com.prilenia.geofencing.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;

public class ResetGeofencesReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean restart;
        String action = intent.getAction();
        if ("android.intent.action.BOOT_COMPLETED".equals(action)) {
            restart = true;
        } else if (!"android.intent.action.PACKAGE_DATA_CLEARED".equals(action)) {
            restart = false;
        } else if ("com.google.android.gms".equals(context.getPackageManager().getNameForUid(intent.getIntExtra("android.intent.extra.UID", Integer.MIN_VALUE)))) {
            restart = true;
        } else {
            restart = false;
        }
        if (restart && LocationPermissionHelper.isGeofencingReady(context)) {
            ReloadGeofencesService.enqueueReload(context);
        }
    }
}
