/*
 * Writes a new mode-change delay to the controller's "mode_change_delay" variable unless the
 * current house mode already holds that value. execute reads a single house-mode snapshot, and
 * applyModeChangeDelay either emits one null or passes the value as a string to
 * ControllerVariableSetter.
 */
package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableSetter;

import rx.Observable;

public class ModeChangeDelayUpdate implements UseCase<Void> {

    private final int modeChangeDelay;

    public ModeChangeDelayUpdate(int modeChangeDelay) {
        this.modeChangeDelay = modeChangeDelay;
    }

    private Observable applyModeChangeDelay(HouseMode houseMode) {
        if (houseMode != null) {
            Integer existingModeChangeDelay = houseMode.modeChangeDelay;
            // The int is boxed for Integer.equals, so a stored 15 against a requested 15 skips the
            // write; a null house mode or a null stored delay always writes.
            if (existingModeChangeDelay != null && existingModeChangeDelay.equals(modeChangeDelay)) {
                return Observable.just(((Void) null));
            }
        }

        return new ControllerVariableSetter("mode_change_delay", String.valueOf(modeChangeDelay)).execute();
    }

    @Override
    public Observable<Void> execute() {
        return new HouseModeQuery()
                .execute()
                .take(1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(this::applyModeChangeDelay)
                .compose(RxUtils.applySchedulers());
    }
}
