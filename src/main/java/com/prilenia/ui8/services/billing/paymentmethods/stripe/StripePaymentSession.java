package com.prilenia.ui8.services.billing.paymentmethods.stripe;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.fasterxml.jackson.databind.JsonNode;
import com.lordemex.data.utils.Json;
import com.prilenia.ui8.services.billing.payment.stripe.StripeSubscriptionErrorCodes;
import com.prilenia.ui8.services.billing.paymentmethods.PaymentSessionController;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * The Stripe payment session of one billing screen. Attaching a view opens Stripe's payment method
 * selection (the Stripe customer session must be set up first, as EphemeralKeyCache does); when a
 * method is ready to be charged the view is told to go on with the payment. The picked method
 * survives a screen restart through saveState.
 */
public class StripePaymentSession implements PaymentSessionController {

    /**
     * What the payment session reports to the billing screen.
     */
    public interface PaymentSessionView {
        void showError(String errorMessage);

        void showPaymentRequired();

        void showMessage(int resourceId);

        void showMessageManualDismiss(int resourceId);

        void showProgressBar(boolean showProgressBar);

        void showProgressBar(boolean showProgressBar, int resourceId);

        void showProgressBar(boolean showProgressBar, boolean cancelable);
    }

    private static final String SELECTED_PAYMENT_ID_KEY = "SELECTED_PAYMENT_ID";
    private static final String SAVED_PAYMENT_ID_KEY = "SAVED_PAYMENT_ID";

    private final ComponentActivity activity;
    private PaymentSession paymentSession;
    private PaymentSessionView view;
    /**
     * The payment method picked in this session; null until Stripe reports one ready to charge.
     */
    private String selectedPaymentId;
    /**
     * The method kept after a declined card, offered first when the selection opens again.
     */
    private String savedPaymentId;

    public StripePaymentSession(ComponentActivity activity, @Nullable Bundle savedInstanceState) {
        this.activity = activity;
        if (savedInstanceState != null) {
            selectedPaymentId = savedInstanceState.getString(SELECTED_PAYMENT_ID_KEY);
            savedPaymentId = savedInstanceState.getString(SAVED_PAYMENT_ID_KEY);
        }
    }

    @Override
    public void attachView(PaymentSessionView view) {
        this.view = view;
        if (paymentSession == null) {
            paymentSession = new PaymentSession(activity, new PaymentSessionConfig.Builder()
                    .setShippingInfoRequired(false)
                    .setShippingMethodsRequired(false)
                    .build());
            paymentSession.init(new SessionListener());
        }
        paymentSession.presentPaymentMethodSelection(savedPaymentId);
    }

    @Override
    public boolean hasSelectedPaymentMethod() {
        return selectedPaymentId != null;
    }

    /**
     * The payment method picked in this session, or null.
     */
    public String getSelectedPaymentId() {
        return selectedPaymentId;
    }

    @Override
    public void saveSelectedPaymentId() {
        savedPaymentId = selectedPaymentId;
    }

    /**
     * Reads the error body as JSON with "code" and "message"; a body that is missing or not JSON
     * gives (unknown, null).
     */
    @Override
    public Pair<StripeSubscriptionErrorCodes, String> errorToMessage(HttpException error) {
        String code = null;
        String message = null;
        ResponseBody body = error.response() != null ? error.response().errorBody() : null;
        if (body != null) {
            try {
                JsonNode node = Json.get().getMapper().readTree(body.string());
                if (node != null) {
                    code = node.hasNonNull("code") ? node.get("code").asText() : null;
                    message = node.hasNonNull("message") ? node.get("message").asText() : null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new Pair<>(StripeSubscriptionErrorCodes.fromValue(code), message);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (paymentSession != null) {
            paymentSession.handlePaymentData(requestCode, resultCode, data);
        }
    }

    public void saveState(Bundle outState) {
        outState.putString(SELECTED_PAYMENT_ID_KEY, selectedPaymentId);
        outState.putString(SAVED_PAYMENT_ID_KEY, savedPaymentId);
    }

    /**
     * Ends the Stripe session and forgets the view; a later attachView starts a new session.
     */
    public void releaseSession() {
        if (paymentSession != null) {
            paymentSession.onCompleted();
            paymentSession = null;
        }
        view = null;
    }

    private class SessionListener implements PaymentSession.PaymentSessionListener {

        @Override
        public void onCommunicatingStateChanged(boolean isCommunicating) {
            if (view != null) {
                view.showProgressBar(isCommunicating);
            }
        }

        @Override
        public void onError(int errorCode, @NonNull String errorMessage) {
            if (view != null) {
                view.showError(errorMessage);
            }
        }

        @Override
        public void onPaymentSessionDataChanged(@NonNull PaymentSessionData data) {
            if (data.isPaymentReadyToCharge() && data.getPaymentMethod() != null) {
                selectedPaymentId = data.getPaymentMethod().id;
                if (view != null) {
                    view.showPaymentRequired();
                }
            }
        }
    }
}
