/*
 * Panic card with police, fire and medical buttons that sends an emergency request after the user
 * holds a button through a three-second countdown. A long press starts a PanicCountDownTimer only
 * when no countdown is running. Each tick shows the seconds left, and lifting or cancelling the
 * touch stops the timer and resets the text. When the timer finishes it calls sendPanicCommand.
 * That method shows a loading dialog, chooses a hub panic request or an emergency event by
 * firmware, and on the result opens the alarm popup or shows a warning. bindCard enables the
 * buttons only for an active or pending-cancellation service status.
 */
package com.prilenia.dashboard.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.dashboard.components.CardInfoComponent;
import com.prilenia.dashboard.home.AlarmPopupHandler;
import com.prilenia.models.AlarmItem;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.ui8.account.details.MyAccountActivity;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.alerts.EzloPanicRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.usecase.alert.EmergencyEventUseCase;
import com.lordemex.domain.usecase.alert.PanicCall;
import com.lordemex.data.utils.RxJavaUtils;

import io.reactivex.disposables.Disposable;
import rx.Subscription;

public class PanicCardFragment extends CardInfoFragment {

    /**
     * Set by PanicCardFragment_MembersInjector through the injection call in onCreateView, and
     * used only on the newer-firmware path.
     */
    UnitRepository unitRepository;
    private final OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {

            final int viewId = view.getId();

            // remainingSeconds is 0 when no countdown is running, so a long press during a
            // countdown does not start a second timer.
            if (remainingSeconds == 0) {

                final AlarmItem commandType;

                // Any view other than the police and fire buttons maps to MEDICAL, which covers
                // the medical button.
                if (viewId == R.id.policeCommand) {
                    commandType = AlarmItem.POLICE;
                } else if (viewId == R.id.fireCommand) {
                    commandType = AlarmItem.FIRE;
                } else {
                    commandType = AlarmItem.MEDICAL;
                }

                // Overwrites the field, so touchListener and onDestroy cancel the newest timer.
                countDownTimer = new PanicCountDownTimer(commandType);

                countDownTimer.start();
            }
            // Returning false leaves the long click unconsumed
            return false;
        }
    };
    @SuppressLint("ClickableViewAccessibility")
    private final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            int action = event.getAction();

            // Lifting the finger, or a cancelled gesture, stops the timer before it finishes, so a
            // command is sent only while the button stays held for the full countdown.
            if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                actionTitleView.setText(R.string.ui7_cms_action);
                remainingSeconds = 0;
            }

            // Returning false lets the button's normal touch handling run, and that handling is
            // what detects the long press.
            return false;
        }
    };
    private View policeButton;
    private View fireButton;
    private View medicalButton;
    private View disabledCardView;
    private AlarmPopupHandler panicController;
    private AlertMessageDialog warningDialog;
    private ProgressDialog2 loadingDialog;
    private TextView actionTitleView;
    private TextView titleView;
    private PanicCountDownTimer countDownTimer;
    /**
     * Seconds left in the running countdown, 0 when idle. The long click listener reads it as its
     * gate.
     */
    private long remainingSeconds;
    private ImageView arrowButton;
    /**
     * The two paths use different Rx libraries, so one handle is a Disposable and the other a
     * Subscription. onDestroy releases both.
     */
    private Disposable panicSubscription;
    private Subscription dispatchSubscription;
    protected OnClickListener openAccountClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View v) {
            openMyAccount();
        }
    };

    private void onEzloPanicResult(final AlarmItem commandType, Boolean result) throws Exception {
        hideLoadingDialog();
        // true opens the alarm popup for the chosen command type. false, which is also what both
        // request paths return on error, shows the failure warning.
        if (result == true) {
            panicController.show(commandType);
        } else {
            showWarningDialog();
        }
    }

    private void bindCard() {
        if (card != null) {
            titleView.setText(card.getTitle());

            // The arrow is hidden when this resource flag is false, and nothing here makes it
            // visible again.
            if (!getResources().getBoolean(R.bool.hasArrowOnCmsFragmentDisplayed)) {
                arrowButton.setVisibility(View.GONE);
            }

            final int status = card.getStatus();

            // Only the Active and ActivePendingCancellation states enable the buttons. Every other
            // status disables them and shows the disabled overlay.
            if ((status == ServicesStatusRequest.AdditionalServiceState.Active.value) ||
                    (status == ServicesStatusRequest.AdditionalServiceState.ActivePendingCancellation.value)) {

                actionTitleView.setVisibility(View.VISIBLE);
                disabledCardView.setVisibility(View.GONE);
                policeButton.setEnabled(true);
                fireButton.setEnabled(true);
                medicalButton.setEnabled(true);
            } else {
                actionTitleView.setVisibility(View.INVISIBLE);
                disabledCardView.setVisibility(View.VISIBLE);
                policeButton.setEnabled(false);
                fireButton.setEnabled(false);
                medicalButton.setEnabled(false);
            }
        }
    }

    private void onServiceDispatchResult(final AlarmItem commandType, Boolean result) {
        hideLoadingDialog();
        // Same handling as onEzloPanicResult, but for the older-firmware emergency event path.
        if (result == true) {
            panicController.show(commandType);
        } else {
            showWarningDialog();
        }
    }

    private void openMyAccount() {
        startActivity(MyAccountActivity.createIntent(getContext(), false));
    }

    private void showWarningDialog() {
        // A warning that is still showing is dismissed first while the fragment is not detached,
        // so repeated failures replace the dialog instead of stacking it.
        if (!isDetached()) {
            if ((warningDialog != null) && warningDialog.isShowing()) {
                warningDialog.dismiss();
                warningDialog = null;
            }
        }

        warningDialog = new AlertMessageDialog(getActivity());
        warningDialog.show();
        warningDialog.setTitleAndMessage(getString(R.string.ui7_warning_protect),
                getString(R.string.ui7_Command_failed_protect));
    }

    private void hideLoadingDialog() {
        if (!isDetached()) {
            if ((loadingDialog != null) && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    private void showLoadingDialog() {
        // Closes any earlier loading dialog so that repeated commands do not stack progress
        // dialogs.
        hideLoadingDialog();

        loadingDialog = new ProgressDialog2(getActivity());
        loadingDialog.showProgress(getString(R.string.ui7_please_wait_protect),
                getString(R.string.ui7_sending_command_protect));
    }

    @Override
    public void setCard(CardInfoComponent card) {
        // Only stores the card. The views change on the next bindCard call, through refresh or
        // onCreateView.
        this.card = card;
    }

    public void refresh() {
        bindCard();
    }

    protected void sendPanicCommand(final AlarmItem commandType) {
        showLoadingDialog();

        // Newer firmware sends the panic request to the hub by its UUID; other firmware raises an
        // emergency event. Both map errors to false, which shows the warning. The subscriptions are
        // released in onDestroy, so no result reaches a fragment that is gone.
        if (ControllerUtils.isOnNewFirmware()) {
            panicSubscription = unitRepository.getHubInfo(false)
                    .flatMapObservable(hubInfo -> {
                        // The request combines the hub's UUID with the priority of the chosen
                        // alarm item.
                        PanicCall request = new PanicCall(new EzloPanicRequest(hubInfo.getUuid(), commandType.priority));
                        return request.executePanic();
                    })
                    .onErrorReturn(throwable -> Boolean.FALSE)
                    .subscribe(result -> onEzloPanicResult(commandType, result));
        } else {
            // The older path raises an emergency event with the item's alarm id and a fixed
            // description. Each emission maps to TRUE.
            dispatchSubscription = new EmergencyEventUseCase(commandType.alarmId, "Service Dispatch Requested").execute()
                    .map(aVoid -> Boolean.TRUE)
                    .onErrorReturn(throwable -> Boolean.FALSE)
                    .subscribe(result -> onServiceDispatchResult(commandType, result));
        }
    }

    @Override
    protected void initViews(View view) {
        titleView = view.findViewById(R.id.cmsTitleTextView);
        actionTitleView = view.findViewById(R.id.actionTitleView);
        policeButton = view.findViewById(R.id.policeCommand);
        fireButton = view.findViewById(R.id.fireCommand);
        medicalButton = view.findViewById(R.id.medicalCommand);
        disabledCardView = view.findViewById(R.id.disableCardView);
        arrowButton = view.findViewById(R.id.rightArrowButton);

        policeButton.setOnLongClickListener(longClickListener);
        fireButton.setOnLongClickListener(longClickListener);
        medicalButton.setOnLongClickListener(longClickListener);

        policeButton.setOnTouchListener(touchListener);
        fireButton.setOnTouchListener(touchListener);
        medicalButton.setOnTouchListener(touchListener);

        arrowButton.setOnClickListener(openAccountClickListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach so the popup handler has a Context before any command result can
        // arrive. onDestroy dismisses it.
        panicController = new AlarmPopupHandler(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before the views are wired, so unitRepository is set before any button
        // can start a command.
        DependencyProvider.instance.getAppComponent().injectPanicLayout(this);
        View view = inflater.inflate(R.layout.fragment_card_cms_layout, container, false);
        initViews(view);
        // Binds whatever card setCard stored before the view existed.
        bindCard();
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer here keeps onFinish from sending a command after destruction. Both
        // subscriptions and the loading dialog are then released.
        panicController.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        RxJavaUtils.unSubscribe(panicSubscription);
        RxJavaUtils.unSubscribe(dispatchSubscription);
        hideLoadingDialog();
        super.onDestroy();

    }

    /**
     * Runs the hold countdown for one command type and sends that command when the countdown
     * completes.
     */
    private class PanicCountDownTimer extends CountDownTimer {

        private final AlarmItem commandType;

        public PanicCountDownTimer(AlarmItem commandType) {
            // Three seconds in total, with a tick about once a second.
            super(3*1000, 1 * 1000);
            this.commandType = commandType;
        }

        @Override
        public void onFinish() {
            // Resets the gate and the action text before sending, so the next long press can start
            // a fresh countdown.
            remainingSeconds = 0;
            actionTitleView.setText(R.string.ui7_cms_action);
            sendPanicCommand(commandType);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction. For example, 1950 ms left shows 1.
            remainingSeconds = millisUntilFinished / 1000;
            actionTitleView.setText(
                    getString(R.string.ui7_cms_prepare, getString(commandType.titleRes),
                            String.valueOf(remainingSeconds))
            );
        }
    }

}
