/*
 * Exposes account and service data as RxJava 2 Singles. Each method runs a fresh use case per call
 * and converts its result with toV2Single2. Every Single subscribes on the network scheduler. No
 * use case instance is kept or shared between calls.
 */
package com.prilenia.ui8.repository;

import com.prilenia.ui8.dashboard.util.ObservableConvertersKt;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.models.services.list.Service;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.lordemex.domain.services.ServicesStatusUseCase;
import com.lordemex.domain.services.ServicesListUseCase;
import com.lordemex.domain.info.OemBlacklistUseCase;
import com.lordemex.domain.repositories.base.ServicesRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.Single;

import java.util.List;

/**
 * Unlike the neighbouring repositories, this class does not extend RepositoryBase.
 */
public final class ServicesAccountRepositoryImpl implements ServicesRepository {
    private final AppRxSchedulers appRxSchedulers;
    private final SharedPreferenceFixedPersister persister;

    public ServicesAccountRepositoryImpl(AppRxSchedulers appRxSchedulers, SharedPreferenceFixedPersister persister) {
        this.appRxSchedulers = appRxSchedulers;
        this.persister = persister;
    }

    @Override
    public Single<List<String>> getAccountNames() {
        // execute runs when this method is called, not on subscription; subscribeOn only affects
        // where the converted Single is subscribed.
        return ObservableConvertersKt.toV2Single2(new OemBlacklistUseCase().execute())
                .subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public Single<ServicesStatusRequest.Response> requestServicesStatus(boolean reconnect, String location) {
        // Both arguments go straight to the use case constructor, so a new request is configured
        // for each call.
        return ObservableConvertersKt.toV2Single2(new ServicesStatusUseCase(reconnect, location).execute())
                .subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public Single<List<Service>> getServices() {
        return ObservableConvertersKt.toV2Single2(new ServicesListUseCase().execute())
                .subscribeOn(appRxSchedulers.getNetwork());
    }

    @Override
    public Single<AccountData> getAccountData() {
        return ObservableConvertersKt.toV2Single2(new AccountDataUseCase().execute())
                .subscribeOn(appRxSchedulers.getNetwork());
    }
}
