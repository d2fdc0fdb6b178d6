/*
 * Base for push notification builders: each subclass chooses the intent opened on tap, and show()
 * wraps it in a pending intent and passes it to NotificationHelper along with the message text and
 * the intent's will_disappear flag. Subclasses reach the context and message only through the
 * final getters.
 */
package com.prilenia.startup.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.prilenia.pushnotifications.utils.NotificationHelper;

public abstract class PushNotificationBuilder {

    public static final Companion Companion = new Companion();

    private final Context context;

    private final RemoteMessage remoteMessage;

    public PushNotificationBuilder(Context context, RemoteMessage remoteMessage) {
        this.context = context;
        this.remoteMessage = remoteMessage;
    }

    /**
     * Prefers the data payload's body key, falls back to the notification part's body, and returns
     * null when neither exists.
     */
    private String getMessageBody() {
        String body = remoteMessage.getData().get("body");
        if (body == null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            body = notification == null ? null : notification.getBody();
        }
        return body;

    }

    public void show() {
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification from this builder
        // replaces the extras of one shared pending intent.
        // The intent is built once: a doorbell's builder announces the ring as it builds it.
        Intent intent = createIntent();
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        NotificationHelper.showNotification(
                getMessageBody(),
                context,
                pendingIntent,
                intent.getBooleanExtra("will_disappear", false)
        );
    }

    public abstract Intent createIntent();

    protected final Context getContext() {
        return context;
    }

    protected final RemoteMessage getRemoteMessage() {
        return remoteMessage;
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
