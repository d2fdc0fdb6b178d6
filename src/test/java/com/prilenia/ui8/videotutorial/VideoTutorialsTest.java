package com.prilenia.ui8.videotutorial;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lordemex.domain.info.ContentType;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.domain.StandInSession;
import com.lordemex.domain.info.VideoUrlsUseCase;
import com.prilenia.ViewRecorder;
import com.prilenia.StandInHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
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
        stand.server.publishVideo("controller", "Connect your hub", "https://video.example/hub");
        stand.server.publishVideo("add_device_wizard", "Add a sensor", "https://video.example/sensor");
        stand.server.publishVideo("controller", "Reset your hub", "https://video.example/reset");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theControllerTutorialsAreListedAndOpened() throws Exception {
        List<VideoUrlResponse> videos = StandInSession.await(new VideoUrlsUseCase(ContentType.controller).execute()).getOnNextEvents().get(0);
        Intent launch = VideoLinkUtils.createLaunchIntent(RuntimeEnvironment.getApplication(), videos);
        assertEquals(VideoLinksActivity.class.getName(), launch.getComponent().getClassName());

        ViewRecorder view = new ViewRecorder();
        ArrayList<VideoUrlResponse> passed = launch.getParcelableArrayListExtra("VIDEO_URLS");
        VideoLinksPresenter presenter = new VideoLinksPresenter(view.view(VideoLinksView.class), passed);
        presenter.onStart2();
        List<VideoItem> rows = (List<VideoItem>) view.args.get("showVideos")[0];
        assertEquals(2, rows.size());
        assertEquals("Connect your hub", rows.get(0).title);
        assertEquals("Reset your hub", rows.get(1).title);

        rows.get(1).selector.handle(rows.get(1).response);
        assertEquals("https://video.example/reset", ((VideoUrlResponse) view.args.get("openVideo")[0]).videoUrlAndroid);
    }
}
