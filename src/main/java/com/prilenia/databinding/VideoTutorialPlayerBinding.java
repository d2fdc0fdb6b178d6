/*
 * Declares the player layout's VideoView and the VideoTutorialState that a subclass stores through
 * setTutorial.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.videotutorial.VideoTutorialState;

public abstract class VideoTutorialPlayerBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setTutorial.
     */
    protected VideoTutorialState tutorial;
    public final VideoView videoView;

    protected VideoTutorialPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    public abstract void setTutorial(VideoTutorialState tutorial);
}
