/*
 * Fragment that shows the user's subscription plans and opens other screens on the presenter's
 * request. The presenter, built in createViewModel from a host-intent extra and resource flags,
 * hands plans to showServices; each plan becomes an AccountState through buildPlanItem,
 * buildDateText and buildTrialText, and the result replaces the view model's diff list. The static
 * startDate and endDate are written by buildDateText and read at once by buildPlanItem, so those
 * two calls must stay paired on one thread. The static serviceId set by showServiceId is what
 * showWelcome and showHelp later pass on. The payment session is created in onCreate, saved in
 * onSaveInstanceState and released in onDestroyView.
 */
package com.prilenia.ui8.account.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.dialog.MessageDisplay;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.databinding.SwipeRefreshBinding;
import com.prilenia.ui8.account.legacyplans.LegacyPlansActivity;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.init.ServiceViewMapper;
import com.prilenia.ui8.services.billing.paymentmethods.stripe.CardsPaymentFlow;
import com.prilenia.ui8.services.billing.paymentmethods.stripe.StripePaymentSession;
import com.prilenia.ui8.services.configure.contacts.list.EmergencyContactsListActivity;
import com.prilenia.ui8.services.configure.location.ServiceLocationActivity;
import com.prilenia.ui8.services.details.AdditionalServiceDetailsActivity;
import com.prilenia.ui8.services.list.AdditionalServicesActivity;
import com.prilenia.ui8.services.liveTestMode.LiveTestModeActivity;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.util.AppNavigator;
import com.prilenia.util.DateFormats;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.functions.Action1;

public class MyAccountFragment extends com.prilenia.presenter.BaseFragment<com.prilenia.ui8.account.details.MyAccountContract> implements com.prilenia.ui8.account.details.MyAccountView, com.prilenia.fragments.ChoiceCallback {

    /**
     * Flag 16 is Pattern.LITERAL, so "UTC" is matched as plain text; used to strip that marker
     * from date and trial strings.
     */
    private static final Pattern utcPattern = Pattern.compile("UTC", 16);
    // Second line (end date) of the most recently built date text
    private static String endDate;
    // First line (start date) of the most recently built date text
    private static String startDate;
    /**
     * Subscription of the latest list update; cancelled before each new update and in
     * onDestroyView.
     */
    private rx.Subscription plansSubscription;
    /**
     * Created in onCreate from the saved bundle; getBillingHelper makes a stateless one only if
     * this is still null.
     */
    private com.prilenia.ui8.services.billing.paymentmethods.stripe.StripePaymentSession billingHelper;
    /**
     * Cancelled and cleared in onDetach.
     */
    private rx.Subscription detachSubscription;
    /**
     * Static, so the value outlives this instance; stays 0 until showServiceId is called.
     */
    private static long serviceId;
    /**
     * The lambda resolves getViewModel only when run, so the presenter from createViewModel is
     * used rather than one needed at construction.
     */
    private final com.prilenia.ui8.account.details.AccountViewModel viewModel = new com.prilenia.ui8.account.details.AccountViewModel(() -> loadAccount());

    /**
     * Only the positive button calls the consumer, and the value it gets is the isVeraProtect
     * resource flag, not the button choice; negative or dismissal does nothing.
     */
    private void onCancelConfirmed(Action1<Boolean> consumer, MessageDisplay.ButtonType buttonType) {
        if (buttonType == MessageDisplay.ButtonType.POSITIVE) {
            consumer.call(getResources().getBoolean(com.lordemex.android.R.bool.isVeraProtect));
        }
    }

    /**
     * Also stores each plan's showCancel in UserSessionStore; mapped in list order, the last plan
     * wins, so plans with true then false leave false stored.
     */
    private com.prilenia.ui8.account.details.AccountState toPlanItem(com.prilenia.ui8.account.details.SubscriptionPlan subscriptionPlan) {
        UserSessionStore.setCancelEnabled(subscriptionPlan.showCancel);
        return buildPlanItem(subscriptionPlan, getContext(), getViewModel());
    }

    /**
     * Null before the first showServices call.
     */
    private void unsubscribePlans() {
        if (plansSubscription != null) {
            plansSubscription.unsubscribe();
        }
    }

    /**
     * With d = 9.5 this gives "$9.50/" plus the label ServiceViewMapper.cycleLabel returns for the
     * period; the default locale sets the decimal separator, so a German locale gives "$9,50/".
     */
    private static String formatPrice(Double d, String str, Context context) {
        return String.format(Locale.getDefault(), "$%.2f/%s", d, ServiceViewMapper.cycleLabel(str, context));
    }

    /**
     * Returns the session from onCreate, creating one without saved state only if the field is
     * null.
     */
    private com.prilenia.ui8.services.billing.paymentmethods.stripe.StripePaymentSession getBillingHelper() {
        if (this.billingHelper == null) {
            this.billingHelper = new StripePaymentSession(getHostActivity(), null);
        }
        return this.billingHelper;
    }

