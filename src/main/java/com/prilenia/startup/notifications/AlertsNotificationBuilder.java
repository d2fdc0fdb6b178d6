/*
 * Sends alert pushes to the alerts screen, going through the splash screen in a fresh cleared task
 * when the app has no top activity reference and opening the alerts activity directly otherwise.
 */
package com.prilenia.startup.notifications;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.prilenia.alerts.activities.AlertsActivity;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.splash.activities.SplashActivity;

public final class AlertsNotificationBuilder extends PushNotificationBuilder {

    public AlertsNotificationBuilder(Context context, RemoteMessage remoteMessage) {
        super(context, remoteMessage);
    }

    @Override
    public Intent createIntent() {
        Intent intent;
        if (HomeAutomationApplication.Companion.getTopActivityReference() == null) {
            intent = SplashActivity.createCustomStartIntent(getContext(), AlertsActivity.class);
            // NEW_TASK with CLEAR_TASK makes this splash-routed launch start a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(getContext(), AlertsActivity.class);
        }
        return intent;
    }
}
