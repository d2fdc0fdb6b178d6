/*
 * Plays one tutorial video whose title and URL come from the launch intent. onCreate sets the
 * title, binds the layout, and puts the URL into the VideoTutorialState with loading on. As that
 * state's host, this activity supplies the prepare and error callbacks. Both callbacks end
 * loading, and they then either start playback or stop it and show an error. The controller is
 * created lazily and anchored to the video view once playback is prepared. No presenter is used.
 */
package com.prilenia.ui8.videotutorial;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.databinding.VideoTutorialPlayerBinding;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;

public class VideoTutorialActivity extends BaseActivity implements VideoPlayerHost {

    public static Intent newIntent(final Context context, final String title, final String videoURL) {
        final Intent intent = new Intent(context, VideoTutorialActivity.class);
        intent.putExtra("VIDEO_URL", videoURL);
        intent.putExtra("VIDEO_TITLE", title);
        return intent;
    }

    private final VideoTutorialState state = new VideoTutorialState(this);
    private VideoView videoView;
    private MediaController controller;

    /**
     * A missing intent or extra gives an empty title. getVideoUrl falls back to an empty URL the
     * same way.
     */
    private CharSequence getVideoTitle() {
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("VIDEO_TITLE")) {
            return intent.getStringExtra("VIDEO_TITLE");
        }
        return "";
    }

    private String getVideoUrl() {
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("VIDEO_URL")) {
            return intent.getStringExtra("VIDEO_URL");
        }
        return "";
    }

    /**
     * Runs before the state is bound in onCreate, so the first bind already sees the URL.
     */
    private void loadVideo() {
        state.videoUrl.set(getVideoUrl());
        state.loading.set(true);
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        return null; // no presenter
    }

    @Override
    public MediaController getVideoController() {
        if (controller == null) {
            // The false argument leaves out the fast-forward and rewind buttons.
            controller = new MediaController(this, false);
        }
        return controller;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getVideoTitle());
        final VideoTutorialPlayerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_tutorial_ui8);
        videoView = binding.videoView;
        loadVideo();
        binding.setTutorial(state);
    }

    @Override
    public boolean onError(MediaPlayer mp, int errcode, int extra) {
        mp.stop();
        if (videoView != null) {
            videoView.stopPlayback();
        }
        state.loading.set(false);
        showMessage(R.string.error);
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        state.loading.set(false);
        mp.start();
        // If nothing has requested the controller yet, it is still null and no anchoring happens.
        if (videoView != null && controller != null) {
            controller.setAnchorView(videoView);
        }
    }
}
