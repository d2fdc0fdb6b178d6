/*
 * Moves the most recent account from one plan to another by sending a switch request, built from
 * two plan ids, through the account's credentials service.
 */
package com.lordemex.domain.billing;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.models.billing.stripe.StripeSwitchRequest;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class SwitchStripePlan implements UseCase<Void> {
    private final StripeSwitchRequest request;

    /**
     * The ids go to the request in the order they arrive: the current plan first, then the plan to
     * terminate.
     */
    public SwitchStripePlan(String currentPlanId, String terminatePlanId) {
        request = new StripeSwitchRequest(currentPlanId, terminatePlanId);
    }

    private Observable<Void> performCommand(AdditionalServicesService additionalServicesService) {
        return additionalServicesService.switchStripePlan(request);
    }

    @Override
    public Observable<Void> execute() {
        Account lastAccount = Injection.provideAccounts()
                .getLastAccount();
        // No scheduler is applied here, so threading is left to the caller and to
        // executeAdditionalServicesOperation.
        return lastAccount.getCredentialsService()
                .executeAdditionalServicesOperation(this::performCommand);
    }
}
