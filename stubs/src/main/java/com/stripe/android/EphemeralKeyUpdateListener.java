// Stands in for Stripe's payments-core (com.stripe.android), whose served AAR needs resources of
// libraries that are not served (stripe-3ds2); only the members the app calls.
package com.stripe.android;

/** Receives a customer's ephemeral key, or the reason none could be made. */
public interface EphemeralKeyUpdateListener {
    void onKeyUpdate(String stripeResponseJson);

    void onKeyUpdateFailure(int responseCode, String message);
}
