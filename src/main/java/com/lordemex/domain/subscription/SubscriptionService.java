package com.lordemex.domain.subscription;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.prilenia.util.Brand;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Asks the cloud to move the last account to another subscription ("update_subscription"). The
 * cloud decides; a refusal, such as an unpaid plan, arrives as an error.
 */
public class SubscriptionService {

    public static final String UPDATE_SUBSCRIPTION_CALL = "update_subscription";

    /**
     * A plan the account can be moved to, named as the cloud names it.
     */
    public abstract static class SubscriptionType {
        private final String name;

        SubscriptionType(String name) {
            this.name = name;
        }

        public final String getName() {
            return name;
        }

        public static final class ProMonthly extends SubscriptionType {
            public static final ProMonthly INSTANCE = new ProMonthly();

            private ProMonthly() {
                super("pro_monthly");
            }
        }
    }

    /**
     * The wanted plan and the brand of the app that asks for it.
     */
    public static final class UpdateSubscriptionData {
        public final SubscriptionType subscriptionType;
        public final Brand brand;

        public UpdateSubscriptionData(SubscriptionType subscriptionType, Brand brand) {
            this.subscriptionType = subscriptionType;
            this.brand = brand;
        }
    }

    /**
     * Emits true once the cloud has accepted the change.
     */
    public Observable<Boolean> updateSubscription(UpdateSubscriptionData data) {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        Map<String, String> params = new HashMap<>();
        params.put("subscription", data.subscriptionType.getName());
        params.put("brand", data.brand.getKey());
        Observable<Object> result = credentialsService.executeApiCloudOperation(
                (ApiCloudOperation operation) -> operation.postApiCloudService(
                        new CloudRequest<>(UPDATE_SUBSCRIPTION_CALL, params, "1"),
                        new TypeReference<Object>() {}));
        return result.map(response -> Boolean.TRUE);
    }
}
