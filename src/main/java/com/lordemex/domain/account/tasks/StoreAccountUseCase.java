/*
 * Creates a store account for an account id, email, controller id and list of selected
 * controllers. The request runs through the credentials service's additional-services operation,
 * and each response is checked for null. Work is subscribed on the io scheduler before the shared
 * RxUtils schedulers are composed. If the account, the service or any intermediate stream is null,
 * execute returns null instead of an Observable, so callers must check before subscribing.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.account.StoreAccountData;
import com.lordemex.data.service.mios.models.account.StoreAccountResponse;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class StoreAccountUseCase implements UseCase<StoreAccountResponse> {
    private final long accountId;
    private final String email;
    private final int controllerId;
    private final ArrayList<String> selectedControllers;

    /**
     * A null email or null list is rejected here with an exception. The list is kept as the same
     * reference, so later changes to it appear in the next request.
     */
    public StoreAccountUseCase(long accountId, String email, int controllerId,
            ArrayList<String> selectedControllers) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(selectedControllers, "selectedControllers");
        this.accountId = accountId;
        this.email = email;
        this.controllerId = controllerId;
        this.selectedControllers = selectedControllers;
    }

    @Override
    public Observable<StoreAccountResponse> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            CredentialsService credentialsService = lastAccount.getCredentialsService();
            if (credentialsService != null)  {
                // The stream is raw, so the cast inside map fixes the element type for the
                // following steps.
                Observable fluentStream = credentialsService
                        .executeAdditionalServicesOperation(this::createStoreAccount);
                if (fluentStream != null) {
                    // This is an identity map that only checks each response for null; a null
                    // response fails inside map and reaches the subscriber as onError.
                    fluentStream = fluentStream.map((Func1<StoreAccountResponse, StoreAccountResponse>) r -> {
                        Intrinsics.checkNotNullParameter(r, "configuration");
                        return r;
                    });
                    if (fluentStream != null) {
                        // Switches the upstream work onto the io scheduler before the shared schedulers
                        // apply.
                        fluentStream = fluentStream.subscribeOn(Schedulers.io());
                        if (fluentStream != null) {
                            return fluentStream.compose(RxUtils.applySchedulers());
                        }
                    }
                }
            }
        }

        // This is reached when there is no account, no service, or a null stream; the caller gets
        // null, not an empty Observable.
        return null;
    }

    /**
     * A fresh StoreAccountData is built from the four fields on each call, so every execution
     * sends the current field values.
     */
    private final Observable createStoreAccount(AdditionalServicesService additionalServicesService) {
        Intrinsics.checkNotNullParameter(additionalServicesService, "additionalServicesService");
        return additionalServicesService.createStoreAccount
                (new StoreAccountData(accountId, email, controllerId, selectedControllers));
    }

    public final String getEmail() {
        return email;
    }

    public final long getAccountId() {
        return accountId;
    }

    public final int getControllerId() {
        return controllerId;
    }

    /**
     * The same list instance held by the use case is returned, not a copy.
     */
    public final ArrayList<String> getSelectedControllers() {
        return selectedControllers;
    }
}
