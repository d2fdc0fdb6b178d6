/*
 * Builds one cloud request for the last account's virtual device list and returns an Observable
 * that emits only the device list from the reply. When the account or its credentials service is
 * missing, the returned Observable fails at once and no request is sent.
 */
package com.lordemex.domain.usecases.virtual;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.common.EmptyParams;
import com.lordemex.data.service.mios.models.cloud.voi.VirtualDeviceItem;
import com.lordemex.data.service.mios.models.cloud.voi.VirtualDeviceListData;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.List;

import io.reactivex.Observable;

/**
 * Asks the cloud ("abstract_list") for the account's virtual devices (abstracts) with the last
 * account, and emits the listed devices.
 */
public final class VirtualDeviceListCall implements UseCaseHolder<List<VirtualDeviceItem>> {

    public Observable<List<VirtualDeviceItem>> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        // A missing account and an account without a credentials service both take the same error
        // path below.
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        // The anonymous TypeReference subclass keeps the generic reply type at runtime, so Jackson
        // can read the body into VirtualDeviceListData.
        Observable<VirtualDeviceListData> result = credentialsService.executeApiCloudOperation(
                operation -> operation.postApiCloudService(new CloudRequest<>("abstract_list", new EmptyParams(), "1"),
                        new TypeReference<VirtualDeviceListData>() {}));
        return RxTransformersKt.applyIoMainObservable(result.map(VirtualDeviceListData::getDevices));
    }
}
