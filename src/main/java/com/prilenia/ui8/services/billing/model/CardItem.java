package com.prilenia.ui8.services.billing.model;

import android.graphics.drawable.Drawable;

import com.prilenia.ui8.services.billing.paymentmethods.PaymentMethodItem;

/**
 * A card of the Stripe customer, named by its payment method id; selectedIcon marks it while it
 * is the selected one.
 */
public class CardItem extends PaymentMethodItem {

    public CardItem(String paymentMethodId, Drawable selectedIcon, PaymentMethodItemListener listener) {
        super(paymentMethodId, listener);
        label.set(paymentMethodId);
        icon.set(selectedIcon);
    }
}
