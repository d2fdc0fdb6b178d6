/*
 * Runs a doorbell camera screen that switches between a live stream handled by DoorbellLiveManager
 * and playback of recorded clips picked from a scrolling timeline in an ExoPlayer. Intent extras
 * are handed to the view model, and once it publishes the device data the activity builds the live
 * manager, requests timeline items and attaches observers for playback, the current item, live
 * mode, button events, errors and audio routing. Choosing a timeline item downloads its clip
 * through DownloadManager into the cache directory, and a broadcast receiver passes the finished
 * file to the player. Overlay controls fade out five seconds after the last touch and fade back in
 * on interaction. Lifecycle callbacks pause, resume and finally release the stream, the player and
 * the receiver.
 */
package com.prilenia.cameras.ezlodoorbell.streaming

import android.Manifest.permission
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.prilenia.activities.BaseActivity
import com.prilenia.application.HomeAutomationApplication
import com.prilenia.cameras.ezlodoorbell.streaming.calendar.CalendarDialogFragment
import com.prilenia.cameras.ezlodoorbell.streaming.more.MoreOptionsDialogFragment
import com.prilenia.cameras.ezlodoorbell.streaming.timeline.TimelineAdapter
import com.prilenia.cameras.ezlodoorbell.streaming.timeline.TimelineItemItemDecoration
import com.prilenia.cameras.ezlodoorbell.streaming.timeline.TimelineLayoutManager
import com.prilenia.cameras.interfaces.FetchImage
import com.prilenia.cameras.utils.ImageBytesManager
import com.prilenia.cameras.views.CameraChooseDialog
import com.prilenia.core.DeviceImageHelper
import com.prilenia.databinding.DoorbellLiveBinding
import com.prilenia.devicegroups.CameraEventMapper
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity
import com.prilenia.devices.components.DeviceButtonCameraComponent
import com.prilenia.devices.components.DeviceCameraComponent
import com.prilenia.devices.components.DeviceTypeComponent
import com.prilenia.fragments.ButtonClickListener
import com.prilenia.util.FileUriHelper
import com.prilenia.util.Logger
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements FetchImage so ImageBytesManager can deliver the camera snapshot bytes through
 * imageFetched, and ButtonClickListener so liveCameraButton can report clicks back to this
 * activity.
 */
class DoorbellLiveActivity : BaseActivity(), FetchImage, ButtonClickListener {

    /**
     * Built by viewModelFactory, so the lateinit factory must be assigned before the first access,
     * which happens in onCreate when the binding receives the view model.
     */
    private val viewModel: DoorbellLiveViewModel by viewModels { viewModelFactory }
    /**
     * Stays null until setupLiveManager runs after the device data arrives, which is why every
     * lifecycle call on it uses a safe call and does nothing before then.
     */
    private var liveManager: DoorbellLiveManager? = null

    /**
     * Points at the clip file of the current timeline item; it is assigned before any download is
     * enqueued, and both the download receiver and the share action read it.
     */
    private var downloadedFile: File? = null
    /**
     * Id of the most recently enqueued download; only one id is kept, so completion broadcasts for
     * any earlier download are ignored by the receiver.
     */
    private var downloadId: Long? = null
    private var chooseDialog: CameraChooseDialog? = null
    private var exoPlayer: ExoPlayer? = null

    /**
     * Set true on a countdown tick and false on finish; onUserInteraction reads it to choose
     * between fading the controls in and restarting the countdown.
     */
    private var isTimerTicking = false
    /**
     * Passed unchanged to startLiveStreaming each time the live stream is started.
     */
    var streamQuality = "hi"

    private lateinit var binding: DoorbellLiveBinding
    lateinit var audioManager: AudioManager
    lateinit var viewModelFactory: DoorbellLiveViewModelFactory

    /**
     * Five-second countdown with one-second ticks: the ticks only mark the timer as running, and
     * finishing fades the overlay controls out.
     */
    private val animCountDownTimer =
        object : CountDownTimer(FIVE_SECONDS_IN_MILLIS, ONE_SECOND_IN_MILLIS) {

            override fun onTick(millisUntilFinished: Long) {
                isTimerTicking = true
            }

            override fun onFinish() {
                isTimerTicking = false
                setFadeOutAnimation()
            }
        }

