/*
 * Picks the notification builder for a push from the type field inside its push_meta JSON.
 */
package com.prilenia.startup.notifications;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushNotificationFactory {


    public final PushNotificationBuilder create(Context context, RemoteMessage remoteMessage) {
        String pushType = null;
        try {
            final String pushMetaJson = remoteMessage.getData().get("push_meta");
            if (pushMetaJson != null) {
                JSONObject jsonObject = new JSONObject(pushMetaJson);
                // getString throws JSONException when the type key is absent, which the catch
                // below turns into the alerts fallback.
                pushType = jsonObject.getString("type");
            }
        } catch (JSONException e) {
            // no readable type: the alerts builder is used
        }

        // Objects.equals copes with a null type; e.g. "doorbell_ring" picks the doorbell builder
        // and "message" the dashboard builder, while no push_meta, unparseable JSON or any other
        // type picks alerts.
        boolean isDoorbellRing = Objects.equals(pushType, "doorbell_ring");
        boolean isDashboardPush = Objects.equals(pushType, "message");

        if (isDoorbellRing) {
            return new DoorbellNotificationBuilder(context, remoteMessage);
        }

        return isDashboardPush ? new DashboardNotificationBuilder(context, remoteMessage) : new AlertsNotificationBuilder(context, remoteMessage);
    }


}
