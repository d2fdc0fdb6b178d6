package com.prilenia.uipro.notificationssettings;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;

import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Notification settings (uipro: the screen's view model from the graph) against the stand-in cloud:
 * turning every notification on is stored with the user and shown when the screen opens again.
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

    private NotificationsViewModel open() throws Exception {
        NotificationsFragment screen = new NotificationsFragment();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(screen);
        NotificationsViewModel settings = screen.getViewModelFactory().create(NotificationsViewModel.class);
        settings.load();
        awaitValue(settings.getPushEnabled(), loaded -> true);
        return settings;
    }

    @Test
    public void allNotificationsTurnedOnAreKept() throws Exception {
        NotificationsViewModel settings = open();
        assertEquals(Boolean.FALSE, settings.getAllEnabled().getValue());

        settings.setAllEnabled(true);

        NotificationsViewModel reopened = open();
        for (int i = 0; i < 20 && !Boolean.TRUE.equals(reopened.getAlarmsEnabled().getValue()); i++) reopened = open();
        assertEquals(Boolean.TRUE, reopened.getAlarmsEnabled().getValue());
        assertEquals(Boolean.TRUE, reopened.getLowBatteryEnabled().getValue());
        assertEquals(Boolean.TRUE, reopened.getDeviceErrorEnabled().getValue());
        assertEquals(Boolean.TRUE, reopened.getAllEnabled().getValue());
    }
}
