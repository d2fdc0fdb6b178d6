/*
 * Turns a tagged geofence transition into notifications. notifyTransitions resolves each geofence
 * ID to a tag, runs SendGeofenceEventUseCase for it with a blocking call, and collects tags whose
 * send succeeded and which ask to notify, plus tags whose send failed; IDs without a tag are
 * removed from the controller. At most two notifications follow: one naming the last successful
 * tag and one naming the last failed tag with a cannot-be-sent note. showNotification logs each
 * text with a time stamp before posting it, and tapping the notification opens AlertsActivity.
 */
package com.prilenia.geofencing.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.prilenia.alerts.activities.AlertsActivity;
import com.prilenia.geofencing.GeoFenceBroadcastReceiver;
import com.prilenia.geofencing.manager.GeofenceManager;
import com.prilenia.geofencing.events.GeofenceEventLogger;
import com.prilenia.geofencing.models.GeofenceEvent;
import com.prilenia.util.NotificationChannels;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.http.controller.geofence.model.GeofenceEventType;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.domain.geofence.SendGeofenceEventUseCase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class GeofenceNotifier {
    private static String getTransitionText(GeofenceEvent geofenceEvent, Context context) {
        return geofenceEvent.isEventEnter ? context.getString(R.string.ui7_geofence_enter) : context.getString(R.string.ui7_geofence_exit);
    }

    private static boolean isEventAllowed(GeofenceEventType geofenceEventType, String geofenceId) {
        // Blocks the calling thread; true when the use case emits any value, false when it errors
        // or completes empty.
        Boolean allowed = new SendGeofenceEventUseCase(geofenceId, geofenceEventType).execute()
                .map((_v) -> Boolean.TRUE)
                .onErrorReturn((_t) -> Boolean.FALSE)
                .toBlocking()
                .firstOrDefault(Boolean.FALSE);

        return allowed;
    }

    public static void showNotification(String notificationText, Context context, String tag)
    {
        // With tag 'T' at 14:05:09 and text 'X' this gives 'T 14:05:09 X' on a 24-hour clock; the
        // log and the notification get the same string.
        notificationText = tag + " " + new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + notificationText;
        GeofenceEventLogger.logEvent(notificationText, context);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null)
        {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannels.geofenceChannelId(context))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(context.getString(R.string.ui7_preset_modes_geo_fencing))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText)).setContentText(notificationText)
                    .setAutoCancel(true)
                    .setLights(context.getResources().getColor(R.color.client_color), 3000, 3000)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            Intent i = new Intent(context, AlertsActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 and flags 0 for an equal Intent mean every notification shares one
            // PendingIntent.
            PendingIntent intent = PendingIntent.getActivity(context, 0, i, 0);
            builder.setContentIntent(intent);
            Notification notification = builder.build();
            notification.flags = 16;

            // The ID comes from the current time cut to int, so a new notification normally does
            // not replace an earlier one.
            nm.notify((int) System.currentTimeMillis(), notification);
        }
    }

    public static void notifyTransitions(GeoFenceBroadcastReceiver.TaggedGeofenceEvent taggedGeofenceEvent, Context context, String prefix)
    {
        GeofenceEvent geofenceEvent = taggedGeofenceEvent.event;
        List<String> geofenceIds = geofenceEvent.geofenceIds;
        List<GeoTag> touchTransitions = new ArrayList<>();
        List<GeoTag> touchFailures = new ArrayList<>();
        GeofenceEventType eventType = GeoFenceBroadcastReceiver.toEventType(geofenceEvent);
        Map<String, GeoTag> tagsById = taggedGeofenceEvent.tagsById;
        int amount = geofenceIds.size();
        for (int i = 0; i < amount; i++)
        {
            String geofenceId = geofenceIds.get(i);
            // An ID missing from tagsById gets its geofence removed and produces no notification.
            GeoTag geoTag = tagsById.get(geofenceId);
            if (geoTag != null)
            {
                // Runs the send for every known tag, even one with notify 0, one ID after another.
                boolean allowed = isEventAllowed(eventType, geofenceId);
                // Failed sends are always kept; successful ones only when notify is above 0.
                // Example: notify 0 with success is dropped, notify 0 with failure goes to
                // touchFailures, notify 1 with success goes to touchTransitions.
                if (geoTag.notify > 0 || !allowed)
                {
                    if (allowed)
                    {
                        touchTransitions.add(geoTag);
                    } else
                    {
                        touchFailures.add(geoTag);
                    }
                }
            }
            else
            {
                GeofenceManager.getController().removeGeofence(geofenceId);
            }
        }
        String transitionText = getTransitionText(geofenceEvent, context);
        if (touchTransitions.size() > 0)
        {
            // Only the last successful tag is named even when several fired; prefix 'P ', tag
            // 'Home' and transition text 'X' give 'P Home: X'.
            showNotification(prefix + String.format("%s: %s", touchTransitions.get(touchTransitions.size() - 1).name, transitionText), context, geofenceEvent.type);
        }
        if (touchFailures.size() > 0)
        {
            GeoTag geoTag = touchFailures.get(touchFailures.size() - 1);
            // Names only the last failed tag and appends the cannot-be-sent string after the
            // transition text.
            showNotification(String.format(prefix + "%s: %s - %s", geoTag.name, transitionText, context.getString(R.string.ui7_command_cannot_be_sent)), context, geofenceEvent.type);
        }
    }
}
