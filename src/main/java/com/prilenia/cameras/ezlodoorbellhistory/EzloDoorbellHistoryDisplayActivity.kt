/*
 * Binds activity_ezlo_doorbell_history_display to its view model, attaches a new ExoPlayer to the
 * player view and plays each file the view model's videoFile emits. On first creation it builds a
 * cloud download URL from the intent's recording id and key: a snapshot URL goes to setImageUrl, a
 * video URL to downloadVideoRecord, whose file comes back through videoFile. The player is
 * released in onDestroy.
 */
package com.prilenia.cameras.ezlodoorbellhistory

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.cameras.constants.CamerasConstants
import com.prilenia.databinding.ActivityEzloDoorbellHistoryDisplayBinding
import com.lordemex.android.R

/**
 * Shows one doorbell recording from the history: a snapshot as an image, a video downloaded by
 * the view model and then played.
 */
class EzloDoorbellHistoryDisplayActivity : InjectableActivity() {

    lateinit var viewModelFactory: EzloDoorbellHistoryDisplayViewModelFactory

    private val viewModel: EzloDoorbellHistoryDisplayViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityEzloDoorbellHistoryDisplayBinding

    /**
     * Nullable so onDestroy can drop it; the observer's let then does nothing.
     */
    private var exoPlayer: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ezlo_doorbell_history_display)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // A new player is built on each creation, including after a configuration change.
        exoPlayer = ExoPlayer.Builder(this).build()
        binding.playerView.player = exoPlayer
        // LiveData hands its last file to a new observer, so after a recreation the new player
        // plays the already downloaded video.
        viewModel.videoFile.observe(this) { file ->
            exoPlayer?.let {
                it.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
                // prepare loads the item, and playWhenReady starts playback as soon as it is
                // ready.
                it.prepare()
                it.playWhenReady = true
            }
        }

        // The view model keeps what it loaded across a recreation. The recording is fetched from
        // the cloud download server by its uuid and storage key.
        val key = intent.getStringExtra(EXTRA_RECORDING_KEY)
        val uuid = intent.getStringExtra(EXTRA_RECORDING_ID)
        if (savedInstanceState == null && key != null) {
            if (intent.getBooleanExtra(EXTRA_IS_SNAPSHOT, false)) {
                // The format gets the server, then the uuid, then the key.
                viewModel.setImageUrl(String.format(CamerasConstants.CLOUD_FORMAT_URL_SCREENSHOT_REQUEST, CamerasConstants.CLOUD_DOWNLOAD_SERVER, uuid, key))
            } else {
                viewModel.downloadVideoRecord(String.format(CamerasConstants.CLOUD_FORMAT_URL_VIDEO_REQUEST, CamerasConstants.CLOUD_DOWNLOAD_SERVER, uuid, key))
            }
        }
    }

    override fun onDestroy() {
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_RECORDING_KEY = "recording_key"
        private const val EXTRA_RECORDING_ID = "recording_id"
        private const val EXTRA_IS_SNAPSHOT = "is_snapshot"

        /**
         * recordingKey may be null, in which case onCreate requests nothing.
         */
        fun newIntent(context: Context, recordingKey: String?, recordingId: String, isSnapshot: Boolean): Intent =
            Intent(context, EzloDoorbellHistoryDisplayActivity::class.java)
                .putExtra(EXTRA_RECORDING_KEY, recordingKey)
                .putExtra(EXTRA_RECORDING_ID, recordingId)
                .putExtra(EXTRA_IS_SNAPSHOT, isSnapshot)
    }
}
