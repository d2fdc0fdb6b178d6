/*
 * Returns the ids of the app's notification channels and creates each channel the first time its
 * id is requested, so callers can hand the id straight to a notification builder. A static set
 * records which ids have been handled, so the system call runs once per id in each process. Below
 * Android O no channel is created, but the id is still recorded and returned.
 */
package com.prilenia.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.lordemex.android.R;

import java.util.HashSet;
import java.util.Set;

public final class NotificationChannels {

    private static final Set<String> createdChannelIds = new HashSet<>();

    private static void ensureChannel(String id, String name, String description, Context context) {
        // The id is recorded even when no NotificationManager was found, so a later call will not
        // try again.
        if (!createdChannelIds.contains(id)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Both channels use default importance, and both callers pass a null description.
                NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(description);
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) {
                    nm.createNotificationChannel(channel);
                }
            }
            createdChannelIds.add(id);
        }
    }

    public static String defaultChannelId(Context context) {
        String id = "default";
        // The name is read in the locale active at the first call. Later calls return the id
        // without creating the channel again.
        ensureChannel(id, context.getString(R.string.ui7_inAppNotifications), null, context);
        return id;
    }

    public static String geofenceChannelId(Context context) {
        String id = "geofence";
        ensureChannel(id, context.getString(R.string.ui8_m_geofencing), null, context);
        return id;
    }
}
