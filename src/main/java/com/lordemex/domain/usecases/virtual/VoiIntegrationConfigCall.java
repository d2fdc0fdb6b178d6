/*
 * Requests the config of a single integration by sending its uuid as a one-element list, then
 * picks that uuid's entry out of the reply map. A missing account or credentials service fails the
 * Observable before any request is sent. A reply that lacks the uuid fails it afterwards.
 */
package com.lordemex.domain.usecases.virtual;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.voi.VoiIntegrationConfigData;
import com.lordemex.data.service.mios.models.cloud.voi.VoiIntegrationConfigParams;
import com.lordemex.data.service.mios.models.cloud.voi.VoiIntegrationsConfigListData;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.Collections;

import io.reactivex.Observable;

/**
 * Asks the cloud ("integrations_config_list") for the configuration of one integration, given by
 * its uuid, and gives that integration's entry; an answer without it ends in an error.
 */
public final class VoiIntegrationConfigCall implements UseCaseHolder<VoiIntegrationConfigData> {
    /**
     * The uuid is used both as the only request parameter and as the lookup key in the reply, so
     * the two must match exactly.
     */
    private final String uuid;

    public VoiIntegrationConfigCall(String uuid) {
        this.uuid = uuid;
    }

    public Observable<VoiIntegrationConfigData> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        Observable<VoiIntegrationsConfigListData> result = credentialsService.executeApiCloudOperation(
                operation -> operation.postApiCloudService(
                        new CloudRequest<>("integrations_config_list", new VoiIntegrationConfigParams(Collections.singletonList(uuid)), "1"),
                        new TypeReference<VoiIntegrationsConfigListData>() {}));
        // This uses flatMap rather than map, so a missing entry becomes an error instead of a null
        // value, which an RxJava stream does not accept. For a uuid "abc" absent from the reply,
        // subscribers get "Integration abc not found".
        return RxTransformersKt.applyIoMainObservable(result.flatMap(list -> {
            VoiIntegrationConfigData config = list.getIntegrations().get(uuid);
            return config != null ? Observable.just(config)
                    : Observable.<VoiIntegrationConfigData>error(new Throwable("Integration " + uuid + " not found"));
        }));
    }
}
