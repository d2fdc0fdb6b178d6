/*
 * Drives GeoFenceBroadcastReceiver directly with intents shaped like those that location services
 * deliver, against a legacy controller made for the account, and checks the hub's geofence data
 * and the posted notifications. Each test selects the hub, waits for user data, saves a Home
 * geotag through SaveGeofenceTagUseCase and reads back the id the hub assigned, which the
 * transitions then name. The second test also seeds the offline cache in shared preferences and
 * toggles the internet publisher, so one transition is cached and the next one sends the cache
 * first.
 */
package com.prilenia.geofencing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.geofence.SaveGeofenceTagUseCase;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A geofence transition that location services report in the background (the app's receiver from
 * the transition on; the location services are a stand-in) goes to the user's old-firmware hub,
 * which marks the user's geotag entered, and is shown as a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void enteringTheHomeAreaIsSentToTheHubAndNotified() throws Exception {
        stand = SelectedHub.account("gus", "Secret-10");
        // The legacy controller is added after the account exists and before select, so the
        // selection that follows is of this old-firmware hub.
        stand.hub = stand.server.addLegacyController("gus");
        SelectedHub.select(stand, "gus", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        ViewRecorder.first(new SaveGeofenceTagUseCase(new GeoTag.Builder().setName("Home").setIsHome(1).setNotify(1)
                .setLatitude(40.5).setLongitude(-74.25).setRadius(150).setAddress("1 Main Street").build()).execute());
        // The greedy prefix and the lazy [^}]*? take the id from the first geotag object only, and
        // the whole string is replaced by that captured number:
        // {"geotags":[{"name":"Home","id":12,...}]} becomes 12. Without a match the JSON comes
        // back unchanged.
        String tag = stand.server.legacyGeofences(stand.hub).replaceAll(".*\"geotags\":\\[\\{[^}]*?\"id\":(\\d+).*", "$1");

        // the transition as location services hand it to the receiver the app registered
        Application app = RuntimeEnvironment.getApplication();
        // Transition 1 is the enter constant of the Google location geofencing API, and the
        // geofence list carries the geotag id read above.
        Intent transition = new Intent(app, GeoFenceBroadcastReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", 1)
                .putStringArrayListExtra("com.google.android.location.intent.extra.geofence_list", new ArrayList<>(Collections.singletonList(tag)));
        // onReceive is called directly rather than through a broadcast, so it runs on the test
        // thread, and its hub update is awaited below.
        new GeoFenceBroadcastReceiver().onReceive(app, transition);

        // The hub's geofence JSON serves as the failure message, and the status must reach Enter
        // before the notification is read.
        assertTrue(stand.server.legacyGeofences(stand.hub), Until.idle(() -> stand.server.legacyGeofences(stand.hub).contains("\"status\":\"Enter\"")));
        // get(0) takes the first notification posted in this test as the one for this enter.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        String text = shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.endsWith("Home: Geofence enter"));
    }

    @Test
    public void transitionsCachedOfflineBeforeARestartAreStillNotifiedOnceOnline() throws Exception {
        stand = SelectedHub.account("gail", "Secret-10");
        stand.hub = stand.server.addLegacyController("gail");
        SelectedHub.select(stand, "gail", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        ViewRecorder.first(new SaveGeofenceTagUseCase(new GeoTag.Builder().setName("Home").setIsHome(1).setNotify(1)
                .setLatitude(40.5).setLongitude(-74.25).setRadius(150).setAddress("1 Main Street").build()).execute());
        String tag = stand.server.legacyGeofences(stand.hub).replaceAll(".*\"geotags\":\\[\\{[^}]*?\"id\":(\\d+).*", "$1");
        // The preference file and key opened in mode 0, which is MODE_PRIVATE, hold the cache in
        // the format the receiver stores it, and the seeded entry is an enter for the same tag.
        Application app = RuntimeEnvironment.getApplication();
        // an enter that an earlier run of the app cached while offline, as it stored it
        app.getSharedPreferences("geofencePreferences", 0).edit().putString("savedEventsList", "{\"geofences\":[{\"geofenceIds\":[\"" + tag
                + "\"],\"isEventEnter\":true,\"isEventExit\":false,\"errorCode\":null,\"type\":\"google enter\"}]}").commit();

        // The cast lets the test push connectivity changes: offline makes the exit below get
        // cached beside the seeded enter, and back online the next enter sends the cache first.
        InternetConnectionUpdatesPublisher internet = (InternetConnectionUpdatesPublisher) Injection.provideInternetConnectionUpdates();
        internet.setInternetConnectionUpdate(false);
        new GeoFenceBroadcastReceiver().onReceive(app, transition(app, tag, 2)); // exit, cached
        internet.setInternetConnectionUpdate(true);
        new GeoFenceBroadcastReceiver().onReceive(app, transition(app, tag, 1)); // enter: the cache goes first

        // Both cached events must be among all the notifications with the cache prefix, and
        // neither their order nor the notification for the live enter is checked.
        List<String> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .map(n -> n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()).collect(Collectors.toList());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("cache Home: Geofence exit")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("cache Home: Geofence enter")));
    }

    /**
     * Builds the receiver intent for tag with type 1 for enter or 2 for exit, the Google Play
     * services geofence transition constants.
     */
    private static Intent transition(Application app, String tag, int type) {
        return new Intent(app, GeoFenceBroadcastReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", type)
                .putStringArrayListExtra("com.google.android.location.intent.extra.geofence_list", new ArrayList<>(Collections.singletonList(tag)));
    }
}
