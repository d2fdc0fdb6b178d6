/*
 * Implements AccountDataSource by wrapping domain use cases in Rx pipelines that emit one Boolean.
 * Most methods go through executeWithSchedulers, which runs the use case and applies
 * applySchedulersTransformer (RxUtils schedulers plus take(1)). updateHouseMode,
 * updateUserSettings, updateDeviceSetting, updateSettingValue and saveLocation turn errors into
 * false; the other methods let errors reach the subscriber. saveLocation resolves a timezone
 * option from coordinates, combines it with the controller's stored weather data and saves both.
 */
package com.prilenia.accountsetup;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.ui8.common.AcceptedRejectedItems;
import com.prilenia.ui8.common.ClientInfo;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.utils.ControllerSetup;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.account.tasks.AccountChangesSync;
import com.lordemex.domain.account.tasks.ControllerWeatherUseCase;
import com.lordemex.domain.account.tasks.CreateAccountUseCase;
import com.lordemex.domain.account.tasks.UpdateAccountDataAction;
import com.lordemex.domain.account.tasks.UpdateUserAccountDataAction;
import com.lordemex.domain.devicerequest.DeviceRequest;
import com.lordemex.domain.controller.ControllerTimezonesLoader;
import com.lordemex.domain.controller.ControllerVariableSetter;
import com.lordemex.domain.geofence.SaveGeofenceTagUseCase;
import com.lordemex.domain.privacy.AcceptAgeUseCase;
import com.lordemex.domain.privacy.AcceptConsentGroupUseCase;
import com.lordemex.domain.privacy.AcceptEulaUseCase;
import com.lordemex.domain.privacy.AcceptPrivacyNoticeUseCase;
import com.lordemex.domain.controller.AcceptLastAccountEulaUseCase;
import com.lordemex.domain.controller.AssignControllerUseCase;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;
import com.lordemex.domain.util.ValueConverters;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;

