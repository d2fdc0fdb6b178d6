package com.prilenia.uipro.notificationssettings;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Notification settings (opened from the settings menu) against the stand-in cloud: each switch
 * turned on (alarms, device errors, low battery, push, email) is stored with the user, and the
 * screen opened again shows them on, and with them "all notifications". After a failed load, a
 * switch turned (nothing can be sent) leaves the switches usable.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("lou", "Secret-12");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The screen as SettingsActivity opens it (startNewActivity), once its settings are loaded. */
    private static NotificationsActivity open() throws Exception {
        ActivityController<NotificationsActivity> controller = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)).setup();
        NotificationsActivity screen = controller.get();
        Fragment content = screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContentFrame);
        // The predicate accepts any value, so this only waits until the push setting has been
        // emitted at all, which is taken as the settings having loaded.
        awaitValue(new ViewModelProvider(content).get(NotificationsViewModel.class).getPushEnabled(), loaded -> true);
        // Lets work still queued after the load run before the screen is used.
        StandInHub.idle();
        return screen;
    }

    private static Switch named(NotificationsActivity screen, int text) {
        String name = screen.getString(text);
        // Searches the whole decor view for a Switch whose own text equals the label.
        return (Switch) ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof Switch && name.contentEquals(((TextView) v).getText()));
    }

    @Test
    public void switchesTurnedOnAreKept() throws Exception {
        NotificationsActivity screen = open();
        // All-notifications starts off on a new account, so the later check shows the five
        // switches turned it on.
        assertFalse(named(screen, R.string.dashboard_notifications_all).isChecked());

        NotificationsViewModel settings = new ViewModelProvider(screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContentFrame)).get(NotificationsViewModel.class);
        for (int name : new int[]{R.string.dashboard_notifications_alarms, R.string.dashboard_notifications_device_errors,
                R.string.dashboard_notifications_low_battery, R.string.dashboard_notifications_push, R.string.dashboard_notifications_email}) {
            named(screen, name).performClick();
            // Both null and false count as done, so the next switch is only tapped once the
            // previous save is no longer in progress.
            assertTrue("saved", Until.idle(() -> !Boolean.TRUE.equals(settings.getSavingState().getValue()))); // one change saved at a time, as a person taps
        }

        NotificationsActivity[] reopened = new NotificationsActivity[1];
        // Each pass builds a fresh screen, so stored values are read again until all five come
        // back on.
        assertTrue("kept", Until.idle(() -> {
            try {
                reopened[0] = open();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return named(reopened[0], R.string.dashboard_notifications_alarms).isChecked()
                    && named(reopened[0], R.string.dashboard_notifications_device_errors).isChecked()
                    && named(reopened[0], R.string.dashboard_notifications_low_battery).isChecked()
                    && named(reopened[0], R.string.dashboard_notifications_push).isChecked()
                    && named(reopened[0], R.string.dashboard_notifications_email).isChecked();
        }));
        assertTrue(named(reopened[0], R.string.dashboard_notifications_all).isChecked());
    }

    @Test
    public void aSwitchTurnedAfterAFailedLoadLeavesTheScreenUsable() throws Exception {
        // Stopping the server before the screen is built makes its first load fail.
        stand.server.stop();
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)).setup().get();
        NotificationsViewModel settings = new ViewModelProvider(screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContentFrame)).get(NotificationsViewModel.class);
        // False, rather than null, is taken to mean the failed load has settled.
        assertTrue("failed", Until.idle(() -> Boolean.FALSE.equals(settings.getSavingState().getValue())));

        named(screen, R.string.dashboard_notifications_alarms).performClick();
        // The switch turned with nothing reachable must still leave saving false.
        assertTrue("not saving", Until.idle(() -> Boolean.FALSE.equals(settings.getSavingState().getValue())));
        // Another switch still accepting clicks shows the screen was not left locked.
        assertTrue(named(screen, R.string.dashboard_notifications_push).isClickable());
    }
}
