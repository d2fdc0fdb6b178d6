/*
 * Puts the domain house-mode operations behind one of two data sources, picked by controller
 * firmware each time a method is called. Write methods log analytics events first, then return the
 * data source's stream subscribed on the network scheduler; reads log nothing. Logging happens
 * when the method is called, not when the returned stream is subscribed, so an event is recorded
 * even if the stream is never subscribed or later fails. The user map comes from the account users
 * use case, not from either data source.
 */
package com.prilenia.ui8.repository;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ConfigureModesEvent;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.actions.DashboardModesEdit;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.data.service.mios.models.account.AccountUsersListItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.User;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.account.tasks.AccountUsersUseCase;
import com.lordemex.domain.repositories.base.HouseModeRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;


public final class HouseModeSettingsRepository extends RepositoryBase implements HouseModeRepository {

    /**
     * Both sources are assignable to the type returned by getDataSource, so every delegated call
     * goes through the same method set whatever the firmware.
     */
    private final com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl nmaDataSource;
    private final com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl mmsDataSource;
    private final AppRxSchedulers appRxSchedulers;
    private final AnalyticsTracker analyticsManager;

    public HouseModeSettingsRepository(com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl dataSourceHouseModeNma, com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl dataSourceHouseModeMms, AppRxSchedulers appRxSchedulers, AnalyticsTracker analyticsManager) {
        super();
        this.nmaDataSource = dataSourceHouseModeNma;
        this.mmsDataSource = dataSourceHouseModeMms;
        this.appRxSchedulers = appRxSchedulers;
        this.analyticsManager = analyticsManager;
    }

    /**
     * The mode is logged by its enum constant name, so OTHER is sent as the string "OTHER"; value
     * is a string built by each caller.
     */
    private final void sendHouseModeEvent(HouseMode.ModeType modeType, DashboardModesEdit.ModeEditType editType, String value) {
        this.analyticsManager.logEvent(new DashboardModesEdit(modeType.name(), editType, value));
    }

    private final void sendNotifierEvent(ConfigureModesEvent.ConfigurationType configurationType) {
        this.analyticsManager.logEvent(new ConfigureModesEvent(configurationType));
    }

    // Newer controller firmware is served by the NMA data source, older firmware by MMS.
    private final com.prilenia.ui8.housemode.HouseModeRepository getDataSource() {
        // Evaluated on every call and never cached, so a firmware change between calls moves later
        // calls to the other source.
        return ControllerUtils.isOnNewFirmware() ? this.nmaDataSource : this.mmsDataSource;
    }

    @Override
    public Observable<Map<Integer, User>> getHouseModeUsers() {
        // A new use case is built per call; its RxJava 1 result is flattened from the account's
        // user list into single items, each turned into a User and collected by id.
        AccountUsersUseCase accountUsersUseCase = new AccountUsersUseCase();
        Observable observable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(accountUsersUseCase.execute()
                .map((AccountUsersList accountUsersList) -> {
                    return accountUsersList.users;
                })
                .flatMap(users -> rx.Observable.from(users))
                .map((AccountUsersListItem accountUser) -> {
                    // The primary key is narrowed to int to match the int id of User, which also
                    // becomes the map key.
                    int userPk = (int) accountUser.userPK;
                    String username = accountUser.username;
                    Number role = accountUser.pKPermissionRole.toValue();

                    return new User(userPk, username, role.intValue());
                })
                .toMap(value -> value.id));

        return observable;
    }

