/*
 * Turns one service status into display data and drives its cancellation. On each resume it
 * converts the status into a LegacyPlanItem and sends it to the view, but only while started. A
 * cancel request asks the view to confirm. The confirmed callback shows progress, waits for the
 * first ephemeral key and then runs UnsubscribeLegacyPlan. It ends either in navigation to My
 * Account or in an error message.
 */
package com.prilenia.ui8.account.legacyplans;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.permission.UserRoleChecker;
import com.prilenia.ui8.ephemeralkey.EphemeralKeyCache;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.domain.billing.GetStripeKey;
import com.lordemex.domain.billing.UnsubscribeLegacyPlan;

import rx.Observable;

public class LegacyPlanPresenter extends BasePresenter<LegacyPlanView> implements LegacyPlanActions {

    /**
     * The status given at construction; every refresh and the cancel request read from it.
     */
    private ServicesStatusRequest.AdditionalServiceStatus status;
    /**
     * Status ids "1" and "3" select the cms icon in iconFor; all other ids get acm.
     */
    private final String firstPlanId = "1";
    private final String secondPlanId = "3";

    protected LegacyPlanPresenter(LegacyPlanView planView, ServicesStatusRequest.AdditionalServiceStatus status) {
        super(planView);
        this.status = status;
    }

    /**
     * True when the plan is Active and hasCancelPermission passes, or when canCancel is exactly 1
     * whatever the state; the null check avoids unboxing a null canCancel.
     */
    private boolean isCancellable(ServicesStatusRequest.AdditionalServiceStatus statusItem) {
        if ((statusItem.state == ServicesStatusRequest.AdditionalServiceState.Active && hasCancelPermission())
                || (statusItem.canCancel != null && statusItem.canCancel == 1)) {
            return true;
        }
        return false;
    }

    /**
     * The start date shown is ff_purchaseDate when renewalDate is later than purchaseDate, and
     * ff_renewalDate otherwise; for example, renewalDate 200 and purchaseDate 100 pick
     * ff_purchaseDate. The end date is ff_currentPeriodEnd.
     */
    private LegacyPlanItem toPlanItem(ServicesStatusRequest.AdditionalServiceStatus status) {

        return new LegacyPlanItem(status.serviceName,
                status.totalAmount,
                status.billingCycle,
                statusTextFor(status.state),
                status.renewalDate > status.purchaseDate ? status.ff_purchaseDate : status.ff_renewalDate,
                status.ff_currentPeriodEnd,
                iconFor(status),
                isCancellable(status));
    }

    private int iconFor(final ServicesStatusRequest.AdditionalServiceStatus item) {
        // item.id is dereferenced, so it must not be null.
        return item.id.equals(firstPlanId) || item.id.equals(secondPlanId) ? R.drawable.cms : R.drawable.acm;
    }

    private Integer statusTextFor(ServicesStatusRequest.AdditionalServiceState status) {
        // Switching on a null state throws, so state must be set; any state not listed, Active
        // included, gives null and thus no status text.
        switch (status) {
            case PendingPayment:
                return R.string.ui8_pending_payment;
            case PendingActivation:
                return R.string.ui8_pending_activation;
            case ActivePendingCancellation:
                return R.string.ui8_pending_cancellation;
            default:
                return null;
        }
    }

    /**
     * Both the basic permissions check and the end-user role must hold.
     */
    private static boolean hasCancelPermission() {
        boolean userPermission = UserRoleChecker.hasPermission(Identity.Permission.UserPermissionEndUser);
        return PermissionChecker.hasAllBasicPermissions() && userPermission;
    }

    /**
     * The key result only makes the call wait until a key is available; the unsubscribe uses the
     * billing plan and billing keys of the stored status.
     */
    private Observable<String> cancelPlan(GetStripeKey.StripeKeyResult stripeKeyResult) {
        return executeUseCase(new UnsubscribeLegacyPlan(this.status.pk_billingPlan, this.status.pk_billing));
    }

    /**
     * Hides progress before leaving for the account screen.
     */
    private void onCancelSuccess(String response) {
        showProgressBar(false);
        presenterView.openMyAccount();
    }

    private void onCancelError(Throwable e) {
        showProgressBar(false);
        e.printStackTrace();
        showMessage(R.string.error);
    }

    /**
     * take(1) makes only the first key trigger an unsubscribe. Both outcomes hide the progress bar
     * shown here.
     */
    private void cancelSubscription() {
        showProgressBar(true, R.string.ui8_please_wait_cancelling);

        addSubscription(
                EphemeralKeyCache.getEphemeralKey()
                        .take(1)
                        .flatMap(stripeKeyResult -> cancelPlan(stripeKeyResult))
                        .subscribe(response -> onCancelSuccess(response), e -> onCancelError(e))
        );
    }

    private void refreshPlan() {
        // The view is touched only while started; onViewResumed repeats this, so nothing is lost.
        if (isStarted()) {
            presenterView.showPlan(toPlanItem(status));
        }
    }

    @Override
    public void onCancelRequested() {
        // Cancellation starts only from the view's confirmation callback.
        presenterView.confirmCancel(() -> cancelSubscription());
    }


    @Override
    public void onViewResumed() {
        // Calls super first; refreshPlan then re-sends the plan on every resume.
        super.onViewResumed();
        refreshPlan();
    }
}
