/*
 * Turns the videos given at construction into list rows each time the view resumes. It also serves
 * as the selector that every row carries, and it forwards a chosen video to the view to open.
 */
package com.prilenia.ui8.videotutorial;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.BasePresenter;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.Collections;
import java.util.List;

import rx.Observable;

class VideoLinksPresenter extends BasePresenter<VideoLinksView> implements VideoListPresenter {

    private final List<VideoUrlResponse> videos;

    VideoLinksPresenter(VideoLinksView presenterView, List<VideoUrlResponse> videos) {
        super(presenterView);

        this.videos = videos;
    }

    /**
     * Null entries are dropped, and every row gets the same selector. The pipeline runs
     * synchronously on the caller's thread.
     */
    private static List<VideoItem> toVideoItems(Iterable<VideoUrlResponse> videos, ValueHandler<VideoUrlResponse> selector) {
        return Observable.from(videos)
                .filter(v -> v != null)
                .map(video -> new VideoItem(video.title, video, selector))
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());
    }

    @Override
    public void handle(VideoUrlResponse video) {
        presenterView.openVideo(video);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Rows are rebuilt on every resume, and the view replaces its list each time.
        presenterView.showVideos(toVideoItems(videos, this));
    }
}
