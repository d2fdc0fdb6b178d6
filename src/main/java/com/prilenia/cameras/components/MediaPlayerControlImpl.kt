/*
 * Adapts a LibVLC MediaPlayer to Android's MediaController.MediaPlayerControl so that a standard
 * media controller can drive playback. When libVLC is null, each call returns zero or false, or
 * does nothing. Otherwise it acts only through a non-null player, and it logs any
 * IllegalStateException and then falls back to those same defaults. Duration comes from the
 * player's length. Position is converted between the player's float position and integer units
 * scaled by that duration.
 */
package com.prilenia.cameras.components

import android.widget.MediaController
import com.prilenia.util.Logger
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer

internal class MediaPlayerControlImpl(
    private val mediaPlayer: MediaPlayer?,
    private val libVLC: LibVLC?
) : MediaController.MediaPlayerControl {

    override fun getCurrentPosition(): Int {
        if (libVLC == null) return 0
        var positionPercent = 0.0F
        try {
            mediaPlayer?.let {
                positionPercent = it.position
                return when {
                    // The float position is multiplied by duration. For example, position 0.25
                    // with duration 8000 gives 2000. Values below zero return 0, and values above
                    // duration return duration.
                    positionPercent >= 0 && positionPercent <= duration -> (positionPercent * duration).toInt()
                    positionPercent < 0 -> {
                        0
                    }
                    positionPercent > duration -> {
                        duration
                    }
                    else -> 0
                }
            }
        } catch (e: IllegalStateException) {
            Logger.error("can't reach media mLibVLC Object")
        }

        return 0
    }

    override fun getDuration(): Int {
        if (libVLC == null) return 0
        try {

            mediaPlayer?.run {
                // The player's length is a Long and is truncated to Int here.
                return this.length.toInt()
            }
        } catch (e: IllegalStateException) {
            Logger.error("can't reach media mLibVLC Object")
        }
        return 0
    }

    /**
     * Buffering progress, the audio session id and the pause and seek capabilities are all fixed
     * values.
     */
    override fun getBufferPercentage() = 0

    override fun pause() {
        if (libVLC == null) return
        try {
            mediaPlayer?.pause()
        } catch (e: IllegalStateException) {
            Logger.error("can't reach media mLibVLC Object")
        }
    }

    override fun canPause() = true

    override fun canSeekBackward() = true

    override fun canSeekForward() = true

    override fun getAudioSessionId() = 0

    override fun isPlaying(): Boolean {
        if (libVLC == null) return false
        try {
            mediaPlayer?.run {
                return this.isPlaying
            }
        } catch (e: IllegalStateException) {
            Logger.error("can't reach media mLibVLC Object")
        }
        return false
    }

    override fun seekTo(pos: Int) {
        if (libVLC == null) return
        try {
            // In range, pos becomes a fraction of duration, so pos 2000 of 8000 sets position
            // 0.25.
            if (pos in 0..duration) {
                mediaPlayer?.let {
                    val posFloat = pos.toFloat() / duration
                    it.position = posFloat
                }
            } else if (pos < 0) {
                mediaPlayer?.let {
                    it.position = 0f
                }
                mediaPlayer?.time = 0
            } else if (pos > duration) {
                mediaPlayer?.let {
                    it.position = duration.toFloat()
                }
                mediaPlayer?.time = mediaPlayer?.length ?: 0
            }
        } catch (e: IllegalStateException) {
            Logger.error("can't reach media mLibVLC Object")
        }
    }

    override fun start() {
        if (libVLC == null) return
        try {
            mediaPlayer?.let {
                it.play()
            }
        } catch (e: IllegalStateException) {
            Logger.error("can't reach media mLibVLC Object")
        }

    }
}
