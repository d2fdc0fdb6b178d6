/*
 * Doorbell banner that loops a ring sound while attached and can open the live stream for its
 * camera. Attaching binds the click handlers and starts the player. Detaching releases the player
 * and flags it, so the next attach creates a fresh one. alertClickable is read only in bindClicks
 * on attach, so it must be set before the view is added.
 */
package com.prilenia.base.views

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity
import com.prilenia.databinding.CardBinding
import com.lordemex.android.R

class DoorbellAlertView(context: Context) : AlertView(context) {
    var cameraId: String? = null
    var controllerId: String? = null
    private var player: MediaPlayer = MediaPlayer.create(context, R.raw.doorbel_sound)
    /**
     * When true, silence skips stop and startRinging creates a new player.
     */
    private var playerReleased = false
    private val binding: CardBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.doorbell_alert_view, this, true)
    var alertClickable: Boolean = true

    private fun startRinging() {
        if (playerReleased) {
            player = MediaPlayer.create(context, R.raw.doorbel_sound)
            playerReleased = false
        }
        player.isLooping = true
        player.start()
    }

    init {
        // The largest Z value makes the banner draw above other children of the decor view.
        ViewCompat.setZ(this, Int.MAX_VALUE.toFloat())
    }

    private fun bindClicks() {
        if (alertClickable) {
            binding.container.setOnClickListener {
                openLiveView(it)
            }
        }
        binding.closeButton.setOnClickListener { onDismissClicked(it) }
    }

    private fun openLiveView(view: View) {
        dismiss()
        // Without a cameraId the click only dismisses the alert.
        cameraId?.also {
            val intent = DoorbellLiveActivity.newIntent(context, deviceId = it, controllerId = controllerId)
            context.startActivity(intent)
        }
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    override fun silence() {
        binding.container.visibility = View.GONE
        // stop is skipped on a released player because MediaPlayer throws IllegalStateException in
        // that state.
        if (!playerReleased) player.stop()
    }

    override fun hideOptions() {
        binding.rootLayout.visibility = View.GONE
    }

    override fun getContainerView(): View {
        return binding.container
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindClicks()
        startRinging()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player.release()
        playerReleased = true
    }

    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

}
