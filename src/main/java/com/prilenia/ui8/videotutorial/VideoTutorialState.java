/*
 * Binding state for the player screen: a loading flag that starts true, the video URL that starts
 * empty, and the host that supplies player callbacks and the controller.
 */
package com.prilenia.ui8.videotutorial;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class VideoTutorialState {
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public final ObservableField<String> videoUrl = new ObservableField<>("");
    public final VideoPlayerHost host;

    public VideoTutorialState(VideoPlayerHost host) {

        this.host = host;
    }
}