public class AccountDataSourceImpl implements AccountDataSource {
    @Override
    public Observable<Boolean> setPreferredLanguage(DeviceRequest deviceRequest) {
        Context context = Injection.provideContext();
        // Overwrites the request's language key with the value from the app's integer resources
        // before syncing, so any pkLanguage the caller set is replaced.
        deviceRequest.accountData.setPkLanguage(context.getResources().getInteger(R.integer.pk_language_int));
        boolean isAR = ControllerUtils.INSTANCE.isOnNewFirmware();

        // The sync emits a list that is discarded; only its arrival matters, and it is mapped to
        // true.
        return executeWithSchedulers(new AccountChangesSync(deviceRequest, isAR))
                .map(list -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> saveAccount(AccountData account) {
        // saveAccount and createAccount emit the use case's own Boolean unchanged, and their
        // errors are not converted.
        return executeWithSchedulers(new UpdateAccountDataAction(account));
    }

    @Override
    public Observable<Boolean> saveLocation(ControllerWeatherRequest.Location location, String controllerPk) {
        Context ctx = Injection.provideContext();
        String key = ctx.getString(R.string.googlemaps_timezone_key);
        // Coordinates become a timezone id using the key from string resources; getTimezoneOptions
        // then turns that id into a controller timezone option string.
        Observable<String> timezoneOptions = ControllerSetup.fetchTimezoneId(key, location.latitude, location.longitude)
                .flatMap(AccountDataSourceImpl::getTimezoneOptions);

        Observable<ControllerWeatherRequest.GetData> data = new ControllerWeatherUseCase(controllerPk).execute();
        // zip waits for one item from each source; if either fails, the onErrorReturn below turns
        // the whole save into false.
        return Observable.zip(timezoneOptions, data, (timezoneId, savedData) -> {
            ControllerWeatherRequest.SaveData saveData;
            // When weather data already exists, its mode, timestamp and temperature format are
            // kept and only the location changes. Otherwise a new entry is built with fixed
            // defaults and the current time.
            if (savedData != null && savedData.size() > 0) {
                saveData = buildSaveData(location, savedData);
            } else {
                ControllerWeatherRequest.WeatherData weatherData = new ControllerWeatherRequest.WeatherData(
                        "report",
                        System.currentTimeMillis(),
                        "F",
                        Boolean.TRUE.toString(),
                        location
                );
                saveData = new ControllerWeatherRequest.SaveData(weatherData);
            }

            // Blocks inside the zip function until the save emits its first result, which becomes
            // this method's emitted value.
            return ControllerSetup.saveWeatherRequest(timezoneId, saveData).toBlocking().first();
        }).onErrorReturn(throwable -> Boolean.FALSE);
    }

    @Override
    public Observable<Boolean> createAccount(String username, String email, String password) {
        return executeWithSchedulers(new CreateAccountUseCase(username, email, password));
    }

    @Override
    public Observable<Boolean> updateHouseMode(int pkConsent, int pkDevice, Integer pkUser) {
        String userAgent = ClientInfo.getUserAgent();

        return executeWithSchedulers(new AcceptPrivacyNoticeUseCase(pkConsent, pkDevice, pkUser, userAgent))
                .map(str -> Boolean.TRUE)
                .onErrorReturn(throwable -> Boolean.FALSE);
    }

    @Override
    public Observable<Boolean> updateGeofence(GeoTag tag) {
        // Both controller variables receive the same value
        String state = String.valueOf(ValueConverters.booleanToInteger(true));

        return executeWithSchedulers(new SaveGeofenceTagUseCase(tag))
                .timeout(60L, TimeUnit.SECONDS, Observable.error(new TimeoutException("update geofence timeout")))
                .flatMap(remoteResponse -> new ControllerVariableSetter("awayStateAllUserNotAtHome", state).execute())
                .flatMap(remoteResponse -> new ControllerVariableSetter("homeStateAnyUserAtHome", state).execute())
                .map(remoteResponse -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> updateUserAccount(UserAccountDataWrapper accountWrapper) {
        // The update's own result is discarded, so only an error signals failure.
        return executeWithSchedulers(new UpdateUserAccountDataAction(accountWrapper))
                .map(r -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> updateUserSettings(int pkGroup, int pkConsent, AcceptedRejectedItems dataModel) {
        String userAgent = ClientInfo.getUserAgent();

        // The data model's own pkGroup is forwarded alongside the pkGroup argument, together with
        // the accepted and rejected item lists.
        return executeWithSchedulers(new AcceptConsentGroupUseCase(pkGroup, pkConsent, dataModel.pkGroup, dataModel.itemsAccepted, dataModel.itemsRejected, userAgent))
                .map(str -> Boolean.TRUE)
                .onErrorReturn(throwable -> Boolean.FALSE);
    }

    @Override
    public Observable<Boolean> updateDeviceSetting(int pkPrivacy, Integer pkDevice) {
        // The session store's privacy flag decides which EULA acceptance use case runs; both
        // branches turn failures into false.
        boolean hasPrivacyImplementation = UserSessionStore.hasPrivacyImplementation() ? true : false;

        if (hasPrivacyImplementation) {
            String agent = ClientInfo.getUserAgent();

            return executeWithSchedulers(new AcceptEulaUseCase(pkPrivacy, pkDevice, agent))
                    .map(str -> Boolean.TRUE)
                    .onErrorReturn(throwable -> Boolean.FALSE);
        } else {
            // pkDevice is converted to its string form and passed as the date argument of the
            // last-account EULA use case.
            String date = String.valueOf(pkDevice);
            return executeWithSchedulers(new AcceptLastAccountEulaUseCase(date))
                    .map(response -> Boolean.TRUE)
                    .onErrorReturn(throwable -> Boolean.FALSE);
        }
    }

    @Override
    public Observable<Boolean> updateSettingValue(int key, Integer value) {
        String userAgent = ClientInfo.getUserAgent();

        return executeWithSchedulers(new AcceptAgeUseCase(key, value, userAgent))
                .map(str -> Boolean.TRUE)
                .onErrorReturn(throwable -> Boolean.FALSE);
    }

    @Override
    public Observable<Boolean> verifyCredentials(String username, String password) {
        // The use case is executed directly and mapped to true before schedulers and take(1) are
        // applied. Errors are not converted.
        return new AssignControllerUseCase(username, password).execute()
                .map(assignControllerResponse -> Boolean.TRUE)
                .compose(applySchedulersTransformer());
    }

    private static ControllerWeatherRequest.SaveData buildSaveData(ControllerWeatherRequest.Location location, ControllerWeatherRequest.GetData data) {
        // Only the first stored entry is read; saveLocation calls this only when the data is
        // non-null and non-empty.
        ControllerWeatherRequest.WeatherData weatherData = data.get(0).weather;
        ControllerWeatherRequest.WeatherData updatedWeather = new ControllerWeatherRequest.WeatherData(
                weatherData.mode,
                weatherData.timestamp,
                weatherData.tempFormat,
                Boolean.TRUE.toString(),
                location
        );

        return new ControllerWeatherRequest.SaveData(updatedWeather);
    }

    private static <T> Observable<T> executeWithSchedulers(UseCase<T> task) {
        return task.execute()
                .compose(applySchedulersTransformer());
    }

    private static <T> Observable.Transformer<T, T> applySchedulersTransformer() {
        // take(1) completes the stream after its first item, so any later emissions from the
        // source are dropped.
        return source -> source.compose(RxUtils.applySchedulers())
                .take(1);
    }

    private static Observable<String> getTimezoneOptions(String timezone) {
        // A null or empty timezone id skips the controller lookup and returns the fixed fallback
        // option.
        if (TextUtils.isEmpty(timezone)) {
            return Observable.just("Pacific|Midway|SST11");
        }
        // The city is the text after the first slash, e.g. "America/New_York" gives "New_York"
        // before underscores are replaced. With no slash, indexOf gives -1 and the whole id is
        // used.
        String city = ControllerSetup.replaceUnderscoresWithSpace(timezone.substring(timezone.indexOf("/") + 1));
        String region = ControllerSetup.getRegion(timezone);

        Context ctx = HomeAutomationApplication.instance;
        // This firmware language string selects which timezone list the controller loader fetches.
        String language = ctx.getResources().getString(R.string.firmware_language);

        return new ControllerTimezonesLoader(language).execute()
                .onErrorReturn(throwable -> {
                    throwable.printStackTrace();
                    return Collections.emptyList();
                })
                .map(values -> ControllerSetup.findTimezone(values, region, city))
                .map(controllerTimezone -> {
                    // The same fallback is used when no timezone matches or the match has a null
                    // value.
                    String option = "Pacific|Midway|SST11";
                    if (controllerTimezone != null) {
                        String value = controllerTimezone.value;
                        if (value != null) {
                            option = value;
                        }
                    }

                    return option;
                });
    }
}
