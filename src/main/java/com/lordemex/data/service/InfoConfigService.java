package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.config.ServersList;
import com.lordemex.data.service.mios.models.info.CitiesResponse;
import com.lordemex.data.service.mios.models.info.CountryPhoneData;
import com.lordemex.data.service.mios.models.info.OemBlacklist;
import com.lordemex.data.service.mios.models.info.RegionsResponse;

import g.a.p;

import l.e_2;

public interface InfoConfigService {

    /**
     * The same request as getServersList, returned as a g.a stream instead of e_2.
     */
    p<ServersList> getServersListRX2();

    e_2<ServersList> getServersList();

    e_2<CountryPhoneData> getCountryPhoneData();

    e_2<OemBlacklist> getBlacklist();

    e_2<RegionsResponse> getRegionsPerCountry(long countryId);

    e_2<CitiesResponse> getCitiesPerRegion(long countryId, long regionId);
}
