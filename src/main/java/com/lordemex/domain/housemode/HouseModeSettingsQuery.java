/*
 * Reads the controller's house-mode settings, either as a snapshot from
 * getCurrentHouseModeSettings or as an update stream from execute. Both paths go through the
 * current controller's user-data provider and yield nothing (null, or no emissions) unless it is
 * an HttpUserDataProvider. The constructor arguments shape the stream with an optional item limit
 * and an optional null check.
 */
package com.lordemex.domain.housemode;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettingsDataProvider;
import com.lordemex.data.service.mios.http.controller.userdata.HttpUserDataProvider;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.connection.ControllerSource;

import rx.Observable;

public class HouseModeSettingsQuery implements UseCase<HouseModeSettings> {

    public static HouseModeSettings getCurrentHouseModeSettings() {
        Controller controller = Injection.provideController();
        if (controller == null) return null;

        UserDataProvider userDataProvider = controller.getUserDataProvider();
        if (!(userDataProvider instanceof HttpUserDataProvider)) return null;

        return ((HttpUserDataProvider) userDataProvider)
                .getHouseModeSettingsDataProvider()
                .getCurrentHouseModeSettings();
    }

    /**
     * Values of zero or below mean no cap; the no-argument constructor uses -1.
     */
    private final int limit;
    private final boolean validate;

    public HouseModeSettingsQuery() {
        this.limit = -1;
        this.validate = false;
    }

    public HouseModeSettingsQuery(int limit, boolean validate) {
        this.limit = limit;
        this.validate = validate;
    }

    @Override
    public Observable<HouseModeSettings> execute() {
        // ofType drops both the null produced for a missing controller and any provider of another
        // type, so such controllers contribute no items.
        Observable<HouseModeSettings> stream = new ControllerSource().execute()
                .map(controller -> {
                    if (controller == null) return null;
                    else return controller.getUserDataProvider();
                })
                .ofType(HttpUserDataProvider.class)
                .map(HttpUserDataProvider::getHouseModeSettingsDataProvider)
                .flatMap(HouseModeSettingsDataProvider::getHouseModeSettingsUpdates)
                .compose(RxUtils.applySchedulers());

        // A positive limit caps the number of emitted settings
        if (limit > 0) {
            // The cap is applied before validation, so a null counts toward it: with limit 1 and
            // validate true, a null first item ends the stream with an error.
            stream = stream.take(limit);
        }

        // Null settings fail the stream when validation is requested
        if (validate) {
            stream = stream.map(HouseModeSettingsNonNull.INSTANCE);
        }

        return stream;
    }
}
