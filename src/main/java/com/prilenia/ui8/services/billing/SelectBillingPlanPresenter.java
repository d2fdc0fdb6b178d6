/*
 * Drives plan selection and payment for an account. Loading the plan list starts at construction.
 * The `plans` list of PlanData is the single record of which plan is selected, and every selection
 * query scans it. Continue fetches an ephemeral key, marks a purchase as pending and attaches
 * PresenterCallback to the PaymentSessionController. When the controller reports that payment is
 * required, the callback either switches plans (upgrade-only status) or subscribes to the selected
 * plan. Success sets planActivated and reports the plan as ready. agreed, purchasePending,
 * planActivated and plans go through SavedState, so the flow can resume after the presenter is
 * recreated.
 */
package com.prilenia.ui8.services.billing;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.ephemeralkey.EphemeralKeyCache;
import com.prilenia.ui8.services.billing.paymentmethods.PaymentSessionController;
import com.prilenia.ui8.services.billing.payment.stripe.StripeSubscriptionErrorCodes;
import com.prilenia.ui8.services.billing.paymentmethods.stripe.StripePaymentSession.PaymentSessionView;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.models.services.plans.Plan;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.billing.GetStripeKey;
import com.lordemex.domain.billing.SubscribeStripePlan;
import com.lordemex.domain.billing.SwitchStripePlan;
import com.lordemex.domain.services.ServiceDetailsUseCase;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

import retrofit2.HttpException;

