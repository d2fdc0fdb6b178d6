/*
 * Robolectric tests of FcmIntentService's two entry points. The first feeds onMessageReceived a
 * data message, then reads back the notification recorded by the shadow NotificationManager: its
 * text, and the intent saved in its content PendingIntent. The second hands onNewToken a token
 * before any sign-in. It then signs in through LoginActivity's fields and submit button with an
 * account created on a StandInHub. Finally it polls until the last account's credentials service
 * lists that token.
 */
package com.prilenia.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui8.login.LoginActivity;
import com.prilenia.alerts.activities.AlertsActivity;
import com.prilenia.pushnotifications.utils.FcmIntentService;
import com.prilenia.splash.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A push message that FCM delivers to the app's messaging service is shown as a notification whose
 * tap starts the app (no screen is in front) and opens the alerts. A token FCM hands the service is
 * kept and sent to the cloud when the user signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmIntentServiceTest {

    @Test
    public void anAlertPushIsShownAndOpensTheAlerts() {
        FcmIntentService service = Robolectric.setupService(FcmIntentService.class);

        // The assertions below expect "body" to become the notification text and push_meta's type
        // "alert" to pick the alerts as the tap destination.
        service.onMessageReceived(new RemoteMessage.Builder("hub@fcm.example").addData("body", "Front door opened")
                .addData("push_meta", "{\"type\":\"alert\"}").build());

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // get(0) assumes this message posted the first notification; if none was posted, the call
        // throws IndexOutOfBoundsException.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Front door opened", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent returns the Intent the PendingIntent wraps, so the tap can be checked
        // without firing it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The alerts screen travels as a class-name extra on an intent that starts the splash
        // screen, not as the intent's component.
        assertEquals(AlertsActivity.class.getName(), tap.getStringExtra("customStartActivity"));
    }

    @Test
    public void aNewTokenIsSentToTheCloudAtSignIn() throws Exception {
        StandInHub stand = new StandInHub();
        // The account must exist before sign-in, or the login below cannot succeed.
        stand.server.createAccount("erin", "erin@example.com", "Secret-5");
        Robolectric.setupService(FcmIntentService.class).onNewToken("fcm-token-erin");

        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        View content = login.findViewById(android.R.id.content);
        // Fields are found by position: the first EditText takes the user name and the second the
        // password, so a reordered layout would swap the inputs.
        ViewTree.all(content, EditText.class).get(0).setText("erin");
        ViewTree.all(content, EditText.class).get(1).setText("Secret-5");
        // The submit button is found by matching its visible text to the string resource, not by
        // id.
        ViewTree.find(content, v -> v instanceof TextView
                && login.getString(R.string.account_login_submit).contentEquals(((TextView) v).getText())).performClick();

        // The lookup is null-guarded because an account exists only after sign-in completes;
        // toBlocking().first() takes the first emission of the token list, which must contain the
        // token in quotes.
        assertTrue(Until.idle(() -> Injection.provideAccounts().getLastAccount() != null && Injection.provideAccounts().getLastAccount()
                .getCredentialsService().getPushNotificationTokens().toBlocking().first().contains("\"fcm-token-erin\"")));
        screen.pause().stop().destroy();   // the app goes to the background again
        stand.stop();
    }
}
