/*
 * Declares Retrofit calls that read server lists, countries with providers, cities, regions and an
 * OEM blacklist from the info config service. Each call fixes its selector flags in the path's
 * query string and appends its own ids.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.models.config.ServersList;
import com.lordemex.data.service.mios.models.info.CitiesResponse;
import com.lordemex.data.service.mios.models.info.CountryPhoneData;
import com.lordemex.data.service.mios.models.info.OemBlacklist;
import com.lordemex.data.service.mios.models.info.RegionsResponse;


import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MiosInfoConfigService {

    /**
     * Returns the RxJava 2 Observable instead of the RxJava 1 one; the RxJava 1 version below is deprecated.
     */
    @GET("/info/config/config?Server=1")
    io.reactivex.Observable<ServersList> getServersListRX2(@Query("PK_Oem") String oemPK);

    /**
     * Sends the same request as getServersListRX2, and only the returned Observable type differs.
     * Each method works only on a Retrofit instance whose call adapter handles its Observable
     * type.
     */
    @GET("/info/config/config?Server=1")
    @Deprecated
    Observable<ServersList> getServersList(@Query("PK_Oem") String oemPK);

    @GET("/info/config/config?Country=1&Country_Provider=1")
    Observable<CountryPhoneData> getCountriesAndProviders();

    /**
     * Both ids are primitive longs and so are always sent, for example country 1 and region 5 give
     * cities?PK_Country=1&PK_Region=5.
     */
    @GET("/info/config/cities")
    Observable<CitiesResponse> getCities(@Query("PK_Country") long pk_country, @Query("PK_Region") long pk_region);

    @GET("/info/config/regions")
    Observable<RegionsResponse> getRegions(@Query("PK_Country") long pk_country);

    @GET("/info/config/config?OemBlacklist=1&Attribute=RapidResponse")
    Observable<OemBlacklist> getBlacklist(@Query("PK_Oem") String pk_oem);
}
