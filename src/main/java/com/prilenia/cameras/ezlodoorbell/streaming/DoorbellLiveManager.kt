/*
 * Runs a doorbell camera's live view and two-way audio for an activity, choosing between WebRTC,
 * RTSP playback through LibVLC and a frame-by-frame snapshot fallback. Callers attach the
 * activity, image view and renderer through the setters, call initPlayer so the VLC player exists,
 * then call startLiveStreaming. On new controller firmware a connection check picks RTSP or
 * WebRTC; older firmware asks for an RTSP URL and falls back to snapshots polled every five
 * seconds. Two-way audio runs through an AudioStreamManager whose status callbacks update
 * performance traces, a closed-stream LiveData and the pending address subscription. Failures
 * raise a single-shot dialog event, and the retry callbacks answer it by switching to snapshots or
 * restarting the stream; release tears everything down and sets a flag that makes late callbacks
 * return early.
 */
package com.prilenia.cameras.ezlodoorbell.streaming

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.prilenia.application.HomeAutomationApplication
import com.prilenia.cameras.components.LibVlcOptions
import com.prilenia.cameras.interfaces.AudioStreamCallbackInterface
import com.prilenia.cameras.utils.ImageBytesManager
import com.prilenia.cameras.utils.twowayaudio.AudioStreamManager
import com.prilenia.cameras.utils.twowayaudio.AudioStreamManagerFactory
import com.prilenia.cameras.utils.webrtc.WebRtcManager
import com.prilenia.cameras.utils.webrtc.WebRtcStatesEnum
import com.prilenia.cameras.utils.webrtc.view.SurfaceViewRenderer
import com.prilenia.fragments.RetryChoiceCallback
import com.prilenia.core.DeviceImageHelper
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.prilenia.ui8.dashboard.util.ItemsKt
import com.prilenia.ui8.broadcast.BroadcastManager
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository
import com.prilenia.util.FeatureFlags
import com.prilenia.util.HubState
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo
import com.lordemex.data.service.mios.ws.atom_device.CameraStreamItem
import com.lordemex.data.service.mios.ws.atom_device.Item
import com.lordemex.data.utils.RxJavaUtils
import com.lordemex.domain.camera.GetCameraAudioStreamingInfo
import com.lordemex.domain.camera.GetCameraStreamingInfo
import com.lordemex.domain.camera.ResolveCameraStreamAddress
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.shared.utils.performance.PerformanceTraceUtils

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.webrtc.VideoTrack

/**
 * Acts as its own surface, VLC event, retry-dialog and audio-status listener, so one instance owns
 * one device's streaming session from the first setter call until release.
 */
