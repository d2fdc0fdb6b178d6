/*
 * Drives the live view of one camera device by picking a video path and routing its output to one
 * of two surfaces. On newer firmware it either plays an RTSP URL through LibVLC or attaches a
 * WebRTC video track to the SurfaceViewRenderer. On older firmware it asks for an RTSP URL and,
 * when none can be played, falls back to polling still images every five seconds. Two-way audio is
 * delegated to an AudioStreamManager, which reports progress back through onAudioStreamStatus. The
 * view setters and initPlayer must run before streaming starts. release tears everything down and
 * sets isReleased, which makes every later UI callback return early.
 */
package com.prilenia.cameras.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.components.LibVlcOptions;
import com.prilenia.cameras.fragments.CameraLiveFragment;
import com.prilenia.cameras.interfaces.AudioStreamCallbackInterface;
import com.prilenia.cameras.utils.twowayaudio.AudioStreamManager;
import com.prilenia.cameras.utils.twowayaudio.AudioStreamManagerFactory;
import com.prilenia.cameras.utils.webrtc.WebRtcManager;
import com.prilenia.cameras.utils.webrtc.WebRtcStatesEnum;
import com.prilenia.cameras.utils.webrtc.view.SurfaceViewRenderer;
import com.prilenia.cameras.views.CameraChooseDialog;
import com.prilenia.cameras.views.CameraSurfaceView;
import com.prilenia.fragments.RetryChoiceCallback;
import com.prilenia.core.DeviceImageHelper;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.ItemsKt;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.HubState;
import com.prilenia.util.Toaster;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.ws.atom_device.CameraStreamItem;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.camera.GetCameraAudioStreamingInfo;
import com.lordemex.domain.camera.GetCameraStreamingInfo;
import com.lordemex.domain.camera.ResolveCameraStreamAddress;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.shared.utils.performance.PerformanceTraceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.webrtc.PeerConnection;
import org.webrtc.VideoTrack;

import rx.Subscription;

import timber.log.Timber;

public class CameraLiveDataManager implements SurfaceHolder.Callback, MediaPlayer.EventListener, RetryChoiceCallback, AudioStreamCallbackInterface {


    /**
     * Filled by the DependencyProvider call in the constructor, so it is usable from any method
     * after construction.
     */
    @Inject
    WebRtcManager webRtcManager;
    @Inject
    BroadcastManager broadcastApp;
    @Inject
    DeviceRepository deviceNmaRepository;

    /**
     * Built once per device by the factory and wired back to this instance as its status callback,
     * so audio events arrive in onAudioStreamStatus.
     */
    private final AudioStreamManager audioStreamManager;
    private final DeviceWithStaticData deviceWithStaticData;
    private CameraLiveFragment cameraLiveFragment;

    private RelativeLayout parentFrameHolder;
    private ConstraintLayout frameLayoutConstraintLayout;
    private ViewGroup cameraLiveButtons;
    private ImageView cameraLiveImage;

    /**
     * Target surface for LibVLC output when the controller is reachable locally; surfaceCreated
     * also switches on its drawing.
     */
    private CameraSurfaceView surfaceView;
    /**
     * Renders WebRTC video tracks, and its holder is used for LibVLC when the connection is not
     * local; stopRemoteLiveStreaming nulls it.
     */
    private SurfaceViewRenderer surfaceViewRenderer;
    private Timer timer;
    private TimerTask timerTask;
    private SurfaceHolder surfaceHolder;
    private LibVLC libvlc;
    private MediaPlayer streamPlayer;
    /**
     * Set only by release and never reset, so an instance cannot be reused once released. Timer
     * runs, surface callbacks and player events check it and stop early.
     */
    private boolean isReleased;
    /**
     * Result of the local-connection check in initPlayer; it stays false if that check fails. It
     * picks both the surface holder LibVLC uses and which layer updateViewsZOrder raises.
     */
    private boolean isLocalConnection;
    /**
     * Besides holding the address request, a non-null value marks two-way audio as starting or
     * running, and startEzloAudioStreaming refuses to begin again until it is cleared.
     */
    private Disposable audioStreamingUrlDisposable;
    private Subscription videoStreamingUrlSubscription;
    private Subscription audioStreamingUrlSubscription;
    /**
     * Subscription to Item broadcasts made by startAudioStreaming; stopAudioStreaming and release
     * drop it.
     */
    private Disposable audioStreamChannelStatusDisposable;
    private Context context;
    private CameraChooseDialog chooseDialog;
    private Trace liveStreamingTrace;
    private Trace audioStreamTrace;

    //Samsung Android 11
    private ArrayList<String> blacklistedWebrtcManufacturers = new ArrayList<>(Arrays.asList("samsung"));
    /**
     * Holds the WebRTC state and track subscriptions and the control-command requests; release
     * clears it, which leaves it usable for later additions.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String streamItemId;


    /**
     * Injection must run first so the repository, broadcast and WebRTC fields are set before any
     * stream method uses them.
     */
    public CameraLiveDataManager(Context context, DeviceWithStaticData dev) {
        DependencyProvider.instance.getAppComponent().injectCameraLiveData(this);
        this.context = context;
        deviceWithStaticData = dev;
        audioStreamManager = new AudioStreamManagerFactory().buildAudioStreamManager(deviceWithStaticData);
        audioStreamManager.setStreamCallback(this);
    }

