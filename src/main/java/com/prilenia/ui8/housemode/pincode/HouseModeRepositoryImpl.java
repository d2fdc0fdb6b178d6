/*
 * Wraps house-mode domain operations, which return RxJava 1 observables, as the RxJava 2
 * Completable, Single and Observable results the HouseModeRepository interface asks for. Most
 * write methods build a one-shot domain object (a sensor or siren mode setter, a delay update or a
 * custom setting toggle), call execute, and convert the result with RxJavaInterop. They drop
 * emitted items with ignoreElements and subscribe on the network scheduler. Two Single methods
 * call setMode on the HouseModeManager captured at construction and map success to true and errors
 * to false. The read methods pass their streams through with no scheduler, so they run on whatever
 * thread subscribes.
 */
package com.prilenia.ui8.housemode.pincode;

import com.prilenia.ui8.dashboard.util.ObservableConvertersKt;
import com.prilenia.ui8.housemode.HouseModeRepository;
import com.prilenia.util.HouseModeManager;
import com.prilenia.util.ServiceLocator;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.BreachDelayUpdate;
import com.lordemex.domain.housemode.CustomSettingToggle;
import com.lordemex.domain.housemode.HouseModeQuery;
import com.lordemex.domain.housemode.HouseModeSettingsApplier;
import com.lordemex.domain.housemode.HouseModeSettingsQuery;
import com.lordemex.domain.housemode.ModeChangeDelayUpdate;
import com.lordemex.domain.housemode.ModeSettingUpdate;
import com.lordemex.domain.housemode.config.HouseModeConfig;
import com.lordemex.domain.housemode.device.SensorModeSetter;
import com.lordemex.domain.housemode.device.SirenModeSetter;
import com.lordemex.domain.util.AppRxSchedulers;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HouseModeRepositoryImpl implements HouseModeRepository {

    private final AppRxSchedulers rxSchedulers;
    /**
     * Taken once from the ServiceLocator in the constructor and shared by observeModeEnabled,
     * isHouseModeActive and getHouseModeStatus.
     */
    private final HouseModeManager houseModeHandler;

    public HouseModeRepositoryImpl(AppRxSchedulers rxSchedulers) {
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        this.rxSchedulers = rxSchedulers;
        // The manager reference is stored at construction, so later calls keep using this same
        // object rather than looking one up again.
        this.houseModeHandler = ServiceLocator.getHouseModeManager();
    }

    @Override
    public Completable setModeName(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Runs the sensor mode setter with its first flag true for this device and mode;
        // renameMode makes the same call with false.
        rx.Observable<?> armSensorArmDeviceObservable = new SensorModeSetter(true, deviceId, modeType).execute();
        // ignoreElements discards whatever the setter emits, so callers see only completion or the
        // setter's error, and subscribeOn starts the work on the network scheduler.
        Completable result = RxJavaInterop.toV2Observable(armSensorArmDeviceObservable).ignoreElements().subscribeOn(this.rxSchedulers.getNetwork());
        Intrinsics.checkNotNullExpressionValue(result, "toV2Observable(armDevice\u2026eOn(rxSchedulers.network)");
        return result;
    }

    @Override
    public Completable clearModes() {
        // Runs a ModeSettingUpdate built with no arguments.
        rx.Observable<?> removeRevertObservable = new ModeSettingUpdate().execute();
        // No subscribeOn is applied here, unlike the other writes, so the update runs on the
        // subscribing thread.
        Completable result = RxJavaInterop.toV2Observable(removeRevertObservable).ignoreElements();
        Intrinsics.checkNotNullExpressionValue(result, "toV2Observable(removeRev\u2026ervable).ignoreElements()");
        return result;
    }

    @Override
    public Single<Boolean> observeModeEnabled(HouseMode.ModeType selectedMode) {
        Intrinsics.checkNotNullParameter(selectedMode, "selectedMode");
        // The Single reports true when setMode succeeds. The map turns any result into true, and
        // onErrorReturn then turns an error into false, so callers can tell success from failure
        // by the value.
        Single result = RxJavaInterop
                .toV2Single(houseModeHandler.setMode(selectedMode, false).toSingle())
                .subscribeOn(this.rxSchedulers.getNetwork()).map(it -> true).onErrorReturn(it -> {
                    // The stack trace is printed and the error is swallowed, so the caller
                    // receives only false.
                    it.printStackTrace();
                    return false;
                });
        Intrinsics.checkNotNullExpressionValue(result, "toV2Single(houseModeHand\u2026            .map { true }");
        return result;
    }

    @Override
    public Observable<HouseModeSettings> getModeSettings() {
        // Every item the settings query emits is passed through unchanged; no scheduler is set.
        rx.Observable<HouseModeSettings> houseModeSettingsObservable = new HouseModeSettingsQuery().execute();
        Observable<HouseModeSettings> settingsObservable = RxJavaInterop.toV2Observable(houseModeSettingsObservable);
        Intrinsics.checkNotNullExpressionValue(settingsObservable, "toV2Observable(houseModeSettingsObservable)");
        return settingsObservable;
    }

    @Override
    public Completable deleteMode(int breachDelay) {
        // Only the breach delay value reaches BreachDelayUpdate; no mode or device is involved.
        rx.Observable<?> setBreachObservable = new BreachDelayUpdate(breachDelay).execute();
        Completable result = RxJavaInterop.toV2Observable(setBreachObservable).ignoreElements().subscribeOn(this.rxSchedulers.getNetwork());
        Intrinsics.checkNotNullExpressionValue(result, "toV2Observable(setBreach\u2026eOn(rxSchedulers.network)");
        return result;
    }

    @Override
    public Completable setModeDescription(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Runs the siren mode setter with its first flag false; setModeAlias makes the same call
        // with true.
        rx.Observable<?> armSirenObservable = new SirenModeSetter(false, deviceId, modeType).execute();
        Completable result = RxJavaInterop.toV2Observable(armSirenObservable).ignoreElements().subscribeOn(this.rxSchedulers.getNetwork());
        Intrinsics.checkNotNullExpressionValue(result, "toV2Observable(armSirenO\u2026eOn(rxSchedulers.network)");
        return result;
    }

    @Override
    public Completable renameMode(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Same sensor mode setter call as setModeName, but with the first flag false.
        rx.Observable<?> armSensorArmDeviceObservable = new SensorModeSetter(false, deviceId, modeType).execute();
        Completable result = RxJavaInterop.toV2Observable(armSensorArmDeviceObservable).ignoreElements().subscribeOn(this.rxSchedulers.getNetwork());
        Intrinsics.checkNotNullExpressionValue(result, "toV2Observable(armDevice\u2026eOn(rxSchedulers.network)");
        return result;
    }

    @Override
    public Completable setModeDelay(HouseMode.ModeType modeType, int delay) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        // modeType is only null-checked; the delay update receives just the delay.
        rx.Observable<?> setChangeDelayObservable = new ModeChangeDelayUpdate(delay).execute();
        Completable result = RxJavaInterop.toV2Observable(setChangeDelayObservable).ignoreElements().subscribeOn(this.rxSchedulers.getNetwork());
        Intrinsics.checkNotNullExpressionValue(result, "toV2Observable(setChange\u2026eOn(rxSchedulers.network)");
        return result;
    }

    @Override
    public Single<Boolean> updateModeDevices(HouseMode.ModeType modeType, int delay, List<Integer> userIds, boolean notifyUsers) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        // Keeps only the first item the settings applier emits. If it completes without emitting,
        // a GeneralHouseModeSetting with three false flags and an empty list is emitted instead,
        // so exactly one value reaches the Single. Errors from the applier still pass through.
        rx.Observable notifyUserObservable = new HouseModeSettingsApplier(modeType, notifyUsers, delay)
                .execute()
                .elementAtOrDefault(0, new GeneralHouseModeSetting(false, false, false, CollectionsKt.emptyList()));
        Intrinsics.checkNotNullExpressionValue(notifyUserObservable, "notifyUserObservable\n   \u2026lse, false, emptyList()))");
        // Any value, the default included, maps to true, and any error maps to false without being
        // printed. For example, an applier that completes empty yields true. subscribeOn comes
        // last, so the whole chain subscribes on the network scheduler.
        Single result = ObservableConvertersKt.toV2Single2(notifyUserObservable)
                .map(it -> true)
                .onErrorReturn(it -> false)
                .subscribeOn(this.rxSchedulers.getNetwork());
        Intrinsics.checkNotNullExpressionValue(result, "notifyUserObservable\n   \u2026eOn(rxSchedulers.network)");
        return result;
    }

    @Override
    public Completable setModeEnabled(HouseMode.ModeType modeType, boolean enabled) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        // The toggle receives the negation of enabled: setModeEnabled(mode, true) passes false,
        // and setModeEnabled(mode, false) passes true.
        rx.Observable<?> setCustomSettingToggleObservable = new CustomSettingToggle(modeType, !enabled).execute();
        Completable result = RxJavaInterop.toV2Observable(setCustomSettingToggleObservable).ignoreElements().subscribeOn(this.rxSchedulers.getNetwork());
        Intrinsics.checkNotNullExpressionValue(result, "toV2Observable(setCustom\u2026eOn(rxSchedulers.network)");
        return result;
    }

    @Override
    public Single<Boolean> isHouseModeActive() {
        HouseMode.ModeType modeType = houseModeHandler.currentModeType();
        // When there is no current mode, or the mode is OTHER, no request is made and true is
        // emitted at once.
        if (modeType == null || modeType == HouseMode.ModeType.OTHER) {
            Single result = Single.just(Boolean.TRUE);
            Intrinsics.checkNotNullExpressionValue(result, "{\n            Single.just(true)\n        }");
            return result;
        }
        // The second setMode argument is true here and false in observeModeEnabled. As there, an
        // error is reported as false.
        Single result = RxJavaInterop.toV2Single(houseModeHandler.setMode(modeType, true).toSingle())
                .subscribeOn(this.rxSchedulers.getNetwork())
                .map(it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return true;
                }).onErrorReturn(it -> {
                    it.printStackTrace();
                    return false;
                });
        Intrinsics.checkNotNullExpressionValue(result, "toV2Single(houseModeHand\u2026            .map { true }");
        return result;
    }

    @Override
    public Observable<HouseModeConfig> getHouseModeStatus() {
        // Converts the manager's state stream to RxJava 2 with no scheduler applied, so items
        // arrive on whichever thread the manager emits them.
        rx.Observable<HouseModeConfig> houseModeConfigObservable = houseModeHandler.stateStream();
        Observable<HouseModeConfig> result = RxJavaInterop.toV2Observable(houseModeConfigObservable);
        Intrinsics.checkNotNullExpressionValue(result, "toV2Observable(houseMode\u2026ouseModeConfigObservable)");
        return result;
    }

    @Override
    public Completable setModeAlias(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Runs the siren mode setter with its first flag true; setModeDescription makes the same
        // call with false.
        rx.Observable<?> armSirenObservable = new SirenModeSetter(true, deviceId, modeType).execute();
        Completable result = RxJavaInterop.toV2Observable(armSirenObservable).ignoreElements().subscribeOn(this.rxSchedulers.getNetwork());
        Intrinsics.checkNotNullExpressionValue(result, "toV2Observable(armSirenO\u2026eOn(rxSchedulers.network)");
        return result;
    }

    @Override
    public Observable<HouseMode> getHouseMode() {
        // The house-mode query's stream is converted and returned as is, with no scheduler set.
        rx.Observable<HouseMode> houseModeObservable = new HouseModeQuery().execute();
        Observable<HouseMode> result = RxJavaInterop.toV2Observable(houseModeObservable);
        Intrinsics.checkNotNullExpressionValue(result, "toV2Observable(houseModeObservable)");
        return result;
    }
}
