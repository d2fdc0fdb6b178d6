/*
 * Puts recordings for a camera on StandInHub's server, hosts CameraRecordsFragment in a bare
 * FragmentActivity and checks the rows its list shows. The second test follows a clip's play
 * button into CameraRecordsPlayActivity and compares the file libVLC was given with the uploaded
 * bytes. Two shadows let libVLC run on the JVM: one skips loading its native libraries, and the
 * other stops its window from attaching views.
 */
package com.prilenia.cameras;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.activities.CameraRecordsPlayActivity;
import com.prilenia.cameras.fragments.CameraRecordsFragment;
import com.prilenia.cameras.fragments.CameraRecordsPlayFragment;
import com.prilenia.cameras.models.Alert;
import com.lordemex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.AWindow;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

/**
 * A camera's recordings page (the fragment the camera screen's pager shows next to the live view)
 * lists what the camera uploaded to the cloud storage (a snapshot and a clip); a clip's play button
 * downloads it from the storage server (HTTPS, its certificate trusted by the test) and plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, shadows = {CameraLiveTest.NoNativeVlc.class, CameraRecordsTest.NoVideoSurface.class},
        instrumentedPackages = "org.videolan.libvlc")
public class CameraRecordsTest {

    /** The video surface is the device's display (Robolectric's surface views have none): libVLC's window attaches no views. */
    @Implements(value = AWindow.class, isInAndroidSdk = false)
    public static class NoVideoSurface {
        /**
         * With an empty body, the layout listener passed in is not registered through this window.
         */
        @Implementation
        protected void attachViews(IVLCVout.OnNewVideoLayoutListener listener) {
        }
    }

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theCamerasRecordingsAreListed() throws Exception {
        stand = SelectedHub.account("kai", "Secret-4");
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera");
        SelectedHub.select(stand, "kai", "Secret-4");
        stand.server.recordCamera(stand.hub, "Porch Camera", "motion", "jpg");
        stand.server.recordCamera(stand.hub, "Porch Camera", "motion", "mp4");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list view can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CameraRecordsFragment.newInstance(camera)).commitNow();
        ListView records = host.findViewById(R.id.cameraListView);

        Until.idle(() -> records.getAdapter().getCount() == 2);

        assertEquals(2, records.getAdapter().getCount());
        // Adds the two rows' alert types, so the check holds whichever order the snapshot and the
        // clip are listed in.
        assertEquals(3, ((Alert) records.getAdapter().getItem(0)).alertType + ((Alert) records.getAdapter().getItem(1)).alertType);
    }

    @Test
    public void aClipIsDownloadedFromTheStorageServerAndPlayed() throws Exception {
        stand = SelectedHub.account("lea", "Secret-5");
        // Replaces the hub with a legacy controller of the same user. From here on, stand.hub
        // names that controller, including in the recording and device-number lookups below.
        stand.hub = stand.server.addLegacyController("lea");
        byte[] clip = stand.server.legacyCameraRecorded(stand.hub, "Garage Camera", "mp4");
        SelectedHub.select(stand, "lea", "Secret-5");
        // Sets the default socket factory for every later HttpsURLConnection in this JVM, so the
        // download accepts the storage server's certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(stand.server.storageTrust());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A legacy camera is addressed by its device number, not by an id returned from addDevice.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                CameraRecordsFragment.newInstance(stand.server.legacyDeviceNumber(stand.hub, "Garage Camera"))).commitNow();
        ListView records = host.findViewById(R.id.cameraListView);
        Until.idle(() -> records.getAdapter().getCount() == 1);

        // getView with a null convertView builds a new row from the adapter, so the play button is
        // clicked without the row being laid out.
        records.getAdapter().getView(0, null, records).findViewById(R.id.playImageView).performClick();
        // Robolectric records the started intent without launching it, so the play activity is
        // built from that intent by hand.
        CameraRecordsPlayActivity play = Robolectric.buildActivity(CameraRecordsPlayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // mediaPlayer is a private field of the play fragment, so it is read by reflection.
        Field player = CameraRecordsPlayFragment.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        MediaPlayer vlc = (MediaPlayer) player.get(play.getSupportFragmentManager().findFragmentById(R.id.cameraRecordsPlayFragment));
        Until.idle(() -> vlc.getMedia() != null);

        // The media's URI path is a local file. Equal bytes show that the whole clip was
        // downloaded before it was played.
        assertArrayEquals(clip, Files.readAllBytes(new File(vlc.getMedia().getUri().getPath()).toPath()));
    }
}
