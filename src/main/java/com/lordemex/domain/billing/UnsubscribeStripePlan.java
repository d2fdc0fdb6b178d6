/*
 * Cancels one plan by id for the most recent account and emits the service's string reply, moved
 * onto the schedulers RxUtils applies.
 */
package com.lordemex.domain.billing;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.models.billing.stripe.StripeUnsubscribeRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class UnsubscribeStripePlan implements UseCase<String> {
    /**
     * Built once from the plan id in the constructor, so each execute call repeats the same
     * request.
     */
    private final StripeUnsubscribeRequest.Request request;

    public UnsubscribeStripePlan(String planId) {
        request = new StripeUnsubscribeRequest.Request(planId);
    }

    private Observable<String> performCommand(AdditionalServicesService additionalServicesService) {
        return additionalServicesService.unsubscribeFromStripePlan(request);
    }

    @Override
    public Observable<String> execute() {
        Account lastAccount = Injection.provideAccounts()
                .getLastAccount();
        // executeAdditionalServicesOperation decides which AdditionalServicesService
        // performCommand runs on, and the schedulers are applied to its result.
        return lastAccount.getCredentialsService()
                .executeAdditionalServicesOperation(this::performCommand)
                .compose(RxUtils.applySchedulers());
    }
}
