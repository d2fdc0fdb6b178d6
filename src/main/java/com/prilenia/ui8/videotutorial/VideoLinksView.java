/*
 * What the video-list screen offers its presenter: replacing the shown rows, and opening the
 * player for one video.
 */
package com.prilenia.ui8.videotutorial;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.List;

public interface VideoLinksView extends MainView {
    void showVideos(List<VideoItem> videos);

    void openVideo(VideoUrlResponse response);
}
