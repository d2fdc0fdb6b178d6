package com.prilenia.ui8.services.billing.paymentmethods;

import com.prilenia.dialog.MessageAndProgressView;

/**
 * Takes the user to the account's payment methods.
 */
public interface PaymentFlow {

    /**
     * view shows what the flow has to report; with selectMode the method the user picks is handed
     * back to the screen that asked, else the methods are only shown and managed.
     */
    void openPaymentMethods(MessageAndProgressView view, boolean selectMode);
}
