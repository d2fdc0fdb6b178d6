/*
 * Fetches the billing key for the most recent account and returns both the raw JSON text and its
 * parsed form. The request runs through the account's credentials service. The reply is parsed
 * with the shared Json parser and then moved onto the schedulers that RxUtils applies.
 */
package com.lordemex.domain.billing;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.mios.models.billing.stripe.StripeKeyRequest;
import com.lordemex.data.utils.Json;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.io.IOException;

import rx.Observable;

public class GetStripeKey implements UseCase<GetStripeKey.StripeKeyResult> {

    @Override
    public Observable<StripeKeyResult> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        // Without a last account, no request is made. The caller gets an error observable rather
        // than an exception thrown from execute.
        if (account != null) {
            return account.getCredentialsService()
                    .executeAdditionalServicesOperation(AdditionalServicesService::getStripeKey)
                    .map(json -> {
                        try {
                            // A parse failure is rethrown through Exceptions.propagate, which
                            // wraps the checked IOException so the lambda can throw it and the
                            // stream ends in onError.
                            StripeKeyRequest.Response response = Json.get().fromJson(json, StripeKeyRequest.Response.class);
                            return new StripeKeyResult(json, response);
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw rx.exceptions.Exceptions.propagate(e);
                        }
                    })
                    .compose(RxUtils.applySchedulers());
        }

        return Observable.error(new NullPointerException("null last account"));
    }

    public static class StripeKeyResult {
        public final String json;
        public final StripeKeyRequest.Response response;

        public StripeKeyResult(String json, StripeKeyRequest.Response response) {
            this.json = json;
            this.response = response;
        }
    }
}
