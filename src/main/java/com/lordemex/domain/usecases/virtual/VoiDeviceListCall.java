/*
 * Sends the same "abstract_list" cloud method as VirtualDeviceListCall, but with an empty map as
 * params, and reads the reply as VoiDeviceListData. The returned Observable emits only its device
 * list. Without a last account or its credentials service, the Observable fails at once with
 * "Account is null".
 */
package com.lordemex.domain.usecases.virtual;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.voi.VoiDeviceItem;
import com.lordemex.data.service.mios.models.cloud.voi.VoiDeviceListData;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Asks the cloud ("abstract_list") for the account's abstract devices and emits them as a list
 * (the reply's "abstracts").
 */
public final class VoiDeviceListCall implements UseCaseHolder<List<VoiDeviceItem>> {

    public Observable<List<VoiDeviceItem>> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            // The error is returned rather than thrown, so the caller sees it through onError,
            // like any request failure.
            return Observable.error(new Throwable("Account is null"));
        }
        Observable<VoiDeviceListData> result = credentialsService.executeApiCloudOperation(
                operation -> operation.postApiCloudService(new CloudRequest<>("abstract_list", Collections.emptyMap(), "1"),
                        new TypeReference<VoiDeviceListData>() {}));
        // Only getDevices survives the map, and the rest of the reply is dropped before the result
        // passes through applyIoMainObservable.
        return RxTransformersKt.applyIoMainObservable(result.map(VoiDeviceListData::getDevices));
    }
}
