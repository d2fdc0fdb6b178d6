/*
 * A player screen that receives media-player prepare and error events and supplies the playback
 * controller.
 */
package com.prilenia.ui8.videotutorial;

import android.media.MediaPlayer;
import android.widget.MediaController;

public interface VideoPlayerHost extends MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    MediaController getVideoController();

}
