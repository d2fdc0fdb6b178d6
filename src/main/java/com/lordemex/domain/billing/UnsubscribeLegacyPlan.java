/*
 * Cancels a legacy plan, together with a dependent plan id, for the most recent account. Emits the
 * string the service returns, on the schedulers RxUtils applies.
 */
package com.lordemex.domain.billing;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.models.billing.stripe.StripeUnsubscribeRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class UnsubscribeLegacyPlan implements UseCase<String> {
    /**
     * Built once from both ids, so repeated execute calls send the same request.
     */
    private final StripeUnsubscribeRequest.LegacyPlansRequest request;

    public UnsubscribeLegacyPlan(String planId, String dependentPlanId) {
        request = new StripeUnsubscribeRequest.LegacyPlansRequest(planId, dependentPlanId);
    }

    private Observable<String> unsubscribeFromLegacyPlan(AdditionalServicesService additionalServicesService) {
        return additionalServicesService.unsubscribeFromLegacyPlan(request);
    }

    @Override
    public Observable<String> execute() {
        Account lastAccount = Injection.provideAccounts()
                .getLastAccount();
        // The service method is passed by reference. executeAdditionalServicesOperation supplies
        // the AdditionalServicesService it runs on, so this class only contributes the request.
        return lastAccount.getCredentialsService()
                .executeAdditionalServicesOperation(this::unsubscribeFromLegacyPlan)
                .compose(RxUtils.applySchedulers());
    }
}
