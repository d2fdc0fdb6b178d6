/*
 * Sends the "integrations_list" cloud method with an empty map as params and emits the whole reply
 * as VoiIntegrationsListData, unchanged. When there is no last account, or it has no credentials
 * service, the Observable errors at once and nothing is sent.
 */
package com.lordemex.domain.usecases.virtual;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.voi.VoiIntegrationsListData;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.Collections;

import io.reactivex.Observable;

/**
 * Asks the cloud ("integrations_list") for the account's integrations, keyed by uuid, each with its
 * name and enabled value.
 */
public final class VoiIntegrationsListCall implements UseCaseHolder<VoiIntegrationsListData> {

    public Observable<VoiIntegrationsListData> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        // Unlike the other list calls in this package, no map step follows, so callers receive the
        // full reply object rather than one extracted field.
        Observable<VoiIntegrationsListData> result = credentialsService.executeApiCloudOperation(
                operation -> operation.postApiCloudService(new CloudRequest<>("integrations_list", Collections.emptyMap(), "1"),
                        new TypeReference<VoiIntegrationsListData>() {}));
        return RxTransformersKt.applyIoMainObservable(result);
    }
}
