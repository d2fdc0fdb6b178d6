/*
 * Shows a list of tutorial videos passed in through the launch intent and opens the player for the
 * chosen one. newIntent packs the videos under "VIDEO_URLS", and createPresenter reads them back
 * into a VideoLinksPresenter. That presenter pushes VideoItems into the bound listState through
 * showVideos. The presenter's handle calls openVideo, which starts VideoTutorialActivity with the
 * video's title and Android URL.
 */
package com.prilenia.ui8.videotutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.prilenia.databinding.VideoTutorialBinding;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoLinksActivity extends BaseActivity<VideoListPresenter> implements VideoLinksView {

    public static Intent newIntent(Context context, List<VideoUrlResponse> videos) {
        final Intent intent = new Intent(context, VideoLinksActivity.class);
        // Copied into an ArrayList because the parcelable-list extra requires one.
        intent.putParcelableArrayListExtra("VIDEO_URLS", new ArrayList<>(videos));
        return intent;
    }

    /**
     * Bound once in onCreate. showVideos changes its observable list in place, so the binding
     * picks up new rows without rebinding.
     */
    private final VideoListState listState = new VideoListState();

    @Override
    public void showVideos(List<VideoItem> videos) {
        // Clearing first means repeated calls replace the rows rather than append to them.
        listState.items.clear();
        listState.items.addAll(videos);
    }

    @Override
    protected VideoListPresenter createPresenter() {
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("VIDEO_URLS")) {
            final ArrayList<VideoUrlResponse> videos = intent.getParcelableArrayListExtra("VIDEO_URLS");
            return new VideoLinksPresenter(this, videos);
        }
        // A missing extra still yields a presenter, backed by an empty list.
        return new VideoLinksPresenter(this, Collections.emptyList());
    }

    @Override
    public void openVideo(VideoUrlResponse response) {
        final Intent intent = VideoTutorialActivity.newIntent(this, response.title, response.videoUrlAndroid);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui8_m_video_tutorials_title);
        final VideoTutorialBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_links_ui8);
        binding.setViewModel(listState);
    }
}
