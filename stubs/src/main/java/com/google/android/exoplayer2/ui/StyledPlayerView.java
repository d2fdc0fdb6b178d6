// Stands in for the unserved ExoPlayer library (com.google.android.exoplayer2): a camera clip is
// played by a device here, so this view shows nothing and holds its player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

/** The view a player draws into. */
public class StyledPlayerView extends FrameLayout {
    private ExoPlayer player;

    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }
}
