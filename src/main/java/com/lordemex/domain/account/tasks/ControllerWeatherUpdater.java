/*
 * Sets the controller's timezone and then stores weather settings for that controller through the
 * last account's credentials service. execute first obtains the controller and runs setTimezone
 * over its connection service. It passes the Boolean result to saveWeatherData, which copies the
 * given SaveData with that result written into one of its fields. The device id is read once at
 * construction, so a controller that changes later is not picked up.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;
import timber.log.Timber;

public class ControllerWeatherUpdater implements UseCase<Boolean> {

    private final String timezone;
    private final ControllerWeatherRequest.SaveData saveData;
    private final String deviceId;

    public ControllerWeatherUpdater(String timezone, ControllerWeatherRequest.SaveData saveData) {
        this.timezone = timezone;
        this.saveData = saveData;
        // Captured now; if no controller is available it is null and saveWeatherData emits false
        // without any request.
        this.deviceId = readControllerDevice();
    }

    private static String readControllerDevice() {
        Controller controller = Injection.provideController();
        return controller != null
                ? controller.getController().pKDevice
                : null ;
    }

    /**
     * The controller connection service provides the ControllerRequests that setTimezone uses.
     */
    private Observable<Boolean> sendRequest(Controller controller) {
        return controller.getControllerConnectionService()
                .executeControllerRequest(requests -> setTimezone(requests));
    }

    /**
     * Runs after the timezone step, with that step's result as input.
     */
    private Observable<Boolean> saveWeatherData(Boolean timezoneSet) {
        if (deviceId != null) {
            CredentialsService credentialsService = Injection.provideAccounts().getLastAccount().getCredentialsService();
            ControllerWeatherRequest.SaveData data = buildSaveData(timezoneSet);
            return credentialsService.setControllerWeatherData(deviceId, data);
        } else {
            return Observable.just(false);
        }
    }

    /**
     * Copies mode, timestamp, temperature format and location unchanged and replaces only the
     * fourth field.
     */
    private ControllerWeatherRequest.SaveData buildSaveData(Boolean timezoneSet) {
        ControllerWeatherRequest.WeatherData current = saveData.value;
        // String.valueOf turns the Boolean into text, for example true into "true" and null into
        // "null".
        ControllerWeatherRequest.WeatherData value = new ControllerWeatherRequest.WeatherData(
                current.mode,
                current.timestamp,
                current.tempFormat,
                String.valueOf(timezoneSet),
                current.location
        );
        return new ControllerWeatherRequest.SaveData(value);
    }

    private Observable<Boolean> setTimezone(ControllerRequests requests) {
        return requests.setControllerTimezone(timezone);
    }

    @Override
    public Observable<Boolean> execute() {
        // Errors in either step are logged at debug level and then become a single Boolean. It is
        // true only when the message equals "invalid server" in any letter case; other errors,
        // including one with a null message, give false.
        return Injection.provideNonNullController()
                .flatMap(controller -> sendRequest(controller))
                .doOnError(Timber::d)
                .flatMap(b -> saveWeatherData(b))
                .onErrorReturn(throwable -> "invalid server".equalsIgnoreCase(throwable.getMessage()))
                .compose(RxUtils.applyNewThread());
    }
}
