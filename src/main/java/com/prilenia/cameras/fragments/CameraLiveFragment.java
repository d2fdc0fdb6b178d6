/*
 * Shows a camera's live view inside a hosting CameraStreamingActivity, with a quality picker,
 * snapshot, record, two-way audio and pan buttons, and a full-screen mode that slides the top and
 * bottom bars away. Once the view exists, initViews reads the device from the activity and builds
 * a CameraLiveDataManager around the video views. From then on every start, stop, pause and
 * release call goes to that manager; before it exists those calls do nothing. Streaming follows
 * visibility: onResume and setMenuVisibility start or stop it, onPause stops it, and onDestroyView
 * releases the manager. A broadcast subscription made in onCreate keeps a refresh overlay in step
 * with the device's refresh state until onDestroy clears it.
 */
package com.prilenia.cameras.fragments;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.cameras.activities.CameraStreamingActivity;
import com.prilenia.cameras.components.CameraCapability;
import com.prilenia.cameras.components.CameraMapImages;
import com.prilenia.cameras.interfaces.FetchImage;
import com.prilenia.cameras.utils.CameraLiveDataManager;
import com.prilenia.cameras.utils.ImageBytesManager;
import com.prilenia.cameras.utils.webrtc.view.SurfaceViewRenderer;
import com.prilenia.cameras.views.CameraSurfaceView;
import com.prilenia.cameras.views.VolumeControl;
import com.prilenia.dropdown.PaddedDropDownAdapter;
import com.prilenia.fragments.ButtonClickListener;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.core.DeviceImageHelper;
import com.prilenia.core.DataCoreManager;
import com.prilenia.devices.components.DeviceButtonCameraComponent;
import com.prilenia.devices.components.DeviceCameraComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceImagePlayerComponent;
import com.prilenia.devices.components.DeviceRefreshStatus;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.views.DeviceImagePlayerButton;
import com.prilenia.devices.views.LiveCameraButton;
import com.prilenia.devicegroups.CameraEventMapper;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;

import javax.inject.Inject;

