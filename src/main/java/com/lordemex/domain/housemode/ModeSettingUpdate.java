/*
 * Clears the leading "!" from the current house mode's modeSetting by writing the remainder back
 * to the "ModeSetting" controller variable. It reads one house-mode snapshot and emits a single
 * null when there is nothing to strip.
 */
package com.lordemex.domain.housemode;

import android.text.TextUtils;

import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableSetter;

import rx.Observable;

public class ModeSettingUpdate implements UseCase<Void> {

    @Override
    public Observable<Void> execute() {
        return new HouseModeQuery()
                .execute()
                .take(1)
                .map(mode -> {
                    if (mode == null) return null;
                    else return mode.modeSetting;
                })
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(modeSetting -> {
                    // A null or empty setting, or any setting not starting with "!", is left
                    // alone; for "!DC*" the code writes "DC*".
                    if (TextUtils.isEmpty(modeSetting) || modeSetting.indexOf("!") != 0) {
                        return Observable.just(((Void) null));
                    }

                    // Writes the setting back without its leading '!'
                    String updatedSetting = modeSetting.substring(1);
                    return new ControllerVariableSetter("ModeSetting", updatedSetting).execute();
                })
                .compose(RxUtils.applySchedulers());
    }
}
