package com.prilenia.baseactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.base.views.AlerterView;
import com.prilenia.base.views.DoorbellAlertView;
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity;
import com.prilenia.pushnotifications.utils.FcmIntentService;
import com.prilenia.ui8.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A doorbell ring pushed while a screen is in front shows the doorbell alert on that screen; a tap
 * on it opens the live view of the doorbell that rang, on its hub. Losing the internet shows the
 * no-internet alert on the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorbellAlertTest {

    @Test
    public void aRingShowsTheAlertWhichOpensTheDoorbellsLiveView() throws Exception {
        // Robolectric's media player plays what it is told about: the ring sound is a second long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        new StandInHub();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Robolectric.setupService(FcmIntentService.class).onMessageReceived(new RemoteMessage.Builder("hub@fcm.example")
                .addData("body", "Someone is at the door").addData("push_meta",
                        "{\"type\":\"doorbell_ring\",\"source\":{\"controller\":{\"id\":\"90000001\"},\"device\":{\"id\":\"cam-7\"}}}").build());
        StandInHub.idle();

        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        DoorbellAlertView alert = null;
        int alerts = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof DoorbellAlertView) {
                alert = (DoorbellAlertView) decor.getChildAt(i);
                alerts++;
            }
        }
        assertEquals("one alert for one ring", 1, alerts);
        assertTrue("the alert shows its content", alert.getContainerView().getParent() == alert);
        alert.getContainerView().performClick();
        Intent live = shadowOf(screen).getNextStartedActivity();
        assertEquals(DoorbellLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("cam-7", live.getStringExtra("device_id"));
        // the live view looks the doorbell up on the hub that rang
        assertEquals("90000001", live.getStringExtra("controller_id"));
    }

    @Test
    public void losingTheInternetShowsTheNoInternetAlertWithItsMessage() throws Exception {
        new StandInHub();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // what the network monitor reports when the last network is lost
        ((InternetConnectionUpdatesPublisher) Injection.provideInternetConnectionUpdates()).setInternetConnectionUpdate(false);

        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        AlerterView[] alert = new AlerterView[1];
        assertTrue("an alert", Until.idle(() -> (alert[0] = (AlerterView) ViewTree.find(decor, v -> v instanceof AlerterView)) != null));
        assertTrue("the alert shows its content", alert[0].getContainerView().getParent() == alert[0]);
        assertTrue("the alert shows its message", ViewTree.find(alert[0], v -> v instanceof TextView && v.isShown()
                && screen.getString(com.lordemex.android.R.string.no_internet_connection).contentEquals(((TextView) v).getText())) != null);
    }
}
