// Stands in for Stripe's payments-core (com.stripe.android); only the members the app calls.
package com.stripe.android;

import com.stripe.android.model.PaymentMethod;

/** The state of a payment session: the picked payment method and whether it can be charged. */
public final class PaymentSessionData {
    private final boolean paymentReadyToCharge;
    private final PaymentMethod paymentMethod;

    public PaymentSessionData(boolean paymentReadyToCharge, PaymentMethod paymentMethod) {
        this.paymentReadyToCharge = paymentReadyToCharge;
        this.paymentMethod = paymentMethod;
    }

    public boolean isPaymentReadyToCharge() {
        return paymentReadyToCharge;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
}
