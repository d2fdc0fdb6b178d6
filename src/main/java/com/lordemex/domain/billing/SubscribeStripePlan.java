package com.lordemex.domain.billing;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.models.billing.stripe.StripeSubscribeRequest;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Use case that subscribes the last account to a Stripe plan with a payment method id fixed at
 * construction.
 */
public class SubscribeStripePlan implements UseCase<Void> {
    private final StripeSubscribeRequest.Request request;

    public SubscribeStripePlan(String paymentMethodId) {
        request = new StripeSubscribeRequest.Request(paymentMethodId);
    }

    private e_2<Void> performCommand(AdditionalServicesService additionalServicesService) {
        return additionalServicesService.subscribeToStripePlan(request);
    }

    @Override
    public e_2<Void> execute() {
        Account lastAccount = Injection.provideAccounts()
                .getLastAccount();
        // Unlike GetStripeKey there is no null check here, so a missing last account throws from
        // execute() itself.
        return lastAccount.getCredentialsService()
                .executeAdditionalServicesOperation(this::performCommand)
                .w0(l.s.a_2.c());
    }
}
