/*
 * Posts one notification whose title is the app name and whose collapsed and expanded text are
 * both the given text. Tapping it fires the given PendingIntent. When automaticRemove is true, the
 * same notification is cancelled about 1.5 seconds later on the main thread. If the notification
 * service is unavailable, the call does nothing.
 */
package com.prilenia.pushnotifications.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.prilenia.util.NotificationChannels;
import com.lordemex.android.R;

public final class NotificationHelper {

    public static void showNotification(String text, Context context, PendingIntent intent, boolean automaticRemove) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannels.defaultChannelId(context))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setColor(context.getResources().getColor(R.color.client_color))
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVibrate(new long[]{1000, 1000});

            // The light uses the client colour, on for 3000 ms and off for 3000 ms.
            builder.setLights(ContextCompat.getColor(context, R.color.client_color), 3000, 3000);
            builder.setContentIntent(intent);
            Notification notification = builder.build();

            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // The id is the low 32 bits of the current time, so successive calls usually get
            // distinct ids and do not replace each other. Two calls in the same millisecond share
            // an id, and the second replaces the first.
            final int movieNotificationId = (int) System.currentTimeMillis();
            notificationManager.notify(movieNotificationId, notification);

            if (automaticRemove) {
                //Will clear notification in 1s and a half.
                Handler handler = new Handler(Looper.getMainLooper());
                // The lambda captures this notification's id, so only this one is removed. Posting
                // to the main looper makes the delay work even when the caller's thread has no
                // looper.
                handler.postDelayed(() -> notificationManager.cancel(movieNotificationId), 1500);
            }
        }
    }
}
