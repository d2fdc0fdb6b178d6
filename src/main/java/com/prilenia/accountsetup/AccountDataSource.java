/*
 * Declares the account-setup operations, each returning an Observable of Boolean that reports
 * success. AccountDataSourceImpl implements them by running domain use cases and
 * controller-variable setters. Which failures arrive as false and which arrive as errors depends
 * on the method.
 */
package com.prilenia.accountsetup;

import com.prilenia.ui8.common.AcceptedRejectedItems;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.domain.devicerequest.DeviceRequest;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import rx.Observable;

/**
 * Each operation returns an Observable of Boolean. The implementation maps some failures to false and
 * lets others propagate as errors, so callers must handle both.
 */
public interface AccountDataSource {
    Observable<Boolean> setPreferredLanguage(DeviceRequest deviceRequest);

    Observable<Boolean> saveAccount(AccountData account);

    /**
     * controllerPk identifies the controller whose stored weather settings are read and then
     * rewritten with the new location.
     */
    Observable<Boolean> saveLocation(ControllerWeatherRequest.Location location, String controllerPk);

    Observable<Boolean> createAccount(String username, String email, String password);

    Observable<Boolean> updateHouseMode(int consent, int pkUser, Integer settingValue);

    Observable<Boolean> updateGeofence(GeoTag tag);

    Observable<Boolean> updateUserAccount(UserAccountDataWrapper accountWrapper);

    Observable<Boolean> updateUserSettings(int pkGroup, int pkUser, AcceptedRejectedItems dataModel);

    Observable<Boolean> updateDeviceSetting(int pkDevice, Integer settingValue);

    Observable<Boolean> updateSettingValue(int key, Integer value);

    /**
     * Emits true once the credentials are accepted; a rejection reaches the subscriber as an
     * error, not as false.
     */
    Observable<Boolean> verifyCredentials(String username, String password);
}
