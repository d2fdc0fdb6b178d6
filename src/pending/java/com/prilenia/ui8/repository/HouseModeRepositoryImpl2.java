package com.prilenia.ui8.repository;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ConfigureModesEvent;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.actions.DashboardModesEdit;
import com.prilenia.ui8.core.data.source.housemode.base.HouseModeDataSource;
import com.prilenia.ui8.core.data.source.housemode.mms.HouseModeMmsDataSource;
import com.prilenia.ui8.core.data.source.housemode.nma.HouseModeNmaDataSource;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.data.service.mios.models.account.AccountUsersListItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.User;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.account.tasks.AccountUsersUseCase;
import com.lordemex.domain.repositories.base.HouseModeRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import g.a.b_2;
import g.a.p;
import g.a.y;

import java.util.List;
import java.util.Map;

import kotlin.e0.t;

import l.e_2;

/**
 * Repository for house-mode settings. Each call picks the data source afresh, so a firmware change
 * takes effect on the next call without rebuilding this object.
 */
public final class HouseModeRepositoryImpl2 extends RepositoryBase implements HouseModeRepository {

    private final HouseModeNmaDataSource nmaDataSource;
    private final HouseModeMmsDataSource mmsDataSource;
    private final AppRxSchedulers appRxSchedulers;
    private final AnalyticsTracker analyticsManager;

    public HouseModeRepositoryImpl2(HouseModeNmaDataSource dataSourceHouseModeNma, HouseModeMmsDataSource dataSourceHouseModeMms, AppRxSchedulers appRxSchedulers, AnalyticsTracker analyticsManager) {
        super();
        this.nmaDataSource = dataSourceHouseModeNma;
        this.mmsDataSource = dataSourceHouseModeMms;
        this.appRxSchedulers = appRxSchedulers;
        this.analyticsManager = analyticsManager;
    }

    private final void sendHouseModeEvent(HouseMode.ModeType modeType, DashboardModesEdit.ModeEditType editType, String value) {
        this.analyticsManager.logEvent(new DashboardModesEdit(modeType.name(), editType, value));
    }

    private final void sendNotifierEvent(ConfigureModesEvent.ConfigurationType configurationType) {
        this.analyticsManager.logEvent(new ConfigureModesEvent(configurationType));
    }

    // Newer controller firmware is served by the NMA data source, older firmware by MMS.
    private final HouseModeDataSource getDataSource() {
        return ControllerUtils.isOnNewFirmware() ? this.nmaDataSource : this.mmsDataSource;
    }

    @Override
    public p<Map<Integer, User>> getHouseModeUsers() {
        AccountUsersUseCase accountUsersUseCase = new AccountUsersUseCase();
        // Loads the account users and returns them as a map keyed by each user's id. If two users
        // share an id, only one entry survives.
        p observable = f.a.a.a.e_2.f(accountUsersUseCase.execute()
                .W((AccountUsersList accountUsersList) -> {
                    return accountUsersList.users;
                })
                .H(users -> e_2.N(users))
                .W((AccountUsersListItem accountUser) -> {
                    // userPK is narrowed to int, so values outside the int range wrap around
                    // instead of failing.
                    int userPk = (int) accountUser.userPK;
                    String username = accountUser.username;
                    // The permission role is stored as an int in User, so any fractional part of
                    // the role value is dropped.
                    Number role = accountUser.pKPermissionRole.toValue();

                    return new User(userPk, username, role.intValue());
                })
                .P0(value -> value.id));

        return observable;
    }