public class SelectBillingPlanPresenter extends BasePresenter<BillingPlanView>
        implements BillingPlanPresenter, StateHolder<SelectBillingPlanPresenter.SavedState> {

    private final long accountId;
    private final PaymentSessionController billingNavigator;

    private final PaymentSessionView callback = new PresenterCallback();

    /**
     * Null until the first load completes or state is restored. Each entry holds its own selected
     * flag, and onPlanSelected clears the previous selection before setting a new one.
     */
    private List<PlanData> plans;
    private Subscription plansSubscription;

    private ServicesStatusRequest.AdditionalServiceStatus additionalServiceStatus;
    /**
     * A boxed Boolean where null means setAgreed has not been called yet. updateContinueButton
     * treats null like false.
     */
    private Boolean agreed;
    /**
     * Set once the ephemeral key arrives and cleared just before the subscribe request goes out,
     * so one pending purchase leads to at most one request.
     */
    private boolean purchasePending;
    /**
     * Once true, every resume or restore calls notifyPlanSelected again, so the screen keeps
     * showing the ready plan.
     */
    private boolean planActivated;
    private Subscription upgradeSubscription;

    /**
     * Counts open showProgressBar(true) calls, so the bar stays visible until every caller has
     * hidden it.
     */
    private int progressCount;

    SelectBillingPlanPresenter(BillingPlanView presenterView, long accountId,
                               PaymentSessionController billingNavigator, ServicesStatusRequest.AdditionalServiceStatus additionalServiceStatus) {
        super(presenterView);
        this.accountId = accountId;
        this.billingNavigator = billingNavigator;
        this.additionalServiceStatus = additionalServiceStatus;

        // Loading starts at construction, so a view that starts later gets the plans through
        // showPlans in onViewResumed.
        loadPlans();
    }

    /**
     * Calls showProgressBar(false) to release one progress count. HTTP errors are turned into a
     * code and message pair. The server message is preferred, with the exception text as a
     * fallback, and a card_declined code also saves the selected payment id. Any other error,
     * including the null passed by notifyPlanSelected, shows the generic error string.
     */
    private void onPurchaseError(@Nullable Throwable error) {
        showProgressBar(false);

        if (error instanceof HttpException) {
            Pair<StripeSubscriptionErrorCodes, String> response = billingNavigator.errorToMessage((HttpException) error);

            if (isStarted()) {
                presenterView.showPurchaseError(response.second != null
                        ? response.second
                        : error.getMessage());
            }
            if (response.first == StripeSubscriptionErrorCodes.card_declined) {
                billingNavigator.saveSelectedPaymentId();
            }
        } else {
            showMessage(R.string.error);
        }
    }

    private void updateContinueButton() {
        // Enabled only when agreed is TRUE and a plan is selected. For example, agreed null with a
        // plan selected gives false.
        presenterView.setPurchaseEnabled(agreed != null && agreed && getSelectedPlan() != null);
    }

    private void updateLoadingState() {
        if (isStarted()) {
            // Passes true while the plan-load subscription is still active, and false once
            // hidePlans has unsubscribed it.
            presenterView.setContinueEnabled(RxJavaUtils.isSubscribed(plansSubscription));
        }
    }

    private void showPlans() {
        if (plans != null && isStarted()) {
            presenterView.showPlans(plans);
        }
    }

    private void startUpgradeFlow() {
        // The string "false" in a plan field means no target plan. Only the first entry of
        // upgradesTo is used, and get(0) throws if that list is empty.
        if(additionalServiceStatus != null && !additionalServiceStatus.upgradesTo.get(0).plan.equals("false")) {
            String oldPlanId = additionalServiceStatus.plan;
            String newPlanId = additionalServiceStatus.upgradesTo.get(0).plan;
            // Skips the request while a switch is already in flight. onStatusLoaded unsubscribes
            // when the switch finishes, which allows another switch.
            if (!RxJavaUtils.isSubscribed(upgradeSubscription)) {
                presenterView.setProgressVisible(true);
                addSubscription(upgradeSubscription = executeUseCase(new SwitchStripePlan(oldPlanId, newPlanId))
                        .compose(RxUtils.applySchedulers())
                        .subscribe(this::onStatusLoaded, this::onStatusError));
            }
        }
    }

    private static PlanData toPlanData(@NonNull Plan plan, @Nullable Plan selectedPlan) {
        // legacyData and its description must be non-null, or this throws a NullPointerException.
        // Missing text fields become "" through nonNull.
        String extraTitle = plan.legacyData.description.billingPlanExtraTitle;
        return new PlanData(plan, nonNull(plan.mspBundleName), nonNull(extraTitle),
                plan.mspStripeAmount, nonNull(plan.mspStripeCurrency),
                nonNull(plan.legacyData.cyclePeriod), nonNull(plan.legacyData.description.descriptionForAndroid),
                plan.equals(selectedPlan));
    }

    private static String nonNull(String string) {
        return string != null ? string : "";
    }

    private List<PlanData> mapPlans(@NonNull Iterable<Plan> plans) {
        // The selection is read from the current list before the new data replaces it.
        final Plan selectedPlan = getSelectedPlan();
        // Observable.from over an in-memory Iterable emits synchronously, so toBlocking returns at
        // once. An empty input gives an empty list.
        return Observable.from(plans)
                .map((plan) -> toPlanData(plan, selectedPlan))
                .toList().toBlocking().firstOrDefault(Collections.emptyList());
    }

    private int indexOfPlan(@NonNull Plan plan) {
        // Uses Plan.equals and returns the first match, or -1 when plans is null or the plan is
        // absent.
        if (plans != null) {
            for (int i = 0; i < plans.size(); i++) {
                if (plans.get(i).plan.equals(plan)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Subscribes to the selected plan if a purchase is pending.
     */
    private void purchasePlan() {
        final Plan plan = getSelectedPlan();
        // Does nothing unless a plan is selected and a purchase is pending. purchasePending is
        // cleared before the request is sent, so repeated showPaymentRequired callbacks cannot
        // subscribe twice.
        if (plan != null && purchasePending) {
            if(isStarted()){
                presenterView.setProgressVisible(true);
            }
            purchasePending = false;
            // Takes only the first ephemeral key emission, then chains it into the subscribe
            // request.
            addSubscription(EphemeralKeyCache.getEphemeralKey().take(1).flatMap(key -> createActivationRequest(plan, key))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onActivationSuccess, this::onActivationError));
        }
    }

    @Nullable
    private Boolean isPlanChecked(@NonNull Plan plan) {
        // Returns null when plans is not loaded or the plan is not in the list. Both selection
        // callbacks then do nothing.
        return plans != null ? Observable.from(plans)
                .filter(data -> data.plan.equals(plan))
                .map((data) -> data.selected)
                .toBlocking()
                .firstOrDefault(null) : null;
    }

    @Nullable
    private Plan getSelectedPlan() {
        // Returns the first entry flagged selected, or null when none is flagged or plans is null.
        return plans != null ? Observable.from(plans)
                .filter(data -> data.selected)
                .map((planData) -> planData.plan)
                .toBlocking()
                .firstOrDefault(null) : null;
    }

    private void setPlanSelected(@NonNull Plan plan, boolean selected) {
        if (plans != null) {
            final int indexOfPlan = indexOfPlan(plan);
            if (indexOfPlan >= 0) {
                final PlanData data = plans.get(indexOfPlan);
                // PlanData is replaced with a withSelected copy rather than changed in place.
                plans.set(indexOfPlan, data.withSelected(selected));
            }
            // The view is told even when the plan was not found, as long as plans exists.
            presenterView.setPlanChecked(plan, selected);
        }
    }

    /**
     * Checks whether the status offers an upgrade but no downgrade.
     * @param additionalServiceStatus to be checked
     * @return boolean if user can upgrade only
     */
    private Boolean isUpgradeOnly( ServicesStatusRequest.AdditionalServiceStatus additionalServiceStatus) {
        // True only when the first downgrade entry is "false" and the first upgrade entry is not.
        // For example, downgradesTo[0].plan "false" and upgradesTo[0].plan "pro" give true. Both
        // lists need at least one entry.
        if(additionalServiceStatus != null
                && additionalServiceStatus.downgradesTo.get(0).plan.equals("false")
                && !additionalServiceStatus.upgradesTo.get(0).plan.equals("false")) {
            return true;
        } else return false;
    }

    private void onPlansLoaded(List<PlanData> plans) {
        // The list is stored before showPlans because showPlans reads the field. hidePlans then
        // ends the loading state.
        this.plans = plans;
        showPlans();
        hidePlans();
    }

    private void onPlansError(Throwable error) {
        // No plans are stored on failure, but the loading state still ends, so the button state
        // stays consistent.
        hidePlans();
        error.printStackTrace();
    }

    private Observable<Void> createActivationRequest(@NonNull Plan plan, GetStripeKey.StripeKeyResult stripeKey) {
        return executeUseCase(new SubscribeStripePlan(plan.mspStripePlanId));
    }

    /**
     * planActivated is set before notifyPlanSelected, so a later resume or restore shows the plan
     * as ready again.
     */
    private void onActivationSuccess(Void aVoid) {
        if(isStarted()) {
            presenterView.setProgressVisible(false);
        }
        planActivated = true;
        notifyPlanSelected();
    }

    private void onActivationError(Throwable error) {
        if(isStarted()) {
            presenterView.setProgressVisible(false);
        }
        onPurchaseError(error);
    }

    private void onStatusLoaded( Void aVoid) {
        if(isStarted()) {
            presenterView.setProgressVisible(false);
        }
        planActivated = true;
        notifyPlanSelected();
        // Releases the finished switch subscription so the isSubscribed check in startUpgradeFlow
        // lets a later switch through.
        RxJavaUtils.unSubscribe(upgradeSubscription);
    }

    private void onStatusError( Throwable throwable) {
        Timber.e("loadServiceStatus error: %s", throwable.getMessage());
        presenterView.setProgressVisible(false);
        onPurchaseError(throwable);
    }

    private void onPurchaseSuccess(GetStripeKey.StripeKeyResult stripeKey) {
        if(isStarted()){
            presenterView.setProgressVisible(false);
        }
        // Marks the purchase pending before attaching the callback, because the controller may
        // call showPaymentRequired, and so purchasePlan, as soon as it is attached.
        purchasePending = true;

        billingNavigator.attachView(callback);
    }

    private void onPurchaseFailure(Throwable e) {
        e.printStackTrace();
        if (isStarted()) {
            presenterView.setProgressVisible(false);
        }
    }

    @Override
    public void onPlanSelected(@NonNull Plan plan) {
        // Acts only when the plan is in the list and not yet checked. For example, if A is
        // selected and B is tapped, A is cleared first and then B is set, leaving one selection.
        final Boolean planChecked = isPlanChecked(plan);
        if (planChecked != null && !planChecked) {
            final Plan oldPlan = getSelectedPlan();

            if (oldPlan != null) {
                setPlanSelected(oldPlan, false);
            }
            setPlanSelected(plan, true);
            updateContinueButton();
        }
    }

    @Override
    public void onPlanUnselected(@NonNull Plan plan) {
        // Acts only when the plan is known and currently checked, so repeated unselect events do
        // nothing.
        final Boolean planChecked = isPlanChecked(plan);
        if (planChecked != null && planChecked) {
            setPlanSelected(plan, false);
            updateContinueButton();
        }
    }

    @Override
    public void onLoadError() {
        presenterView.hideContent();
    }

    @Override
    public void showProgressBar(boolean isLoading) {
        // For example, two true calls followed by one false leave the count at 1 and the bar
        // shown. Extra false calls are clamped at 0.
        if (isLoading) {
            ++progressCount;
        } else {
            if (--progressCount < 0) {
                progressCount = 0;
            }
        }
        super.showProgressBar(progressCount > 0);
    }

    private void hidePlans() {
        // Ends a load attempt. Unsubscribing plansSubscription makes updateLoadingState report
        // false and allows loadPlans to run again.
        presenterView.setPlansLoading(billingNavigator.hasSelectedPaymentMethod());
        RxJavaUtils.unSubscribe(plansSubscription);
        updateLoadingState();
    }

    private void loadPlans() {
        // Ignored while a load is in flight, so repeated onRetry calls start only one request.
        // take(1) keeps only the first emission.
        if (!RxJavaUtils.isSubscribed(plansSubscription)) {
            addSubscription(plansSubscription = executeUseCase(new ServiceDetailsUseCase(accountId))
                    .map(this::mapPlans)
                    .take(1)
                    .subscribe(this::onPlansLoaded, this::onPlansError));

            // Pushes the new in-flight state to the view when it is started.
            updateLoadingState();
        }
    }

    @Override
    public void onRetry() {
        loadPlans();
    }

    private void notifyPlanSelected() {
        // Does nothing until the view is started, and is called again from onViewResumed. If the
        // selected plan has disappeared, the generic error is shown instead.
        if (isStarted()) {
            final Plan plan = getSelectedPlan();
            if (plan != null) {
                presenterView.showPlanReady(plan.mspStripePlanId, plan.mspStripeAmount);
            } else {
                onPurchaseError(null);
            }
        }
    }

    @Override
    public void onContinueClicked() {
        // The plan is checked up front, but the purchase itself waits for the ephemeral key and
        // then for the controller's callback.
        if(getSelectedPlan() != null) {
            if (isStarted()) {
                presenterView.setProgressVisible(true);
            }
            addSubscription(EphemeralKeyCache.getEphemeralKey().take(1)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onPurchaseSuccess, this::onPurchaseFailure));
        } else {
            Timber.e("could not finish screen, selected plan is null");
        }
    }

    @Override
    public void onBackPressed() {
        presenterView.navigateBack();
    }

    @Override
    public SavedState saveState() {
        // plans is placed in the saved state as is, with each entry's selected flag kept.
        return new SavedState(agreed, purchasePending, planActivated, plans);
    }

    @Override
    public void restoreState(SavedState state) {
        // A null state leaves the constructor's loading in place. Otherwise an activated plan is
        // reported again, or a pending purchase reattaches the callback so the controller can
        // continue the flow.
        if (state != null) {
            planActivated = state.planActivated;
            agreed = state.agreed;
            purchasePending = state.purchasePending;
            plans = state.plans;
            if (planActivated) {
                notifyPlanSelected();
            } else if (purchasePending) {
                billingNavigator.attachView(callback);
            }
            showPlans();
            updateLoadingState();
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();

        // Re-reports an activated plan that finished while the view was stopped, because
        // notifyPlanSelected ignores calls made when not started.
        if (planActivated) {
            notifyPlanSelected();
        }

        showPlans();
        updateLoadingState();
    }

    @Override
    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        updateContinueButton();
    }

    /**
     * Receives payment-session events from the controller. Most calls go straight to the outer
     * presenter, and the progress calls share its counter.
     */
    private class PresenterCallback implements PaymentSessionView {

        @Override
        public void showError(String errorMessage) {
            if (isStarted()) {
                presenterView.showErrorMessage(errorMessage);
            }
        }

        @Override
        public void showPaymentRequired() {
            // Upgrade-only statuses switch the current plan to the upgrade target. Every other
            // case subscribes to the selected plan.
            if(additionalServiceStatus != null && isUpgradeOnly(additionalServiceStatus)) {
                startUpgradeFlow();
            } else {
                purchasePlan();
            }
        }

        @Override
        public void showMessage(int resourceId) {
            SelectBillingPlanPresenter.this.showMessage(resourceId);
        }

        @Override
        public void showMessageManualDismiss(int resourceId) {
            SelectBillingPlanPresenter.this.showMessageManualDismiss(resourceId);
        }

        @Override
        public void showProgressBar(boolean showProgressBar) {
            SelectBillingPlanPresenter.this.showProgressBar(showProgressBar);
        }

        @Override
        public void showProgressBar(boolean showProgressBar, int resourceId) {
            SelectBillingPlanPresenter.this.showProgressBar(showProgressBar, resourceId);
        }

        @Override
        public void showProgressBar(boolean showProgressBar, boolean cancelable) {
            SelectBillingPlanPresenter.this.showProgressBar(showProgressBar, cancelable);
        }
    }

    /**
     * The fields written in writeToParcel must be read back in the same order by the Parcel
     * constructor.
     */
    static class SavedState implements Parcelable {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private final Boolean agreed;
        private final boolean purchasePending;
        private final boolean planActivated;
        private final List<PlanData> plans;

        SavedState(Boolean agreed, boolean purchasePending, boolean planActivated, List<PlanData> plans) {
            this.agreed = agreed;
            this.purchasePending = purchasePending;
            this.planActivated = planActivated;
            this.plans = plans;
        }

        protected SavedState(Parcel in) {
            // readValue is used because agreed may be null, and the two flags follow as single
            // bytes where 0 means false.
            agreed = (Boolean) in.readValue(Boolean.class.getClassLoader());
            purchasePending = in.readByte() != 0;
            planActivated = in.readByte() != 0;
            plans = in.createTypedArrayList(PlanData.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue keeps a null agreed, which a primitive write could not store.
            dest.writeValue(agreed);
            dest.writeByte((byte) (purchasePending ? 1 : 0));
            dest.writeByte((byte) (planActivated ? 1 : 0));
            dest.writeTypedList(plans);
        }
    }
}
