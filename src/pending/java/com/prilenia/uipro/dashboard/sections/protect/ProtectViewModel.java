package com.prilenia.uipro.dashboard.sections.protect;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.w;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.features.alarm.AlarmItem;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.actions.ProfessionalMonitoringPanicButtonEvent;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.alerts.EzloPanicRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest.AdditionalServiceState;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.usecase.alert.EmergencyEventUseCase;
import com.lordemex.domain.usecase.alert.PanicCall;

import m.a.a_2;

/**
 * Drives the panic/alarm card: a short cancellable countdown, then sending the alarm by the
 * firmware-dependent path and publishing progress and result.
 */
public final class ProtectViewModel extends BaseViewModel {
    private final AnalyticsTracker analyticsManager;
    private final UnitRepository unitRepository;
    private final long tickMillis;
    private final long countdownMillis;
    private w<String> alarmText;
    private w<String> panicButtonText;
    private w<Boolean> disableAlarmButton;
    private SingleLiveEvent<Boolean> sendAlarmInProgress;
    private SingleLiveEvent<Boolean> sendAlarmCompleted;
    private w<AlarmItem> triggeredAlarm;
    private AlarmCountdown timer;
    private int clickedSeconds;
    private AdditionalServiceState currentServiceState;
    private AlarmItem clickedAlarmItem;

    public ProtectViewModel(Application application, UnitRepository unitRepository,
                            AnalyticsTracker analyticsManager) {
        super(application);

        this.unitRepository = unitRepository;
        this.analyticsManager = analyticsManager;

        alarmText = new w<>();
        alarmText.o("");

        panicButtonText = new w<>();
        panicButtonText.o(getString(R.string.ui7_cms_action));

        triggeredAlarm = new w<>();

        sendAlarmInProgress = new SingleLiveEvent<>();
        sendAlarmInProgress.setValue(false);

        sendAlarmCompleted = new SingleLiveEvent<>();
        sendAlarmCompleted.setValue(false);

        disableAlarmButton = new w<>();

        // Countdown is three ticks of one second each, so the button counts 3, 2, 1 before the
        // alarm is sent.
        tickMillis = 1000;
        countdownMillis = tickMillis * 3;

        // Starts as not available, so the alarm text and button stay unset until a real state
        // arrives via setAdditionalServiceState.
        currentServiceState = AdditionalServiceState.NotAvailable;
    }

    public final w<AlarmItem> getTriggeredAlarm() {
        return triggeredAlarm;
    }

    public final w<String> getPanicButtonText() {
        return panicButtonText;
    }

    public final SingleLiveEvent<Boolean> getSendAlarmCompleted() {
        return sendAlarmCompleted;
    }

    public final w<String> getAlarmText() {
        return alarmText;
    }

    public final w<Boolean> getDisableAlarmButton() {
        return disableAlarmButton;
    }

    public final SingleLiveEvent<Boolean> getSendAlarmInProgress() {
        return sendAlarmInProgress;
    }

    /**
     * Active and ActivePendingCancellation both still permit an alarm.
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
        // In progress is set before the request so the UI can block repeat sends while it runs.
        sendAlarmInProgress.setValue(true);
        // New firmware sends a panic request keyed by the hub UUID; older firmware sends an
        // emergency event with the alarm's event code.
        if (ControllerUtils.isOnNewFirmware()) {
            unitRepository
                    .getHubInfo(false)
                    .y(
                            atomHubInfo -> new PanicCall(new EzloPanicRequest(atomHubInfo.getUuid(),
                                    alarmType.panicType)).executePanic()
                    )
                    .onErrorReturn(throwable -> {
                        // Error path reports completion and clears the alarm, then yields false so
                        // the success handler runs with a failure.
                        a_2.c(String.valueOf(throwable));
                        sendAlarmCompleted.setValue(true);
                        triggeredAlarm.o(null);
                        return false;
                    })
                    .subscribe(success -> {
                        sendAlarmCompleted.setValue(true);
                        sendAlarmInProgress.setValue(false);

                        if (success) {
                            triggeredAlarm.o(alarmType);
                        } else {
                            triggeredAlarm.o(null);
                        }
                    });
        } else {
            new EmergencyEventUseCase(alarmType.eventCode,
                    "Service Dispatch Requested").execute()
                    .W(v -> true)
                    .g0(throwable -> {
                        a_2.c(String.valueOf(throwable));
                        sendAlarmCompleted.setValue(true);
                        triggeredAlarm.o(null);
                        return false;
                    })
                    .u0(success -> {
                        sendAlarmCompleted.setValue(true);
                        sendAlarmInProgress.setValue(false);

                        if (success) {
                            triggeredAlarm.o(alarmType);
                        } else {
                            triggeredAlarm.o(null);
                        }
                    });
        }
    }

    /**
     * Cancels the triggering alarm countdown
     */
    public final void cancelAlarm() {
        // Null before the first startPanic. Cancelling after onFinish has run does not stop an
        // alarm already sent.
        if (timer != null) {
            timer.cancel();
        }

        panicButtonText.o(getString(R.string.ui7_cms_action));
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
        // Uses setValue-style o for the text but m for the button flag; the two are kept as
        // written.
        if (isServiceObtained(currentState.value)) {
            disableAlarmButton.m(false);
            alarmText.o(getString(R.string.ui7_alarm_card_title));
        } else {
            disableAlarmButton.m(true);
            alarmText.o(getString(R.string.ui7_cms_pending));
        }
    }

    /**
     * Initiates the timer to trigger an alarm
     *
     * @param selectedAlarm Alarm type selected by the user
     */
    public final void startPanic(AlarmItem selectedAlarm) {

        // Replaces the timer reference without cancelling an earlier one, so a second call while
        // counting leaves the first countdown running.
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
            // Uses the outer fields, so they must be set in the constructor before any
            // AlarmCountdown is built.
            super(countdownMillis, tickMillis);
            this.alarmItem = alarmItem;
        }

        @Override
        public void onFinish() {
            // Finished without cancelling, so send alarm now
            getPanicButtonText().o(getString(R.string.ui7_cms_action));

            analyticsManager.logEvent(
                    new ProfessionalMonitoringPanicButtonEvent(getString(alarmItem.titleRes)));

            sendAlarm(alarmItem);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds rather than truncates so ticks that arrive slightly early still show whole
            // seconds, e.g. 2990 ms shows 3.
            clickedSeconds = (int) Math.round((double) millisUntilFinished / 1000);

            getPanicButtonText().o(
                    String.format(
                            getString(R.string.ui7_cms_prepare),
                            getString(alarmItem.titleRes),
                            clickedSeconds
                    )
            );
        }
    }
}
