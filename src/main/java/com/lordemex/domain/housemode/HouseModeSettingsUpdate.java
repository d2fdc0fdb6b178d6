/*
 * Encodes a map of per-mode house-mode settings into a string and writes it to the controller's
 * "ModeSetting" variable when it differs from the current house mode's modeSetting, then stores
 * the map in the cached settings. execute takes one user-data snapshot for its user list, builds
 * the string through HouseModeSerializer with appendModeSetting as the per-type callback, and
 * passes it to updateModeSetting. The write and the cache update happen only on a change; the
 * unchanged path emits a null instead of the map.
 */
package com.lordemex.domain.housemode;

import android.text.TextUtils;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettingsDataProvider;
import com.lordemex.data.service.mios.http.controller.userdata.HttpUserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.User;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableSetter;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.housemode.config.HouseModeSerializer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HouseModeSettingsUpdate implements UseCase<Map<HouseMode.ModeType, GeneralHouseModeSetting>> {

    private final Map<HouseMode.ModeType, GeneralHouseModeSetting> houseModeSettings;

    /**
     * Starts from the current settings map, or an empty one when there is none, and puts the given
     * entry into that same map object, so the cached snapshot's map is changed at construction
     * time.
     */
    public HouseModeSettingsUpdate(HouseMode.ModeType modeType,
                                   GeneralHouseModeSetting generalHouseModeSetting) {

        HouseModeSettings houseModeSettings = HouseModeSettingsQuery.getCurrentHouseModeSettings();
        Map<HouseMode.ModeType, GeneralHouseModeSetting> updatedSettings =
                (houseModeSettings == null) ? new HashMap<>() : houseModeSettings.houseModeSetting;

        updatedSettings.put(modeType, generalHouseModeSetting);
        this.houseModeSettings = updatedSettings;
    }

    public HouseModeSettingsUpdate(Map<HouseMode.ModeType, GeneralHouseModeSetting> houseModeSettings) {
        this.houseModeSettings = houseModeSettings;
    }

    @Override
    public Observable<Map<HouseMode.ModeType, GeneralHouseModeSetting>> execute() {
        return new CurrentUserDataLoader().execute()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .take(1)
                .map(this::encodeSettings)
                .flatMap(this::updateModeSetting)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Compares against the house mode current when the stream reaches this step, not at
     * construction.
     */
    private Observable updateModeSetting(String settings) {
        HouseMode houseMode = HouseModeQuery.getCurrentHouseMode();
        if (houseMode != null && TextUtils.equals(settings, houseMode.modeSetting)) {
            return Observable.just(((Void) null));
        }

        return sendModeSetting(settings)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(this::getSettings);
    }

    /**
     * Runs after the write emits, so the cache takes the new map only once the setter has reported
     * back.
     */
    private Map getSettings(Void o) {
        cacheSettings(houseModeSettings);
        return houseModeSettings;
    }

    private static Observable<Void> sendModeSetting(String settings) {
        return new ControllerVariableSetter("ModeSetting", settings).execute();
    }

    /**
     * Does nothing without a controller, an HTTP provider or existing cached settings; otherwise
     * replaces only the mode map and keeps every device-settings group from the current value.
     */
    private static void cacheSettings(Map<HouseMode.ModeType, GeneralHouseModeSetting> houseModeSettings) {

        Controller controller = Injection.provideController();
        if (controller == null) return;

        UserDataProvider userDataProvider = controller.getUserDataProvider();
        if (!(userDataProvider instanceof HttpUserDataProvider)) return;

        HttpUserDataProvider httpUserDataProvider = (HttpUserDataProvider) userDataProvider;
        HouseModeSettingsDataProvider houseModeSettingsDataProvider =
                httpUserDataProvider.getHouseModeSettingsDataProvider();

        HouseModeSettings currentSettings = houseModeSettingsDataProvider.getCurrentHouseModeSettings();
        if (currentSettings == null) return;

        HouseModeSettings updatedSettings = new HouseModeSettings(
                houseModeSettings,
                currentSettings.alarmDevicesSettings,
                currentSettings.doorLockDevicesSettings,
                currentSettings.hvacDevicesSettings,
                currentSettings.lightDevicesSettings,
                currentSettings.sensorDevicesSettings,
                currentSettings.sirenDevicesSettings,
                currentSettings.cameraDevicesSettings);

        houseModeSettingsDataProvider.updateCachedSettingsValue(updatedSettings);
    }

    /**
     * Appends nothing for a mode without an entry. Example: customSettings false,
     * notifyCentralStation true, notifyAllUsers false and usersList [3, 7] with five users gives
     * "DC,3,7"; with exactly two users the same entry gives "DC*".
     */
    private static void appendModeSetting(Collection<User> users, StringBuilder builder, HouseMode.ModeType modeType,
                                          Map<HouseMode.ModeType, GeneralHouseModeSetting> settings) {
        GeneralHouseModeSetting setting = settings.get(modeType);
        if (setting == null) return;

        if (!setting.customSettings) {
            builder.append("D");
        }

        if (setting.notifyCentralStation) {
            builder.append("C");
        }

        if (coversAllUsers(users, setting)) {
            builder.append("*");
        } else if (setting.usersList != null && setting.usersList.size() > 0) {
            for (Integer user : setting.usersList) {
                builder.append(",").append(user);
            }
        }
    }

    /**
     * Matches on counts only, not on ids: two listed ids against two users count as all users, and
     * an empty list with no users also yields "*".
     */
    private static boolean coversAllUsers(Collection<User> users, GeneralHouseModeSetting setting) {
        return setting.notifyAllUsers || ((users != null && setting.usersList != null
                && users.size() == setting.usersList.size()));
    }

    private void appendSettingFor(HttpUserData userData, HouseMode.ModeType type, StringBuilder builder) {
        appendModeSetting(userData.users, builder, type, houseModeSettings);
    }

    /**
     * The lambda captures userData, so the entry for each type sees the same user collection.
     */
    private String encodeSettings(HttpUserData userData) {
        return HouseModeSerializer.serialize((type, builder) -> appendSettingFor(userData, type, builder));
    }
}
