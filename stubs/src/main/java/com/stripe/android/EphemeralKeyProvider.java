// Stands in for Stripe's payments-core (com.stripe.android); only the members the app calls.
package com.stripe.android;

/** Asked by the customer session for an ephemeral key of the given API version. */
public interface EphemeralKeyProvider {
    void createEphemeralKey(String apiVersion, EphemeralKeyUpdateListener keyUpdateListener);
}
