/*
 * Runs limit learning for a blind. On resume it fills the texts, resets the tracked position to 0
 * for the lower limit or 100 for the upper, sends learn_lower or learn_upper, and listens for item
 * broadcasts that confirm the mode. Open and close touches start movement. While moving, Up or
 * Down sends wc_stop; otherwise they step the position by 5 and send it as a dim command. Each
 * step or stop restarts a 30-second countdown, and when it runs out the view shows a dialog. Store
 * and off send their state and close the view.
 */
package com.prilenia.devices.activities.blindsSettings.limit;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.devices.activities.blindsSettings.DeviceControlCommands;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import javax.inject.Inject;

public class LimitPresenterImpl extends BasePresenter<LimitView> implements LimitPresenter {

    private DeviceWithStaticData device;
    /**
     * Set by open or close touches and cleared by stopMoving; decides whether Up and Down stop or
     * step.
     */
    private boolean isMoving;
    private boolean lowerLimit;
    /**
     * Target sent with dim commands; reset to 0 or 100 on each resume and moved by 5 per step,
     * with no range enforced here.
     */
    private int position;
    /**
     * Created on the first step or stop and reused afterwards; null until then.
     */
    private CountDownTimer countDownTimer;
    /**
     * 30000 ms gives the 30 seconds shown at construction and counted down by the timer.
     */
    private final int timeoutMillis = 30000;
    private final int tickMillis = 1000;
    private final int intervalMillis = tickMillis;

    @Inject DeviceRepository deviceRepository;
    @Inject BroadcastManager broadcastManager;

    /**
     * Leaves lowerLimit false, so this instance runs the upper-limit flow.
     */
    LimitPresenterImpl(LimitView view) {
        super(view);
        sendInitialCommands();
    }

    LimitPresenterImpl(LimitView view, boolean lowerLimit) {
        super(view);
        this.lowerLimit = lowerLimit;
        sendInitialCommands();
    }

    private void onLearnUpdated(@NonNull Item item) {

        ControlStateCommand command = DeviceControlCommands.findWcSetStateCommand(device);
        if (command == null) {
            return;
        }
        String item_value = null;
        for (ControlStateCommandParametersItem parameter : command.parameters) {
            if (parameter.name.equals("item")) {
                item_value = parameter.value;
            }
        }

        Object value = item.getValue();
        String id = item.get_id();
        // Only the item named by the set-state command's item parameter counts; with no such
        // parameter item_value is null and nothing matches.
        if (value != null && id.equals(item_value)) {
            if (value.equals("learn_lower")) {
                showMessageManualDismiss(R.string.ui7_lower_limit_notification);
            } else if (value.equals("learn_upper")) {
                showMessageManualDismiss(R.string.ui7_upper_limit_notification);
            }
        }
    }

    private void sendInitialCommands() {
        // Injection happens here in the constructor, so the repository and broadcast manager are
        // set before any lifecycle callback uses them.
        presenterView.setTimerText(timeoutMillis / 1000);
        DependencyProvider.instance.getAppComponent().injectBlindsSettingsController(this);
    }

    private void sendSimpleCommand(@NonNull String text) {
        // Movement commands carry a fixed value of 0.
        sendCommandWithValue(text, "0");
    }

    private void sendCommandWithValue(@NonNull String name, @NonNull String value) {
        // If the device has no matching command, nothing is sent and no error is reported.
        final ControlStateCommand command = DeviceControlCommands.findControlStateCommand(device, name, value);

        if (command != null) {
            RxSubscriptionsKt.subscribeCompletableLogged(deviceRepository.sendControlCommand(device.getDevice(), command));
        }
    }

    /**
     * Sends the position as a decimal string, for example 95 as "95".
     */
    private void sendDimCommand(int number) {
        final ControlStateCommand command = DeviceControlCommands.findControlStateCommand(device, "dim", Integer.toString(number));

        if (command != null) {
            RxSubscriptionsKt.subscribeCompletableLogged(deviceRepository.sendControlCommand(device.getDevice(), command));
        }
    }