class DoorbellLiveManager(private val context: Context, val deviceWithStaticData: DeviceWithStaticData) :
    SurfaceHolder.Callback, MediaPlayer.EventListener, RetryChoiceCallback,
    AudioStreamCallbackInterface {

    @Inject
    lateinit var broadcastApp: BroadcastManager

    /**
     * Nulled by release; UI-thread hops and error toasts go through it, so anything posted after
     * release is dropped.
     */
    private var doorbellLiveActivity: DoorbellLiveActivity? = null
    /**
     * The WebRTC track is kept after it first arrives so startLiveStreaming can replay it and
     * setSurfaceViewRenderer can move its sink to a new view; a non-null track also makes
     * initPlayer skip player setup.
     */
    private var surfaceViewRenderer: SurfaceViewRenderer? = null; private var videoTrack: VideoTrack? =
        null
    private var cameraLiveImage: ImageView? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var streamPlayer: MediaPlayer? = null
    /**
     * Set only when the WebRTC path starts, so later connection results do not start a second
     * WebRTC stream.
     */
    private var streamItemId: String? = null
    /**
     * Set at the end of release and checked by the surface callbacks, onEvent and the snapshot
     * callback so they do nothing on a torn-down manager.
     */
    private var isReleased = false
    private var libvlc: LibVLC? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    private var audioStreamingUrlSubscription: rx.Subscription? = null
    private var videoStreamingUrlSubscription: rx.Subscription? = null
    private var audioStreamingUrlDisposable: io.reactivex.disposables.Disposable? = null
    private var audioStreamChannelStatusDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Last audio-channel command sent, "create" or "delete"; null until the first command, so the
     * first startAudioStreaming sends one.
     */
    var currentStatus: String? = null
    /**
     * Holds the WebRTC state and track observers and the control-command calls; release uses
     * clear, so the container stays usable for later additions.
     */
    var compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    private val audioStreamManager: AudioStreamManager
    private var audioStreamReadyListener: ((Throwable?) -> Unit)? = null
    /**
     * Becomes true when the audio stream reports stopped and false when sending audio fails.
     */
    val audioStreamClosed = MutableLiveData(false)
    /**
     * Filled by initPlayer from the controller connection check and mirrored into the WebRTC
     * manager's local mode.
     */
    private var isLocalConnection = false

    @Inject
    lateinit var deviceNmaRepository: DeviceRepository
    private var audioStreamTrace: Trace? = null
    private var liveStreamingTrace: Trace? = null

    @Inject
    lateinit var webRtcManager: WebRtcManager
    /**
     * Compared by exact string equality against Build.MANUFACTURER in isWebRTCAvailable.
     */
    private val blacklistedWebrtcManufacturers = arrayListOf("samsung")
    /**
     * Every failure path ends here through displayAlertDialog; the observer's answer comes back
     * through chooseYes, chooseRetry or chooseNo.
     */
    private val shouldShowDialog = SingleLiveEvent<Unit>()

    /**
     * Injection has to run first because the injected repository, broadcast manager and WebRTC
     * manager are used by the streaming calls; registering the callback routes audio statuses to
     * onAudioStreamStatus.
     */
    init {
        DependencyProvider.instance.appComponent.injectDoorbellLive(this)
        audioStreamManager = AudioStreamManagerFactory().buildAudioStreamManager(deviceWithStaticData)
        audioStreamManager.setStreamCallback(this)
    }

    private fun displayAlertDialog(){
        shouldShowDialog.call()
    }

    /**
     * True only when the Camera1 service state map exists and contains an RtspURL key; the
     * older-firmware path uses it to choose between the error dialog and the snapshot fallback.
     */
    private fun hasRTSP(): Boolean {
        if (deviceWithStaticData.device.states.containsKey("urn:micasaverde-com:serviceId:Camera1")) {
            val deviceStates =
                deviceWithStaticData.device.states["urn:micasaverde-com:serviceId:Camera1"]
            return deviceStates != null && deviceStates.containsKey("RtspURL")
        }
        return false
    }

    /**
     * Each run builds a new ImageBytesManager and loads the device's current image by id; the
     * result is posted to the UI thread and ignored once released or when no image view is
     * attached.
     */
    private fun initTimerTask() {
        timerTask = object : TimerTask() {
            override fun run() {
                val manager = ImageBytesManager { _, bytes ->
                    doorbellLiveActivity?.runOnUiThread {
                        if (isReleased) return@runOnUiThread
                        cameraLiveImage?.let {
                            DeviceImageHelper.loadCameraImage(
                                HomeAutomationApplication.appContext,
                                bytes,
                                it
                            )
                        }
                    }
                }
                manager.loadImage(deviceWithStaticData.device.idPK)
            }
        }
    }

    /**
     * New firmware checks the controller connection for each camera_stream item and picks RTSP or
     * WebRTC; older firmware requests an RTSP URL for the chosen quality.
     */
    @SuppressLint("CheckResult")
    private fun initVideoView(streamQuality: String, hasSound: Boolean) {
        if (ControllerUtils.isOnNewFirmware()) {
            // forEach returns Unit, so the elvis branch shows the dialog only when the item list
            // itself is null, not when no camera_stream item is found.
            deviceWithStaticData.items?.forEach {
                // Positional destructuring takes the item id from the first component, the service
                // id from the eighth and the value from the thirteenth.
                val (_id, _, _, _, _, _, _, serviceID, _, _, _, _, value) = it
                if (serviceID == "camera_stream" &&
                    value is CameraStreamItem
                ) {
                    Injection.provideControllerConnectionsService()
                        .flatMap { controllerConnectionsService ->
                            Injection.provideControllerKey()?.let {
                                controllerConnectionsService.getControllerConnection(
                                    it
                                )
                            }
                        }
                        .flatMap { it.isLocalConnectionAvailable() }
                        .subscribe({ isLocalConnectionAvailable ->
                            timber.log.Timber.e("initVideoView-Play Stream BEGIN! %s", streamItemId)
                            // RTSP is used when the hub is reachable locally while local mode is
                            // off, when WebRTC is unavailable on this phone, or when the app
                            // flavour is not listed; for example a phone from the listed maker on
                            // API 30 or newer goes to RTSP whatever the connection.
                            if ((isLocalConnectionAvailable && !HubState.isLocalModeOn()) || !isWebRTCAvailable() || !isSupportedApp()) {
                                // Run Stream On RTSP.
                                timber.log.Timber.e("initVideoView-Start RTSP Streaming")
                                // The remote streaming request is made with the camera_stream item
                                // id; a response without client_rtsp_url, or any error, ends in
                                // the dialog.
                                val startStream = deviceNmaRepository.remoteStreamingUrl(_id)
                                startStream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe({ (remoteStream) ->
                                        remoteStream.client_rtsp_url?.let { urlStream ->
                                            playStream(urlStream, hasSound)
                                        } ?: run {
                                            displayAlertDialog()
                                        }
                                    }) { throwable -> throwable.printStackTrace(); displayAlertDialog() }
                            } else {
                                //Run stream on WEBRTC.
                                timber.log.Timber.e("initVideoView-Start WEBRTC Streaming")
                                // Only the first pass that reaches this branch subscribes to
                                // WebRTC, because streamItemId stays set afterwards.
                                if (streamItemId == null) {
                                    streamItemId = _id
                                    webRtcManager.initStream(streamItemId!!)
                                    // An alert state raises the dialog directly, while a failed
                                    // state is posted to the UI thread and only while an activity
                                    // is attached.
                                    compositeDisposable.add(
                                        webRtcManager.observeWebRtcStates().subscribe { status ->
                                            timber.log.Timber.e("Play Stream ENUM! %s", status)
                                            if (status == WebRtcStatesEnum.WEB_RTC_ALERT) {
                                                displayAlertDialog()
                                            } else if (status == WebRtcStatesEnum.WEB_RTC_FAILED) {
                                                doorbellLiveActivity?.runOnUiThread {
                                                    displayAlertDialog()
                                                }
                                            }
                                        }
                                    )
                                    // Each delivered track replaces the stored one and is rendered
                                    // on the UI thread with the current sound setting.
                                    compositeDisposable.add(
                                        webRtcManager.observeWebRtcVideoStream().subscribe { track ->
                                            doorbellLiveActivity?.runOnUiThread {
                                                videoTrack = track
                                                playStream(track, hasSound)
                                            }
                                        }
                                    )

                                }
                            }
                        }) { it.printStackTrace(); doorbellLiveActivity?.runOnUiThread { displayAlertDialog() } }
                }
            } ?: displayAlertDialog()
        } else {
            // Any earlier URL request is cancelled first so only one result can start playback.
            RxJavaUtils.unSubscribe(videoStreamingUrlSubscription)
            // retry(3) resubscribes after an error up to three times, so the request is tried at
            // most four times before the error handler shows the dialog.
            videoStreamingUrlSubscription =
                GetCameraStreamingInfo(deviceWithStaticData.device.idPK, "rtsp", streamQuality)
                    .execute()
                    .retry(3)
                    .subscribe(
                        { cameraStreamingInfo: CameraStreamingInfo ->
                            if (streamPlayer != null && !TextUtils.isEmpty(cameraStreamingInfo.url)) {
                                playStream(cameraStreamingInfo.url, hasSound)
                            } else {
                                if (hasRTSP()) displayAlertDialog()
                                else startTimer()
                            }
                        },

                        { throwable ->
                            throwable.printStackTrace()
                            displayAlertDialog()
                        }
                    )
        }
    }

    /**
     * WebRTC is allowed only for these app flavours; any other flavour is sent to RTSP.
     */
    private fun isSupportedApp() = FeatureFlags.isMainApp() || FeatureFlags.isPartnerApp() ||
            FeatureFlags.isResellerApp() || FeatureFlags.isWhiteLabelApp() || FeatureFlags.isInstallerApp()

    /**
     * False only when the manufacturer is listed and the SDK is Android R or newer; an older SDK
     * on a listed device still allows WebRTC.
     */
    private fun isWebRTCAvailable() =
        !blacklistedWebrtcManufacturers.contains(Build.MANUFACTURER) || Build.VERSION.SDK_INT < Build.VERSION_CODES.R

    /**
     * Broadcast items named as the audio stream toggle audio: if the manager is not streaming, the
     * address is resolved and streaming starts, otherwise streaming is stopped.
     */
    private fun onAudioStreamChanged(item: Item) {
        if (item.name == ItemsNames.AUDIO_STREAM.itemName) {
            timber.log.Timber.d("Ezlo audio channel: %s", item.value)


            if (!audioStreamManager.isStreaming()) {
                startEzloAudioStreaming()

            } else {
                stopAudioStreaming()

            }
        }
    }

    /**
     * Shows a message and closes the screen when the context is an Activity; with another context
     * only the message appears.
     */
    private fun onStreamingLibraryLoadingFailed() {
        Logger.toaster.showMessage("Failed to initialize camera stream, device type is not supported!")
        (context as? Activity)?.finish()
    }

    /**
     * Without an EGL base the renderer cannot be bound, so nothing happens; the renderer is
     * released and re-initialised with the current EGL context before the track is attached as its
     * sink.
     */
    private fun playStream(videoStream: VideoTrack, hasSound: Boolean) {
        if (webRtcManager.eglBase == null) return
        surfaceViewRenderer?.release()
        surfaceViewRenderer?.init(webRtcManager.eglBase?.eglBaseContext)
        surfaceViewRenderer?.let { videoStream.addSink(it) }
        enableDisableSound(hasSound)
    }

    /**
     * Each VLC object is released only when not already released, so releasePlayer and later
     * teardown cannot release twice.
     */
    private fun releasePlayer() {
        surfaceHolder?.removeCallback(this)
        streamPlayer?.let {
            if (!it.isReleased) { it.release() }
        }
        libvlc?.let { if (!it.isReleased) { it.release() } }

    }

    /**
     * Sends "create" or "delete" to every control state coded audio_stream_control in the static
     * data; the device's broadcast reply is what starts or stops streaming through
     * onAudioStreamChanged. When the requested status equals the last one sent, no command goes
     * out and an open request starts streaming directly. The !! needs the static data tab's
     * control list to be present, or it throws.
     */
    private fun setEzloAudioControl(shouldOpen: Boolean) {
        val audioStreamItem = ItemsKt.findItemByName(deviceWithStaticData.items, ItemsNames.AUDIO_STREAM.itemName) ?: return
        audioStreamItem.component13()
        val newStatus = if (shouldOpen) "create" else "delete"
        if (currentStatus == newStatus) {
            if (shouldOpen) startEzloAudioStreaming()
        } else {
            currentStatus = newStatus
            deviceWithStaticData.staticDataItem?.tab?.control!!.forEach { control ->
                control.states.forEach { state ->
                    if (state.controlCode == "audio_stream_control") {
                        state.controlStateCommand.updateParameter("Value", newStatus)
                        val closeStreamDisposable = deviceNmaRepository.sendControlCommand(
                            deviceWithStaticData.device,
                            state.controlStateCommand
                        )
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe({
                                timber.log.Timber.d("Send command to change audio channel successful.")
                            }, {
                                timber.log.Timber.e("Send command to change audio channel failed.")
                                it.printStackTrace()
                                if (doorbellLiveActivity != null) {
                                    Logger.toaster.showError(R.string.kUnexpectedErrorHappend)
                                }
                            })
                        compositeDisposable.add(closeStreamDisposable)
                    }
                }
            }
        }
    }

    /**
     * Builds LibVLC with the default options, registers for surface changes on the renderer's
     * holder, keeps the screen on and listens for player events; missing native code or classes
     * end the screen through onStreamingLibraryLoadingFailed.
     */
    private fun setupStreamPlayer() {
        try {
            libvlc = LibVLC(context, LibVlcOptions().defaultOptions)
            surfaceHolder = if (isLocalConnection) {
                surfaceViewRenderer?.holder
            } else {
                surfaceViewRenderer?.holder
            }

            surfaceHolder?.addCallback(this)
            surfaceHolder?.setKeepScreenOn(true)

            streamPlayer = MediaPlayer(libvlc).apply {
                setEventListener(this@DoorbellLiveManager)
            }
        } catch (ex: UnsatisfiedLinkError) {
            timber.log.Timber.e(ex, "error while initializing RTSPPlayer!")
            onStreamingLibraryLoadingFailed()
        } catch (ex: NoClassDefFoundError) {
            timber.log.Timber.e(ex, "error while initializing RTSPPlayer!")
            onStreamingLibraryLoadingFailed()
        }
    }

    private fun showAudioInstructionToast() = Logger.toaster.showInfo(R.string.ui8_camera_two_way_instruction)

    /**
     * The pending disposable doubles as a busy flag: a second call while one exists does nothing.
     * It is cleared on error, on recording or streaming failure, on stop and in release, so audio
     * can be requested again. A missing audio item or id leaves it null and the listener is not
     * called.
     */
    private fun startEzloAudioStreaming() {
        if (audioStreamingUrlDisposable == null) {
            audioStreamingUrlDisposable =
                ItemsKt.findItemByName(deviceWithStaticData.items, ItemsNames.AUDIO_STREAM.itemName)?._id?.let { id ->
                    ResolveCameraStreamAddress(id)
                        .getStreamInfo()
                        .subscribe(
                            { cameraStreamingInfo: CameraStreamingInfo? ->
                                cameraStreamingInfo?.let {
                                    // A null address skips streaming, yet the instruction toast
                                    // and a success call to the listener still follow.
                                    audioStreamManager.startStreaming(it)
                                }
                                showAudioInstructionToast()
                                audioStreamReadyListener?.invoke(null)
                            },
                            { throwable ->
                                throwable.printStackTrace()
                                Logger.toaster.showMessage("Error:" + throwable.message)
                                audioStreamingUrlDisposable?.dispose()
                                audioStreamingUrlDisposable = null
                                audioStreamReadyListener?.invoke(throwable)
                            }
                        )
                }
        }
    }

    /**
     * Stopping the previous timer first keeps only one snapshot timer alive.
     */
    private fun startTimer() {
        // The live image is shown here because the snapshot task keeps loading frames into it.
        cameraLiveImage?.visibility = View.VISIBLE
        cameraLiveImage?.requestFocus()
        val streamType = String.format(
            "%s: %s",
            cameraLiveImage?.context?.getString(R.string.ui7_camera_streaming_type_of_streaming),
            cameraLiveImage?.context?.getString(R.string.ui7_camera_streaming_type_frame_by_frame)
        )
        Logger.toaster.showMessage(streamType)
        stopTimerTask()
        timer = Timer()
        initTimerTask()
        // The first snapshot is requested after 1 ms and then every 5000 ms with fixed-delay
        // scheduling.
        timer?.schedule(timerTask, 1, 5000)
    }

    /**
     * Tags the trace with controller key, account, local-connection availability and the outcome,
     * then stops it and clears the field so a second call does nothing.
     */
    private fun stopAudioStreamPerformanceTrace(isSuccess: Boolean) {
        audioStreamTrace?.let { trace ->
            PerformanceTraceUtils.setTraceAttributes(
                trace,
                Injection.provideControllerKey(),
                Injection.provideCurrentUserPKAccount(),
                Injection.provideIsLocalConnectionsAvailable(),
                isSuccess
            )
            trace.stop()
            audioStreamTrace = null
        }
    }

    /**
     * Same tagging as the audio trace; cleared after stopping so only the first success or failure
     * after Opening is recorded.
     */
    private fun stopLiveStreamPerformanceTrace(isSuccess: Boolean) {
        liveStreamingTrace?.let { trace ->
            PerformanceTraceUtils.setTraceAttributes(
                trace,
                Injection.provideControllerKey(),
                Injection.provideCurrentUserPKAccount(),
                Injection.provideIsLocalConnectionsAvailable(),
                isSuccess
            )
            trace.stop()
            liveStreamingTrace = null
        }
    }

    /**
     * Acts only when a timer exists; cancelling the Timer stops future runs, and the task is
     * cancelled too.
     */
    private fun stopTimerTask() {
        timer?.let {
            it.cancel()
            timer = null
            timerTask?.cancel()
        }
    }

    // RetryChoiceCallback
    override fun chooseNo(i: Int) {}

    /**
     * The dialog index is ignored; retry switches to snapshot mode.
     */
    override fun chooseRetry(i: Int) {
        startTimer()
    }

    /**
     * Restarts live streaming with the activity's stream quality and sound off; nothing happens
     * without an attached activity or quality.
     */
    override fun chooseYes(i: Int) {
        doorbellLiveActivity?.streamQuality?.let { startLiveStreaming(it, false) }
    }

    /**
     * Sets the VLC volume to 100 or 0 and the WebRTC audio track state together, so one call
     * covers whichever engine is active.
     */
    fun enableDisableSound(isEnabled: Boolean) {
        streamPlayer?.setVolume(if (isEnabled) 100 else 0)
        webRtcManager.changeAudioTrackStatus(isEnabled)
    }

    fun getDeviceStaticData(): DeviceWithStaticData {
        return deviceWithStaticData
    }

    fun getShouldShowDialog() = shouldShowDialog

    /**
     * Runs only while no WebRTC track exists; the connection check stores local mode for WebRTC,
     * and doFinally builds the VLC player whether the check succeeds or fails.
     */
    @SuppressLint("CheckResult")
    fun initPlayer() {
        if (videoTrack == null) {
            Injection.provideControllerConnectionsService()
                .flatMap { controllerConnectionsService ->
                    Injection.provideControllerKey()?.let {
                        controllerConnectionsService.getControllerConnection(
                            it
                        )
                    }
                }
                .flatMap { it.isLocalConnectionAvailable() }
                .doFinally { setupStreamPlayer() }
                .subscribe({
                    isLocalConnection = it
                    webRtcManager.isLocalMode = isLocalConnection

                },
                    { it.printStackTrace() })
        }
    }

    fun isAudioStreaming(): Boolean = audioStreamManager.isStreaming()
    fun isRecording(): Boolean = audioStreamManager.isRecording()

    /**
     * Does nothing without an attached activity; otherwise handles the status on the UI thread.
     */
    override fun onAudioStreamStatus(status: AudioStreamManager.Status) {
        val activity = doorbellLiveActivity ?: return
        activity.runOnUiThread {
            // Only failures produce a message for the user; every status is logged.
            var message: String? = null
            val statusDescription =
                when (status) {
                    AudioStreamManager.Status.STREAM_STATUS_RECORDING_STARTING -> {
                        // The audio trace starts when recording starts and is stopped as
                        // successful by the streaming-success status or as failed by either
                        // failure status.
                        audioStreamTrace = FirebasePerformance.startTrace("Two_Way_Audio")
                        "Starting recording"
                    }
                    AudioStreamManager.Status.STREAM_STATUS_RECORDING_SUCCESSFUL -> "Recording started successfully"
                    AudioStreamManager.Status.STREAM_STATUS_RECORDING_FAILED -> {
                        stopAudioStreamPerformanceTrace(false)
                        message = activity.getString(R.string.kUnexpectedErrorHappend)
                        // Clearing the address disposable on failure lets the next
                        // startEzloAudioStreaming resolve the address again.
                        audioStreamingUrlDisposable?.dispose()
                        audioStreamingUrlDisposable = null
                        "Recording failed"
                    }
                    AudioStreamManager.Status.STREAM_STATUS_STREAMING_SUCCESSFUL -> {
                        stopAudioStreamPerformanceTrace(true)
                        "Streaming microphone is successful"
                    }
                    AudioStreamManager.Status.STREAM_STATUS_STREAMING_FAILED ->{
                        stopAudioStreamPerformanceTrace(false)
                        message = activity.getString(R.string.kUnexpectedErrorHappend)
                        audioStreamingUrlDisposable?.dispose()
                        audioStreamingUrlDisposable = null
                        audioStreamClosed.setValue(false)
                        "Sending audio data failed"
                    }
                    AudioStreamManager.Status.STREAM_STATUS_STREAMING_STOPPED -> {
                        audioStreamingUrlDisposable?.dispose()
                        audioStreamingUrlDisposable = null
                        audioStreamClosed.setValue(true)
                        "Streaming audio stopped"
                    }
                }

            timber.log.Timber.d("onAudioStreamStatus: %s", statusDescription)
            message?.let { Logger.toaster.showMessage(it) }
        }
    }

    /**
     * Pauses the renderer and mutes the WebRTC audio track only when one exists;
     * resumeRemoteLiveStreaming undoes both.
     */
    fun pauseRemoteLiveStreaming() {
       surfaceViewRenderer?.pauseVideo()
        if (webRtcManager.audioTrack != null) webRtcManager.changeAudioTrackStatus(false)
    }

    /**
     * Stops WebRTC and audio before VLC and the snapshot timer, cancels every pending request and
     * observer, drops all view references, and sets isReleased last so late callbacks return
     * early.
     */
    fun release() {
        webRtcManager.closePeerConnection()
        audioStreamManager.stopStreaming()
        webRtcManager.releaseWebRtc()
        releasePlayer()
        stopTimerTask()
        RxJavaUtils.unSubscribe(audioStreamingUrlSubscription)
        RxJavaUtils.unSubscribe(videoStreamingUrlSubscription)
        RxJavaUtils.unSubscribe(audioStreamingUrlDisposable)
        RxJavaUtils.unSubscribe(audioStreamChannelStatusDisposable)
        compositeDisposable.clear()
        audioStreamingUrlDisposable = null
        doorbellLiveActivity = null
        surfaceViewRenderer = null
        cameraLiveImage = null
        surfaceHolder = null
        streamPlayer = null
        libvlc = null
        isReleased = true
    }

    fun resumeRemoteLiveStreaming() {
        surfaceViewRenderer?.disableFpsReduction()
        if (webRtcManager.audioTrack != null) webRtcManager.changeAudioTrackStatus(true)

    }

    fun setAudioStreamReadyListener(listener: (Throwable?) -> Unit) {
        this.audioStreamReadyListener = listener
    }

    fun setCameraLiveActivity(doorbellLiveActivity: DoorbellLiveActivity) {
        this.doorbellLiveActivity = doorbellLiveActivity
    }

    fun setCameraLiveImage(cameraLiveImage: ImageView) {
        this.cameraLiveImage = cameraLiveImage
    }

    /**
     * Moves the WebRTC track's sink from the old renderer to the new one, so a recreated view
     * keeps showing the running stream.
     */
    fun setSurfaceViewRenderer(surfaceViewRenderer: SurfaceViewRenderer) {
        this.surfaceViewRenderer?.let { videoTrack?.removeSink(it) }
        this.surfaceViewRenderer = surfaceViewRenderer
        videoTrack?.addSink(this.surfaceViewRenderer)
    }

    /**
     * New firmware listens for audio-channel broadcasts and sends the open command, and the
     * broadcast then starts streaming; older firmware requests streaming info with the manager's
     * local port and relay details and starts directly.
     */
    fun startAudioStreaming() {
        if (ControllerUtils.isOnNewFirmware()) {
            audioStreamChannelStatusDisposable = broadcastApp.observeBroadcast(
                Item::class.java
            ).subscribe(::onAudioStreamChanged)
            setEzloAudioControl(true)
        } else {
            RxJavaUtils.unSubscribe(audioStreamingUrlSubscription)
            audioStreamingUrlSubscription = GetCameraAudioStreamingInfo(
                deviceWithStaticData.device.idPK,
                audioStreamManager.getLocalPort(),
                audioStreamManager.getRelayTokenPath(),
                audioStreamManager.getRelayTargetQueryName()
            )
                .execute()
                .subscribe(
                    { cameraStreamingInfo: CameraStreamingInfo? ->
                        if (cameraStreamingInfo != null) {
                            audioStreamManager.startStreaming(cameraStreamingInfo)
                        }

                        // Runs even when the info is null, so the listener is told of success
                        // without streaming having started.
                        showAudioInstructionToast()
                        audioStreamReadyListener?.invoke(null)
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        Logger.toaster.showError(R.string.kUnexpectedErrorHappend)
                        audioStreamReadyListener?.invoke(throwable)
                    }
                )
        }
    }

    /**
     * Hides the snapshot image; an existing WebRTC track is replayed with the new sound setting,
     * otherwise the full stream selection runs again.
     */
    fun startLiveStreaming(streamQuality: String, hasSound: Boolean) {
        cameraLiveImage?.visibility = View.GONE
        videoTrack?.let {
            playStream(it, hasSound)
        } ?:
        initVideoView(streamQuality, hasSound)
    }

    /**
     * The broadcast subscription is dropped first so the channel reply cannot restart audio; on
     * new firmware the close command is sent only if the manager was streaming.
     */
    fun stopAudioStreaming() {
        RxJavaUtils.unSubscribe(audioStreamChannelStatusDisposable)

        if (audioStreamManager.isStreaming()) {
            audioStreamManager.stopStreaming()

            if (ControllerUtils.isOnNewFirmware()) setEzloAudioControl(false)
        }
    }

    /**
     * Detaching the views makes the next URL playback attach them again to the current renderer.
     */
    fun stopLiveStreaming() {
        RxJavaUtils.unSubscribe(videoStreamingUrlSubscription)
        streamPlayer?.let {
            if (!it.isReleased) {
                it.stop()
                it.detachViews()
            }
        }

        stopTimerTask()
    }

    /**
     * After this the renderer is null, so WebRTC playback draws nothing until
     * setSurfaceViewRenderer supplies a new view.
     */
    fun stopRemoteLiveStreaming() {
        videoTrack?.removeSink(surfaceViewRenderer)
        surfaceViewRenderer?.release()
        surfaceViewRenderer = null
    }

    /**
     * Lets the renderer view draw itself once its surface exists.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (isReleased) return

        surfaceViewRenderer?.setWillNotDraw(false)
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int,
    ) {
        if (isReleased) return

        libvlc?.let {
            if (!it.isReleased) {
                // The VLC output is resized to the new surface width and height so the video
                // keeps the surface size.
                streamPlayer?.vlcVout?.setWindowSize(width, height)
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    /**
     * Opening or a media change starts a live-streaming trace; buffering at 100 marks it
     * successful and hides the snapshot image, an error or end of stream marks it failed and
     * raises the dialog, and Playing stops the snapshot timer.
     */
    override fun onEvent(event: MediaPlayer.Event) {
        if (isReleased) return

        when (event.type) {
            MediaPlayer.Event.MediaChanged,
            MediaPlayer.Event.Opening ->
                liveStreamingTrace = FirebasePerformance.startTrace("Live_Streaming")

            MediaPlayer.Event.Buffering -> {
                if (doorbellLiveActivity != null && event.buffering == 100.0f) {
                    stopLiveStreamPerformanceTrace(true)
                    cameraLiveImage?.visibility = View.GONE
                }
            }

            MediaPlayer.Event.EncounteredError,
            MediaPlayer.Event.EndReached -> {
                stopLiveStreamPerformanceTrace(false)
                displayAlertDialog()
            }

            MediaPlayer.Event.Playing -> {
                stopTimerTask()

                val streamType = String.format(
                    "%s: %s",
                    cameraLiveImage?.context?.getString(R.string.ui7_camera_streaming_type_of_streaming),
                    cameraLiveImage?.context?.getString(R.string.ui7_camera_streaming_type_continuous)
                )
                Logger.toaster.showMessage(streamType)
            }
        }
    }

    /**
     * The current media is stopped, the renderer is attached as the video view once with its
     * current size, and new media is built from the URL and started. The local media reference is
     * released after being set on the player. Sound is applied only when a player exists; for
     * example hasSound false sets volume 0 and disables the WebRTC audio track.
     */
    private fun playStream(streamURL: String, hasSound: Boolean) {
        timber.log.Timber.e("Doorbell Play Stream streamURL: $streamURL")
            streamPlayer?.apply {
                stop()
                vlcVout?.let { vout ->
                    if (!vout.areViewsAttached()) {
                        surfaceViewRenderer?.let {
                            vout.setVideoView(it)
                            vout.setWindowSize(
                                it.width,
                                it.height
                            )
                            vout.attachViews()
                        }
                    }
                }
                val media = Media(
                    libvlc,
                    Uri.parse(streamURL)
                )
                setMedia(media)
                media.release()
                play()
            }?.also {
                enableDisableSound(hasSound)
            }
    }
}