    @Override
    public Completable setHouseModePhone(HouseMode.ModeType modeType, String deviceId) {
        // Logs the switch value "true" and the armed-sensors configuration, then delegates to
        // setModeName with the device id.
        sendHouseModeEvent(modeType, DashboardModesEdit.ModeEditType.ARMED_DEVICE_SWITCH, "true");
        sendNotifierEvent(ConfigureModesEvent.ConfigurationType.ARMED_SENSORS);
        Completable completable = getDataSource().setModeName(modeType, deviceId).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public Observable<HouseModeSettings> getHouseModeSettings() {
        Observable<HouseModeSettings> observable = getDataSource()
                .getModeSettings().subscribeOn(this.appRxSchedulers.getNetwork());

        return observable;
    }

    @Override
    public Completable deleteHouseModeUser(int id) {
        // The event uses OTHER as the mode and the user id as its value, e.g. id 7 is logged as
        // "7".
        sendHouseModeEvent(HouseMode.ModeType.OTHER, DashboardModesEdit.ModeEditType.USERS_TO_NOTIFY_DELAY, String.valueOf(id));
        sendNotifierEvent(ConfigureModesEvent.ConfigurationType.NOTIFIERS);
        Completable completable = getDataSource().deleteMode(id).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public Completable setHouseModeUser(HouseMode.ModeType modeType, String deviceId) {
        // No notifier event is sent here; the siren value "false" pairs with "true" in
        // setHouseModeMessage.
        sendHouseModeEvent(HouseMode.ModeType.OTHER, DashboardModesEdit.ModeEditType.ARMED_SIREN, "false");
        Completable completable = getDataSource().setModeDescription(modeType, deviceId).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public Completable setHouseModeCode(HouseMode.ModeType modeType, String deviceId) {
        // Same edit type as setHouseModePhone, but with "false" and no configuration event.
        sendHouseModeEvent(modeType, DashboardModesEdit.ModeEditType.ARMED_DEVICE_SWITCH, "false");
        Completable completable = getDataSource().renameMode(modeType, deviceId).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public Completable setHouseModeDelay(HouseMode.ModeType modeType, int delay) {
        // The delay is logged as its decimal string, e.g. 30 becomes "30", before the data source
        // call.
        sendHouseModeEvent(modeType, DashboardModesEdit.ModeEditType.CHANGE_MODE_DELAY, String.valueOf(delay));
        sendNotifierEvent(ConfigureModesEvent.ConfigurationType.MODE_DELAY);
        Completable completable = getDataSource().setModeDelay(modeType, delay).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public Single<Boolean> setHouseModeSchedule(HouseMode.ModeType modeType, int delay, List<Integer> list, boolean notifyUsers) {
        sendHouseModeEvent(modeType, DashboardModesEdit.ModeEditType.USERS_TO_NOTIFY, String.valueOf(notifyUsers));
        sendNotifierEvent(ConfigureModesEvent.ConfigurationType.NOTIFIERS);
        // A non-null list is copied into a new mutable list for the data source; null is passed
        // through unchanged.
        Single<Boolean> single = getDataSource()
                .updateModeDevices(modeType, delay, list == null ? null : CollectionsKt.toMutableList(list), notifyUsers)
                .subscribeOn(this.appRxSchedulers.getNetwork());

        return single;
    }

    @Override
    public Completable setHouseModeActive(HouseMode.ModeType modeType, boolean enabled) {
        // The logged switch value is the inverse of enabled: enabling logs "false", disabling logs
        // "true".
        sendHouseModeEvent(modeType, DashboardModesEdit.ModeEditType.CUSTOM_SETTINGS_SWITCH, String.valueOf(!enabled));
        Completable completable = getDataSource().setModeEnabled(modeType, enabled).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public Completable setHouseModeMessage(HouseMode.ModeType modeType, String deviceId) {
        sendHouseModeEvent(HouseMode.ModeType.OTHER, DashboardModesEdit.ModeEditType.ARMED_SIREN, "true");
        Completable completable = getDataSource().setModeAlias(modeType, deviceId).subscribeOn(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public Observable<HouseMode> getHouseMode() {
        // Reads log no analytics and only move subscription to the network scheduler.
        Observable<HouseMode> observable = getDataSource()
                .getHouseMode().subscribeOn(this.appRxSchedulers.getNetwork());

        return observable;
    }
}