    /**
     * Launcher for the advanced settings screen; when that screen returns RESULT_OK this activity
     * finishes as well.
     */
    private val activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) finish()
        }

    /**
     * Microphone permission request; on grant it starts audio exactly as the microphone button
     * would, and on denial nothing happens.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            viewModel.setIsAudioStreamLoading(true)
            liveManager?.startAudioStreaming()
        }
    }

    private val videoDownloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // The null check matters because no download has been enqueued before the first
            // timeline item is chosen; a matching id means the current clip is complete and can be
            // loaded into the player.
            if (downloadId != null && id == downloadId) {
                downloadedFile?.let { prepareVideo(it) }
            }
        }
    }

    /**
     * Order matters here: the player is built before the binding so playerView can receive it, the
     * receiver registered here is unregistered in onDestroy, and setDeviceData runs last so the
     * observer below is already attached when the data is published.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        exoPlayer = ExoPlayer.Builder(this).build()
        binding = DataBindingUtil.setContentView<DoorbellLiveBinding>(this, com.lordemex.android.R.layout.doorbell_live_activity)

        // Reads audioManager, so that lateinit property must already be assigned at this point or
        // this call throws.
        initSoundDevice()

        registerReceiver(videoDownloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        val timelineAdapter = TimelineAdapter()
        val timeFormat = resources.getString(com.lordemex.android.R.string.ui8_camera_time_format)
        val calendar = Calendar.getInstance()

        binding.lifecycleOwner = this
        binding.liveViewModel = viewModel
        binding.playerView.player = exoPlayer
        binding.liveCameraButton.setButtonInterface(this)

        // The binding exposes the timeline list as nullable, so all of its setup, including the
        // listeners, is skipped when it is null.
        binding.timelineList?.apply {
            adapter = timelineAdapter
            layoutManager = TimelineLayoutManager(this@DoorbellLiveActivity)
            itemAnimator = null
            addItemDecoration(TimelineItemItemDecoration(this@DoorbellLiveActivity))
            // The scrolling speed is derived from the 30-second clip length constant defined in
            // the companion object.
            setItemScrollingSpeed(VIDEO_DURATION_IN_MILLIS)
            setStopPlayingListener {
                viewModel.stopPlaying()
            }
            setIsLiveStreamListener {
                viewModel.setIsLiveStream(it)
            }
            setTimelineItemChangedListener {
                viewModel.changeCurrentTimelineItem(it)
            }
            // Seeks the clip back to zero and resets the label to the item's start time; because
            // calendar is shared with the playback clock loop, that loop then counts on from this
            // time, and a missing item falls back to epoch 0.
            setJumpToStartListener {
                exoPlayer?.seekTo(0)
                binding.emptyText?.let {
                    val resultdate = calendar.run {
                        timeInMillis = viewModel.currentTimelineItem.value?.startTimestamp ?: 0L
                        time
                    }
                    it.text = SimpleDateFormat(timeFormat, Locale.getDefault()).format(resultdate)
                }
            }
        }

        // Every other observer is registered inside this callback; non-null data triggers loading
        // the timeline for the current date before the views and live manager are set up.
        viewModel.deviceWithStaticData.observe(this) deviceWithStaticData@{
            viewModel.apply {
                if (it != null) {
                    getTimelineItems(Calendar.getInstance())
                }
                setupViews(it)
            }

            // Holds the single clock loop started by the isPlaying observer so it can be cancelled
            // before a new one starts or when playback stops.
            var playerJob: Job? = null

            // Timeline scrolling, player output and the clock label are started and stopped
            // together so the three stay in step.
            viewModel.isPlaying.observe(this) {
                if (it) {
                    binding.timelineList?.startScrolling()
                    exoPlayer?.playWhenReady = true
                    // Advances the clock label by one second each second while playback runs,
                    // starting from the item's start time. The loop checks the value captured when
                    // the observer fired, not the current isPlaying. It is stopped by
                    // playerJob.cancel() here before a new loop starts, and in the else branch.
                    playerJob?.cancel()
                    playerJob = lifecycleScope.launch {
                        delay(ONE_SECOND_IN_MILLIS)
                        while (true) {
                            binding.emptyText?.let {
                                val resultdate = calendar.run {
                                    add(Calendar.SECOND, 1)
                                    time
                                }
                                it.text =
                                    SimpleDateFormat(timeFormat, Locale.getDefault()).format(resultdate)
                            }
                            if (!it) break
                            delay(ONE_SECOND_IN_MILLIS)
                        }
                    }
                } else {
                    binding.timelineList?.stopScrolling()
                    exoPlayer?.playWhenReady = false
                    playerJob?.cancel()
                }
            }

            // A new item list resets the timeline to its first position and switches the screen
            // back into live mode.
            viewModel.timelineItems.observe(this) {
                timelineAdapter.submitList(it)
                binding.timelineList?.scrollToPosition(0)
                viewModel.setIsLiveStream(true)
            }

            // When playback is running, a new current item makes the timeline advance to the next
            // item and keep scrolling; the clip is then downloaded, or loaded directly when it is
            // already cached.
            viewModel.currentTimelineItem.observe(this) {
                lifecycleScope.launch {
                    if (viewModel.isPlaying.value == true) {
                        binding.timelineList?.apply {
                            jumpToNextItem()
                            startScrolling()
                        }
                    }
                    downloadVideo(it.uuid, it.videoUrl)
                }
                // Sets the shared calendar to the item's start time, so the clock loop counts up
                // from here; for example a start of 10:00:00 reads 10:00:03 after three ticks,
                // shown in the resource time format.
                binding.emptyText?.let { textView ->
                    val resultdate = calendar.run {
                        timeInMillis = it.startTimestamp
                        time
                    }
                    textView.text =
                        SimpleDateFormat(timeFormat, Locale.getDefault()).format(resultdate)
                }
            }

            viewModel.onButtonClickedEvent.observe(this) { event ->
                when (event) {
                    DoorbellLiveViewModel.Event.BackClicked -> onBackPressed()
                    DoorbellLiveViewModel.Event.RepliesClicked -> {}
                    DoorbellLiveViewModel.Event.FullScreenClicked -> {
                        // Toggles between forced landscape and an unspecified orientation; any
                        // value other than landscape, portrait included, switches to landscape.
                        requestedOrientation =
                            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                            } else {
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }
                    }
                    is DoorbellLiveViewModel.Event.CalendarClicked -> {
                        // The chosen day from the calendar dialog is forwarded to the view model
                        // through setSelectedDate.
                        val fragmentTag = CalendarDialogFragment::class.java.simpleName
                        CalendarDialogFragment.newInstance(
                            event.selectedDate,
                            arrayListOf(event.deviceId)
                        ).apply {
                            setOnDaySelectedListener {
                                viewModel.setSelectedDate(it)
                            }
                            show(supportFragmentManager.beginTransaction(), fragmentTag)
                        }
                    }
                    DoorbellLiveViewModel.Event.ShareClicked -> {
                        // Does nothing until a clip file has been recorded for the current item.
                        downloadedFile?.let { startShareIntent(it) }
                    }
                    DoorbellLiveViewModel.Event.MoreClicked -> {
                        val fragmentTag = MoreOptionsDialogFragment::class.java.simpleName
                        // Without a current timeline item there is no uuid and the event is
                        // dropped; a deletion reported by the dialog is passed to the view model
                        // and confirmed with a toast.
                        val uuid = viewModel.currentTimelineItem.value?.uuid ?: return@observe
                        MoreOptionsDialogFragment.newInstance(uuid).apply {
                            setOnRecordingDeletedListener {
                                viewModel.recordingDeleted(uuid)
                                val message = resources.getString(com.lordemex.android.R.string.ui8_record_deleted)
                                Logger.showToast(message)
                            }
                            show(supportFragmentManager.beginTransaction(), fragmentTag)
                        }
                    }
                    DoorbellLiveViewModel.Event.LiveClicked -> {
                        // Scrolls the timeline back to its start position.
                        binding.timelineList?.scrollToStart()
                    }
                    is DoorbellLiveViewModel.Event.SoundClicked -> {
                        liveManager?.enableDisableSound(event.isEnabled)
                    }
                    DoorbellLiveViewModel.Event.MicrophoneClicked -> {
                        // Taps are ignored while an audio stream is still starting, so a second
                        // start cannot be issued; with permission the tap toggles streaming,
                        // otherwise the permission request's callback starts it.
                        if (viewModel.isAudioStreamLoading.value == true) return@observe
                        if (hasAudioRecordingPermission()) {
                            if (isAudioStreaming()) {
                                liveManager?.stopAudioStreaming()
                            } else {
                                viewModel.setIsAudioStreamLoading(true)
                                liveManager?.startAudioStreaming()
                            }
                        } else {
                            requestPermissionLauncher.launch(permission.RECORD_AUDIO)
                        }
                    }
                    is DoorbellLiveViewModel.Event.SettingsClicked -> {
                        // Opens the settings screen for this device's id and name; the launcher's
                        // callback finishes this activity on RESULT_OK.
                        activityResult.launch(
                            AdvanceSettingsDeviceActivity.createIntent(
                                this@DoorbellLiveActivity,
                                event.device.idPK,
                                event.device.name
                            )
                        )
                    }
                }
            }
            // Entering live mode starts the live stream and holds clip playback; leaving it pauses
            // the stream and any running audio.
            viewModel.isLiveStream.observe(this) {
                if (it) {
                    startLiveStreamer()
                    exoPlayer?.playWhenReady = false
                } else {
                    pauseLiveStreamer()
                }
            }
            // Any emission of isError closes the screen, whatever the emitted value is.
            viewModel.isError.observe(this) {
                finish()
            }
            // The pair's first value says whether Bluetooth is connected and the second is not
            // used here; Bluetooth selects communication mode with the speaker off, otherwise
            // normal mode with the speaker on, and SCO is stopped in both cases.
            viewModel.soundOutputDeviceStatus.observe(this) {
                val isBluetoothConnected = it.first
                val isBuiltInSpeakerActive = it.second

                // Check if a Bluetooth device is connected
                if (isBluetoothConnected) {
                    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                    audioManager.stopBluetoothSco()
                } else {
                    audioManager.mode = AudioManager.MODE_NORMAL
                    audioManager.stopBluetoothSco()
                }

                audioManager.isSpeakerphoneOn = !isBluetoothConnected
            }
        }

        viewModel.setDeviceData(
            intent.getDeviceData(),
            intent.getDeviceId(),
            intent.getControllerId()
        )
    }

    /**
     * Only landscape is handled: the live overlay or the empty-state layout, chosen by live mode,
     * is raised above the video; portrait changes nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape
            if (viewModel.isLiveStream.value == true) {
                binding.overlayLayout.bringToFront()
            } else {
                binding.emptyStateLayout.bringToFront()
            }
        }
    }

    /**
     * Stops the live, remote and audio streams, unregisters the receiver registered in onCreate,
     * cancels the countdown so onFinish cannot animate released views, and releases the renderer
     * and player; the null player makes later prepareVideo calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRemoteLiveStreamer()
        unregisterReceiver(videoDownloadReceiver)
        animCountDownTimer.cancel()
        binding.surfaceViewRenderer.release()
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * When the countdown is not running the controls are faded in, and that fade restarts the
     * countdown; when it is running it is restarted so the controls stay visible for another five
     * seconds.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if (!isTimerTicking) {
            setFadeInAnimation()
        } else {
            startFadeOutAnimationTimer()
        }
    }

    /**
     * In live mode the stream is paused; otherwise clip playback is stopped both in the view model
     * and in the player.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.isLiveStream.value == true) {
            pauseLiveStreamer()
        } else {
            viewModel.stopPlaying()
            exoPlayer?.playWhenReady = false
        }
    }

    /**
     * The return leaves onResume, so the stream restarts only once a live manager exists and the
     * screen is in live mode.
     */
    override fun onResume() {
        super.onResume()
        liveManager?.let {
            if (viewModel.isLiveStream.value != true) return
            exoPlayer?.playWhenReady = false
            startLiveStreamer()
            binding.surfaceViewRenderer.resumeVideo()
        }
    }

    override fun buttonClicked(v: View?) {
    }

    /**
     * Asks the view model to close the microphone.
     */
    fun stopMic() {
        viewModel.closeMic()
    }

    /**
     * The live manager is created before the buttons are set up, and the fade-out countdown starts
     * last so the controls hide five seconds after the screen is ready.
     */
    private fun setupViews(deviceWithStaticData: DeviceWithStaticData) {
        setupLiveManager(deviceWithStaticData)
        setupButtonsValues(deviceWithStaticData)
        startFadeOutAnimationTimer()
    }

    /**
     * Creates the live manager through the view model and wires it to this activity's views; the
     * snapshot is loaded on a separate thread and arrives through imageFetched, the audio listener
     * treats a null argument as success and anything else as failure, and each emission of
     * getShouldShowDialog shows the error dialog.
     */
    private fun setupLiveManager(deviceWithStaticData: DeviceWithStaticData) {
        liveManager = viewModel.createLiveManager(
            applicationContext,
            deviceWithStaticData
        ).apply {
            val image =
                ImageBytesManager(this@DoorbellLiveActivity)
            Thread {
                image.loadImage(deviceWithStaticData.device.idPK)
            }.start()
            setCameraLiveActivity(this@DoorbellLiveActivity)
            setCameraLiveImage(binding.streamingImageView)
            setSurfaceViewRenderer(binding.surfaceViewRenderer)
            setAudioStreamReadyListener {
                viewModel.setIsAudioStreamLoading(false)
                if (it == null) {
                    viewModel.audioStreamReady()
                } else {
                    viewModel.audioStreamFailed()
                }
            }
            initPlayer()
            getShouldShowDialog().observe(this@DoorbellLiveActivity) {
                displayAlertDialog(this)
            }
        }
        // Must follow the assignment above, because observeAudioStream dereferences liveManager
        // with !!.
        observeAudioStream()
    }

    /**
     * Walks the device's control groups, uses only the first DeviceCameraComponent, skips the
     * 20-second recording control and binds the snapshot control to the camera button.
     */
    private fun setupButtonsValues(deviceWithStaticData: DeviceWithStaticData?) {
        if (deviceWithStaticData != null) {
            if (CameraEventMapper.areCameraButtonsEnabled(
                    deviceWithStaticData,
                    this
                )
            ) {
                // When the mapper returns true the button is dimmed to 0.4 alpha and disabled;
                // otherwise it is re-attached, fully opaque and enabled.
                binding.liveCameraButton.alpha = 0.4f
                binding.liveCameraButton.isEnabled = false
            } else {
                binding.liveCameraButton.setButtonInterface(this)
                binding.liveCameraButton.alpha = 1.0f
                binding.liveCameraButton.isEnabled = true
            }

            val deviceType = DeviceTypeComponent(deviceWithStaticData)
            for (gComponent in deviceType.controlsArrayList) {
                if (gComponent is DeviceCameraComponent) {
                    for (control in gComponent.controlsList) {
                        if (control is DeviceButtonCameraComponent) {
                            val status = control.deviceControlState
                            val controlCode = status?.controlCode
                            if (controlCode.equals(
                                    "camera_record_20_sec_video",
                                    ignoreCase = true
                                )
                            ) {
                                continue
                            } else if (controlCode.equals(
                                    "camera_take_snapshot",
                                    ignoreCase = true
                                )
                            ) {
                                binding.liveCameraButton.bindComponent(
                                    control,
                                    true
                                )
                            }
                        }
                    }
                    // Only the first camera component is used
                    break
                }
            }
        }
    }

    /**
     * fillAfter keeps the final alpha after the animation ends; in landscape the overlay chosen by
     * live mode fades too, and the countdown restarts so the controls fade out again later.
     */
    private fun setFadeInAnimation() {
        val fadeInAnimation: Animation = fadeInAnimation()
        fadeInAnimation.fillAfter = true
        binding.backButton?.startAnimation(fadeInAnimation)
        binding.recordButton.startAnimation(fadeInAnimation)
        binding.liveCameraButton.startAnimation(fadeInAnimation)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (viewModel.isLiveStream.value == true) {
                binding.overlayLayout.startAnimation(fadeInAnimation)
            } else {
                binding.emptyStateLayout.startAnimation(fadeInAnimation)
            }
        }
        startFadeOutAnimationTimer()
    }

    /**
     * Mirrors the fade-in without restarting the countdown, so the controls stay hidden until the
     * next user interaction.
     */
    private fun setFadeOutAnimation() {
        val fadeOutAnimation: Animation = fadeOutAnimation()
        fadeOutAnimation.fillAfter = true
        binding.backButton?.startAnimation(fadeOutAnimation)
        binding.recordButton.startAnimation(fadeOutAnimation)
        binding.liveCameraButton.startAnimation(fadeOutAnimation)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (viewModel.isLiveStream.value == true) {
                binding.overlayLayout.startAnimation(fadeOutAnimation)
            } else {
                binding.emptyStateLayout.startAnimation(fadeOutAnimation)
            }
        }
    }

    /**
     * Cancels only a running countdown, then starts it again from the full five seconds.
     */
    private fun startFadeOutAnimationTimer() {
        if (isTimerTicking) {
            animCountDownTimer.cancel()
        }
        animCountDownTimer.start()
    }

    /**
     * A new one-second decelerating alpha animation is built on each call, so the views never
     * share one running instance.
     */
    private fun fadeInAnimation(): AlphaAnimation {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.interpolator = DecelerateInterpolator()
        animation.duration = ONE_SECOND_IN_MILLIS
        return animation
    }

    private fun fadeOutAnimation(): AlphaAnimation {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.interpolator = DecelerateInterpolator()
        animation.duration = ONE_SECOND_IN_MILLIS
        return animation
    }

    /**
     * Requests music-stream audio focus with an empty focus listener, then sets normal mode with
     * the speakerphone on as the starting route before any Bluetooth status arrives.
     */
    private fun initSoundDevice() {
        audioManager.requestAudioFocus({}, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = true
    }

    /**
     * The renderer is set again before each start, and the sound flag is read from the view model
     * at the moment of starting.
     */
    private fun startLiveStreamer() {
        liveManager?.setSurfaceViewRenderer(binding.surfaceViewRenderer)
        liveManager?.startLiveStreaming(streamQuality, viewModel.isSoundEnabled())
    }

    /**
     * Full shutdown that also stops the remote side; it is used only from onDestroy.
     */
    private fun stopRemoteLiveStreamer() {
        liveManager?.stopRemoteLiveStreaming()
        liveManager?.stopLiveStreaming()
        liveManager?.stopAudioStreaming()
    }

    /**
     * Stops the local stream but only pauses the remote one, and stops audio only when it is
     * running; it is used on pause and when leaving live mode.
     */
    private fun pauseLiveStreamer() {
        liveManager?.stopLiveStreaming()
        liveManager?.pauseRemoteLiveStreaming()
        if (isAudioStreaming()) liveManager?.stopAudioStreaming()
    }

    private fun isAudioStreaming() =
        liveManager?.isAudioStreaming() ?: false

    /**
     * Valid only after setupLiveManager has assigned liveManager; each closed audio stream also
     * closes the microphone in the view model.
     */
    fun observeAudioStream() {
        liveManager!!.audioStreamClosed.observe(this) {
            viewModel.closeMic()
        }
    }

    /**
     * The bytes may arrive from the loader's background thread, hence the switch to the UI thread;
     * images for any other device id are ignored.
     */
    override fun imageFetched(m_iPK_Device: String?, imageByte: ByteArray?) {
        if (viewModel.getDeviceId() == m_iPK_Device) {
            runOnUiThread {
                DeviceImageHelper.loadCameraImage(
                    HomeAutomationApplication.instance,
                    imageByte,
                    binding.streamingImageView
                )
            }
        }
    }

    /**
     * An open dialog is dismissed and shown again; on first use it is created non-cancelable with
     * error texts and full-width attributes, so later calls reuse the first manager and texts
     * given to setupValues.
     */
    private fun displayAlertDialog(liveManager: DoorbellLiveManager) {
        if (chooseDialog != null && chooseDialog?.isShowing!!) {
            chooseDialog?.dismiss()
        }
        if (chooseDialog != null) {
            chooseDialog?.show()
        } else {
            chooseDialog = CameraChooseDialog(this).apply {
                setCancelable(false)
            }
            chooseDialog?.show()
            chooseDialog?.setupValues(liveManager, 0,
                    getString(com.lordemex.android.R.string.ui7_general_ucase_error),
                    getString(com.lordemex.android.R.string.kStreamingVideoCameraFailed))
            chooseDialog?.setYesButtonText(getString(com.lordemex.android.R.string.ui7_general_ucase_retry))
            chooseDialog?.setNoButtonText(getString(com.lordemex.android.R.string.ui7_general_ucase_cancel))
            chooseDialog?.setRetryButtonText(getString(com.lordemex.android.R.string.ui7_camera_streaming_type_frame_by_frame))
            val layoutParams = WindowManager.LayoutParams()
            val window = chooseDialog?.window
            if (window != null) {
                layoutParams.copyFrom(window.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
            }
        }
    }

    /**
     * Marks the current clip as not ready, then names the file after the uuid, for example abc.mp4
     * in the cache directory; an existing file is loaded at once, otherwise a hidden download to
     * that path is enqueued and the receiver loads it on completion, and exceptions end in a
     * toast.
     */
    internal fun downloadVideo(uuid: String?, url: String?) {
        viewModel.setIsCurrentVideoReady(false)

        val outputFileName = "${uuid}.mp4"
        val file = File(getDownloadFilePath(), outputFileName)

        try {
            downloadedFile = file

            if (file.exists()) {
                prepareVideo(file)
            } else {
                val request = DownloadManager.Request(Uri.parse(url))
                    .setTitle("Download")
                    .setDescription("Downloading Your File")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                    .setDestinationUri(Uri.fromFile(file))

                val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                downloadId = downloadManager.enqueue(request)
            }
        } catch (e: Exception) {
            Logger.showToast("Download error: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Offers the clip through a chooser as a video/mp4 stream, using the file Uri produced by
     * FileUriHelper.
     */
    private fun startShareIntent(file: File) {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, FileUriHelper.getFileUri(file, this@DoorbellLiveActivity))
            type = "video/mp4"
        }.also {
            startActivity(Intent.createChooser(it, "Share video"))
        }
    }

    /**
     * Loads and prepares the clip without starting it, since the isPlaying observer controls
     * playWhenReady; nothing happens once the player has been released.
     */
    private fun prepareVideo(file: File) {
        exoPlayer?.let {
            val mediaItem = MediaItem.fromUri(Uri.fromFile(file))
            it.setMediaItem(mediaItem)
            it.prepare()
            viewModel.setIsCurrentVideoReady(true)
        }
    }

    /**
     * Uses the external cache directory when available and falls back to the internal cache
     * directory.
     */
    private fun getDownloadFilePath() = getExternalCacheDir()?.toString() ?: cacheDir.toString()

    private fun hasAudioRecordingPermission() = ContextCompat.checkSelfPermission(
        this, permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Extra keys shared by newIntent and the Intent readers below, plus the timing constants used
     * by the countdown, the animations and the timeline.
     */
    companion object {
        private const val DEVICE_DATA = "device_data"
        private const val DEVICE_ID = "device_id"
        private const val CONTROLLER_ID = "controller_id"

        private const val FIVE_SECONDS_IN_MILLIS = 5000L
        private const val ONE_SECOND_IN_MILLIS = 1000L

        /**
         * Length of one recorded clip, used as the timeline's item scrolling speed.
         */
        const val VIDEO_DURATION_IN_MILLIS = 30000L

        /**
         * Creates an intent to launch DoorbellLiveActivity.
         * @param context The context to be used for creating the intent.
         * @param deviceData Device data to be passed to the activity (optional, defaults to null).
         * @param deviceId The ID of the device (optional, defaults to null).
         * @param controllerId The controller ID (optional, defaults to null).
         * @return Intent for launching DoorbellLiveActivity.
         */
        fun newIntent(
            context: Context,
            deviceData: DeviceWithStaticData? = null,
            deviceId: String? = null,
            controllerId: String? = null,
        ): Intent = Intent(context, DoorbellLiveActivity::class.java).apply {
            // A value that is not Parcelable is stored as null, so getDeviceData later returns
            // null for it.
            putExtra(DEVICE_DATA, deviceData as? Parcelable)
            putExtra(DEVICE_ID, deviceId)
            putExtra(CONTROLLER_ID, controllerId)
        }

        /**
         * Retrieves the DeviceWithStaticData object from the intent.
         * @return The DeviceWithStaticData object, or null if not available.
         */
        fun Intent.getDeviceData(): DeviceWithStaticData? =
            getParcelableExtra(DEVICE_DATA)

        /**
         * Retrieves the device ID from the intent.
         * @return The device ID, or null if not available.
         */
        fun Intent.getDeviceId(): String? = getStringExtra(DEVICE_ID)

        /**
         * Retrieves the controller ID from the intent.
         * @return The controller ID, or null if not available.
         */
        private fun Intent.getControllerId(): String? = getStringExtra(CONTROLLER_ID)
    }
}
