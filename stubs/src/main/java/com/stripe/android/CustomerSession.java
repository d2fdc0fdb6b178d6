// Stands in for Stripe's payments-core (com.stripe.android); only the members the app calls.
package com.stripe.android;

import android.content.Context;

/**
 * The session of the Stripe customer. Initialising it asks the provider for an ephemeral key at
 * once; the session keeps the last key the provider delivers.
 */
public final class CustomerSession {
    static final String API_VERSION = "2020-03-02";

    private static CustomerSession instance;

    private String ephemeralKeyJson;

    private CustomerSession() {
    }

    public static void initCustomerSession(Context context, EphemeralKeyProvider ephemeralKeyProvider) {
        final CustomerSession session = new CustomerSession();
        instance = session;
        ephemeralKeyProvider.createEphemeralKey(API_VERSION, new EphemeralKeyUpdateListener() {
            @Override
            public void onKeyUpdate(String stripeResponseJson) {
                session.ephemeralKeyJson = stripeResponseJson;
            }

            @Override
            public void onKeyUpdateFailure(int responseCode, String message) {
                session.ephemeralKeyJson = null;
            }
        });
    }
}