public class CameraLiveFragment extends Fragment implements ButtonClickListener, ConfirmListener, FetchImage, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code passed to requestPermissions for the microphone; onRequestPermissionsResult
     * starts audio only when the returned code equals this value.
     */
    private static final int REQUEST_PERMISSION_RECORD_AUDIO = 500;
    /**
     * Upper volume limit, as a fraction of full volume, applied to both volume controls while
     * recording is active.
     */
    private static final float MAX_VOLUME_PERCENTAGE_WHILE_RECORDING = 0.8f;
    /**
     * Volume that playback is lowered to when recording starts, if the current volume is above it;
     * see updateSpeakersVolume.
     */
    private static final float DEFAULT_VOLUME_PERCENTAGE_WHILE_RECORDING = 0.2f;

    /**
     * Filled by the dependency injection call in onCreate, so it must not be used before onCreate
     * has run.
     */
    @Inject
    BroadcastManager broadcastApp;

    /**
     * Holds the device-refresh subscription made in onCreate; onDestroy clears it so events stop
     * reaching this fragment.
     */
    private final io.reactivex.disposables.CompositeDisposable refreshDeviceDisposable = new io.reactivex.disposables.CompositeDisposable();
    private LiveCameraButton cameraRecordButton, cameraSnapshotButton, audioStreamButton;
    private CameraLiveDataManager dataManager;
    private View videoProgressBar, cameraActionsLayout, progressLayout;
    private ImageButton fullScreenButton;
    private LinearLayout topLayouts, cameraControls;
    private VolumeControl volumeControl, topVolumeControl;
    private ConstraintLayout settingsLayout;
    /**
     * isTopFirst is set when entering full screen, so that the first tap on the stream afterwards
     * raises the settings bar with the higher animation; isOnClick tracks whether the current
     * touch still counts as a tap.
     */
    private boolean isAnimationInProgress, isTopFirst, isOnClick;
    public boolean isFragmentVisible;
    /**
     * Touch-down coordinates, compared with later move events to tell a tap from a drag.
     */
    private float mDownX;
    private float mDownY;
    private DeviceWithStaticData deviceWithStaticData;
    /**
     * Quality key passed to the data manager when streaming starts; "hi" matches the key of the
     * first spinner item, so the initial selection does not restart the stream.
     */
    public String streamQuality = "hi";
    private Spinner qualitySpinner;
    private PaddedDropDownAdapter adapter;
    private ArrayList<ChoiceItem> keyValueComponents;
    private RelativeLayout liveLayout;
    private LinearLayout overlayLayout;
    private DeviceImagePlayerButton cameraUpButton, cameraDownButton, cameraLeftButton, cameraRightButton;
    private ImageView streamingImageView;
    private TextView labelCameraFirmwareUpgrading;
    private AlertMessageDialog alertDialog;
    private CameraCapability cameraCapability;
    /**
     * Volume saved when recording lowered it, restored when recording ends; -1 means nothing is
     * saved.
     */
    private float savedVolumePercentage = -1.0f;

    /**
     * Taps on the still image are handled the same way as taps on the video surface.
     */
    private final ClickListener streamingImageClickListener = new ClickListener() {
        @Override
        public void onClick(View view) {
            streamClickEvent();
        }
    };

    private final ClickListener fullScreenButtonClickListener = new ClickListener() {
        @Override
        public void onClick(View view) {
            fullScreenAnimation();
        }
    };

    /**
     * Turns raw touches on the video surface into taps. A touch stays a tap until it moves more
     * than 10 pixels on either axis from where it went down; for example, down at (100, 100) then
     * a move to (105, 112) gives a vertical distance of 12, so it is treated as a drag. Returning
     * true consumes every event, so the surface gets no other touch handling.
     */
    private final View.OnTouchListener videoTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = motionEvent.getX();
                    mDownY = motionEvent.getY();
                    isOnClick = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isOnClick) {
                        if (Math.abs(mDownX - motionEvent.getX()) > 10 || Math.abs(mDownY - motionEvent.getY()) > 10) {
                            isOnClick = false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // A cancelled gesture that never moved past the threshold is still handled as a
                // tap.
                case MotionEvent.ACTION_CANCEL:
                    if (isOnClick) {
                        // performClick is called for accessibility, because the listener handles
                        // the gesture itself instead of the view's click logic.
                        view.performClick();
                        streamClickEvent();
                    }
                    break;
            }
            return true;
        }
    };

    private void allowActionVisibility(View view, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the device's FirmwareUpgradeInProgress state from the camera service's state map and
     * shows the upgrade label when its value is "1", ignoring case.
     */
    private void checkCameraFirmwareIsUpgrading() {
        String firmwareUpgradeInProgress = "";
        // Each level of the nested map is checked first, so a device without this service or state
        // leaves the default value, which does not equal "1", and the label is hidden.
        if (deviceWithStaticData != null && deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:EzvizCamera1") && deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:EzvizCamera1").containsKey("FirmwareUpgradeInProgress")) {
            firmwareUpgradeInProgress = deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:EzvizCamera1").get("FirmwareUpgradeInProgress").value;
        }
        if (firmwareUpgradeInProgress.equalsIgnoreCase("1")) {
            labelCameraFirmwareUpgrading.setVisibility(View.VISIBLE);
        } else {
            labelCameraFirmwareUpgrading.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides buttons for capabilities the camera lacks and never makes one visible again. The
     * map values are unboxed Booleans, so each of the three capabilities needs an entry.
     */
    private void checkCapabilities(CameraCapability cameraCapability) {
        if (!cameraCapability.getSupportedCapabilities().get(CameraCapability.Capabilities.SNAP_SHOT)){
            allowActionVisibility(cameraSnapshotButton, false);
        }
        if (!cameraCapability.getSupportedCapabilities().get(CameraCapability.Capabilities.RECORDING)){
            allowActionVisibility(cameraRecordButton, false);
        }
        if (!cameraCapability.getSupportedCapabilities().get(CameraCapability.Capabilities.TWO_WAY_AUDIO)){
            allowActionVisibility(audioStreamButton, false);
        }
    }

    /**
     * Toggles full screen based on the current top-bar visibility. Entering hides the top bar, the
     * settings bar and the camera controls and sets isTopFirst; leaving slides the top bar back in
     * and shows the controls again. The settings bar is not brought back on leaving;
     * exitFullScreen handles that.
     */
    private void fullScreenAnimation() {
        if (!isFullScreen()) {
            isTopFirst = true;
            startTopUpAnimation();
            startBottomDownAnimation();
            if (cameraControls != null) {
                cameraControls.setVisibility(View.GONE);
            }
            return;
        }
        isTopFirst = false;
        startTopDownAnimation();
        if (cameraControls != null) {
            cameraControls.setVisibility(View.VISIBLE);
        }
    }

    /**
     * False when the fragment has no activity, so a detached fragment is treated as lacking the
     * permission.
     */
    private boolean hasAudioRecordingPermission() {
        return getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Rebuilds the quality options as High and Low, with Mid between them only when
     * ControllerUtils reports the controller is not on new firmware. The list is cleared first, so
     * calling this again does not duplicate items.
     */
    private void initAdapterValues() {
        keyValueComponents.clear();
        ChoiceItem choiceItemHigh = new ChoiceItem();
        choiceItemHigh.setKey("hi");
        choiceItemHigh.setLabel("High");
        keyValueComponents.add(choiceItemHigh);

        if (!ControllerUtils.isOnNewFirmware()) {
            ChoiceItem choiceItemMid = new ChoiceItem();
            choiceItemMid.setKey("mid");
            choiceItemMid.setLabel("Mid");
            keyValueComponents.add(choiceItemMid);
        }

        ChoiceItem choiceItemLow = new ChoiceItem();
        choiceItemLow.setKey("low");
        choiceItemLow.setLabel("Low");
        keyValueComponents.add(choiceItemLow);
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter is created and filled before it is attached to the spinner; the list is handed
     * to the adapter only after initAdapterValues has filled it.
     */
    private void initQualitySpinner() {
        keyValueComponents = new ArrayList<>(0);
        adapter = new PaddedDropDownAdapter(getContext());
        initAdapterValues();
        adapter.setItems(keyValueComponents);
        if (qualitySpinner != null) {
            qualitySpinner.setAdapter(adapter);
            qualitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The selected position indexes into the same list the adapter shows, so the
                    // key matches the visible label.
                    String newStreamQuality = keyValueComponents.get(position).getKey();

                    // The old stream is stopped before the quality changes and started again with
                    // the new key; selecting the current quality does nothing.
                    if (!newStreamQuality.equals(streamQuality)) {
                        stopLiveStreamer();
                        streamQuality = newStreamQuality;
                        startLiveStreamer();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Swaps the loading layout for the live layout; it runs at the end of setupButtonsValues, once
     * the buttons are prepared.
     */
    private void initUI() {
        if (getActivity() != null) {
            progressLayout.setVisibility(View.GONE);
            liveLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds every view, then wires the data manager. The cast to CameraStreamingActivity means the
     * host must be that activity, or a ClassCastException is thrown. The loading layout stays
     * shown until setupButtonsValues calls initUI.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View rootView) {
        RelativeLayout parentHolderRelativeLayout = rootView.findViewById(R.id.camera_parent_holder);
        ConstraintLayout cameraLiveButtons = rootView.findViewById(R.id.camera_live_buttons);
        streamingImageView = rootView.findViewById(R.id.streamingImageView);
        cameraSnapshotButton = rootView.findViewById(R.id.cameraSnapshotButton);
        cameraRecordButton = rootView.findViewById(R.id.cameraRecordButton);
        audioStreamButton = rootView.findViewById(R.id.audioStreamButton);
        liveLayout = rootView.findViewById(R.id.liveLayout);
        progressLayout = rootView.findViewById(R.id.progressLayout);
        fullScreenButton = rootView.findViewById(R.id.fullScreenButton);
        settingsLayout = rootView.findViewById(R.id.settingsLayout);
        cameraLeftButton = rootView.findViewById(R.id.cameraLeftButton);
        cameraRightButton = rootView.findViewById(R.id.cameraRightButton);
        cameraUpButton = rootView.findViewById(R.id.cameraUpButton);
        cameraDownButton = rootView.findViewById(R.id.cameraDownButton);
        CameraSurfaceView surfaceView = rootView.findViewById(R.id.streamingSurfaceView);
        SurfaceViewRenderer surfaceViewRenderer = rootView.findViewById(R.id.surfaceViewRenderer);
        ConstraintLayout frameLayoutConstraintLayout = rootView.findViewById(R.id.frameLayoutConstraintLayout);
        overlayLayout = rootView.findViewById(R.id.overlayLayout);
        videoProgressBar = rootView.findViewById(R.id.videoProgressBar);
        cameraActionsLayout = rootView.findViewById(R.id.cameraActionsLayout);
        qualitySpinner = rootView.findViewById(R.id.qualitySpinner);
        cameraControls = rootView.findViewById(R.id.camera_options_ll);
        volumeControl = rootView.findViewById(R.id.volume_control);
        topVolumeControl = rootView.findViewById(R.id.top_volume_control);
        labelCameraFirmwareUpgrading = rootView.findViewById(R.id.label_camera_firmware_upgrading);
        // Runs before the device is read, so the spinner exists even when no device is available.
        initQualitySpinner();

        deviceWithStaticData = ((CameraStreamingActivity) requireActivity()).getDeviceWithStaticData();
        progressLayout.setVisibility(View.VISIBLE);
        liveLayout.setVisibility(View.GONE);
        fullScreenButton.setOnClickListener(fullScreenButtonClickListener);
        streamingImageView.setOnClickListener(streamingImageClickListener);
        surfaceView.setOnTouchListener(videoTouchListener);

        // All manager setup is skipped without a device, leaving dataManager null so the streaming
        // methods do nothing.
        if (deviceWithStaticData != null) {
            // Load current image
            ImageBytesManager imageBytesManager = new ImageBytesManager(this);
            Thread thread = new Thread(() -> imageBytesManager.loadImage(deviceWithStaticData.getDevice().idPK));
            thread.start();

            // Every view is handed to the manager before initPlayer, so the player is set up with
            // all of its targets in place.
            dataManager = new CameraLiveDataManager(requireActivity(), deviceWithStaticData);
            dataManager.setCameraLiveImage(streamingImageView);
            dataManager.setSurfaceView(surfaceView);
            dataManager.setSurfaceViewRenderer(surfaceViewRenderer);
            dataManager.setFrameLayoutConstraintLayout(frameLayoutConstraintLayout);
            dataManager.setParentHolder(parentHolderRelativeLayout);
            dataManager.setCameraLiveButtons(cameraLiveButtons);
            dataManager.setCameraLiveFragment(this);
            // Runs before any setTopLayouts call made after view creation, in which case
            // topLayouts is null and only an error is logged.
            setFullScreenButtonImageBackground();
            setupLoadingView();
            getDataManager().initPlayer();
        }
        // These run with or without a device; checkCapabilities reads the capability stored from
        // the fragment arguments in onCreate.
        setupButtonsValues();
        checkCapabilities(cameraCapability);
    }

    private boolean isAudioStreaming() {
        return dataManager != null && dataManager.isAudioStreaming();
    }

    private boolean isRecording() {
        return dataManager != null && dataManager.isRecording();
    }

    /**
     * Stores the capability under the "cameraCapability" key that onCreate reads back; the object
     * travels as a Serializable.
     */
    public static CameraLiveFragment newInstance(CameraCapability cameraCapability) {
        Bundle bundle = new Bundle();
        CameraLiveFragment fragment = new CameraLiveFragment();
        bundle.putSerializable("cameraCapability", cameraCapability);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Picks the maximize icon outside full screen and the minimize icon inside it; without
     * topLayouts or the button the state cannot be judged, so it logs and returns.
     */
    private void setFullScreenButtonImageBackground() {
        if (topLayouts == null || fullScreenButton == null) {
            timber.log.Timber.e("Top layout and full Screen Buttons are null, watch out");
            return;
        }
        if (!isFullScreen()) {
            fullScreenButton.setImageResource(R.drawable.button_maximize_selector);
        } else {
            fullScreenButton.setImageResource(R.drawable.button_minimize_selector);
        }
    }

    /**
     * Sets the three action buttons' state, binds them and the four pan buttons to the device's
     * camera controls, then refreshes the firmware label and reveals the live layout. It runs
     * again from refreshCameraComponent whenever new device data arrives.
     */
    private void setupButtonsValues() {
        if (deviceWithStaticData != null) {
            // When this check returns true the snapshot, record and audio buttons are dimmed to
            // 40% opacity and disabled; otherwise the fragment becomes their click handler and
            // they are shown fully opaque and enabled.
            if (CameraEventMapper.areCameraButtonsEnabled(deviceWithStaticData, requireContext())) {
                cameraSnapshotButton.setAlpha(0.4f);
                cameraSnapshotButton.setEnabled(false);
                cameraRecordButton.setAlpha(0.4f);
                cameraRecordButton.setEnabled(false);
                audioStreamButton.setAlpha(0.4f);
                audioStreamButton.setEnabled(false);
            } else {
                cameraSnapshotButton.setButtonInterface(this);
                cameraRecordButton.setButtonInterface(this);
                audioStreamButton.setButtonInterface(this);
                cameraSnapshotButton.setAlpha(1.0f);
                cameraSnapshotButton.setEnabled(true);
                cameraRecordButton.setAlpha(1.0f);
                cameraRecordButton.setEnabled(true);
                audioStreamButton.setAlpha(1.0f);
                audioStreamButton.setEnabled(true);
            }

            // Sets the microphone icon from the current audio and recording state before the
            // buttons are bound.
            updateAudioButtonValue();
            DeviceTypeComponent deviceTypeComponent = new DeviceTypeComponent(deviceWithStaticData);
            ArrayList<DeviceControlComponent> controlComponents = deviceTypeComponent.getControlsArrayList();
            // Walks the device's controls to the first DeviceCameraComponent and matches its
            // children by controlCode, ignoring case.
            for (DeviceControlComponent component : controlComponents) {
                if (component instanceof DeviceCameraComponent) {
                    DeviceCameraComponent listCamera = (DeviceCameraComponent) component;
                    for (DeviceControlComponent deviceControl : listCamera.getControlsList()) {
                        if (deviceControl instanceof DeviceButtonCameraComponent) {
                            DeviceButtonCameraComponent button = (DeviceButtonCameraComponent) deviceControl;
                            if (button.getDeviceControlState() != null) {
                                // The record button binds to the "camera_record_20_sec_video"
                                // control and the snapshot button to "camera_take_snapshot"; any
                                // other code leaves them unbound.
                                if (button.getDeviceControlState().controlCode != null && button.getDeviceControlState().controlCode.equalsIgnoreCase("camera_record_20_sec_video")) {
                                    cameraRecordButton.bindComponent(button, false);
                                } else if (button.getDeviceControlState().controlCode != null && button.getDeviceControlState().controlCode.equalsIgnoreCase("camera_take_snapshot")) {
                                    cameraSnapshotButton.bindComponent(button, false);
                                }
                            }
                        }
                        if (deviceControl instanceof DeviceImagePlayerComponent){
                            DeviceImagePlayerComponent deviceImagePlayerComponent = (DeviceImagePlayerComponent) deviceControl;
                            if (deviceImagePlayerComponent.getDeviceControlState() != null && deviceImagePlayerComponent.getDeviceControlState().controlCode != null) {
                                // Like the button branch above, controlCode is null-checked
                                // here.
                                if (deviceImagePlayerComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_up")) {
                                    // A pan button is made visible only when a matching control
                                    // exists; without one it keeps the visibility the layout gave
                                    // it.
                                    cameraUpButton.setVisibility(View.VISIBLE);
                                    cameraUpButton.setupValues(deviceImagePlayerComponent);
                                } else if (deviceImagePlayerComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_down")) {
                                    cameraDownButton.setVisibility(View.VISIBLE);
                                    cameraDownButton.setupValues(deviceImagePlayerComponent);
                                } else if (deviceImagePlayerComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_left")) {
                                    cameraLeftButton.setVisibility(View.VISIBLE);
                                    cameraLeftButton.setupValues(deviceImagePlayerComponent);
                                } else if (deviceImagePlayerComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_right")) {
                                    cameraRightButton.setVisibility(View.VISIBLE);
                                    cameraRightButton.setupValues(deviceImagePlayerComponent);
                                }
                            }
                        }
                    }
                    // Only the first camera component is used
                    break;
                }
            }
        }
        // Runs even without a device; the firmware check then finds no state and hides the label.
        checkCameraFirmwareIsUpgrading();
        initUI();
    }

    /**
     * Unlike stopAudioStreamer, this does not check the current audio state before calling the
     * manager.
     */
    private void startAudioStreamer() {
        if (getDataManager() != null) {
            getDataManager().startAudioStreaming();
        }
    }

    /**
     * Slides the settings bar down and sets it to GONE only when the animation ends, so its
     * visibility still reads VISIBLE while the animation runs.
     */
    private void startBottomDownAnimation() {
        if (settingsLayout != null) {
            Animation settingsUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
            settingsUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimationInProgress = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // isAnimationInProgress is exposed through isAnimationInProgress() so callers
                    // can see that a bar is still moving.
                    isAnimationInProgress = false;
                    settingsLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Clearing first cancels any animation still running on the bar, so a quick second tap
            // replaces it rather than stacking another.
            settingsLayout.clearAnimation();
            settingsLayout.startAnimation(settingsUp);
        }
    }

    /**
     * Raises the settings bar with the normal animation and marks it VISIBLE when done; it leaves
     * isAnimationInProgress unchanged.
     */
    private void startBottomUpAnimation() {
        ViewGroup view = settingsLayout;
        if (view != null) {
            Animation bottomUp = AnimationUtils.loadAnimation(view.getContext(), R.anim.bottom_up);
            bottomUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    settingsLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            settingsLayout.clearAnimation();
            settingsLayout.startAnimation(bottomUp);
        }
    }

    /**
     * Raises the settings bar with the taller animation, used for the first reveal after entering
     * full screen.
     */
    private void startBottomUpHightAnimation() {
        ViewGroup view = settingsLayout;
        if (view != null) {
            Animation bottomUpHigh = AnimationUtils.loadAnimation(view.getContext(), R.anim.bottom_up_hight);
            bottomUpHigh.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimationInProgress = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimationInProgress = false;
                    settingsLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            settingsLayout.clearAnimation();
            settingsLayout.startAnimation(bottomUpHigh);
        }
    }

    /**
     * Slides the top bar back in; isFullScreen reads the top bar's visibility, so the fragment
     * still counts as full screen until this animation ends and sets it VISIBLE.
     */
    private void startTopDownAnimation() {
        if (topLayouts != null) {
            Animation topDown = AnimationUtils.loadAnimation(getActivity(), R.anim.top_down);
            topDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimationInProgress = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimationInProgress = false;
                    topLayouts.setVisibility(View.VISIBLE);
                    fullScreenButton.setImageResource(R.drawable.button_maximize_selector);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            topLayouts.clearAnimation();
            topLayouts.startAnimation(topDown);
        }
    }

    /**
     * Slides the top bar out; it is set to GONE, and the fragment counts as full screen, only when
     * the animation ends.
     */
    private void startTopUpAnimation() {
        if (topLayouts != null) {
            Animation topUp = AnimationUtils.loadAnimation(getActivity(), R.anim.top_up);
            topUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimationInProgress = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    topLayouts.setVisibility(View.GONE);
                    fullScreenButton.setImageResource(R.drawable.button_minimize_selector);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    isAnimationInProgress = false;
                }
            });
            topLayouts.clearAnimation();
            topLayouts.startAnimation(topUp);
        }
    }

    /**
     * Checks isAudioStreaming first, which also guards against a missing data manager.
     */
    private void stopAudioStreamer() {
        if (isAudioStreaming()) {
            getDataManager().stopAudioStreaming();
        }
    }

    /**
     * Taps on the video matter only in full screen, where they toggle the settings bar: a hidden
     * bar is raised, with the taller animation on the first tap after entering full screen, and a
     * shown bar is lowered.
     */
    private void streamClickEvent() {
        if (isFullScreen()) {
            if (settingsLayout.getVisibility() == View.GONE) {
                if (isTopFirst) {
                    startBottomUpHightAnimation();
                    isTopFirst = false;
                } else {
                    startBottomUpAnimation();
                }
            } else {
                startBottomDownAnimation();
            }
        }
    }

    /**
     * Starts the live stream when the fragment is visible; otherwise stops both the live stream
     * and any outgoing audio.
     */
    private void updateStreaming() {
        if (isFragmentVisible) {
            startLiveStreamer();
        } else {
            stopLiveStreamer();
            stopAudioStreamer();
        }
    }

    public void bringCameraControlsToFront() {
        if (cameraControls != null) {
            cameraControls.bringToFront();
        }
    }

    public void bringVideoProgressBarToFront() {
        if (videoProgressBar != null) {
            videoProgressBar.bringToFront();
        }
    }

    /**
     * Identifies the pressed button by comparing view ids. Record shows its pressed image and
     * disables itself; snapshot shows its pressed image; the audio button toggles outgoing audio
     * when the microphone permission is held and otherwise asks for it. Each of the three is given
     * the actions layout.
     */
    @Override
    public void buttonClicked(View view) {
        if (view.getId() == cameraRecordButton.getId()) {
            cameraRecordButton.setImageResource(R.drawable.camera_record_pressed);
            cameraRecordButton.setCameraActionsLayout(cameraActionsLayout);
            cameraRecordButton.setEnabled(false);
        } else if (view.getId() == cameraSnapshotButton.getId()) {
            cameraSnapshotButton.setImageResource(R.drawable.camera_snapshot_pressed);
            cameraSnapshotButton.setCameraActionsLayout(cameraActionsLayout);
        } else if (view.getId() == audioStreamButton.getId()) {
            audioStreamButton.setCameraActionsLayout(cameraActionsLayout);
            if (hasAudioRecordingPermission()) {
                if (isAudioStreaming()) {
                    stopAudioStreamer();
                } else {
                    startAudioStreamer();
                }
            } else {
                // The result arrives in onRequestPermissionsResult, which starts audio if the
                // permission was granted.
                requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_RECORD_AUDIO);
            }
        }

    }

    /**
     * Called when the disabled-camera dialog is confirmed; closing the activity is the only way
     * out, since that dialog cannot be cancelled.
     */
    @Override
    public void confirmAction() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shows a non-cancelable warning that the camera is disabled. Any dialog already shown is
     * dismissed first, so at most one stays open; confirming it calls confirmAction, which
     * finishes the activity.
     */
    public void disableCamera() {
        hideAlertDialog();

        alertDialog = new AlertMessageDialog(getActivity());
        alertDialog.setCancelable(false);
        alertDialog.setConfirmListener(this);
        alertDialog.show();
        alertDialog.setTitleAndMessage(getString(R.string.ui7_warning), String.format("%s %s", getString(R.string.ui7_general_ucase_camera), getString(R.string.ui7_disabled)));
    }

    /**
     * When in full screen with the settings bar hidden, the bar is raised first;
     * fullScreenAnimation then toggles the full-screen state based on the top bar.
     */
    public void exitFullScreen() {
        if (isFullScreen()) {
            if (settingsLayout.getVisibility() == View.GONE) {
                if (isTopFirst) {
                    startBottomUpHightAnimation();
                    isTopFirst = false;
                } else {
                    startBottomUpAnimation();
                }
            }
        }
        fullScreenAnimation();
    }

    public CameraLiveDataManager getDataManager() {
        return dataManager;
    }

    public View getProgressLayout() {
        return progressLayout;
    }

    public View getVideoProgressBar() {
        return videoProgressBar;
    }

    /**
     * Dismisses only a dialog that is still showing while the fragment is attached; the field is
     * cleared only in that case.
     */
    protected void hideAlertDialog() {
        if (!isDetached() && alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    public void hideVideoProgressBar() {
        if (videoProgressBar != null) {
            videoProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores images whose identifier does not match this device's idPK. Work moves to the UI
     * thread because the views may only be touched there, and it is dropped if the fragment no
     * longer has an activity.
     */
    @Override
    public void imageFetched(String imei, byte[] byteImage) {
        if (getActivity() != null && deviceWithStaticData.getDevice().idPK.equals(imei)) {
            getActivity().runOnUiThread(() -> {
                videoProgressBar.setVisibility(View.GONE);
                DeviceImageHelper.loadCameraImage(HomeAutomationApplication.appContext, byteImage, streamingImageView);
            });
        }
    }

    public boolean isAnimationInProgress() {
        return isAnimationInProgress;
    }

    /**
     * Full screen is inferred from the top bar being GONE; without a top bar the fragment never
     * counts as full screen.
     */
    public boolean isFullScreen() {
        return topLayouts != null && topLayouts.getVisibility() == View.GONE;
    }

    /**
     * Portrait shows the camera controls and hides the side volume control; landscape does the
     * opposite.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            cameraControls.setVisibility(View.VISIBLE);
            volumeControl.setVisibility(View.GONE);
        } else {
            cameraControls.setVisibility(View.GONE);
            volumeControl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            cameraCapability = (CameraCapability) getArguments().getSerializable("cameraCapability");
        }

        DependencyProvider.instance.getAppComponent().injectCameraLive(this);
        RxSubscriptionsKt.addTo(
                broadcastApp.observeEvent(DeviceRefreshStatus.class).subscribe(deviceRefreshStatus -> {
                    // deviceWithStaticData is set only in initViews, so a refresh event arriving
                    // before then is ignored here.
                    if (deviceWithStaticData != null && deviceRefreshStatus.getDeviceId().equals(deviceWithStaticData.getDevice().idPK)) {
                        // Refresh events for this device update the overlay that marks a refresh
                        // in progress.
                        setupLoadingView();
                    }
                }), refreshDeviceDisposable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera_live, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared cached image and drops the refresh subscription, so no event reaches
        // the destroyed fragment.
        CameraMapImages.getInstance().setCachedImage(null);
        refreshDeviceDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        // The remote stream is stopped before the manager is released, while the manager is still
        // usable.
        super.onDestroyView();

        stopRemoteLiveStreamer();

        if (getDataManager() != null) {
            getDataManager().release();
        }
    }

    @Override
    public void onDetach() {
        // The dialog is dismissed before detaching, since hideAlertDialog skips it once the
        // fragment is detached.
        hideAlertDialog();
        super.onDetach();
    }

    /**
     * Leaving the screen stops the live stream and outgoing audio, then pauses the remote stream.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopLiveStreamer();
        stopAudioStreamer();

        pauseRemoteLiveStreamer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts audio only for the microphone request and only when it was granted.
        if (requestCode == REQUEST_PERMISSION_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startAudioStreamer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStreaming();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public void pauseRemoteLiveStreamer() {
        if (getDataManager() != null) {
            hideAlertDialog();
            getDataManager().pauseRemoteLiveStreaming();
        }
    }

    /**
     * Replaces the device data and reruns setupButtonsValues, which re-binds the buttons,
     * re-checks the firmware label and shows the live layout.
     */
    public void refreshCameraComponent(DeviceWithStaticData deviceWithStaticData) {
        this.deviceWithStaticData = deviceWithStaticData;

        // Update button status
        setupButtonsValues();
    }

    /**
     * A pager-style host reports page visibility through this call; the flag is stored before
     * updateStreaming reads it. Before the view exists the manager is null and nothing starts.
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        isFragmentVisible = visible;
        updateStreaming();
    }

    /**
     * The top bar lives outside this fragment's layout, so the host supplies it; full-screen
     * checks and top-bar animations do nothing until it is set.
     */
    public void setTopLayouts(LinearLayout topLayouts) {
        this.topLayouts = topLayouts;
    }

    /**
     * Shows the overlay while DataCoreManager reports this device as refreshing and hides it
     * otherwise; it reads deviceWithStaticData, which initViews sets before its first call here.
     */
    public void setupLoadingView() {
        if (overlayLayout != null) {
            if (DataCoreManager.deviceRefreshManager.isRefreshing(deviceWithStaticData.getDevice().idPK)) {
                overlayLayout.setVisibility(View.VISIBLE);
            } else {
                overlayLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only changes visibility when the bar is not already shown.
     */
    public void showVideoProgressBar() {
        if (videoProgressBar != null && videoProgressBar.getVisibility() != View.VISIBLE) {
            videoProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the current streamQuality key, so a quality change made while stopped takes effect on
     * the next start.
     */
    public void startLiveStreamer() {
        if (getDataManager() != null) {
            getDataManager().startLiveStreaming(streamQuality);
        }
    }

    /**
     * Any open dialog is dismissed before the stream is stopped.
     */
    public void stopLiveStreamer() {
        if (getDataManager() != null) {
            hideAlertDialog();
            getDataManager().stopLiveStreaming();
        }
    }

    public void stopRemoteLiveStreamer() {
        if (getDataManager() != null) {
            hideAlertDialog();
            getDataManager().stopRemoteLiveStreaming();
        }
    }

    /**
     * Audio streaming takes priority over recording when picking the microphone icon; with neither
     * active the default icon is shown.
     */
    public void updateAudioButtonValue() {
        if (isAudioStreaming()) {
            audioStreamButton.setImageResource(R.drawable.camera_mic_streaming_btn);
        } else if (isRecording()) {
            audioStreamButton.setImageResource(R.drawable.camera_mic_recording_btn);
        } else {
            audioStreamButton.setImageResource(R.drawable.camera_mic_default_btn);
        }


    }

    /**
     * Caps both volume controls while recording and restores the earlier level afterwards; -1
     * marks no change. For example, starting to record at 0.6 saves 0.6, caps at 0.8 and sets 0.2;
     * stopping later at 0.2 lifts the cap to 1 and restores 0.6. Starting at 0.1 saves nothing and
     * only applies the cap.
     */
    public void updateSpeakersVolume(boolean recording) {
        float currentVolume = volumeControl.getCurrentVolumePercentage();
        float minCurrentVolumePercentage = -1f;
        float maxVolumePercentageWhileRecording = 1f;
        if (recording) {
            if (currentVolume > DEFAULT_VOLUME_PERCENTAGE_WHILE_RECORDING) {
                savedVolumePercentage = currentVolume;
                minCurrentVolumePercentage = DEFAULT_VOLUME_PERCENTAGE_WHILE_RECORDING;
            }
            maxVolumePercentageWhileRecording = MAX_VOLUME_PERCENTAGE_WHILE_RECORDING;
        } else {
            // A volume already at or above the saved level is kept, and the saved value is always
            // cleared when recording ends.
            if (currentVolume < savedVolumePercentage) {
                minCurrentVolumePercentage = savedVolumePercentage;
            }
            savedVolumePercentage = -1f;
        }

        // Both controls get the same limit and level, so the side and top volume controls stay
        // matched.
        volumeControl.limitMaxVolume(maxVolumePercentageWhileRecording);
        topVolumeControl.limitMaxVolume(maxVolumePercentageWhileRecording);

        if (minCurrentVolumePercentage != -1f) {
            volumeControl.updateVolume(minCurrentVolumePercentage);
            topVolumeControl.updateVolume(minCurrentVolumePercentage);
        }
    }
}
