/*
 * Drives a panic alarm card: the view calls startPanic with an AlarmItem, which starts a
 * three-second countdown that rewrites panicButtonText on each tick. cancelAlarm stops the
 * countdown and restores the idle label. When the countdown finishes, the event is logged to
 * analytics and sendAlarm sends the panic, using a hub-based PanicCall on new firmware or an
 * EmergencyEventUseCase otherwise. Results reach the view through LiveData: sendAlarmInProgress,
 * sendAlarmCompleted, and triggeredAlarm, which holds the sent item on success and null on
 * failure. setAdditionalServiceState enables the alarm button only for active service states and
 * sets the card text to match.
 */
package com.prilenia.uipro.dashboard.sections.protect;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.models.AlarmItem;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.actions.ProfessionalMonitoringPanicButtonEvent;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.alerts.EzloPanicRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.usecase.alert.EmergencyEventUseCase;
import com.lordemex.domain.usecase.alert.PanicCall;

import timber.log.Timber;

public final class ProtectViewModel extends BaseViewModel {
    private final AnalyticsTracker analyticsManager;
    private final UnitRepository unitRepository;
    /**
     * Tick interval and total countdown in milliseconds, set to 1000 and 3000 in the constructor
     * for a three-second countdown.
     */
    private final long tickMillis;
    private final long countdownMillis;
    private MutableLiveData<String> alarmText;
    private MutableLiveData<String> panicButtonText;
    private MutableLiveData<Boolean> disableAlarmButton;
    private SingleLiveEvent<Boolean> sendAlarmInProgress;
    private SingleLiveEvent<Boolean> sendAlarmCompleted;
    private MutableLiveData<AlarmItem> triggeredAlarm;
    private AlarmCountdown timer;
    /**
     * Seconds left as last shown on the button, rounded from the remaining milliseconds of the
     * latest tick.
     */
    private int clickedSeconds;
    /**
     * Starts as NotAvailable until setAdditionalServiceState stores another state.
     */
    private AdditionalServiceState currentServiceState;
    /**
     * Item passed to the most recent startPanic call.
     */
    private AlarmItem clickedAlarmItem;

    public ProtectViewModel(Application application, UnitRepository unitRepository,
                            AnalyticsTracker analyticsManager) {
        super(application);

        this.unitRepository = unitRepository;
        this.analyticsManager = analyticsManager;

        alarmText = new MutableLiveData<>();
        alarmText.setValue("");

        panicButtonText = new MutableLiveData<>();
        // The button starts with its idle action label, and cancelAlarm and onFinish restore the
        // same label.
        panicButtonText.setValue(getString(R.string.ui7_cms_action));

        triggeredAlarm = new MutableLiveData<>();

        sendAlarmInProgress = new SingleLiveEvent<>();
        sendAlarmInProgress.setValue(false);

        sendAlarmCompleted = new SingleLiveEvent<>();
        sendAlarmCompleted.setValue(false);

        // Has no initial value, so observers see nothing until a service state is set.
        disableAlarmButton = new MutableLiveData<>();

        tickMillis = 1000;
        countdownMillis = tickMillis * 3;

        currentServiceState = AdditionalServiceState.NotAvailable;
    }

    public final MutableLiveData<AlarmItem> getTriggeredAlarm() {
        return triggeredAlarm;
    }

    public final MutableLiveData<String> getPanicButtonText() {
        return panicButtonText;
    }

    public final SingleLiveEvent<Boolean> getSendAlarmCompleted() {
        return sendAlarmCompleted;
    }

    public final MutableLiveData<String> getAlarmText() {
        return alarmText;
    }

    public final MutableLiveData<Boolean> getDisableAlarmButton() {
        return disableAlarmButton;
    }

    public final SingleLiveEvent<Boolean> getSendAlarmInProgress() {
        return sendAlarmInProgress;
    }

    /**
     * Compares raw state values: Active and ActivePendingCancellation count as obtained, and every
     * other state disables the alarm button.
     */
    private boolean isServiceObtained(int value) {
        return value == AdditionalServiceState.Active.value
                || value == AdditionalServiceState.ActivePendingCancellation.value;
    }

