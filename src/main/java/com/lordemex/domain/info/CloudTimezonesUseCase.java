/*
 * Fetches the timezone list from the cloud service whose server address is read from the
 * controller configuration on every execute call. No schedulers are composed here.
 */
package com.lordemex.domain.info;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.controller.CloudEzloUtils;
import com.lordemex.data.service.mios.models.cloud.common.Timezone;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

/**
 * Orchestrates the loading of the list of timezones.
 */
public final class CloudTimezonesUseCase implements UseCase<List<? extends Timezone>> {

    @Override
    public Observable<List<? extends Timezone>> execute() {
        // The raw cast widens the service's observable to the List<? extends Timezone> type the
        // interface declares.
        return (Observable) CloudEzloUtils.getCloudEzloService(ConfigurationHolder.getControllerConfiguration().getServerCloudEzlo())
                .getTimezonesList();
    }
}
