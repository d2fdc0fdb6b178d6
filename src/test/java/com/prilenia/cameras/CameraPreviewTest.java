/*
 * Adds a camera to a hub on StandInHub, opens the camera's streaming activity, then loads the
 * camera's image through ImageBytesManager and checks its first two bytes. The shadow borrowed
 * from the live test stops libVLC from loading native libraries while the activity is set up.
 */
package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.activities.CameraStreamingActivity;
import com.prilenia.cameras.utils.ImageBytesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A camera's live page first shows the camera's snapshot, fetched from the hub through the cloud
 * with the user's access keys to that hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, shadows = CameraLiveTest.NoNativeVlc.class, instrumentedPackages = "org.videolan.libvlc")
public class CameraPreviewTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theLivePageShowsTheCamerasSnapshot() throws Exception {
        stand = SelectedHub.account("kai", "Secret-4");
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera", "", new Object[][]{{"camera_stream", "cameraStream",
                Map.of("cloudLiveStreamUrl", "rtsp://127.0.0.1:8554/porch", "localRtspUrl", "rtsp://192.168.1.64/live")}});
        SelectedHub.select(stand, "kai", "Secret-4");
        Robolectric.buildActivity(CameraStreamingActivity.class, CameraStreamingActivity.getIntent(RuntimeEnvironment.getApplication(), camera)).setup();

        // The callback may run on another thread, so the bytes pass through an AtomicReference
        // that the wait below reads.
        AtomicReference<byte[]> snapshot = new AtomicReference<>();
        new ImageBytesManager((id, bytes) -> snapshot.set(bytes)).loadImage(camera);
        Until.idle(() -> snapshot.get() != null);

        // Joins the first two bytes big-endian. Masking with 0xFF undoes sign extension, so the
        // bytes FF and D8 give 0xFF00 | 0xD8 = 0xFFD8 and not a negative int.
        assertEquals(0xFFD8, ((snapshot.get()[0] & 0xFF) << 8) | (snapshot.get()[1] & 0xFF));
    }
}
