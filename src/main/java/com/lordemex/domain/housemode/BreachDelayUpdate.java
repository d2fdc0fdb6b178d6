package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableSetter;

import l.e_2;

public class BreachDelayUpdate implements UseCase<Void> {

    private final int breachDelay;

    public BreachDelayUpdate(int breachDelay) {
        this.breachDelay = breachDelay;
    }

    /**
     * Writes only when the delay differs from the current value; a null mode or null delay always
     * triggers a write.
     */
    private e_2 applyBreachDelay(HouseMode houseMode) {
        if (houseMode != null) {
            Integer existingBreachDelay = houseMode.breachDelay;
            if (existingBreachDelay != null && existingBreachDelay.equals(breachDelay)) {
                return e_2.T(((Void) null));
            }
        }

        return new ControllerVariableSetter("breach_delay", String.valueOf(breachDelay)).execute();
    }

    @Override
    public e_2<Void> execute() {
        // Takes a single house mode so the setter runs once.
        return new HouseModeQuery()
            .execute()
            .A0(1)
            .w0(l.s.a_2.c())
            .H(this::applyBreachDelay)
            .e(RxUtils.applySchedulers());
    }
}
