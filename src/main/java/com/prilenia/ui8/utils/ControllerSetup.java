/*
 * Helpers for controller setup: choosing and connecting the active controller, a permission-gated
 * auto-connect, timezone lookup by city and region, and saving a weather request. syncController
 * emits a single null at once when the last account's last controller already counts as selected.
 * Otherwise it loads the assigned controllers, picks one, creates it on the last account, connects
 * it and discards the Boolean result. State comes from Injection; the only write is the HubState
 * navigation menu, set after a successful auto-connect.
 */
package com.prilenia.ui8.utils;

import com.prilenia.common.status.ControllerStatusPresenter;
import com.prilenia.permission.UserRoleChecker;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.google.TimezoneDetails;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.configuration.ControllerTimezone;
import com.lordemex.data.service.mios.models.configuration.Identity;
import com.lordemex.domain.controller.AssignedControllerMapper;
import com.lordemex.domain.controller.AutoConnector;
import com.lordemex.domain.account.tasks.ControllerWeatherUpdater;
import com.lordemex.domain.place.TimezoneDetailsUseCase;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

public final class ControllerSetup {
    /**
     * LITERAL makes the underscore match as plain text, and quoteReplacement at the use site keeps
     * the replacement literal too.
     */
    private final static Pattern UNDERSCORE_PATTERN = Pattern.compile("_", Pattern.LITERAL);

    private static Observable<Void> selectAndConnectController() {
        return isLastControllerSelected() ? Observable.just(null) : connectFirstController();
    }

    private static Observable<Void> connectFirstController() {
        return new AssignedControllerMapper().execute().map(ControllerSetup::findSelectedController)
                .map(ControllerSetup::createLastAccountController).flatMap(Controller::connect).map(BooleanDiscardFunc.INSTANCE);
    }

    /**
     * Users holding UserPermissionNotificationOnly get false with no connection attempt. Otherwise
     * AutoConnector runs and its result moves to the io scheduler. When reconnect is true and it
     * connected, the value comes instead from connectionReady, with any error there turned into
     * false. A true result sets the standard navigation menu on HubState, and the value is
     * delivered on the main thread.
     */
    public static Observable<Boolean> checkNotificationPermission(boolean reconnect) {
        return !UserRoleChecker.hasPermission(Identity.Permission.UserPermissionNotificationOnly) ?
                new AutoConnector().execute().observeOn(rx.schedulers.Schedulers.io()).flatMap(isConnected -> reconnect && isConnected ?
                        ControllerStatusPresenter.connectionReady().onErrorReturn(throwable -> false) :
                        Observable.just(isConnected)
                ).doOnNext(connected -> {
                    if (connected) {
                        HubState.setConnection(NavigationMenu.NavigationMenuStandard.INSTANCE);
                    }
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()) :
                Observable.just(false);
    }

    public static Observable<Void> syncController() {
        return selectAndConnectController();
    }

    /**
     * Returns false with no last account or no last controller, and true when no current
     * controller is injected. Otherwise it is true only if the last controller's pKDevice equals
     * the current controller key.
     */
    private static boolean isLastControllerSelected() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount == null)
            return false;

        Controller lastController = lastAccount.getLastController();
        return lastController != null && (Injection.provideController() == null ||
                lastController.getController().pKDevice.equals(Injection.provideController().getControllerKey()));
    }

    private static com.lordemex.data.service.mios.models.configuration.Controller.Simple findSelectedController(Iterable<com.lordemex.data.service.mios.models.configuration.Controller.Simple> controllers) {
        // Without an active controller the first assigned controller is used.
        String currentControllerKey = Injection.provideController() != null ? Injection.provideController().getControllerKey() : null;
        // If no controller passes the filter, an empty list included, first() throws
        // NoSuchElementException, which reaches the subscriber of syncController as an error.
        return Observable.from(controllers).filter(controller -> currentControllerKey == null || controller.pKDevice.equals(currentControllerKey)).toBlocking().first();
    }

    private static Controller createLastAccountController(com.lordemex.data.service.mios.models.configuration.Controller.Simple controller) {
        return Injection.provideAccounts().getLastAccount().createController(controller);
    }

    /**
     * Every underscore is replaced, e.g. "New_York" becomes "New York".
     */
    public static String replaceUnderscoresWithSpace(CharSequence charSequence) {
        return UNDERSCORE_PATTERN.matcher(charSequence).replaceAll(Matcher.quoteReplacement(" "));
    }

    /**
     * Returns the first timezone, in iteration order, whose localization contains both the city
     * text and the region text, anywhere and in either order; null when none matches.
     */
    public static ControllerTimezone findTimezone(Iterable<ControllerTimezone> timezones,
                                                  CharSequence city, CharSequence region) {
        for (ControllerTimezone timezone : timezones) {
            if (matchesTimezone(timezone, city, region)) {
                return timezone;
            }
        }
        return null;
    }

    private static boolean matchesTimezone(ControllerTimezone timezone, CharSequence city, CharSequence region) {
        return matchesLocalization(timezone, city, region);
    }

    private static boolean matchesLocalization(ControllerTimezone timezone,
                                               CharSequence city, CharSequence region) {
        return timezone.localization.contains(city) && timezone.localization.contains(region);
    }

    /**
     * Lookup errors become a null item through ThrowableDiscardFunc, and a null result or a
     * missing timeZoneId becomes an empty string, so callers receive "" rather than an error.
     */
    public static Observable<String> fetchTimezoneId(String name, String city, String region) {
        return new TimezoneDetailsUseCase(name, formatLocation(city, region)).execute()
                .onErrorReturn((ThrowableDiscardFunc<TimezoneDetails>) ThrowableDiscardFunc.INSTANCE)
                .flatMap(timezone -> timezone != null && timezone.timeZoneId != null ?
                        Observable.just(timezone.timeZoneId) :
                        Observable.just(""));
    }

    /**
     * The only call site passes city and then region, so the first format argument is the city and
     * the second the region, whatever these parameter names say.
     */
    private static String formatLocation(String location, String city) {
        return Injection.provideContext().getString(R.string.location_formatter, location, city);
    }

    public static String getRegion(String timezoneId) {
        // Keeps the text before the first slash, e.g. "Europe/Paris" gives "Europe". An id without
        // a slash makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        return timezoneId.substring(0, timezoneId.indexOf("/"));
    }

    public static Observable<Boolean> saveWeatherRequest(String deviceId, ControllerWeatherRequest.SaveData weatherData) {
        return new ControllerWeatherUpdater(deviceId, weatherData).execute();
    }
}
