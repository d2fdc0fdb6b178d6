/*
 * A compound view whose seek bar shows and sets the music stream volume, up to a cap that
 * limitMaxVolume can lower. User drags go through onProgressChanged and updateVolume to
 * AudioManager, clamped to that cap. Volume changes made elsewhere arrive through a
 * ContentObserver on system settings, which is registered on attach and removed on detach. That
 * observer copies the stream volume back into the seek bar and picks the matching volume icon.
 */
package com.prilenia.cameras.views

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar

import com.prilenia.databinding.VolumeControlBinding
import com.lordemex.android.R

class VolumeControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAtr: Int = 0) : FrameLayout(context, attrs, defStyleAtr), SeekBar.OnSeekBarChangeListener {
  private val audioManager: AudioManager
  private val binding: VolumeControlBinding
  /**
   * Serves as the seek bar maximum and the upper bound for any volume set; it starts at the
   * stream's own maximum.
   */
  private var maxVolume: Int
  /**
   * Created on each attach; onDetachedFromWindow reads it, so it relies on attach having run
   * first.
   */
  private lateinit var volumeObserver: VolumeObserver

  init {
    audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    binding = VolumeControlBinding.inflate(LayoutInflater.from(context), this, true)
    maxVolume = defaultMaxVolume
    binding.seekBar.max = maxVolume
    binding.seekBar.progress = audioManager.getStreamVolume(STREAM_TYPE)
    binding.seekBar.setOnSeekBarChangeListener(this)
  }

  private val defaultMaxVolume: Int
    get() = audioManager.getStreamMaxVolume(STREAM_TYPE)
  /**
   * Progress as a percentage of the possibly lowered cap; for example, progress 3 with a cap of 6
   * gives 50.
   */
  val currentVolumePercentage: Float
    get() = binding.seekBar.progress * 100.0f / maxVolume

  private fun changeVolumeIcon(currentVolume: Int) {
    val iconId: Int
    //API >= 23
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && audioManager.isStreamMute(STREAM_TYPE)) {
      iconId = R.drawable.ic_volume_off
    } else {
      val fCurrentVolume = currentVolume.toFloat()
      // Thresholds scale with the cap. With a cap of 15, volumes below 1.5 show mute, volumes
      // below 7.5 show down, and the rest show up. A volume exactly at the high threshold reaches
      // the last branch, which also shows up.
      iconId = if (fCurrentVolume < percentMaxVolume(LOW_SOUND_PERCENT)) {
        R.drawable.ic_volume_mute
      } else if (fCurrentVolume >= percentMaxVolume(LOW_SOUND_PERCENT) && fCurrentVolume < percentMaxVolume(HIGH_SOUND_PERCENT)) {
        R.drawable.ic_volume_down
      } else if (fCurrentVolume > percentMaxVolume(HIGH_SOUND_PERCENT)) {
        R.drawable.ic_volume_up
      } else {
        R.drawable.ic_volume_up
      }
    }
    binding.imageView.setImageResource(iconId)
  }

  private fun onVolumeChanged(currentVolume: Int) {
    binding.seekBar.progress = currentVolume
    changeVolumeIcon(currentVolume)
  }

  private fun percentMaxVolume(percent: Int): Float {
    return percent / 100f * maxVolume
  }

  private fun processVolume(volume: Int): Int {
    if (volume > maxVolume) {
      return maxVolume
    } else if (volume < 0) {
      return 0
    }
    return volume
  }

  fun limitMaxVolume(percentage: Float) {
    // A fraction of the stream maximum, clamped to 0..1; for example, 0.5 of 15 truncates to 7.
    maxVolume = (defaultMaxVolume * processVolumePercentage(percentage)).toInt()
    binding.seekBar.max = maxVolume
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    volumeObserver = VolumeObserver(handler)
    context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    context.contentResolver.unregisterContentObserver(volumeObserver)
  }

  override fun onStartTrackingTouch(seekBar: SeekBar) {}
  override fun onStopTrackingTouch(seekBar: SeekBar) {}
  override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    // Only user drags set the volume, so progress set by onVolumeChanged does not write back to
    // the stream.
    if (fromUser) {
      updateVolume(progress)
    }
  }

  fun updateVolume(percentage: Float) {
    // A fraction of the current cap, clamped to 0..1; for example, 0.5 with a cap of 7 truncates
    // to 3.
    updateVolume((maxVolume * processVolumePercentage(percentage)).toInt())
  }

  fun updateVolume(volume: Int) {
    // The value is clamped to 0..maxVolume before it reaches AudioManager.
    audioManager.setStreamVolume(STREAM_TYPE, processVolume(volume), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
  }

  private fun processVolumePercentage(percentage: Float): Float {
    if (percentage > 1f) {
      return 1f
    } else if (percentage < 0f) {
      return 0f
    }
    return percentage
  }

  inner class VolumeObserver(handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
      // Any change under system settings triggers a fresh read of the stream volume instead of
      // inspecting what changed.
      val currentVolume = audioManager.getStreamVolume(STREAM_TYPE)
      onVolumeChanged(currentVolume)
    }
  }
}
