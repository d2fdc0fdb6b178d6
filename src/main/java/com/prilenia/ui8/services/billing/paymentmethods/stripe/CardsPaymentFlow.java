package com.prilenia.ui8.services.billing.paymentmethods.stripe;

import android.app.Activity;

import com.lordemex.android.R;
import com.prilenia.dialog.MessageAndProgressView;
import com.prilenia.ui8.services.billing.payment.cards.CardsListActivity;
import com.prilenia.ui8.services.billing.paymentmethods.PaymentFlow;

/**
 * The payment methods are the customer's Stripe cards: the flow opens the cards list, where a card
 * can be added.
 */
public class CardsPaymentFlow implements PaymentFlow {

    private final Activity activity;

    public CardsPaymentFlow(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openPaymentMethods(MessageAndProgressView view, boolean selectMode) {
        // The screen that made the flow is gone (for example a detached fragment).
        if (activity == null) {
            view.showMessage(R.string.error);
            return;
        }
        activity.startActivity(CardsListActivity.createIntent(activity, selectMode, true));
    }
}
