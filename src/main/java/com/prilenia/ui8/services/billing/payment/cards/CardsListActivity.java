/*
 * Lists the payment method picked in the current Stripe payment session and lets the user add one
 * through Stripe's selection screen. onCreate builds the StripePaymentSession from the saved
 * state, then binds a CardsViewModel whose pick callback is onCardPicked, then fills it from the
 * session. Activity results and state saving are passed on to the session. When the session
 * reports a method ready to charge, showPaymentRequired refreshes the list. The other
 * PaymentSessionView callbacks show snack bars or a progress dialog.
 */
package com.prilenia.ui8.services.billing.payment.cards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lordemex.android.R;
import com.prilenia.databinding.PaymentCardsBinding;
import com.prilenia.dialog.MessageDisplay;
import com.prilenia.ui8.services.billing.paymentmethods.stripe.StripePaymentSession;

import java.util.Collections;

/**
 * The Stripe customer's cards: the card picked in this payment session, selected. The footer adds
 * a card through Stripe's payment method selection, when the caller allows it. In select mode a
 * tapped card is handed back as the result (RESULT_EXTRA_PAYMENT_METHOD_ID) and the screen closes.
 */
public class CardsListActivity extends AppCompatActivity implements CardsHandler, StripePaymentSession.PaymentSessionView {

    public static final String RESULT_EXTRA_PAYMENT_METHOD_ID = "RESULT_EXTRA_PAYMENT_METHOD_ID";
    private static final String EXTRA_SELECT_MODE = "EXTRA_SELECT_MODE";
    private static final String EXTRA_CAN_ADD_CARD = "EXTRA_CAN_ADD_CARD";

    private StripePaymentSession paymentSession;
    private CardsViewModel viewModel;
    private PaymentCardsBinding binding;
    private ProgressDialog progressDialog;

    /**
     * selectMode: a tapped card is the screen's result; otherwise it is only selected.
     * canAddCard: the footer adds a card; otherwise its clicks are ignored.
     */
    public static Intent createIntent(Context context, boolean selectMode, boolean canAddCard) {
        Intent intent = new Intent(context, CardsListActivity.class);
        intent.putExtra(EXTRA_SELECT_MODE, selectMode);
        intent.putExtra(EXTRA_CAN_ADD_CARD, canAddCard);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view model so that showCards, at the end of onCreate, can read a
        // selected id restored from savedInstanceState.
        paymentSession = new StripePaymentSession(this, savedInstanceState);
        viewModel = new CardsViewModel(ContextCompat.getDrawable(this, android.R.drawable.checkbox_on_background),
                this::onCardPicked);
        binding = DataBindingUtil.setContentView(this, R.layout.cards_list_fragment);
        binding.setCardsViewModel(viewModel);
        // The activity is the handler only when adding is allowed, and a missing extra counts as
        // false.
        binding.setCardsHandler(getIntent().getBooleanExtra(EXTRA_CAN_ADD_CARD, false) ? this : null);
        showCards();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes on the result of Stripe's selection screen, which the session needs in order to
        // learn the picked method.
        paymentSession.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the selected and saved payment ids, so a recreated activity shows the same card.
        paymentSession.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        // Closes any open progress dialog before the session ends, so no dialog stays attached to
        // the finishing window.
        showProgressBar(false);
        paymentSession.releaseSession();
        super.onDestroy();
    }

    @Override
    public void onFooterClicked() {
        // attachView opens Stripe's payment method selection and creates the Stripe session on its
        // first call.
        paymentSession.attachView(this);
    }

    private void showCards() {
        // The session knows at most one id, so the list holds either no card or the single picked
        // card, shown as selected. For example, a null id gives an empty list, and one picked id
        // gives one selected card.
        String picked = paymentSession.getSelectedPaymentId();
        viewModel.setCards(picked == null ? Collections.emptyList() : Collections.singletonList(picked), picked);
    }

    private void onCardPicked(String paymentMethodId) {
        // Outside select mode the card only stays selected and the screen stays open.
        if (getIntent().getBooleanExtra(EXTRA_SELECT_MODE, false)) {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_EXTRA_PAYMENT_METHOD_ID, paymentMethodId));
            finish();
        }
    }

    @Override
    public void showError(String errorMessage) {
        new MessageDisplay.MessageBuilder(binding.getRoot())
                .setMessage(errorMessage)
                .setStyle(MessageDisplay.MessageStyle.SNACK_BAR)
                .show();
    }

    @Override
    public void showPaymentRequired() {
        // Stripe has a card ready to be charged: it is the session's picked card now.
        showCards();
    }

    @Override
    public void showMessage(int resourceId) {
        new MessageDisplay.MessageBuilder(binding.getRoot())
                .setMessageRes(resourceId)
                .setStyle(MessageDisplay.MessageStyle.SNACK_BAR)
                .show();
    }

    @Override
    public void showMessageManualDismiss(int resourceId) {
        new MessageDisplay.MessageBuilder(this)
                .setMessageRes(resourceId)
                .setPositiveRes(android.R.string.ok)
                .show();
    }

    @Override
    public void showProgressBar(boolean showProgressBar) {
        // The session's communicating-state listener uses this one-argument form, which shows a
        // dialog that can't be cancelled, with the default loading text.
        showProgressBar(showProgressBar, R.string.loading_protect);
    }

    @Override
    public void showProgressBar(boolean showProgressBar, int resourceId) {
        showProgress(showProgressBar, resourceId, false);
    }

    @Override
    public void showProgressBar(boolean showProgressBar, boolean cancelable) {
        showProgress(showProgressBar, R.string.loading_protect, cancelable);
    }

    private void showProgress(boolean show, int resourceId, boolean cancelable) {
        // Any earlier dialog is closed and dropped first, so repeated calls never stack dialogs,
        // and show=false only hides the current one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (show) {
            progressDialog = new MessageDisplay.MessageBuilder(this)
                    .setMessageRes(resourceId)
                    .setCancelable(cancelable)
                    .setStyle(MessageDisplay.MessageStyle.PROGRESS_DIALOG)
                    .show();
        }
    }
}
