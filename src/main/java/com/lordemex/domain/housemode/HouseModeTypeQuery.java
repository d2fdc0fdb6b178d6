/*
 * Reads the controller's "Mode" variable and converts it to a HouseMode.ModeType through
 * HouseMode.ModeType.fromValue.
 */
package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableLoader;

import rx.Observable;

public class HouseModeTypeQuery implements UseCase<HouseMode.ModeType> {

    @Override
    public Observable<HouseMode.ModeType> execute() {
        // A value that is not an integer makes Integer.valueOf throw NumberFormatException, which
        // ends the stream with an error.
        return new ControllerVariableLoader("Mode")
            .execute()
            .map(value -> HouseMode.ModeType.fromValue(Integer.valueOf(value)))
            .compose(RxUtils.applySchedulers());
    }
}
