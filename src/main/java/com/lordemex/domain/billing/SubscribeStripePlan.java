/*
 * Subscribes the most recent account to a plan, using a payment method id and sending the request
 * through that account's credentials service.
 */
package com.lordemex.domain.billing;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.models.billing.stripe.StripeSubscribeRequest;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class SubscribeStripePlan implements UseCase<Void> {
    /**
     * Built once in the constructor, so every execute call sends the same request.
     */
    private final StripeSubscribeRequest.Request request;

    public SubscribeStripePlan(String paymentMethodId) {
        request = new StripeSubscribeRequest.Request(paymentMethodId);
    }

    private Observable<Void> performCommand(AdditionalServicesService additionalServicesService) {
        return additionalServicesService.subscribeToStripePlan(request);
    }

    @Override
    public Observable<Void> execute() {
        Account lastAccount = Injection.provideAccounts()
                .getLastAccount();
        // Only subscribeOn is set here, so the work starts on the io scheduler. No
        // RxUtils.applySchedulers is applied, unlike the unsubscribe use cases.
        return lastAccount.getCredentialsService()
                .executeAdditionalServicesOperation(this::performCommand)
                .subscribeOn(rx.schedulers.Schedulers.io());
    }
}
