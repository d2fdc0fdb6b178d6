/*
 * Declares the repository used by the account-setup screens. Save and update operations report
 * success through an Action1<Boolean> callback rather than a return value. Account state is
 * exposed as an Observable of SetupAccountStatus, and registerUser and clearSession return
 * nothing.
 */
package com.prilenia.accountsetup;

import com.prilenia.ui8.register.manual.NewUserData;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import rx.Observable;
import rx.functions.Action1;

/**
 * Callback-based account operations; results come through the Action1<Boolean> callbacks, while
 * account state comes as an Observable stream.
 */
public interface AccountRepository {
    void saveLocation(ControllerWeatherRequest.Location location, Action1<Boolean> onSave, String controllerPk);
    void saveGeofence(GeoTag tag, Action1<Boolean> onSave);
    void updateAccountWrapper(UserAccountDataWrapper wrapper, Action1<Boolean> onResult);
    void registerUser(NewUserData newUserData);
    Observable<SetupAccountStatus> getAccountState();
    void clearSession();
    void saveAccountData(AccountData accountData, Action1<Boolean> onSave);
}
