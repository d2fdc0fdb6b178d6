package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.activities.CameraStreamingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.LibVLC;

import java.util.Map;

/**
 * A camera's live view on a hub reached through the cloud asks the hub to forward the camera's
 * stream and answers the camera's WebRTC offer (the video itself needs the device).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, shadows = CameraLiveTest.NoNativeVlc.class, instrumentedPackages = "org.videolan.libvlc")
public class CameraLiveTest {

    /** libVLC's native libraries do not load on the JVM (it would exit): its Java side runs without them. */
    @Implements(value = LibVLC.class, isInAndroidSdk = false)
    public static class NoNativeVlc {
        @Implementation
        protected static void loadLibraries() {
        }
    }

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theLiveViewAnswersTheCamerasOffer() throws Exception {
        stand = SelectedHub.account("kai", "Secret-4");
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera", "", new Object[][]{{"camera_stream", "cameraStream",
                Map.of("cloudLiveStreamUrl", "rtsp://127.0.0.1:8554/porch", "localRtspUrl", "rtsp://192.168.1.64/live")}});
        SelectedHub.select(stand, "kai", "Secret-4");

        Robolectric.buildActivity(CameraStreamingActivity.class, CameraStreamingActivity.getIntent(RuntimeEnvironment.getApplication(), camera)).setup();

        Until.idle(() -> "answered".equals(stand.server.cameraStream(stand.hub, "Porch Camera")));
        assertEquals("answered", stand.server.cameraStream(stand.hub, "Porch Camera"));
    }
}
