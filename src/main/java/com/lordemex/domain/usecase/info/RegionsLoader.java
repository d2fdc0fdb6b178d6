/*
 * Loads the regions of one country from the info configuration service, which is built from the
 * configuration that ConfigurationHolder returns when execute is called.
 */
package com.lordemex.domain.usecase.info;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.info.RegionsResponse;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.Collections;

import rx.Observable;

public class RegionsLoader implements UseCase<RegionsResponse> {

    /**
     * Passed unchanged to getRegionsPerCountry.
     */
    private final long countryId;

    public RegionsLoader(long countryId) {
        this.countryId = countryId;
    }

    @Override
    public Observable<RegionsResponse> execute() {
        // Any failure yields a RegionsResponse with an empty list instead of an error, so
        // subscribers cannot tell a failed request from a country with no regions.
        return Injection
                .provideServicesFactory()
                .buildInfoConfigService(ConfigurationHolder.getConfiguration())
                .getRegionsPerCountry(countryId)
                .onErrorReturn(throwable -> new RegionsResponse(Collections.emptyList()))
                .compose(RxUtils.applySchedulers());
    }
}
