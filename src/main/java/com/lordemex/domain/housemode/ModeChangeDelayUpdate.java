package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableSetter;

import l.e_2;

public class ModeChangeDelayUpdate implements UseCase<Void> {

    private final int modeChangeDelay;

    public ModeChangeDelayUpdate(int modeChangeDelay) {
        this.modeChangeDelay = modeChangeDelay;
    }

    /**
     * An unchanged delay returns a null value without a controller call; null mode or delay forces
     * the write.
     */
    private e_2 applyModeChangeDelay(HouseMode houseMode) {
        if (houseMode != null) {
            Integer existingModeChangeDelay = houseMode.modeChangeDelay;
            if (existingModeChangeDelay != null && existingModeChangeDelay.equals(modeChangeDelay)) {
                return e_2.T(((Void) null));
            }
        }

        return new ControllerVariableSetter("mode_change_delay", String.valueOf(modeChangeDelay)).execute();
    }

    @Override
    public e_2<Void> execute() {
        // Only the first emitted mode is compared and written.
        return new HouseModeQuery()
                .execute()
                .A0(1)
                .w0(l.s.a_2.c())
                .H(this::applyModeChangeDelay)
                .e(RxUtils.applySchedulers());
    }
}
