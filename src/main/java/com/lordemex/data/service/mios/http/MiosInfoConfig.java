/*
 * Forwards public lookup calls for the OEM blacklist, country phone data, regions, cities and the
 * server list to a Retrofit client built with buildPublicService. Calls that depend on the OEM
 * read pkOem from the stored configuration each time they run. The region and city lookups take
 * their ids from the caller.
 */
package com.lordemex.data.service.mios.http;

import com.lordemex.data.service.InfoConfigService;
import com.lordemex.data.service.mios.http.retrofit.MiosInfoConfigService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils;
import com.lordemex.data.service.mios.models.config.ServersList;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.info.CitiesResponse;
import com.lordemex.data.service.mios.models.info.CountryPhoneData;
import com.lordemex.data.service.mios.models.info.OemBlacklist;
import com.lordemex.data.service.mios.models.info.RegionsResponse;


import rx.Observable;

public class MiosInfoConfig implements InfoConfigService {
    private final MiosInfoConfigService infoConfigService;

    /**
     * Kept so that getBlacklist and both server list calls can read authConfiguration.getPkOem()
     * on every call.
     */
    private final Configuration configuration;

    public MiosInfoConfig(final Configuration configuration) {
        this.configuration = configuration;
        infoConfigService = MiosRestRetrofitFactoryUtils.buildPublicService(configuration, MiosInfoConfigService.class);

    }

    @Override
    public Observable<OemBlacklist> getBlacklist() {
        return infoConfigService.getBlacklist(configuration.authConfiguration.getPkOem());
    }

    @Override
    public Observable<CitiesResponse> getCitiesPerRegion(final long countryId, final long regionId) {
        return infoConfigService.getCities(countryId, regionId);
    }

    @Override
    public Observable<CountryPhoneData> getCountryPhoneData() {
        return infoConfigService.getCountriesAndProviders();
    }

    @Override
    public Observable<RegionsResponse> getRegionsPerCountry(final long countryId) {
        return infoConfigService.getRegions(countryId);
    }

    /**
     * RxJava 1 form of the server list request; getServersListRX2 sends the same OEM key but
     * returns an RxJava 2 Observable.
     */
    @Deprecated
    @Override
    public Observable<ServersList> getServersList() {
        return infoConfigService.getServersList(configuration.authConfiguration.getPkOem());
    }

    @Override
    public io.reactivex.Observable<ServersList> getServersListRX2() {
        return infoConfigService.getServersListRX2(configuration.authConfiguration.getPkOem());
    }
}
