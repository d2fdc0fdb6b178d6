/*
 * Exposes the house mode held in the current user data, both as a one-off snapshot from
 * getCurrentHouseMode and as a stream from execute.
 */
package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.CurrentUserDataLoader;

import rx.Observable;

public class HouseModeQuery implements UseCase<HouseMode> {

    public static HouseMode getCurrentHouseMode() {
        HttpUserData userData = CurrentUserDataLoader.getCurrentUserData();
        return (userData == null) ? null : userData.houseMode;
    }

    @Override
    public Observable<HouseMode> execute() {
        // Missing user data maps to a null house mode, and consecutive house modes that are equal
        // under HouseMode.equals are emitted only once.
        return new CurrentUserDataLoader().execute()
                .map(data -> (data == null) ? null : data.houseMode)
                .distinctUntilChanged();
    }
}