    private void sendCommandByName(@NonNull String text) {
        // Uses the device's set-state command with its value replaced by text, such as
        // learn_upper, store or off.
        @Nullable final ControlStateCommand command = DeviceControlCommands.findWcSetStateCommandAndSetValue(device, text);

        if (command != null) {
            RxSubscriptionsKt.subscribeCompletableLogged(deviceRepository.sendControlCommand(device.getDevice(), command));
        }
    }

    private void stepLimit(int stepValue) {
        // The countdown restarts before the command goes out, so each step allows another full 30
        // seconds.
        startTimer();
        sendDimCommand(stepValue);
    }

    private void startTimer() {
        if (countDownTimer == null) {

            countDownTimer = new CountDownTimer(timeoutMillis, intervalMillis) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds to the nearest second, so 29,600 ms shows 30 and 29,400 ms shows 29.
                    presenterView.setTimerText((int) Math.round(millisUntilFinished / 1000.00));
                }

                @Override
                public void onFinish() {
                    // Shows 00:00, then the dialog with the lower- or upper-limit message for the
                    // flow in progress.
                    presenterView.setTimerText(0);
                    presenterView.showTimeExpired(lowerLimit ? R.string.ui7_lower_limit_time_expired_dialog_message
                            : R.string.ui7_upper_limit_time_expired_dialog_message);
                }
            };

            countDownTimer.start();

        } else {
            // Cancelling and then starting resets the same timer to the full 30 seconds.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    private void stopMoving() {
        startTimer();
        isMoving = false;
        sendSimpleCommand("wc_stop");
    }

    @Override
    public boolean onCloseTouched() {
        isMoving = true;
        sendSimpleCommand("wc_close");
        // Movement continues until Up or Down sends wc_stop; the method returns false in every
        // case.
        return false;
    }

    @Override
    public boolean onOpenTouched() {
        isMoving = true;
        sendSimpleCommand("wc_open");
        return false;
    }

    @Override
    public void onViewPaused() {
        super.onViewPaused();

        // Cancels the countdown so no expiry dialog appears while paused; it starts again only on
        // the next step or stop.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onUpPressed() {
        if (isMoving) {
            stopMoving();
        } else {
            // The compound assignment updates position first, so from 100 this step sends 105.
            stepLimit(position += 5);
        }
    }

    @Override
    public void onDownPressed() {
        if (isMoving) {
            stopMoving();
        } else {
            // From the lower-limit start of 0 this step sends -5.
            stepLimit(position -= 5);
        }
    }

    @Override
    public void onStorePressed() {
        sendCommandByName("store");
        // goBack follows right after the send is subscribed; no result is awaited here.
        presenterView.goBack();
    }

    @Override
    public void onOffPressed() {
        sendCommandByName("off");
        presenterView.goBack();
    }

    @Override
    public void setDevice(DeviceWithStaticData device) {
        this.device = device;
    }

    /**
     * On start sets up different values for view depending on set upper or lower limit.
     */
    @Override
    public void onViewResumed() {
        super.onViewResumed();

        presenterView.setDescriptionText(lowerLimit ? R.string.ui7_lower_limit_description : R.string.ui7_upper_limit_description);
        presenterView.setNoteText(lowerLimit ? R.string.ui7_lower_limit_note : R.string.ui7_upper_limit_note);

        // Because this resets on every resume, steps always count from the end being learned.
        position = lowerLimit ? 0 : 100;

        if (lowerLimit) {
            presenterView.showLowerLimitTitle();
            sendCommandByName("learn_lower");
        } else {
            presenterView.showUpperLimitTitle();
            sendCommandByName("learn_upper");
        }

        // Registered after the learn command is sent, into uiDisposables with the other UI
        // subscriptions.
        RxSubscriptionsKt.addTo(broadcastManager.observeBroadcast(Item.class).subscribe(this::onLearnUpdated), uiDisposables);
    }

    @Override
    public void onLearnCancelled() {
        // Sends off to end learning; the view calls this when the user declines to continue after
        // expiry.
        sendCommandByName("off");
    }
}