    /**
     * Sends an alarm type to the server
     *
     * @param alarmType Alarm type to send
     */
    private void sendAlarm(AlarmItem alarmType) {
        // Marked in progress before either request path starts.
        sendAlarmInProgress.setValue(true);
        if (ControllerUtils.isOnNewFirmware()) {
            // Fetches hub info, then sends a panic request built from the hub UUID and the alarm's
            // priority, and the panic call's Boolean result becomes the success flag.
            unitRepository
                    .getHubInfo(false)
                    .flatMapObservable(
                            atomHubInfo -> new PanicCall(new EzloPanicRequest(atomHubInfo.getUuid(),
                                    alarmType.priority)).executePanic()
                    )
                    .onErrorReturn(throwable -> {
                        Timber.e(String.valueOf(throwable));
                        sendAlarmCompleted.setValue(true);
                        triggeredAlarm.setValue(null);
                        return false;
                    })
                    .subscribe(success -> {
                        sendAlarmCompleted.setValue(true);
                        sendAlarmInProgress.setValue(false);

                        if (success) {
                            triggeredAlarm.setValue(alarmType);
                        } else {
                            triggeredAlarm.setValue(null);
                        }
                    });
        } else {
            // Path for other firmware: sends an emergency event for the alarm id, and any emitted
            // value is mapped to true.
            new EmergencyEventUseCase(alarmType.alarmId,
                    "Service Dispatch Requested").execute()
                    .map(v -> true)
                    .onErrorReturn(throwable -> {
                        Timber.e(String.valueOf(throwable));
                        sendAlarmCompleted.setValue(true);
                        triggeredAlarm.setValue(null);
                        return false;
                    })
                    .subscribe(success -> {
                        sendAlarmCompleted.setValue(true);
                        sendAlarmInProgress.setValue(false);

                        if (success) {
                            triggeredAlarm.setValue(alarmType);
                        } else {
                            triggeredAlarm.setValue(null);
                        }
                    });
        }
    }

    /**
     * Cancels the triggering alarm countdown
     */
    public final void cancelAlarm() {
        // When no countdown was ever started this only resets the label.
        if (timer != null) {
            timer.cancel();
        }

        panicButtonText.setValue(getString(R.string.ui7_cms_action));
    }

    /**
     * Sets the service state and updates the alarm button accordingly
     *
     * @param serviceState AdditionalServiceState
     */
    public final void setAdditionalServiceState(AdditionalServiceState serviceState) {
        currentServiceState = serviceState;
        enableDisablePanicButton(serviceState);
    }

    /**
     * Enables or disables the alarm button and updates the alarm text according to the service state
     *
     * @param currentState Service state
     */
    private void enableDisablePanicButton(AdditionalServiceState currentState) {
        // disableAlarmButton uses postValue, which is delivered later on the main thread, while
        // alarmText changes at once through setValue.
        if (isServiceObtained(currentState.value)) {
            disableAlarmButton.postValue(false);
            alarmText.setValue(getString(R.string.ui7_alarm_card_title));
        } else {
            disableAlarmButton.postValue(true);
            alarmText.setValue(getString(R.string.ui7_cms_pending));
        }
    }

    /**
     * Initiates the timer to trigger an alarm
     *
     * @param selectedAlarm Alarm type selected by the user
     */
    public final void startPanic(AlarmItem selectedAlarm) {

        // Cancels any earlier countdown before replacing the timer reference, so only one
        // countdown runs at a time.
        if (timer != null) {
            timer.cancel();
        }
        clickedAlarmItem = selectedAlarm;
        timer = new AlarmCountdown(clickedAlarmItem);
        timer.start();
    }

    /**
     * Timer to trigger an alarm after a set number of seconds
     */
    private final class AlarmCountdown extends CountDownTimer {
        private final AlarmItem alarmItem;

        public AlarmCountdown(AlarmItem alarmItem) {
            // Takes its length and tick interval from the outer ViewModel, so every countdown runs
            // countdownMillis with a tick each tickMillis.
            super(countdownMillis, tickMillis);
            this.alarmItem = alarmItem;
        }

        @Override
        public void onFinish() {
            // Finished without cancelling, so send alarm now
            getPanicButtonText().setValue(getString(R.string.ui7_cms_action));

            // Logs the alarm title to analytics before sending, whatever the outcome of the send.
            analyticsManager.logEvent(
                    new ProfessionalMonitoringPanicButtonEvent(getString(alarmItem.titleRes)));

            sendAlarm(alarmItem);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds to the nearest second rather than truncating, so 2990 ms left gives
            // round(2.99) = 3 instead of 2.
            clickedSeconds = (int) Math.round((double) millisUntilFinished / 1000);

            // Fills the prepare string with the alarm title first and the seconds second.
            getPanicButtonText().setValue(
                    String.format(
                            getString(R.string.ui7_cms_prepare),
                            getString(alarmItem.titleRes),
                            clickedSeconds
                    )
            );
        }
    }
}