    /**
     * buildDateText must run before the constructor arguments read startDate and endDate, since it
     * is what sets those statics for this plan.
     */
    private static AccountState buildPlanItem(com.prilenia.ui8.account.details.SubscriptionPlan subscriptionPlan, Context context, com.prilenia.ui8.account.details.AccountCallbacks accountCallbacks) {
        CharSequence buildDateText = buildDateText(subscriptionPlan, context);
        AccountState accountState = new AccountState(
                subscriptionPlan.planId, subscriptionPlan.name,
                formatPrice(
                        subscriptionPlan.price,
                        subscriptionPlan.billingPeriod,
                        context
                ), subscriptionPlan.badgeResId, buildDateText,
                startDate,
                endDate,
                buildTrialText(
                        subscriptionPlan,
                        context
                ),
                accountCallbacks
        );
        // A null status resource leaves statusText null instead of resolving a string.
        accountState.statusText.set(subscriptionPlan.statusResId == null ? null :
                context.getString(subscriptionPlan.statusResId));
        accountState.showBanner.set(subscriptionPlan.showBanner);
        // Only the presence of a discount resource matters here, not its value.
        accountState.showDiscount.set(subscriptionPlan.discountResId != null);
        accountState.showUpgrade.set(subscriptionPlan.showUpgrade);
        accountState.showRenew.set(subscriptionPlan.showRenew);
        accountState.showCancel.set(subscriptionPlan.showCancel);
        accountState.showAddOn.set(subscriptionPlan.showAddOn);
        accountState.showPending.set(subscriptionPlan.showPending);
        accountState.showDetails.set(subscriptionPlan.showDetails);
        accountState.showManage.set(subscriptionPlan.showManage);
        accountState.showSupport.set(subscriptionPlan.showSupport);
        // upgradeEnabled mirrors showUpgrade; no separate source is used.
        accountState.upgradeEnabled.set(subscriptionPlan.showUpgrade);
        return accountState;
    }