    @Override
    public b_2 setHouseModePhone(HouseMode.ModeType modeType, String deviceId) {
        // Every write logs its analytics events before the returned completable is built. The
        // events are therefore recorded even if the caller never subscribes or the request fails.
        sendHouseModeEvent(modeType, DashboardModesEdit.ModeEditType.ARMED_DEVICE_SWITCH, "true");
        sendNotifierEvent(ConfigureModesEvent.ConfigurationType.ARMED_SENSORS);
        // Only subscription is moved to the network scheduler. Results arrive on that scheduler,
        // so UI callers must switch threads themselves.
        b_2 completable = getDataSource().setModeName(modeType, deviceId).B(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public p<HouseModeSettings> getHouseModeSettings() {
        p<HouseModeSettings> observable = getDataSource()
                .getModeSettings().subscribeOn(this.appRxSchedulers.getNetwork());

        return observable;
    }

    @Override
    public b_2 deleteHouseModeUser(int id) {
        // The deleted user's id is recorded as the event value, always under the OTHER mode type.
        sendHouseModeEvent(HouseMode.ModeType.OTHER, DashboardModesEdit.ModeEditType.USERS_TO_NOTIFY_DELAY, String.valueOf(id));
        sendNotifierEvent(ConfigureModesEvent.ConfigurationType.NOTIFIERS);
        b_2 completable = getDataSource().deleteMode(id).B(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public b_2 setHouseModeUser(HouseMode.ModeType modeType, String deviceId) {
        // This logs an ARMED_SIREN event with "false" while calling setModeDescription. The logged
        // event and the stored change are kept separate, so check both when changing either.
        sendHouseModeEvent(HouseMode.ModeType.OTHER, DashboardModesEdit.ModeEditType.ARMED_SIREN, "false");
        b_2 completable = getDataSource().setModeDescription(modeType, deviceId).B(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public b_2 setHouseModeCode(HouseMode.ModeType modeType, String deviceId) {
        // This method calls renameMode even though its name says it sets a code.
        sendHouseModeEvent(modeType, DashboardModesEdit.ModeEditType.ARMED_DEVICE_SWITCH, "false");
        b_2 completable = getDataSource().renameMode(modeType, deviceId).B(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public b_2 setHouseModeDelay(HouseMode.ModeType modeType, int delay) {
        sendHouseModeEvent(modeType, DashboardModesEdit.ModeEditType.CHANGE_MODE_DELAY, String.valueOf(delay));
        sendNotifierEvent(ConfigureModesEvent.ConfigurationType.MODE_DELAY);
        b_2 completable = getDataSource().setModeDelay(modeType, delay).B(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public y<Boolean> setHouseModeSchedule(HouseMode.ModeType modeType, int delay, List<Integer> list, boolean notifyUsers) {
        sendHouseModeEvent(modeType, DashboardModesEdit.ModeEditType.USERS_TO_NOTIFY, String.valueOf(notifyUsers));
        sendNotifierEvent(ConfigureModesEvent.ConfigurationType.NOTIFIERS);
        y<Boolean> single = getDataSource()
                .updateModeDevices(modeType, delay, list == null ? null : t.Q0(list), notifyUsers)
                .S(this.appRxSchedulers.getNetwork());

        return single;
    }

    @Override
    public b_2 setHouseModeActive(HouseMode.ModeType modeType, boolean enabled) {
        // The analytics value is the inverse of enabled. For example, enabling a mode logs
        // "false".
        sendHouseModeEvent(modeType, DashboardModesEdit.ModeEditType.CUSTOM_SETTINGS_SWITCH, String.valueOf(!enabled));
        b_2 completable = getDataSource().setModeEnabled(modeType, enabled).B(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public b_2 setHouseModeMessage(HouseMode.ModeType modeType, String deviceId) {
        // This is the "true" counterpart of the ARMED_SIREN event logged by setHouseModeUser. The
        // change itself goes through setModeAlias.
        sendHouseModeEvent(HouseMode.ModeType.OTHER, DashboardModesEdit.ModeEditType.ARMED_SIREN, "true");
        b_2 completable = getDataSource().setModeAlias(modeType, deviceId).B(this.appRxSchedulers.getNetwork());

        return completable;
    }

    @Override
    public p<HouseMode> getHouseMode() {
        p<HouseMode> observable = getDataSource()
                .getHouseMode().subscribeOn(this.appRxSchedulers.getNetwork());

        return observable;
    }
}
