package com.prilenia.accountsetup;

import com.prilenia.ui8.common.AcceptedRejectedItems;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.domain.devicerequest.DeviceRequest;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import l.e_2;

/**
 * Each operation returns an e_2 of Boolean. The implementation maps some failures to false and
 * lets others propagate as errors, so callers must handle both.
 */
public interface AccountDataSource {
    e_2<Boolean> setPreferredLanguage(DeviceRequest deviceRequest);

    e_2<Boolean> saveAccount(AccountData account);

    e_2<Boolean> saveLocation(ControllerWeatherRequest.Location location, String controllerPk);

    e_2<Boolean> createAccount(String username, String email, String password);

    e_2<Boolean> updateHouseMode(int consent, int pkUser, Integer settingValue);

    e_2<Boolean> updateGeofence(GeoTag tag);

    e_2<Boolean> updateUserAccount(UserAccountDataWrapper accountWrapper);

    e_2<Boolean> updateUserSettings(int pkGroup, int pkUser, AcceptedRejectedItems dataModel);

    e_2<Boolean> updateDeviceSetting(int pkDevice, Integer settingValue);

    e_2<Boolean> updateSettingValue(int key, Integer value);

    e_2<Boolean> verifyCredentials(String username, String password);
}
