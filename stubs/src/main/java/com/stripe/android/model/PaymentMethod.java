// Stands in for Stripe's payments-core (com.stripe.android.model); only the members the app calls.
package com.stripe.android.model;

/** A stored payment method of the customer. */
public final class PaymentMethod {
    public final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }
}
