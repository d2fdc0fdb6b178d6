package com.prilenia.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.prilenia.alerts.activities.AlertsActivity;
import com.prilenia.pushnotifications.utils.FcmIntentService;
import com.prilenia.splash.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message that FCM delivers to the app's messaging service is shown as a notification whose
 * tap starts the app (no screen is in front) and opens the alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmIntentServiceTest {

    @Test
    public void anAlertPushIsShownAndOpensTheAlerts() {
        FcmIntentService service = Robolectric.setupService(FcmIntentService.class);

        service.onMessageReceived(new RemoteMessage.Builder("hub@fcm.example").addData("body", "Front door opened")
                .addData("push_meta", "{\"type\":\"alert\"}").build());

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Front door opened", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(AlertsActivity.class.getName(), tap.getStringExtra("customStartActivity"));
    }
}