    /**
     * Shows the streaming-failed dialog with id 0 and this instance as its callback. Yes retries
     * streaming, the third button switches to frame-by-frame polling, and No does nothing. A
     * previous dialog is dismissed only while the fragment is attached. The window is widened to
     * full width after show, once the dialog has a window to adjust.
     */
    private void displayAlertDialog() {
        if (context == null) {
            return;
        }
        if (cameraLiveFragment != null && !cameraLiveFragment.isDetached()) {
            if (chooseDialog != null && chooseDialog.isShowing()) {
                chooseDialog.dismiss();
                chooseDialog = null;
            }
        }
        chooseDialog = new CameraChooseDialog(context);
        chooseDialog.setCancelable(false);
        chooseDialog.show();
        chooseDialog.setupValues(this, 0, context.getString(R.string.ui7_general_ucase_error),
                context.getString(R.string.kStreamingVideoCameraFailed));
        chooseDialog.setYesButtonText(context.getString(R.string.ui7_general_ucase_retry));
        chooseDialog.setNoButtonText(context.getString(R.string.ui7_general_ucase_cancel));
        chooseDialog.setRetryButtonText(context.getString(R.string.ui7_camera_streaming_type_frame_by_frame));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = chooseDialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * True only when the device state map has the camera service entry and that entry holds an
     * RtspURL key. The legacy path uses it to choose between the error dialog and image polling.
     */
    private boolean hasRTSP() {
        if (deviceWithStaticData == null) {
            return false;
        }
        if (!deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:Camera1")) {
            return false;
        }
        return deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:Camera1").containsKey("RtspURL");
    }

    /**
     * Builds the periodic job startTimer schedules. Each run creates an ImageBytesManager for the
     * device id, and the resulting bytes are posted to the UI thread, where they replace the image
     * in cameraLiveImage and hide the progress bar. The post is skipped once the fragment or its
     * activity is gone or the manager is released.
     */
    private void initTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                String deviceID = deviceWithStaticData.getDevice().idPK;
                ImageBytesManager imageLoaderBytesManager = new ImageBytesManager((error, imageBytes) -> {
                    if (cameraLiveFragment != null && cameraLiveFragment.getActivity() != null)
                        cameraLiveFragment.getActivity().runOnUiThread(() -> {
                            if (isReleased) return;
                            cameraLiveFragment.getVideoProgressBar().setVisibility(View.GONE);
                            DeviceImageHelper.loadCameraImage(HomeAutomationApplication.instance, imageBytes, cameraLiveImage);
                        });
                });
                imageLoaderBytesManager.loadImage(deviceID);
            }
        };
    }

    /**
     * Requests video for the given quality. On new firmware it scans the device items for the
     * matching stream item and, per match, checks whether the controller is reachable locally
     * before choosing RTSP or WebRTC. Otherwise it asks GetCameraStreamingInfo for an RTSP URL.
     * Every failure path ends in the alert dialog, except the legacy case without an RtspURL
     * state, which falls back to image polling.
     */
    @SuppressLint("CheckResult")
    private void initVideoView(String liveVideoQuality) {
        if (ControllerUtils.isOnNewFirmware()) {
            // Only "hi", in any letter case, selects the full stream. Any other value, for example
            // "low", selects the low-quality item.
            String streamItemToFind = liveVideoQuality.equalsIgnoreCase("hi")
                    ? "camera_stream"
                    : "camera_stream_low";

            // A device without an item list cannot be streamed on this path, so the spinner is
            // hidden and the error dialog shown at once.
            if (deviceWithStaticData.getItems() != null) {
                for (Item item : deviceWithStaticData.getItems()) {
                    if (item.getName().equals(streamItemToFind) && item.getValue() instanceof CameraStreamItem && (CameraStreamItem) item.getValue() != null) {
                        Injection.provideControllerConnectionsService()
                                .flatMap(services -> services.getControllerConnection(Injection.provideControllerKey()))
                                .flatMap(ControllerService::isLocalConnectionAvailable)
                                .subscribe(aBoolean -> {
                                    // RTSP is used when the controller is reachable locally and
                                    // local mode is off, or when WebRTC is unavailable on this
                                    // device or app. For example, a local connection with local
                                    // mode off goes to the remote RTSP URL. No local connection,
                                    // on a supported app and an allowed device, goes to WebRTC.
                                    if ((aBoolean && !HubState.isLocalModeOn()) || !isWebRTCAvailable() || !isSupportedApp()) {
                                        deviceNmaRepository.remoteStreamingUrl(item.get_id())
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(it -> {
                                                    String url = it.getData().getClient_rtsp_url();
                                                    // An empty URL shows the dialog here. A null URL
                                                    // goes on to playStream, which logs it and shows a
                                                    // toast instead.
                                                    if (url != null && url.isEmpty()) {
                                                        displayAlertDialog();
                                                    } else {
                                                        playStream(url);
                                                    }
                                                }, error -> {
                                                    error.printStackTrace();
                                                    displayAlertDialog();
                                                });
                                    } else {
                                        // Kept so the WebRTC session stays tied to this stream
                                        // item for the life of the manager.
                                        streamItemId = item.get_id();
                                        webRtcManager.initStream(streamItemId);
                                        // Maps WebRTC states to the UI. Alert and failure show the
                                        // error dialog. Connected raises the video layer over the
                                        // placeholder and hides the spinner on the UI thread.
                                        // Other states are only logged.
                                        compositeDisposable.add(webRtcManager.observeWebRtcStates()
                                                .subscribe(state -> {
                                                    Timber.e("Play Stream compositeDisposable %s", state);
                                                    if (state == WebRtcStatesEnum.WEB_RTC_ALERT) {
                                                        displayAlertDialog();
                                                    } else if (state == WebRtcStatesEnum.WEB_RTC_CONNECTED) {
                                                        if (cameraLiveFragment != null) {
                                                            cameraLiveFragment.getActivity().runOnUiThread(() -> {
                                                                updateViewsZOrder();
                                                                cameraLiveFragment.getVideoProgressBar().setVisibility(View.GONE);
                                                            });
                                                        }
                                                    } else if (state == WebRtcStatesEnum.WEB_RTC_FAILED) {
                                                        if (cameraLiveFragment != null) {
                                                            cameraLiveFragment.getActivity().runOnUiThread(() -> {
                                                                displayAlertDialog();
                                                            });
                                                        }
                                                    }
                                                }));
                                        // Each emitted track is attached on the UI thread, because
                                        // playStream re-initialises the renderer and that touches
                                        // the view.
                                        compositeDisposable.add(webRtcManager.observeWebRtcVideoStream().subscribe(videoTrack -> {
                                            if (cameraLiveFragment != null) {
                                                cameraLiveFragment.getActivity().runOnUiThread(() -> playStream(videoTrack));
                                            }
                                        }));
                                    }
                                }, Throwable::printStackTrace);
                    }
                }
            } else {
                if (cameraLiveFragment != null) cameraLiveFragment.hideVideoProgressBar();
                displayAlertDialog();
            }
        } else {
            // Cancels any earlier URL request first so repeated starts never leave two requests
            // delivering into the player.
            RxJavaUtils.unSubscribe(videoStreamingUrlSubscription);
            videoStreamingUrlSubscription = new GetCameraStreamingInfo(deviceWithStaticData.getDevice().idPK, "rtsp", liveVideoQuality)
                    .execute()
                    .retry(3L)
                    .subscribe(streamingInfo -> {
                        // A missing player or empty URL cannot play. Devices that advertise an
                        // RtspURL get the error dialog; others switch to frame-by-frame snapshots.
                        if (streamPlayer == null || TextUtils.isEmpty(streamingInfo.url)) {
                            if (hasRTSP()) {
                                if (cameraLiveFragment != null) {
                                    cameraLiveFragment.hideVideoProgressBar();
                                }
                                displayAlertDialog();
                            } else startTimer();
                        } else {
                            playStream(streamingInfo.url);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        if (cameraLiveFragment != null) {
                            cameraLiveFragment.hideVideoProgressBar();
                        }
                        displayAlertDialog();
                    });
        }
    }

    private boolean isSupportedApp() {
        return FeatureFlags.isPrimaryApp() || FeatureFlags.isSecondaryApp();
    }

    /**
     * Disallowed only for a listed manufacturer on Android R or newer. Build.MANUFACTURER must
     * equal a list entry exactly, letter case included. A listed maker on SDK 29 still gets
     * WebRTC, while the same maker on SDK 30 gets RTSP.
     */
    private boolean isWebRTCAvailable() {
        return !blacklistedWebrtcManufacturers.contains(Build.MANUFACTURER) || Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    /**
     * Reacts only to the audio-stream item. A value of "opened", in any letter case, starts
     * sending audio. Any other value resets the speaker and audio button state and stops the local
     * stream.
     */
    private void onAudioStreamChanged(Item item) {
        if (item.getName().equals(ItemsNames.AUDIO_STREAM.getItemName())) {
            Timber.d("Ezlo audio channel: %s", item.getValue());
            if (item.getValue().toString().equalsIgnoreCase("opened")) {
                startEzloAudioStreaming();
            } else {
                if (cameraLiveFragment != null && !cameraLiveFragment.isDetached()) {
                    cameraLiveFragment.updateSpeakersVolume(false);
                    cameraLiveFragment.updateAudioButtonValue();
                }
                stopAudioStreaming();
            }
        }
    }

    /**
     * Native LibVLC code could not be loaded, so streaming is impossible. The user is told why and
     * the host activity closes when the context is one.
     */
    private void onStreamingLibraryLoadingFailed() {
        Toaster.INSTANCE.showText("Failed to initialize camera stream, device type is not supported!");
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Needs the manager's EGL base. Without it the track is ignored. The renderer is released and
     * re-initialised on every emitted track, so a new track can be attached to the same renderer.
     */
    private void playStream(VideoTrack videoTrack) {
        Timber.e("Play Stream videoTrack streamURL: %s", videoTrack.id());
        if (webRtcManager.getEglBase() == null) return;
        surfaceViewRenderer.release();
        surfaceViewRenderer.init(webRtcManager.getEglBase().getEglBaseContext());
        videoTrack.addSink(surfaceViewRenderer);
    }

    /**
     * Removes the surface callback first so no resize reaches a player being torn down. The
     * release checks keep a second call from releasing native objects twice.
     */
    private void releasePlayer() {
        if (surfaceHolder != null) surfaceHolder.removeCallback(this);
        if (streamPlayer != null && !streamPlayer.isReleased()) streamPlayer.release();
        if (libvlc != null && !libvlc.isReleased()) libvlc.release();
    }

    /**
     * Compares the wanted state with the audio item's current value. "opened" counts as "create"
     * and anything else as "delete". For example, value true on an item that is "opened" needs no
     * command and starts streaming at once. Value true on an item that is "closed" sends "create"
     * and waits for the item broadcast to start streaming.
     */
    private void setEzloAudioControl(boolean value) {
        Item streamChannelItem = ItemsKt.findItemByName(deviceWithStaticData.getItems(), ItemsNames.AUDIO_STREAM.getItemName());
        if (streamChannelItem == null) {
            return;
        }
        String defaultValue = streamChannelItem.getValue().toString().equals("opened") ? "create" : "delete";
        String valueToSend = value ? "create" : "delete";
        if (defaultValue.equals(valueToSend)) {
            if (value) {
                startEzloAudioStreaming();
            } else {
                if (cameraLiveFragment != null && !cameraLiveFragment.isDetached()) {
                    cameraLiveFragment.updateSpeakersVolume(false);
                    cameraLiveFragment.updateAudioButtonValue();
                }
            }
            return;
        }
        // Every control state coded audio_stream_control gets its Value parameter overwritten in
        // the shared static data and a command sent. A failure resets the speaker, spinner and
        // audio button and shows a generic error toast.
        for (DeviceControl control : deviceWithStaticData.getStaticDataItem().tab.control) {
            for (DeviceControlState controlState : control.states) {
                if (controlState.controlCode.equals("audio_stream_control")) {
                    controlState.controlStateCommand.updateParameter("Value", valueToSend);
                    compositeDisposable.add(deviceNmaRepository.sendControlCommand(deviceWithStaticData.getDevice(), controlState.controlStateCommand)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> Timber.d("Send command to change audio channel successful."), error -> {
                                Timber.e("Send command to change audio channel failed.");
                                error.printStackTrace();
                                if (cameraLiveFragment != null && !cameraLiveFragment.isDetached()) {
                                    cameraLiveFragment.updateSpeakersVolume(false);
                                    cameraLiveFragment.hideVideoProgressBar();
                                    cameraLiveFragment.updateAudioButtonValue();
                                    Toaster.INSTANCE.showMessage(R.string.kUnexpectedErrorHappend);
                                }
                            }));
                }
            }
        }
    }

    /**
     * Creates LibVLC and its player and picks the surface holder from isLocalConnection. This
     * instance is registered as both the holder callback and the player event listener. It must
     * run before playStream(String), which does nothing without a player. Only native linkage
     * errors are caught, and they end the screen through onStreamingLibraryLoadingFailed.
     */
    private void setupStreamPlayer() {
        try {
            libvlc = new LibVLC(context, new LibVlcOptions().getDefaultOptions());
            if (isLocalConnection) {
                surfaceHolder = surfaceView.getHolder();
            } else {
                surfaceHolder = surfaceViewRenderer.getHolder();
            }
            surfaceHolder.addCallback(this);
            surfaceHolder.setKeepScreenOn(true);
            streamPlayer = new MediaPlayer(libvlc);
            streamPlayer.setEventListener(this);
        } catch (UnsatisfiedLinkError | NoClassDefFoundError e) {
            Timber.e(e, "error while initializing RTSPPlayer!");
            onStreamingLibraryLoadingFailed();
        }
    }

    private void showAudioInstructionToast() {
        Toaster.INSTANCE.showInfo(R.string.ui8_camera_two_way_instruction);
    }

    /**
     * Resolves the audio stream address for the device's audio item and hands it to the audio
     * manager. On success the spinner is hidden, speakers are turned on and the two-way hint is
     * shown.
     */
    private void startEzloAudioStreaming() {
        if (audioStreamingUrlDisposable != null) {
            return;
        }

        Item streamChannelItem = ItemsKt.findItemByName(deviceWithStaticData.getItems(), ItemsNames.AUDIO_STREAM.getItemName());
        audioStreamingUrlDisposable = new ResolveCameraStreamAddress(streamChannelItem.get_id())
                .getStreamInfo()
                .subscribe(streamingInfo -> {
                    audioStreamManager.startStreaming(streamingInfo);
                    if (cameraLiveFragment != null) {
                        cameraLiveFragment.hideVideoProgressBar();
                        cameraLiveFragment.updateSpeakersVolume(true);
                    }
                    showAudioInstructionToast();
                }, e -> {
                    e.printStackTrace();
                    if (cameraLiveFragment != null) {
                        cameraLiveFragment.updateSpeakersVolume(false);
                        cameraLiveFragment.hideVideoProgressBar();
                        cameraLiveFragment.updateAudioButtonValue();
                    }
                    Toaster.INSTANCE.showText("Error:" + e.getMessage());
                    // Disposing and clearing the field lets a later startEzloAudioStreaming call
                    // try again. Without this, the guard at the top would block every retry.
                    audioStreamingUrlDisposable.dispose();
                    audioStreamingUrlDisposable = null;
                });
    }

    /**
     * Needs cameraLiveImage, since snapshots are drawn into it. Any existing timer is stopped
     * first so only one polling loop runs. The first snapshot is requested after 1 ms and then
     * every 5000 ms.
     */
    private void startTimer() {
        if (cameraLiveImage == null) return;
        if (cameraLiveImage != null) {
            cameraLiveImage.setVisibility(View.VISIBLE);
            cameraLiveImage.requestFocus();
        }
        String messageType = String.format("%s: %s",
                cameraLiveImage.getContext().getString(R.string.ui7_camera_streaming_type_of_streaming),
                cameraLiveImage.getContext().getString(R.string.ui7_camera_streaming_type_frame_by_frame));
        Toaster.INSTANCE.showText(messageType);
        stopTimerTask();
        timer = new Timer();
        initTimerTask();
        timer.schedule(timerTask, 1L, 5000L);
    }

    /**
     * Tags the audio trace with controller, account and local-connection attributes plus the
     * outcome flag, then stops it. Nulling the field makes later calls no-ops until the next
     * RECORDING_STARTING status starts a new trace.
     */
    private void stopAudioStreamPerformanceTrace(boolean performance) {
        if (audioStreamTrace != null) {
            PerformanceTraceUtils.setTraceAttributes(audioStreamTrace,
                    Injection.provideControllerKey(),
                    Injection.provideCurrentUserPKAccount(),
                    Injection.provideIsLocalConnectionsAvailable(),
                    performance);
            audioStreamTrace.stop();
            audioStreamTrace = null;
        }
    }

    /**
     * Same as the audio trace but for live video, where the outcome is true when buffering
     * completes and false on error or end of stream.
     */
    private void stopLiveStreamPerformanceTrace(boolean performance) {
        if (liveStreamingTrace != null) {
            PerformanceTraceUtils.setTraceAttributes(
                    liveStreamingTrace,
                    Injection.provideControllerKey(),
                    Injection.provideCurrentUserPKAccount(),
                    Injection.provideIsLocalConnectionsAvailable(),
                    performance
            );
            liveStreamingTrace.stop();
            liveStreamingTrace = null;
        }
    }

    /**
     * Cancelling the Timer stops future runs. A snapshot already in progress can still finish, but
     * its UI post is dropped once the manager is released.
     */
    private void stopTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask.cancel();
        }
    }

    /**
     * Puts the active video layer, chosen by isLocalConnection, above the placeholder image, then
     * raises the buttons, spinner and controls over the video and redraws the parent. Skipped
     * after release because those views are null.
     */
    private void updateViewsZOrder() {
        if (isReleased) return;
        if (isLocalConnection) {
            surfaceView.bringToFront();
        } else {
            frameLayoutConstraintLayout.bringToFront();
        }
        cameraLiveButtons.bringToFront();
        cameraLiveFragment.bringVideoProgressBarToFront();
        cameraLiveFragment.bringCameraControlsToFront();
        parentFrameHolder.invalidate();
    }

    /**
     * Checks whether the controller is reachable locally and stores the result for both LibVLC and
     * the WebRTC manager. setupStreamPlayer runs after the chain ends whether it succeeded or
     * failed, so the player always exists afterwards. On failure it uses the remote holder.
     */
    @SuppressLint("CheckResult")
    public void initPlayer() {
        Injection.provideControllerConnectionsService()
                .flatMap(services -> services.getControllerConnection(Injection.provideControllerKey()))
                .flatMap(services -> services.isLocalConnectionAvailable())
                .doFinally(this::setupStreamPlayer)
                .subscribe(value -> {
                    isLocalConnection = value;
                    webRtcManager.isLocalMode = isLocalConnection;
                }, Throwable::printStackTrace);
    }

    public boolean isAudioStreaming() {
        return audioStreamManager.isStreaming();
    }

    public boolean isRecording() {
        return audioStreamManager.isRecording();
    }

    /**
     * Runs only while the fragment is attached and its activity is not finishing, and does its
     * work on the UI thread. The audio trace starts at RECORDING_STARTING and is stopped as a
     * success at STREAMING_SUCCESSFUL or as a failure at either failure status. Both failures and
     * STOPPED clear the address disposable so audio can be started again. Every status refreshes
     * the audio button, and only the failures show a toast.
     */
    @Override
    public void onAudioStreamStatus(AudioStreamManager.Status status) {
        if (cameraLiveFragment != null && !cameraLiveFragment.isDetached() && cameraLiveFragment.getActivity() != null && !cameraLiveFragment.getActivity().isFinishing()) {
            Activity activity = cameraLiveFragment.getActivity();
            activity.runOnUiThread(() -> {
                String errorMessage = null;
                String audioStatus;
                switch (status) {
                    case STREAM_STATUS_RECORDING_SUCCESSFUL: {
                        audioStatus = "Recording started successfully";
                        break;
                    }
                    case STREAM_STATUS_RECORDING_STARTING: {
                        audioStreamTrace = FirebasePerformance.startTrace("Two_Way_Audio");
                        audioStatus = "Starting recording";
                        break;
                    }
                    case STREAM_STATUS_RECORDING_FAILED: {
                        stopAudioStreamPerformanceTrace(false);
                        errorMessage = activity.getString(R.string.kUnexpectedErrorHappend);
                        if (audioStreamingUrlDisposable != null) {
                            audioStreamingUrlDisposable.dispose();
                        }
                        audioStreamingUrlDisposable = null;
                        audioStatus = "Recording failed";
                        break;
                    }
                    case STREAM_STATUS_STREAMING_SUCCESSFUL: {
                        stopAudioStreamPerformanceTrace(true);
                        audioStatus = "Streaming microphone is successful";
                        break;
                    }
                    case STREAM_STATUS_STREAMING_FAILED: {
                        stopAudioStreamPerformanceTrace(false);
                        errorMessage = activity.getString(R.string.kUnexpectedErrorHappend);
                        if (audioStreamingUrlDisposable != null) {
                            audioStreamingUrlDisposable.dispose();
                        }
                        audioStreamingUrlDisposable = null;
                        audioStatus = "Sending audio data failed";
                        break;
                    }
                    case STREAM_STATUS_STREAMING_STOPPED: {
                        if (audioStreamingUrlDisposable != null) {
                            audioStreamingUrlDisposable.dispose();
                        }
                        audioStreamingUrlDisposable = null;
                        audioStatus = "Streaming audio stopped";
                        break;
                    }
                    default: {
                        audioStatus = "Streaming unknown status";
                        break;
                    }
                }
                Timber.d("onAudioStreamStatus: %s", audioStatus);
                cameraLiveFragment.updateAudioButtonValue();
                if (errorMessage != null) {
                    Toaster.INSTANCE.showText(errorMessage);
                }
            });
        }
    }

    /**
     * Cancelling leaves streaming stopped; nothing else is done.
     */
    @Override
    public void chooseNo(int value) { }

    /**
     * The third dialog button switches to snapshot polling every five seconds.
     */
    @Override
    public void chooseRetry(int value) {
        startTimer();
    }

    /**
     * Retries with the fragment's current quality setting. Without a fragment the choice is
     * ignored.
     */
    @Override
    public void chooseYes(int value) {
        if (cameraLiveFragment != null)
            startLiveStreaming(cameraLiveFragment.streamQuality);
    }

    /**
     * Acts only while a peer connection exists. It pauses the renderer and disables the remote
     * audio track without closing the session, so resumeRemoteLiveStreaming can continue it.
     */
    public void pauseRemoteLiveStreaming() {
        if (webRtcManager.getPeerConnection() != null) {
            surfaceViewRenderer.pauseVideo();
            if (webRtcManager.getAudioTrack() != null) {
                webRtcManager.changeAudioTrackStatus(false);
            }
        }
    }

    /**
     * Expects the fragment to still be set, since the spinner is hidden first. WebRTC and the
     * player are released before subscriptions are cancelled. Every view and player reference is
     * then dropped, and isReleased is set so late timer runs, player events and surface callbacks
     * return early.
     */
    public void release() {
        cameraLiveFragment.hideVideoProgressBar();
        webRtcManager.releaseWebRtc();
        releasePlayer();
        RxJavaUtils.unSubscribe(audioStreamingUrlSubscription);
        RxJavaUtils.unSubscribe(videoStreamingUrlSubscription);
        RxJavaUtils.unSubscribe(audioStreamingUrlDisposable);
        RxJavaUtils.unSubscribe(audioStreamChannelStatusDisposable);
        compositeDisposable.clear();
        audioStreamingUrlDisposable = null;
        cameraLiveFragment = null;
        parentFrameHolder = null;
        cameraLiveButtons = null;
        context = null;
        surfaceView = null;
        surfaceViewRenderer = null;
        cameraLiveImage = null;
        chooseDialog = null;
        surfaceHolder = null;
        streamPlayer = null;
        libvlc = null;
        isReleased = true;
    }

    /**
     * Reverses pauseRemoteLiveStreaming: restores the renderer's full frame rate, re-enables the
     * remote audio track and hides the spinner. It does nothing without a peer connection.
     */
    public void resumeRemoteLiveStreaming() {
        if (webRtcManager.getPeerConnection() != null) {
            surfaceViewRenderer.disableFpsReduction();
            if (webRtcManager.getAudioTrack() != null) {
                webRtcManager.changeAudioTrackStatus(true);
            }
            if (cameraLiveFragment != null) {
                cameraLiveFragment.hideVideoProgressBar();
            }
        }
    }

    /**
     * The view setters must all be called before initPlayer and streaming. setupStreamPlayer,
     * updateViewsZOrder and the player callbacks read these views without null checks.
     */
    public void setCameraLiveButtons(ViewGroup cameraLiveButtons) {
        this.cameraLiveButtons = cameraLiveButtons;
    }

    public void setCameraLiveFragment(CameraLiveFragment cameraLiveFragment) {
        this.cameraLiveFragment = cameraLiveFragment;
    }

    public void setCameraLiveImage(ImageView cameraLiveImage) {
        this.cameraLiveImage = cameraLiveImage;
    }

    public void setFrameLayoutConstraintLayout(ConstraintLayout frameLayoutConstraintLayout) {
        this.frameLayoutConstraintLayout = frameLayoutConstraintLayout;
    }

    public void setParentHolder(RelativeLayout parentFrameHolder) {
        this.parentFrameHolder = parentFrameHolder;
    }

    public void setSurfaceView(CameraSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setSurfaceViewRenderer(SurfaceViewRenderer surfaceViewRenderer) {
        this.surfaceViewRenderer = surfaceViewRenderer;
    }

    /**
     * Shows the spinner, then starts two-way audio. On new firmware the Item broadcast
     * subscription is made before the control command, so the item update that follows can reach
     * onAudioStreamChanged. Older firmware fetches audio stream info using the manager's local
     * port and relay settings and starts streaming directly.
     */
    public void startAudioStreaming() {
        if (cameraLiveFragment != null) {
            cameraLiveFragment.showVideoProgressBar();
        }
        if (ControllerUtils.isOnNewFirmware()) {
            audioStreamChannelStatusDisposable = broadcastApp.observeBroadcast(Item.class)
                    .subscribe(this::onAudioStreamChanged);
            setEzloAudioControl(true);
        } else {
            RxJavaUtils.unSubscribe(audioStreamingUrlSubscription);
            audioStreamingUrlSubscription =
                    new GetCameraAudioStreamingInfo(deviceWithStaticData.getDevice().idPK, audioStreamManager.getLocalPort(),
                            audioStreamManager.getRelayTokenPath(), audioStreamManager.getRelayTargetQueryName())
                            .execute()
                            .subscribe(streamingInfo -> {
                                cameraLiveFragment.hideVideoProgressBar();
                                audioStreamManager.startStreaming(streamingInfo);
                                cameraLiveFragment.updateSpeakersVolume(true);
                                showAudioInstructionToast();
                            }, throwable -> {
                                cameraLiveFragment.updateSpeakersVolume(false);
                                cameraLiveFragment.hideVideoProgressBar();
                                throwable.printStackTrace();
                                cameraLiveFragment.updateAudioButtonValue();
                                Toaster.INSTANCE.showMessage(R.string.kUnexpectedErrorHappend);
                            });
        }
    }

    /**
     * When the peer connection is already CONNECTED or COMPLETED, the existing WebRTC session is
     * resumed instead of negotiating a new stream. In every other state, including no connection,
     * initVideoView requests a new one.
     */
    public void startLiveStreaming(String liveVideoQuality) {
        if (cameraLiveFragment != null) {
            cameraLiveFragment.showVideoProgressBar();
        }
        if (cameraLiveImage != null) {
            cameraLiveImage.setVisibility(View.VISIBLE);
        }
        if (webRtcManager.getPeerConnection() != null && (webRtcManager.getPeerConnection().iceConnectionState() == PeerConnection.IceConnectionState.CONNECTED ||
                webRtcManager.getPeerConnection().iceConnectionState() == PeerConnection.IceConnectionState.COMPLETED)) {
            resumeRemoteLiveStreaming();
        } else {
            initVideoView(liveVideoQuality);
        }
    }

    /**
     * Always drops the broadcast subscription. The rest runs only while the manager is streaming:
     * it stops local audio, then either sends the close command on new firmware or resets the
     * speaker and audio button directly.
     */
    public void stopAudioStreaming() {
        RxJavaUtils.unSubscribe(audioStreamChannelStatusDisposable);
        if (audioStreamManager.isStreaming()) {
            audioStreamManager.stopStreaming();
            if (ControllerUtils.isOnNewFirmware()) {
                setEzloAudioControl(false);
            } else {
                if (cameraLiveFragment != null && !cameraLiveFragment.isDetached()) {
                    cameraLiveFragment.updateSpeakersVolume(false);
                    cameraLiveFragment.updateAudioButtonValue();
                }
            }
        }
    }

    /**
     * Stops LibVLC playback and detaches its views without releasing the player, and ends snapshot
     * polling. A later playStream(String) reattaches the views because they are no longer
     * attached.
     */
    public void stopLiveStreaming() {
        RxJavaUtils.unSubscribe(videoStreamingUrlSubscription);
        if (cameraLiveFragment != null) {
            cameraLiveFragment.hideVideoProgressBar();
        }
        if (streamPlayer != null && !streamPlayer.isReleased()) {
            streamPlayer.stop();
            streamPlayer.detachViews();
        }
        stopTimerTask();
    }

    /**
     * Closes the peer connection and releases the renderer. Because the field is nulled, a new
     * renderer must be set through setSurfaceViewRenderer before WebRTC video is shown again.
     */
    public void stopRemoteLiveStreaming() {
        if (webRtcManager.getPeerConnection() != null) {
            webRtcManager.closePeerConnection();
            if (surfaceViewRenderer != null) {
                surfaceViewRenderer.release();
                surfaceViewRenderer = null;
            }
        }
    }

    /**
     * Keeps LibVLC's output size equal to the surface's new size. Ignored once released or before
     * LibVLC exists.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (isReleased) {
            return;
        }
        if (libvlc != null && !libvlc.isReleased()) streamPlayer.getVLCVout().setWindowSize(width, height);
    }

    /**
     * Lets the local surface view run its own drawing once its surface exists, even when the
     * callback came from the renderer's holder.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (isReleased) {
            return;
        }
        surfaceView.setWillNotDraw(false);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) { }

    /**
     * Translates LibVLC events into UI and performance tracing. Opening or a media change starts
     * the live trace and raises the video layer. Errors and end of stream stop the trace as a
     * failure and show the retry dialog. Playing ends snapshot polling and announces continuous
     * streaming.
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (isReleased) {
            return;
        }
        switch (event.type) {
            case MediaPlayer.Event.MediaChanged:
            case MediaPlayer.Event.Opening:
                liveStreamingTrace = FirebasePerformance.startTrace("Live_Streaming");
                updateViewsZOrder();
                break;
            case MediaPlayer.Event.Buffering:
                if (cameraLiveFragment != null) {
                    // Only a full buffer counts as ready. For example, 45.0 keeps the spinner
                    // visible, while 100.0 stops the trace as a success and hides both the
                    // placeholder image and the spinner.
                    if (event.getBuffering() == 100.0) {
                        stopLiveStreamPerformanceTrace(true);
                        cameraLiveImage.setVisibility(View.GONE);
                        cameraLiveFragment.hideVideoProgressBar();
                    } else cameraLiveFragment.showVideoProgressBar();
                }
                break;
            case MediaPlayer.Event.EncounteredError:
            case MediaPlayer.Event.EndReached:
                stopLiveStreamPerformanceTrace(false);
                displayAlertDialog();
                break;
            case MediaPlayer.Event.Playing:
                stopTimerTask();
                String message = String.format("%s: %s",
                        cameraLiveImage.getContext().getString(R.string.ui7_camera_streaming_type_of_streaming),
                        cameraLiveImage.getContext().getString(R.string.ui7_camera_streaming_type_continuous));
                Toaster.INSTANCE.showText(message);
                if (cameraLiveFragment != null) {
                    // The spinner stays up after Playing until a Buffering event reports 100.
                    cameraLiveFragment.showVideoProgressBar();
                }
                break;
        }
    }

    /**
     * Plays an RTSP URL in the LibVLC player. A null URL is logged to Crashlytics and reported
     * with a toast. The call does nothing until setupStreamPlayer has created the player. Current
     * playback is stopped, and the video view is attached at its current size if not already
     * attached. The new media is then set before play.
     */
    private void playStream(String streamURL) {
        Timber.e("Play Stream streamURL: %s", streamURL);
        if (streamURL == null) {
            FirebaseCrashlytics.getInstance().log("streamURL is null");
            Toaster.INSTANCE.showMessage(R.string.ui8_empty_url_error);
            return;
        }
        if (streamPlayer != null) {
            streamPlayer.stop();
            IVLCVout vout = streamPlayer.getVLCVout();
            if (!vout.areViewsAttached() && surfaceView != null) {
                vout.setVideoView(surfaceView);
                vout.setWindowSize(surfaceView.getWidth(), surfaceView.getHeight());
                vout.attachViews();
            }
            Media media = new Media(libvlc, Uri.parse(streamURL));
            streamPlayer.setMedia(media);
            // The player holds its own reference to the media once set, so the local reference is
            // released here.
            media.release();
            streamPlayer.play();
        }
    }
}
