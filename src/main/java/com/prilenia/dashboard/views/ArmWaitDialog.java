/*
 * Shows a countdown dialog that the user cannot dismiss while a house-mode arm is pending, with
 * the wait length read from an ArmWaitCallback. onCreate inflates the layout and builds the timer,
 * and show() starts it. When the timer reaches zero the dialog closes itself. The cancel button
 * stops the timer, reports onArmCancelled to the callback and closes the dialog.
 */
package com.prilenia.dashboard.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.prilenia.housemode.callbacks.ArmWaitCallback;
import com.lordemex.android.R;

public class ArmWaitDialog extends Dialog {

    private TextView messageView;
    private Button cancelButton;
    private CountDownTimer countDownTimer;

    private ArmWaitCallback listener;

    public ArmWaitDialog(Context context, final ArmWaitCallback listener) {
        super(context);
        this.listener = listener;
    }

    private void startCountdown() {
        updateCountdownText(listener.getArmWaitTime());
        // The duration is the callback's wait in seconds times 1000, with one-second ticks; a wait
        // of 0 gives a zero-length timer that finishes and dismisses at once.
        countDownTimer = new CountDownTimer(listener.getArmWaitTime() * 1000, 1000) {
            @Override
            public void onFinish() {
                ArmWaitDialog.this.dismiss();
            }

            @Override
            public void onTick(final long millisUntilFinished) {
                // Integer division floors, so 29,400 ms left shows as 29.
                updateCountdownText(millisUntilFinished / 1000);
            }
        };
    }

    private void initViews() {
        // Back presses and outside taps are blocked, so the dialog ends only by the timer or the
        // cancel button.
        setCancelable(false);

        messageView = (TextView) findViewById(R.id.messageTextView);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setVisibility(View.VISIBLE);

        // Runs only after messageView is found, because the first text update writes to it.
        startCountdown();

        cancelButton.setOnClickListener(view -> onCancelClicked(view));
    }

    private void onCancelClicked(View view) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        listener.onArmCancelled();
        dismiss();
    }

    private void updateCountdownText(long seconds) {
        String waitingMessage = getContext().getString(R.string.ui7_configure_house_modes_waiting_to_arm).replace("_ARM_WAIT_TIME_", String.valueOf(seconds));
        messageView.setText(waitingMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Must come before setContentView, since Android accepts window feature requests only
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wait);
        initViews();
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show() runs onCreate, which creates the timer that this call
        // starts.
        countDownTimer.start();
    }
}
