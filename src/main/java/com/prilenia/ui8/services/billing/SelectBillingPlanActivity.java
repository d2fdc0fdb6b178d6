/*
 * Lists the billing plans for one service so the user can pick one and pay for it. The presenter
 * is built from the intent's service id, the Stripe session and the additional-service status, and
 * it pushes plans and state back through the BillingPlanView callbacks. The activity turns each
 * PlanData into a checkable item and reports every check change to the presenter. The Stripe
 * session is created before super.onCreate, saved with instance state, fed activity results and
 * released on destroy. Once a plan is ready, the screen finishes with its plan id and amount as a
 * RESULT_OK result.
 */
package com.prilenia.ui8.services.billing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.prilenia.core.viewmodel.HtmlUtils;
import com.prilenia.databinding.BillingListBinding;
import com.prilenia.dialog.MessageDisplay;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.init.ServiceViewMapper;
import com.prilenia.ui8.services.billing.eula.BillingPlanEulaActivity;
import com.prilenia.ui8.services.billing.payment.cards.CardsListActivity;
import com.prilenia.ui8.services.billing.paymentmethods.stripe.StripePaymentSession;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.models.services.plans.Plan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


public class SelectBillingPlanActivity  extends BaseActivity<BillingPlanPresenter> implements BillingPlanView {

    private BillingPlanListViewModel viewModel;
    private List<PlanData> plans;
    private StripePaymentSession billingHelper;
    private ProgressDialog purchaseProgressDialog;

    /**
     * The extra keys must match the ones read in createPresenter and hideContent; if the service
     * id is missing, it reads back as 0.
     */
    public static Intent createIntent(Context context, long serviceId, ServicesStatusRequest.AdditionalServiceStatus additionalServiceKey) {
        Intent intent = new Intent(context, SelectBillingPlanActivity.class);
        intent.putExtra("SERVICE_ID_INTENT_TAG", serviceId);
        intent.putExtra("additionalServiceKey",additionalServiceKey);
        return intent;
    }

    /**
     * Lazily creates a session without saved state if onCreate has not set one yet.
     */
    private StripePaymentSession getBillingHelper() {
        if (billingHelper == null) {
            billingHelper = new StripePaymentSession(this, null);
        }
        return billingHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so that any getBillingHelper call made during it receives
        // this restored session rather than a new one with null state.
        billingHelper = new StripePaymentSession(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui7_cms_enroll_title);
        setHomeEnabled(true);
        // Built after super.onCreate because it needs getPresenter.
        viewModel = new BillingPlanListViewModel(getPresenter());
        final BillingListBinding binding = DataBindingUtil.setContentView(
                this, R.layout.activity_select_billing_plan_ui8);
        binding.setViewModel(viewModel);
        binding.refreshLayout.setOnRefreshListener(() -> refresh());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getBillingHelper().releaseSession();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getBillingHelper().saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code hideContent uses for the EULA screen, and only a RESULT_OK from
        // it turns on the footer loading state. Other results pass to super and reach the Stripe
        // session only when they carry data.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK){
                viewModel.footer.isLoading.set(true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (data != null) {
                getBillingHelper().handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected BillingPlanPresenter createPresenter() {
        return new SelectBillingPlanPresenter(
                this,
                getIntent().getLongExtra("SERVICE_ID_INTENT_TAG", 0), getBillingHelper(),
                (ServicesStatusRequest.AdditionalServiceStatus) getIntent()
                        .getSerializableExtra("additionalServiceKey"));
    }

    @Override
    public void showErrorMessage(String error) {
        super.showErrorMessage(error);
    }

    @Override
    public void showPlans(List<PlanData> plans) {
        // List.equals compares PlanData element by element, selection included, so pushing an
        // identical list does not rebuild the items or fire their check callbacks again. The first
        // call always rebuilds because this.plans starts null.
        if (!plans.equals(this.plans)) {
            this.plans = plans;
            viewModel.items.clear();
            viewModel.items.addAll(buildItems(plans));
            // The footer stays hidden when there are no plans, even though buildItems still
            // appends it.
            viewModel.footer.isVisible.set(plans.size() > 0);
        }
    }

    /**
     * Maps each plan to an item and collects them synchronously. An empty input yields an empty
     * list, so the footer is always the last element and is the only one when there are no plans.
     */
    private Collection<Object> buildItems(Iterable<PlanData> plans) {
        List<Object> items = rx.Observable.from(plans)
                .map(plan -> createPlanItem(plan))
                .cast(Object.class)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
        items.add(viewModel.footer);
        return items;
    }

    private BillingPlanItemViewModel createPlanItem(PlanData data) {
        final BillingPlanItemViewModel item = new BillingPlanItemViewModel(
                data.plan,
                buildPlanLabel(data),
                String.format("$%.2f/%s", data.price, ServiceViewMapper.cycleLabel(data.period, this)),
                HtmlUtils.fromHtml(data.description));
        // The listener is attached before the initial set below, so if that set changes the value,
        // the presenter receives the matching onPlanSelected or onPlanUnselected call.
        item.isChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (item.isChecked.get()) {
                    getPresenter().onPlanSelected(data.plan);
                } else {
                    getPresenter().onPlanUnselected(data.plan);
                }
            }
        });
        item.isChecked.set(data.selected);
        return item;
    }

