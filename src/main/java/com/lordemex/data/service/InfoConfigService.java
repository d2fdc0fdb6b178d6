/*
 * Fetches reference data: the servers list, country phone data, a blacklist, and the regions and
 * cities of a country.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.config.ServersList;
import com.lordemex.data.service.mios.models.info.CitiesResponse;
import com.lordemex.data.service.mios.models.info.CountryPhoneData;
import com.lordemex.data.service.mios.models.info.OemBlacklist;
import com.lordemex.data.service.mios.models.info.RegionsResponse;


import rx.Observable;

public interface InfoConfigService {

    /**
     * The same request as getServersList, returned as an RxJava 2 stream instead of an RxJava 1 one.
     */
    io.reactivex.Observable<ServersList> getServersListRX2();

    Observable<ServersList> getServersList();

    Observable<CountryPhoneData> getCountryPhoneData();

    Observable<OemBlacklist> getBlacklist();

    Observable<RegionsResponse> getRegionsPerCountry(long countryId);

    /**
     * Cities are looked up by both countryId and regionId, so a region ID alone is not enough.
     */
    Observable<CitiesResponse> getCitiesPerRegion(long countryId, long regionId);
}
