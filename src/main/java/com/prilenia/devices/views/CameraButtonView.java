/*
 * An image button that sends a camera record or snapshot command through a bound component and
 * picks its image from the control state's control code. After a direct command, one with no scene
 * action, it shows a progress layout and a pressed image until a Timer fires and resets it. When
 * the component carries an action, the click is instead reported to a hosting DeviceListener.
 * bindComponent must run before clicks have any effect. The timer, its task and the Handler are
 * shared state between scheduling, cancelling and the reset posted back from the timer thread.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.prilenia.actionbuilder.ActionParamMatcher;
import com.prilenia.devices.components.DeviceButtonCameraComponent;
import com.prilenia.scene.listener.DeviceListener;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Control button for Camera Record and Snapshot
 * <p/>
 */
public class CameraButtonView extends AppCompatImageButton {
    /**
     * Null until bindComponent, and handleClick ignores clicks while it is null.
     */
    private DeviceButtonCameraComponent cameraComponent;
    /**
     * Set together with timer by setTimerAndImage, so timerTask is non-null whenever timer is.
     */
    private TimerTask timerTask;
    private Timer timer;

    /**
     * Created with the view and bound to that thread's looper, so the reset posted from the Timer
     * thread runs there.
     */
    private final Handler handler = new Handler();

    private View progressLayout;
    private View cameraActionsLayout;

    /**
     * When true, the snapshot control code leaves the image unchanged in both image methods.
     */
    private boolean isSnapshotMode = false;
    /**
     * Turns delay seconds into milliseconds for the timer.
     */
    private static int delayUnitMillis = 1000;

    public CameraButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void scheduleTimerTask() {
        // A new task is built each time because a java.util.TimerTask cannot be scheduled more
        // than once.
        timerTask = new TimerTask() {
            private void reset() {
                resetState();
            }

            @Override
            public void run() {
                // run executes on the Timer's background thread, so resetState is posted rather
                // than called directly.
                handler.post(() -> reset());
            }
        };
    }

    private void setupClickListener() {
        setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                handleClick();
            }
        });
    }

    /*
     * 1. Check if contain controlStateCommand.parameters
     * 2. Check if exist arguments.
     * 3. match items parameter item
     * */
    private boolean matchesItemArgument() {
        // True when a control-state parameter named "item" and an action argument named "item"
        // have equal values, case ignored; for example, item=Snapshot and ITEM=snapshot match.
        for (ControlStateCommandParametersItem item : cameraComponent.getDeviceControlState().controlStateCommand.parameters) {
            if (item.name.equalsIgnoreCase("item")) {
                for (ActionParam argument : cameraComponent.getAction().getArguments()) {
                    if (argument.name.equalsIgnoreCase("item")) {
                        if (item.value.equalsIgnoreCase(argument.value)) return true;
                    }
                }
            }
        }
        return false;
    }

    private void showPressedImage() {
        // A null state or code changes nothing. The record code also disables the component, so
        // handleClick sends no second recording until showButtonSelector enables it again.
        if (cameraComponent.getDeviceControlState() == null || cameraComponent.getDeviceControlState().controlCode == null) {
        } else if (cameraComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_record_20_sec_video")) {
            setImageResource(R.drawable.camera_record_pressed);
            cameraComponent.setEnabled(false);
        } else if (!isSnapshotMode && cameraComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_take_snapshot")) {
            setImageResource(R.drawable.camera_snapshot_pressed);
        }
    }

    private void showButtonSelector() {
        if (cameraComponent.getDeviceControlState() == null || cameraComponent.getDeviceControlState().controlCode == null) {
        } else if (cameraComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_record_20_sec_video")) {
            setImageResource(R.drawable.camera_record_button_selector);
            cameraComponent.setEnabled(true);
        } else if (!isSnapshotMode && cameraComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_take_snapshot")) {
            setImageResource(R.drawable.camera_snapshot_button_selector);
        }
    }

    /**
     * The null check on timer makes repeated calls no-ops.
     */
    private void cancelTimer() {
        if (timer != null) {
            timerTask.cancel();
            timer.cancel();
            timer = null;
        }
    }


    private void setTimerAndImage(int delay) {
        timer = new Timer();
        scheduleTimerTask();

        // For example, the 20 second recording waits 25 × 1000 = 25000 ms, and a snapshot with
        // delay 0 waits 5000 ms.
        timer.schedule(timerTask, (delay + 5) * delayUnitMillis); // 5 extra seconds
        showPressedImage();
    }

    /**
     * Undoes startCountdown: it hides the progress, enables the view, restores the selector image
     * and stops the timer.
     */
    protected void resetState() {
        if (cameraActionsLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
        setEnabled(true);
        showButtonSelector();
        cancelTimer();
    }

    protected void handleClick() {
        if (cameraComponent == null) return; //not init

        if (cameraComponent.getDeviceControlState() == null || cameraComponent.getDeviceControlState().controlCode == null) {
        } else if (cameraComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_record_20_sec_video")) {
            if (cameraComponent.isEnabled()) {
                // Runs only while the component is enabled, so a recording in progress blocks
                // another.
                cameraComponent.sendCommand(20);//Start recording
                // The toast and countdown happen only for direct control; with an action, the
                // listener call below handles it.
                if (cameraComponent.getAction() == null) {
                    Logger.toaster.show(R.string.ui7_startVideoRecording);
                    startCountdown(20, true);
                }
            }
        } else if (cameraComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_take_snapshot")) {
            cameraComponent.sendCommand(0); //Start snapshot
            if (cameraComponent.getAction() == null) {
                Logger.toaster.show(R.string.ui7_camera_snapshot_saved);
                startCountdown(0, false);
            }
        }
        // Runs for every control code whenever an action exists and the hosting context implements
        // DeviceListener.
        if (cameraComponent.getAction() != null && getContext() instanceof DeviceListener) {
            ((DeviceListener) getContext()).onDeviceSelected(cameraComponent.deviceWithStaticData);
        }
    }

    /**
     * With an action, the pressed image shows when either ActionParamMatcher matches or an "item"
     * value matches; otherwise the selector shows.
     */
    public void bindComponent(DeviceButtonCameraComponent component, Boolean isSnapshotMode) {
        this.isSnapshotMode = isSnapshotMode;
        cameraComponent = component;
        if (cameraComponent.getAction() == null) {
            showButtonSelector();
        } else if (new ActionParamMatcher(cameraComponent.getDeviceControlState().controlStateCommand.parameters, cameraComponent.getAction().getArguments()).matches() || matchesItemArgument()) {
            showPressedImage();
        } else {
            showButtonSelector();
        }
    }

    protected void startCountdown(int delay, boolean mActivateTimeProgress) {
        if (cameraActionsLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        setTimerAndImage(delay);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The click listener is attached once the view is inflated.
        setupClickListener();
    }

    public void setCameraActionsLayout(View cameraActionsLayout) {
        // A null layout is ignored and keeps any earlier one; progressLayout is looked up inside
        // the given layout by id.
        if (cameraActionsLayout != null) {
            this.cameraActionsLayout = cameraActionsLayout;
            cameraActionsLayout.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
            progressLayout = cameraActionsLayout.findViewById(R.id.progressLayout);
        }
    }
}
