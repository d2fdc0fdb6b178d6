/*
 * Holds plain factory methods that build data-source objects, and each call constructs a new
 * instance. Their only inputs are the schedulers or context passed in, plus the accounts object
 * fetched from the static Injection holder.
 */
package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.prilenia.ui8.accounts.AccountsHolder;
import com.prilenia.ui8.housemode.pincode.HubInfoRepository;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.DeviceMmsDataSource;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.util.AppRxSchedulers;

public final class DataSourceModule {

    public final DeviceMmsDataSource provideDeviceMmsDataSource() {
        return new DeviceMmsDataSource();
    }

    /**
     * The schedulers go to the new object unchanged; no scheduler is chosen here.
     */
    public final com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl provideDeviceMmsRoomDataSource(final AppRxSchedulers appRxSchedulers) {
        return new com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl(appRxSchedulers);
    }

    /**
     * The account list comes from the static Injection holder at call time rather than from a
     * parameter, so the result depends on that holder's state when this runs.
     */
    public final AccountsHolder provideAccountsDataSource(final Context context) {
        return new AccountsHolder(context, Injection.provideAccounts());
    }

    public final com.prilenia.ui8.housemode.pincode.RoomRepository provideSceneMmsDataSource() {
        return new com.prilenia.ui8.housemode.pincode.RoomRepository();
    }

    public final HubInfoRepository provideUnitMmsDataSource(final AppRxSchedulers appRxSchedulers) {
        return new HubInfoRepository(appRxSchedulers);
    }
}
