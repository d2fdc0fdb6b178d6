/*
 * Opens CameraEventsFragment for a camera on a legacy controller that the server gives two
 * sightings, one with no person named and one with a person named, then checks the listed events
 * and the play action. openEvents builds the account, hub and sightings and waits for the
 * repository to emit the camera. It then hosts the fragment in a bare FragmentActivity and keeps
 * its RecyclerView. The play test follows the started intent into CameraRecordsPlayActivity and
 * reads the libvlc MediaPlayer from its fragment by reflection to see which recording the player
 * was given.
 */
package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.cameras.activities.CameraRecordsPlayActivity;
import com.prilenia.cameras.fragments.CameraEventsFragment;
import com.prilenia.cameras.fragments.CameraRecordsPlayFragment;
import com.prilenia.ui8.di.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.videolan.libvlc.MediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import io.reactivex.observers.TestObserver;

/**
 * The events page of a Netatmo camera on an old-firmware hub the stand-in plays (the page the
 * camera screen's pager shows next to the live view, whose stream needs the device): what the
 * camera saw, a known person and a movement, newest first; an event's next button plays the
 * camera's recording of that event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraLiveTest.NoNativeVlc.class, CameraRecordsTest.NoVideoSurface.class}, instrumentedPackages = "org.videolan.libvlc")
public class NetatmoCameraEventsTest {
    // Set only in openEvents, which each test calls first, so tearDown has a stand to stop.
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private FragmentActivity host;
    private RecyclerView events;

    /** The events page of the hub's Netatmo camera, which saw a movement, then Alice. */
    private void openEvents(String user) throws Exception {
        stand = SelectedHub.account(user, "Secret-10");
        // The account's hub is replaced with a legacy controller added for this user, so the
        // camera and its events come from that controller.
        stand.hub = stand.server.addLegacyController(user);
        // A null name records a sighting with no known person; the order matters because the list
        // shows the newest event first.
        stand.server.legacyCameraSaw(stand.hub, "Hall Camera", null);
        stand.server.legacyCameraSaw(stand.hub, "Hall Camera", "Alice");
        SelectedHub.select(stand, user, "Secret-10");
        // take(1) completes after the first emission; Until.idle waits for that one value, which
        // becomes the fragment's camera.
        TestObserver<DeviceWithStaticData> camera = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(stand.server.legacyDeviceNumber(stand.hub, "Hall Camera")).take(1).test();
        assertTrue("the camera among the hub's devices", Until.idle(() -> camera.valueCount() == 1));

        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its recycler view can be found on the very
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CameraEventsFragment.newInstance(camera.values().get(0))).commitNow();
        events = host.findViewById(R.id.recycler_view);
        StandInHub.idle();
    }

    @Test
    public void whatTheCameraSawIsListed() throws Exception {
        openEvents("nia");

        // Three rows for two sightings; only the first two rows are checked by name.
        assertEquals(3, events.getAdapter().getItemCount());
        // The sighting recorded last is newest, so it is row 0.
        assertEquals("Alice seen", ((TextView) events.getChildAt(0).findViewById(R.id.event_name)).getText().toString());
        assertEquals("Motion detected", ((TextView) events.getChildAt(1).findViewById(R.id.event_name)).getText().toString());
    }

    @Test
    public void anEventsNextButtonPlaysItsRecording() throws Exception {
        openEvents("nio");

        events.getChildAt(0).findViewById(R.id.next_button).performClick();
        CameraRecordsPlayActivity play = Robolectric.buildActivity(CameraRecordsPlayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // mediaPlayer is private, so reflection reads it from the fragment found by its container
        // id.
        Field player = CameraRecordsPlayFragment.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        MediaPlayer vlc = (MediaPlayer) player.get(play.getSupportFragmentManager().findFragmentById(R.id.cameraRecordsPlayFragment));
        // The player gets its media asynchronously, hence the wait before the URI is read.
        assertTrue("the recording handed to the player", Until.idle(() -> vlc.getMedia() != null));

        // Alice's event is the camera's second: its video is video-2
        String playlist = new String(Files.readAllBytes(new File(vlc.getMedia().getUri().getPath()).toPath()));
        // Reads the local playlist file that the media URI points to and expects it to list that
        // video's segment ending in -0; the failure message prints the whole playlist.
        assertTrue(playlist, playlist.contains("video-2-0.ts"));
    }
}