    private static CharSequence buildDateText(SubscriptionPlan subscriptionPlan, Context context) {
        Date date;
        try {
            // A parse failure leaves date null, so no status word is written but the raw end date
            // is still appended.
            date = DateFormats.usDate.parse(subscriptionPlan.endDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder(context.getString(com.lordemex.android.R.string.ui7_start_date));
        spannableStringBuilder.append(":").append(" ");
        // Start text with the literal "UTC" removed; surrounding spaces stay, and a null startDate
        // throws from matcher.
        spannableStringBuilder.append(
                new SpannableString(utcPattern.matcher(subscriptionPlan.startDate).replaceAll(Matcher.quoteReplacement(""))))
                .append("\n").append(context.getString(com.lordemex.android.R.string.ui7_end_date))
                .append(":").append(" ");
        // End time now or later gives the active wording unless the status is pending
        // cancellation; a past end time always gives the cancelled wording.
        if (date != null) {
            if (System.currentTimeMillis() <= date.getTime()) {
                // The null check comes first because the Integer is unboxed for the != comparison
                // and would throw on null.
                if (subscriptionPlan.statusResId == null || subscriptionPlan.statusResId != com.lordemex.android.R.string.ui8_pending_cancellation) {
                    spannableStringBuilder.append(context.getString(com.lordemex.android.R.string.ui8_active_subscription));
                } else {
                    spannableStringBuilder.append(context.getString(com.lordemex.android.R.string.ui8_subscription_cancelled));
                }
            } else {
                spannableStringBuilder.append(context.getString(com.lordemex.android.R.string.ui8_subscription_cancelled));
            }
        }
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(
                new SpannableString(utcPattern.matcher(subscriptionPlan.endDate).replaceAll(Matcher.quoteReplacement(""))));
        // Splits at the first newline, which is the one appended above unless the start label or
        // start text holds one; the end part keeps the status word, space and end date.
        String text = spannableStringBuilder.toString();
        int indexOf = text.indexOf("\n");
        startDate = text.substring(0, indexOf);
        endDate = text.substring(indexOf + 1);
        return spannableStringBuilder;
    }

    /**
     * Returns an empty string, never null, when the plan has no trial text, and a plain String
     * otherwise.
     */
    private static CharSequence buildTrialText(SubscriptionPlan subscriptionPlan, Context context) {
        if (subscriptionPlan.freeTrialText != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(com.lordemex.android.R.string.ui7_your_free_trial_period));
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(
                    utcPattern.matcher(subscriptionPlan.freeTrialText).replaceAll(Matcher.quoteReplacement("")));
            return spannableStringBuilder.toString();
        }
        return "";
    }

    /**
     * Run through the view model's action callback.
     */
    private void loadAccount() {
        this.getViewModel().onAction();
    }

    /**
     * Swipe-to-refresh handler set in onCreateView.
     */
    private void refreshPresenter() {
        this.getViewModel().refresh();
    }

    @Override // com.prilenia.ui8.account.details.MyAccountView
    public void showServices(List<SubscriptionPlan> list) {
        // Cancels any earlier update so it cannot finish after this one.
        unsubscribePlans();
        // Mapping runs synchronously on the calling thread through toBlocking, one toPlanItem per
        // plan in order; an empty list yields an empty list and clears the rows, and a detached
        // fragment's null context fails in buildDateText.
        List planItems = Observable.from(
                list
        ).map(
                this::toPlanItem
        ).toList().toBlocking().first();
        // The returned subscription is kept so the next call or onDestroyView can cancel it.
        plansSubscription = AdapterUtils.updateListWithProgress(this.viewModel.itemsAdapter, planItems, this);
    }

    @Override // com.prilenia.ui8.account.details.MyAccountView
    public void showServiceIndex(int i) {
        if (getContext() != null) {
            // Request code 105 is what onActivityResult checks; nothing starts while detached.
            startActivityForResult(LiveTestModeActivity.newIntent(getContext(), i), 105);
        }
    }

    @Override // com.prilenia.ui8.account.details.MyAccountView
    public void showServiceId(long j) {
        serviceId = j;
    }

    @Override
    public void showWelcome() {
        startActivity(ServiceLocationActivity.createIntent(getContext(), serviceId));
    }

    @Override // com.prilenia.presenter.BaseFragment
    protected MyAccountContract createViewModel() {
        boolean z;
        Intent intent = getHostActivity().getIntent();
        if (intent == null || !intent.hasExtra("is_from_billing_plan")) {
            z = false;
        } else {
            z = intent.getBooleanExtra("is_from_billing_plan", false);
        }
        return new com.prilenia.ui8.account.details.MyAccountPresenter(this, new CardsPaymentFlow(this.getHostActivity()), z, ServiceStatusHelper.hasPowerToConnect(), getResources().getBoolean(com.lordemex.android.R.bool.isVeraProtect));
    }

    @Override
    public void askConfirmation(Action1<Boolean> consumer) {
        new MessageDisplay.MessageBuilder(getContext())
                .setResultListener(buttonType -> onCancelConfirmed(consumer, buttonType))
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setDuration(MessageDisplay.Duration.INDEFINITE)
                .setMessageRes(
                        com.lordemex.android.R.string.ui8_cance_plan_alert
                ).setPositiveRes(
                        com.lordemex.android.R.string.kYes_protect
                ).setNegativeRes(
                        com.lordemex.android.R.string.kNo
                ).show();
    }

    @Override
    public void chooseYes(int i) {
    }

    @Override
    public void chooseNo(int i) {
    }

    @Override
    public void setProgressVisible(boolean z) {
        viewModel.loading.set(z);
    }

    @Override
    public void closeDialog() {
        // Opens the additional services list.
        startActivity(AdditionalServicesActivity.newIntent(getContext()));
    }

    @Override
    public void showStatus(ServicesStatusRequest.AdditionalServiceStatus additionalServiceStatus) {
        startActivity(LegacyPlansActivity.createIntent(getContext(), additionalServiceStatus));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; only that result from request 105 clears the presenter's
        // services and refreshes, and any other result is ignored.
        if (i == 105 && i2 == -1) {
            this.getViewModel().setAccountServices(new ArrayList<>());
            this.getViewModel().refresh();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The saved bundle lets the session restore what onSaveInstanceState stored.
        this.billingHelper = new StripePaymentSession(this.getHostActivity(), bundle);
        super.onCreate(bundle);
        setTitle(com.lordemex.android.R.string.ui7_account_account_information);
        // Refreshes the shared session tracker each time the fragment is created.
        com.prilenia.dashboard.home.SessionTracker.getInstance().refreshStatus();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated layout is bound to viewModel, whose flags and list drive the screen.
        SwipeRefreshBinding swipeRefreshBinding = (SwipeRefreshBinding) DataBindingUtil.inflate(layoutInflater, com.lordemex.android.R.layout.my_account_fragment_ui8, viewGroup, false);
        swipeRefreshBinding.setModel(viewModel);
        swipeRefreshBinding.swipeRefresh.setOnRefreshListener(() -> refreshPresenter());
        return swipeRefreshBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribePlans();
        // Goes through getBillingHelper, so a session exists to release even if the field is null.
        getBillingHelper().releaseSession();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.detachSubscription != null) {
            this.detachSubscription.unsubscribe();
        }
        this.detachSubscription = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Session state is written before the base class saves its own state.
        this.getBillingHelper().saveState(bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void setLoadingVisible(boolean z) {
        // Drives cancelVisible; the loading flag is set only by setProgressVisible.
        viewModel.cancelVisible.set(z);
    }

    @Override
    public void showHelp() {
        // Passes the serviceId last given to showServiceId, or 0 if none was.
        startActivity(EmergencyContactsListActivity.createIntent(getContext(), null, false, serviceId));
    }

    @Override
    public void showServiceDetails(DetailsService detailsService, ServicesStatusRequest.AdditionalServiceStatus additionalServiceStatus) {
        if (getContext() != null) {
            startActivity(
                    AdditionalServiceDetailsActivity.newIntent(
                            getContext(),
                            detailsService,
                            additionalServiceStatus
                    )
            );
        }
    }

    @Override
    public void closeScreen() {
        Context context = getContext();
        if (context != null) {
            // Restarts the task at the app's launch activity; nothing happens while detached.
            AppNavigator.restartTask(context, AppNavigator.getLaunchIntent(context), AppNavigator.getLaunchClass(context));
        }
    }
}
