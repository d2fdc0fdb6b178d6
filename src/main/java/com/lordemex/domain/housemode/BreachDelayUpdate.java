/*
 * Writes a new breach delay to the controller's "breach_delay" variable, but only when it differs
 * from the value in the current house mode. execute reads one house-mode snapshot, then
 * applyBreachDelay either emits a single null or passes the value as a string to
 * ControllerVariableSetter.
 */
package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableSetter;

import rx.Observable;

public class BreachDelayUpdate implements UseCase<Void> {

    private final int breachDelay;

    public BreachDelayUpdate(int breachDelay) {
        this.breachDelay = breachDelay;
    }

    private Observable applyBreachDelay(HouseMode houseMode) {
        if (houseMode != null) {
            Integer existingBreachDelay = houseMode.breachDelay;
            // Equal values, e.g. an existing 30 and a requested 30, skip the write; a null house
            // mode or a null stored delay always falls through to it.
            if (existingBreachDelay != null && existingBreachDelay.equals(breachDelay)) {
                return Observable.just(((Void) null));
            }
        }

        return new ControllerVariableSetter("breach_delay", String.valueOf(breachDelay)).execute();
    }

    @Override
    public Observable<Void> execute() {
        return new HouseModeQuery()
            .execute()
            .take(1)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .flatMap(this::applyBreachDelay)
            .compose(RxUtils.applySchedulers());
    }
}