    @Override
    public void hideContent() {
        // The EULA result returns through onActivityResult under request code 1000.
        Intent intent = BillingPlanEulaActivity.createIntent(this, getIntent().getLongExtra("SERVICE_ID_INTENT_TAG", 0));
        startActivityForResult(intent, 1000);
    }

    @Override
    public void showProgressBar(boolean isVisible) {
        showProgressBar(isVisible, R.string.loading_protect);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            // A new dialog is built only when none is showing, which avoids stacking several
            // progress dialogs.
            if (purchaseProgressDialog == null || !purchaseProgressDialog.isShowing()) {
                purchaseProgressDialog = (ProgressDialog) (new MessageDisplay.MessageBuilder(this))
                        .setMessageRes(R.string.ui8_thanks_for_purchase_button)
                        .setStyle(MessageDisplay.MessageStyle.PROGRESS_DIALOG)
                        .show();
            }
        } else{
            if (purchaseProgressDialog != null && purchaseProgressDialog.isShowing()){
                purchaseProgressDialog.dismiss();
                // Cleared so the next show builds a fresh dialog.
                purchaseProgressDialog = null;
            }
        }
    }

    @Override
    public void showPurchaseError(String message) {
        new MessageDisplay.MessageBuilder(this)
                .setStyle(MessageDisplay.MessageStyle.DIALOG).setTitleRes(R.string.ui7_error)
                .setMessage(message)
                .setPositiveRes(R.string.ok)
                .setCancelable(false)
                .show();
    }

    @Override
    public void setPurchaseEnabled(boolean aBoolean) {
        viewModel.footer.isEnabled.set(aBoolean);
    }

    @Override
    public void setContinueEnabled(boolean isEnabled) {
        viewModel.isLoading.set(isEnabled);
    }

    @Override
    public void setPlanChecked(Plan plan, boolean checked) {
        // Matches items by Plan.equals; each change to isChecked runs that item's listener, which
        // notifies the presenter again.
        rx.Observable.from(viewModel.items)
                .filter(item -> item instanceof BillingPlanItemViewModel)
                .cast(BillingPlanItemViewModel.class)
                .filter(item -> item.plan.equals(plan))
                .forEach(item -> item.isChecked.set(checked));
    }

    @Override
    public void showPlanReady(String mspPlanId, double amount) {
        finishWithResult(mspPlanId, amount);
    }

    @Override
    public void setPlansLoading(boolean showProgress) {
        // Only in the isVeraProtect configuration does the footer progress follow the argument;
        // otherwise the hasCardInfo resource fixes it and showProgress is ignored.
        if(getResources().getBoolean(R.bool.isVeraProtect)) {
            viewModel.footer.isProgressVisible.set(showProgress);
        } else {
            viewModel.footer.isProgressVisible.set(getResources().getBoolean(R.bool.hasCardInfo));
        }
    }

    /**
     * Without a badge, the name is returned unstyled. With one, the name is coloured with
     * client_color and the badge, coloured red, is appended after a single space.
     */
    private CharSequence buildPlanLabel(PlanData plan) {
        SpannableStringBuilder builder = new SpannableStringBuilder(plan.name);
        if (!TextUtils.isEmpty(plan.badge)) {
            int color = ContextCompat.getColor(this, R.color.client_color);
            builder.setSpan(
                    new ForegroundColorSpan(color),
                    0,
                    builder.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            SpannableString spannableString = new SpannableString(plan.badge);
            int colorRed = ContextCompat.getColor(this, R.color.ui8_red_color);
            spannableString.setSpan(
                    new ForegroundColorSpan(colorRed),
                    0,
                    spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );

            builder
                .append(" ")
                .append(spannableString);
        }
        return builder;
    }

    private void refresh() {
        getPresenter().onRetry();
    }

    /**
     * A caller reads these two extra keys to get the chosen plan id and amount.
     */
    private void finishWithResult(String mspPlanId, double amount) {
        Intent intent = new Intent();
        intent.putExtra("RESULT_EXTRA_MSP_PLAN_ID", mspPlanId);
        intent.putExtra("RESULT_EXTRA_MSP_AMOUNT", amount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void navigateBack() {
        // Opens the card list on top without finishing this activity, so it stays in the back
        // stack.
        Intent intent = CardsListActivity.createIntent(this, false,true);
        startActivity(intent);
    }
}
