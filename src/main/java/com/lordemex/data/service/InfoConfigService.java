package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.config.ServersList;
import com.lordemex.data.service.mios.models.info.CitiesResponse;
import com.lordemex.data.service.mios.models.info.CountryPhoneData;
import com.lordemex.data.service.mios.models.info.OemBlacklist;
import com.lordemex.data.service.mios.models.info.RegionsResponse;

import io.reactivex.Observable;

import rx.Observable;

public interface InfoConfigService {

    /**
     * The same request as getServersList, returned as a g.a stream instead of Observable.
     */
    Observable<ServersList> getServersListRX2();

    Observable<ServersList> getServersList();

    Observable<CountryPhoneData> getCountryPhoneData();

    Observable<OemBlacklist> getBlacklist();

    Observable<RegionsResponse> getRegionsPerCountry(long countryId);

    Observable<CitiesResponse> getCitiesPerRegion(long countryId, long regionId);
}
