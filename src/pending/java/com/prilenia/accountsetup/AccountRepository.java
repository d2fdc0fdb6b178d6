package com.prilenia.accountsetup;

import com.prilenia.ui8.register.manual.NewUserData;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import l.e_2;
import l.n.b_2;

/**
 * Callback-based account operations; results come through the b_2<Boolean> callbacks, while
 * account state comes as an e_2 stream.
 */
public interface AccountRepository {
    void saveLocation(ControllerWeatherRequest.Location location, b_2<Boolean> onSave, String controllerPk);
    void saveGeofence(GeoTag tag, b_2<Boolean> onSave);
    void updateAccountWrapper(UserAccountDataWrapper wrapper, b_2<Boolean> onResult);
    void registerUser(NewUserData newUserData);
    e_2<AccountState> getAccountState();
    void clearSession();
    void saveAccountData(AccountData accountData, b_2<Boolean> onSave);
}
