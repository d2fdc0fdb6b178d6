/*
 * Turns a textual error code into one of these constants by comparing it with each constant's
 * name, ignoring case, so "CARD_DECLINED" yields card_declined.
 */
package com.prilenia.ui8.services.billing.payment.stripe;

public enum StripeSubscriptionErrorCodes {
    card_declined,
    rate_limit_reached,
    api_auth_fail,
    network_issue,
    stripe_unrelated_issue_logged,
    unknown;

    public static StripeSubscriptionErrorCodes fromValue(String value) {
        for (StripeSubscriptionErrorCodes stripeSubscriptionErrorCodes : values()) {
            if (stripeSubscriptionErrorCodes.toString().equalsIgnoreCase(value)) {
                return stripeSubscriptionErrorCodes;
            }
        }
        // Any value that matches no name, null included, becomes unknown, since
        // equalsIgnoreCase(null) is false.
        return unknown;
    }
}
