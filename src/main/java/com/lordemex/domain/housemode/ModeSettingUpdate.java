package com.lordemex.domain.housemode;

import android.text.TextUtils;

import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableSetter;

import l.e_2;

public class ModeSettingUpdate implements UseCase<Void> {

    @Override
    public e_2<Void> execute() {
        // Only the first house mode is used, so this writes once rather than on every change.
        return new HouseModeQuery()
                .execute()
                .A0(1)
                .W(mode -> {
                    if (mode == null) return null;
                    else return mode.modeSetting;
                })
                .b0(l.s.a_2.c())
                .H(modeSetting -> {
                    // Empty, null or non-negated settings complete with a null value and write
                    // nothing.
                    if (TextUtils.isEmpty(modeSetting) || modeSetting.indexOf("!") != 0) {
                        return e_2.T(((Void) null));
                    }

                    // Writes the setting back without its leading '!'
                    String updatedSetting = modeSetting.substring(1);
                    return new ControllerVariableSetter("ModeSetting", updatedSetting).execute();
                })
                .e(RxUtils.applySchedulers());
    }
}
