// Stands in for the unserved ExoPlayer library (com.google.android.exoplayer2): a camera clip is
// played by a device here, so this player keeps its state and renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;

/** Plays a media item. */
public interface ExoPlayer {

    /** Builds a player. */
    final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            // Unlike ExoPlayer, this player decodes and renders nothing and fires no listener
            // events: its calls only update these fields. The context given to the Builder is
            // ignored.
            return new ExoPlayer() {
                private MediaItem mediaItem;
                private boolean prepared;
                private boolean playWhenReady;
                private long positionMs;
                private boolean released;

                @Override
                public void setMediaItem(MediaItem mediaItem) {
                    this.mediaItem = mediaItem;
                    prepared = false;
                    positionMs = 0;
                }

                @Override
                public void prepare() {
                    prepared = mediaItem != null && !released;
                }

                @Override
                public void seekTo(long positionMs) {
                    this.positionMs = Math.max(0, positionMs);
                }

                @Override
                public boolean getPlayWhenReady() {
                    return playWhenReady;
                }

                @Override
                public void setPlayWhenReady(boolean playWhenReady) {
                    this.playWhenReady = playWhenReady;
                }

                @Override
                public void release() {
                    released = true;
                    prepared = false;
                    mediaItem = null;
                }
            };
        }
    }

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void seekTo(long positionMs);

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void release();
}
