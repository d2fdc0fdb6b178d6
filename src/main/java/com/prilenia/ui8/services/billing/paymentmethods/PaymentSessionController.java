package com.prilenia.ui8.services.billing.paymentmethods;

import androidx.core.util.Pair;

import com.prilenia.ui8.services.billing.payment.stripe.StripeSubscriptionErrorCodes;
import com.prilenia.ui8.services.billing.paymentmethods.stripe.StripePaymentSession.PaymentSessionView;

import retrofit2.HttpException;

/**
 * What the billing plan presenter asks of the payment session: to let the user pick a payment
 * method (the view hears when one is ready to be charged), whether one is picked, to keep the
 * picked one after a declined card, and how a failed billing request reads.
 */
public interface PaymentSessionController {

    void attachView(PaymentSessionView view);

    boolean hasSelectedPaymentMethod();

    void saveSelectedPaymentId();

    /**
     * The error code the server gave for a failed billing request (unknown when it gave none) and
     * its message (null when it gave none).
     */
    Pair<StripeSubscriptionErrorCodes, String> errorToMessage(HttpException error);
}
