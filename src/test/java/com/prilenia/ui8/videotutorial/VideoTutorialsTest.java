/*
 * Checks VideoLinksActivity against videos published on the StandInHub server. setUp signs in with
 * a hub and publishes three videos: two with the controller content type and one with another
 * type. The test fetches the controller videos through VideoUrlsUseCase and opens the list with
 * the intent VideoLinkUtils builds from them. It checks which titles appear, then clicks one row
 * and reads the URL in the intent that starts next.
 */
package com.prilenia.ui8.videotutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordemex.domain.info.ContentType;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.domain.StandInSession;
import com.lordemex.domain.info.VideoUrlsUseCase;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.StandInHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Video tutorials: the controller screen's tutorials come from the services server's catalogue (those
 * of its content type), open as the video list, whose rows show their titles and open the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTutorialsTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("hank", "Secret-8");
        // Two titles share the controller type; the video with the other type lets the test show
        // that the list leaves it out.
        stand.server.publishVideo("controller", "Connect your hub", "https://video.example/hub");
        stand.server.publishVideo("add_device_wizard", "Add a sensor", "https://video.example/sensor");
        stand.server.publishVideo("controller", "Reset your hub", "https://video.example/reset");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** Opened with the intent the controllers screen's video button builds: the hub's tutorials are listed, one opens. */
    @Test
    public void theControllerTutorialsAreListedAndOpened() throws Exception {
        // StandInSession.await blocks until the use case has emitted; get(0) is the first list it
        // emitted.
        List<VideoUrlResponse> videos = StandInSession.await(new VideoUrlsUseCase(ContentType.controller).execute()).getOnNextEvents().get(0);
        VideoLinksActivity screen = Robolectric.buildActivity(VideoLinksActivity.class,
                VideoLinkUtils.createLaunchIntent(RuntimeEnvironment.getApplication(), videos)).setup().get();
        // Waits for one title first; once it shows, the other titles are checked without waiting.
        assertTrue(Until.idle(() -> row(screen, "Reset your hub") != null));
        assertNotNull(row(screen, "Connect your hub"));
        // Absent because the use case was asked only for the controller type.
        assertNull(row(screen, "Add a sensor"));

        // The title TextView need not be the clickable view, so the loop below climbs its parents
        // until it reaches one that is clickable.
        View row = row(screen, "Reset your hub");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();

        // The click starts the player activity, and the chosen video's URL travels under the
        // VIDEO_URL extra.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoTutorialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://video.example/reset", next.getStringExtra("VIDEO_URL"));
    }

    private static View row(VideoLinksActivity screen, String title) {
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && title.contentEquals(((TextView) v).getText()));
    }
}
