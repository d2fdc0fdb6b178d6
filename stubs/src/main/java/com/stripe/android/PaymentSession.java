// Stands in for Stripe's payments-core (com.stripe.android); only the members the app calls.
// No payment method can be added here, so a session never becomes ready to charge: billing
// answers "unpaid".
package com.stripe.android;

import android.content.Intent;

import androidx.activity.ComponentActivity;

/** Lets the customer pick a payment method and reports the session state to its listener. */
public final class PaymentSession {

    public interface PaymentSessionListener {
        void onCommunicatingStateChanged(boolean isCommunicating);

        void onError(int errorCode, String errorMessage);

        void onPaymentSessionDataChanged(PaymentSessionData data);
    }

    private final ComponentActivity activity;
    private final PaymentSessionConfig config;
    private PaymentSessionListener listener;
    private PaymentSessionData data = new PaymentSessionData(false, null);

    public PaymentSession(ComponentActivity activity, PaymentSessionConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public void init(PaymentSessionListener listener) {
        this.listener = listener;
        listener.onPaymentSessionDataChanged(data);
    }

    /**
     * The customer has no stored payment method that could be picked, so the state stays not
     * ready to charge; the listener hears it again.
     */
    public void presentPaymentMethodSelection(String selectedPaymentMethodId) {
        if (listener != null) {
            listener.onCommunicatingStateChanged(false);
            listener.onPaymentSessionDataChanged(data);
        }
    }

    /** No selection screen was started, so no result belongs to this session. */
    public boolean handlePaymentData(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onCompleted() {
        listener = null;
    }
}
