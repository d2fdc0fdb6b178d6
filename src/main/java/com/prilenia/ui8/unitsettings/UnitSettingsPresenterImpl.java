/*
 * Presents a hub's unit settings: controller name, address, timezone and the temperature, time and
 * date formats. On resume it shows the controller's name, loads hub info and reverse-geocodes its
 * location into an address and timezone, and, when a resource flag and
 * ControllerUtils.isOnNewFirmware() both hold, loads hub data to set the three format switches.
 * Format changes go to the unit repository as key/value commands; the view switch changes at once
 * and a per-setting callback flips it back if the command fails. Name changes are trimmed,
 * validated and sent as a rename action, which is skipped when the name matches the last saved
 * one. The format setters do nothing until a timer started after the formats load enables them.
 */
package com.prilenia.ui8.unitsettings;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubData;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Location;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SimpleData;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ScaleNames;
import com.lordemex.domain.account.tasks.RenameControllerAction;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.util.RxTransformersKt;
import com.lordemex.shared.utils.NameValidator;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UnitSettingsPresenterImpl extends BasePresenter<UnitSettingsView> implements UnitSettingsPresenter {
    /**
     * Last name confirmed by a successful save. Only onNameSaved assigns it, so it starts empty,
     * and requestNameChange compares against it to skip a repeated rename.
     */
    private String controllerName = "";
    /**
     * Address built from the first geocoder result; it stays null until onAddressResolved stores
     * one, and submitAddress hands it to the view as it is.
     */
    private AppAddress address;
    /**
     * res and unitRepository are public so UnitSettingsMembersInjector can assign them; read them
     * through getRes and getUnitRepository, which throw while they are still null.
     */
    public Resources res;
    public UnitRepository unitRepository;
    /**
     * Gates the three format setters. It becomes true 200 ms after onFormatsLoaded finds settings,
     * and nothing in this class sets it back to false.
     */
    private boolean settingsLoaded;

    public UnitSettingsPresenterImpl(UnitSettingsView view) {
        super(view);
        // Dependencies are requested here, before any other method can use res or unitRepository;
        // getRes and getUnitRepository throw if they are left unset.
        DependencyProvider.instance.getAppComponent().injectUnitSettings(this);
    }

    /**
     * Sends one key/value command through the unit repository on the IO scheduler, with results on
     * the main thread, and registers the subscription with the presenter's disposables. A
     * successful result is dropped. On failure the error is printed, a send-failure message is
     * shown and rollback is invoked with true, so the view switch returns to its earlier state.
     */
    private void applySetting(String key, String value, Function1<? super Boolean, Unit> rollback) {
        final UnitSettingsPresenterImpl self = this;
        this.addDisposable(RxTransformersKt.applyIoMainSingle(this.getUnitRepository().executeCommand(key, value)).subscribe(new Consumer<ResultCommon>() {
            @Override
            public void accept(ResultCommon it) {
                UnitSettingsPresenterImpl.ignoreResult(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                onApplySettingFailed(self, rollback, e);
            }
        }));
    }

    /**
     * Turns any rename error into false, so saveName reaches onNameSaved's failure branch and its
     * name-specific message instead of onNameSaveFailed.
     */
    private static Boolean returnFalseOnError(Throwable it) {
        return Boolean.FALSE;
    }

    // A successful command needs no further handling.
    private static void ignoreResult(ResultCommon it) {
    }

    /**
     * The rollback argument does not matter: all three callbacks in this class ignore it.
     */
    private static void onApplySettingFailed(UnitSettingsPresenterImpl presenter, Function1<? super Boolean, Unit> rollback, Throwable e) {
        e.printStackTrace();
        presenter.showMessage(R.string.ui7_failed_send_command);
        rollback.invoke(true);
    }

    /**
     * Emits true without any request when the name equals the last saved one; for example, saving
     * "Hub" twice in a row sends only one rename. Otherwise it builds a rename action from the
     * current account key and the controller key, and converts its RxJava 1 observable to RxJava
     * 2.
     */
    private Observable<Boolean> requestNameChange(final String nameController) {
        Observable<Boolean> observable;
        if (Intrinsics.areEqual(this.controllerName, nameController)) {

            observable = Observable.just(true);

        } else {

            // The controller key is fetched with toBlocking().first() while the observable is
            // being built, so that wait happens on the caller's thread, before
            // applyIoMainObservable moves the rename to the IO scheduler.
            observable = RxJavaInterop.toV2Observable(new RenameControllerAction(

                    Injection.provideCurrentUserPKAccount(),

                    Injection.provideNonNullController().toBlocking().first().getControllerKey(),

                    nameController

            ).execute().onErrorReturn(UnitSettingsPresenterImpl::returnFalseOnError));

        }


        return observable;
    }

    /**
     * Returns true when the name is rejected, after showing the invalid-name message; callers go
     * on only when it returns false.
     */
    private boolean validateName(String value) {

        if (!NameValidator.isValidName(value)) {

            showMessage(R.string.ui7_scene_create_invalid_name);

            return true;

        }

        return false;

    }

    /**
     * Shows progress until one of the two handlers hides it; the rename result arrives on the main
     * thread.
     */
    private void saveName(final String name) {

        showProgressBar(true);

        final UnitSettingsPresenterImpl self = this;

        addDisposable(RxTransformersKt.applyIoMainObservable(requestNameChange(name)).subscribe(

                new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean resultSetName) {

                        UnitSettingsPresenterImpl.onNameSaved(self, name, resultSetName);

                    }

                },

                new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable e) {

                        UnitSettingsPresenterImpl.onNameSaveFailed(self, e);

                    }

                }

        ));

    }

    /**
     * Handles errors that onErrorReturn does not turn into false; it hides progress and shows the
     * generic save error.
     */
    private static void onNameSaveFailed(UnitSettingsPresenterImpl presenter, Throwable it) {
        presenter.showProgressBar(false);
        presenter.showMessage(R.string.ui8_save_actions_error);
    }

    /**
     * On false the progress bar is hidden and the editor stays open with the message shown.
     */
    private static void onNameSaved(UnitSettingsPresenterImpl presenter, String nameController, Boolean resultSetName) {
        // On true, the name is stored in this presenter and on the current Controller, if one
        // exists, before the editor closes.
        if (resultSetName) {
            presenter.showProgressBar(false);
            presenter.controllerName = nameController;
            Controller c = Injection.provideController();
            if (c != null) {
                c.updateControllerName(nameController);
            }
            presenter.presenterView.closeNameEditor();
        } else if (!resultSetName.booleanValue()) {
            presenter.showProgressBar(false);
            presenter.showMessage(R.string.ui8_save_controller_name_error);
        }
    }

    @Override
    public void saveControllerName(String nameController) {
        // Without the basic permissions nothing is validated or sent, and the view shows a network
        // error instead.
        if (PermissionChecker.hasAllBasicPermissions()) {
            // Leading and trailing whitespace is removed before validation and saving; for
            // example, "  Hub  " becomes "Hub".
            String trim = StringsKt.trim((CharSequence) nameController).toString();
            if (!validateName(trim)) {
                saveName(trim);
                // The trimmed name is shown right away, before the rename result arrives; a failed
                // save does not restore the earlier name.
                this.presenterView.showControllerName(trim);
                return;
            }
            return;
        }
        this.presenterView.showNetworkError();
    }

    @Override
    public void openAddressEditor() {
        this.presenterView.showAddressEditor();
    }

    @Override
    public void submitAddress() {
        // Uses the same permission gate as saveControllerName.
        if (PermissionChecker.hasAllBasicPermissions()) {
            this.presenterView.navigateToAddress(this.address);
        } else {
            this.presenterView.showNetworkError();
        }
    }

    /**
     * Called from doFinally on the hub-info request, so it runs whether that request succeeds,
     * fails or is disposed.
     */
    private static void hideProgress(UnitSettingsPresenterImpl presenter) {
        presenter.showProgressBar(false);
    }

    /**
     * Disables the format switches when hub data cannot be loaded.
     */
    private static void onSettingsLoadFailed(UnitSettingsPresenterImpl presenter, Throwable it) {
        presenter.showProgressBar(false);
        presenter.presenterView.setSettingsEnabled(false);
        it.printStackTrace();
    }

    /**
     * Runs the blocking geocoder lookup on the IO scheduler, asking for at most one address; a
     * missing location shows a fallback text and fails the chain.
     */
    private static SingleSource<Pair<List<Address>, Location>> geocodeLocation(UnitSettingsPresenterImpl presenter, EzloHubInfo it) throws IOException {
        Single<Pair<List<Address>, Location>> single;
        // A missing location ends the chain here: the error thrown through sneakyThrow leaves
        // flatMap's function and reaches onLocationFailed, which then shows the unexpected-error
        // message after the fallback text.
        Location location = it.getLocation();
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // The Geocoder is created on the calling thread, and only getFromLocation runs inside
            // fromCallable on the IO scheduler. Its result is paired with the Location so the
            // timezone is still available afterwards.
            Geocoder geocoder = new Geocoder(Injection.provideContext());
            single = RxTransformersKt.applyIoMainSingle(Single.fromCallable(() -> new Pair<>(geocoder.getFromLocation(latitude, longitude, 1), location)));
        } else {
            UnitSettingsView view = presenter.presenterView;
            view.showAddressText(presenter.getRes().getString(R.string.engines_list_title));
            throw sneakyThrow(new Throwable("Location isn't set"));
        }
        return single;
    }

    /**
     * Fills in the address and its text from the first result. With no result, the stored address
     * and the shown text stay as they were; the timezone is shown in both cases.
     */
    private static void onAddressResolved(UnitSettingsPresenterImpl presenter, Pair<List<Address>, Location> pair) {
        List<Address> addresses = pair.getFirst();
        Location location = pair.getSecond();
        // The geocoder may find no address for the given coordinates.
        Address address = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        if (address != null) {
            AppAddress appAddress = new AppAddress(address.getPostalCode(), address.getCountryName(), address.getAddressLine(0), address.getAdminArea(), address.getLocality(), address.getAddressLine(0), new LatLng(address.getLatitude(), address.getLongitude()));

            presenter.address = appAddress;
            UnitSettingsView view = presenter.presenterView;
            view.showAddressText(address.getAddressLine(0));
        }

        presenter.presenterView.showTimezone(location.getTimezone());
    }

    /**
     * Also hides progress, which doFinally on the hub-info request may already have done.
     */
    private static void onLocationFailed(UnitSettingsPresenterImpl presenter, Throwable it) {
        presenter.presenterView.showMessage(R.string.kUnexpectedErrorHappend);
        presenter.showProgressBar(false);
        it.printStackTrace();
    }

    /**
     * Leaves a switch untouched when its setting or value is missing. Each value that is present
     * is compared with a single scale name, so any other string sets the switch to false; for
     * example, a 24-hour time format leaves the 12-hour switch off.
     */
    private static void onFormatsLoaded(UnitSettingsPresenterImpl presenter, EzloHubData hubData) {

        if (hubData.getSettings() != null) {

            presenter.presenterView.setSettingsEnabled(true);
            String fahrenheitScale;

            if ((hubData.getSettings() == null ? null : hubData.getSettings().getTemperatureFormat()) != null) {
                SimpleData temperatureFormat = hubData.getSettings() == null ? null : hubData.getSettings().getTemperatureFormat();
                if (temperatureFormat.getValue() != null) {
                    String temperatureFormatStr = temperatureFormat.getValue();
                    UnitSettingsView view = presenter.presenterView;
                    fahrenheitScale = ScaleNames.FAHRENHEIT.getScaleName();


                    view.setFahrenheit(Intrinsics.areEqual(temperatureFormatStr, fahrenheitScale));
                }
            }
            if ((hubData.getSettings() == null ? null : hubData.getSettings().getTimeFormat()) != null) {
                SimpleData timeFormat = hubData.getSettings() == null ? null : hubData.getSettings().getTimeFormat();
                if (!(timeFormat.getValue() == null)) {
                    String timeFormatStr = timeFormat.getValue();
                    presenter.presenterView.setTimeFormat12h(Intrinsics.areEqual(timeFormatStr, ScaleNames.TIME_FORMAT_12_HOURS.getScaleName()));

                }
            }
            if ((hubData.getSettings() == null ? null : hubData.getSettings().getDateFormat()) != null) {
                SimpleData dateFormat = hubData.getSettings() == null ? null : hubData.getSettings().getDateFormat();
                if (!(dateFormat.getValue() == null)) {
                    String dateFormatStr = dateFormat.getValue();
                    presenter.presenterView.setDateFormatUs(Intrinsics.areEqual(dateFormatStr, ScaleNames.DATE_FORMAT_US.getScaleName()));

                }
            }
            // Format changes are ignored until this flag is set.
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {

                    presenter.settingsLoaded = true;

                }

            }, 200);

        } else {

            // When hub data has no settings, the switches are disabled and settingsLoaded stays as
            // it was.
            presenter.presenterView.setSettingsEnabled(false);

        }
    }


    /**
     * Returns the injected Resources or throws Kotlin's uninitialized-property exception; the
     * return null that follows is never reached, because that call always throws.
     */
    public final Resources getRes() {

        Resources resources = this.res;


        if (resources != null) {

            return resources;

        }

        Intrinsics.throwUninitializedPropertyAccessException("res");

        return null;

    }

    /**
     * Follows the same contract as getRes, for the repository.
     */
    public final UnitRepository getUnitRepository() {

        UnitRepository unitRepository = this.unitRepository;

        if (unitRepository != null) {

            return unitRepository;

        }

        Intrinsics.throwUninitializedPropertyAccessException("unitRepository");

        return null;

    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewResumed() {
        super.onViewResumed();
        // Progress is hidden by doFinally when the hub-info request ends, which is before the
        // geocoder lookup in flatMap finishes.
        showProgressBar(true);
        Controller controller = Injection.provideController();
        // The name falls back to the device key when the controller has no name; neither the name
        // nor the key is shown when there is no controller data.
        if (controller != null) {
            com.lordemex.data.service.mios.models.configuration.Controller.Simple c = controller.getController();
            if (c != null) {
                UnitSettingsView unitSettingsView = this.presenterView;
                String nameController = c.name;
                if (nameController == null) {
                    nameController = c.pKDevice;
                }
                unitSettingsView.showControllerName(nameController);
                this.presenterView.showPkDevice(c.pKDevice);
            }
        }


        final UnitSettingsPresenterImpl self = this;
        // The hub info result is turned into a geocoder lookup; errors from either step, including
        // a missing location, reach onLocationFailed.
        this.addDisposable(RxTransformersKt.applyIoMainSingle(getUnitRepository().getHubInfo(true)).doFinally(new Action() {
            @Override
            public final void run() {
                UnitSettingsPresenterImpl.hideProgress(self);
            }
        }).flatMap(new Function<EzloHubInfo, SingleSource<Pair<List<Address>, Location>>>() {
            @Override
            public SingleSource<Pair<List<Address>, Location>> apply(EzloHubInfo it) throws IOException {
                return UnitSettingsPresenterImpl.geocodeLocation(UnitSettingsPresenterImpl.this, it);
            }
        }).subscribe(new Consumer<Pair<List<Address>, Location>>() {
            @Override
            public void accept(Pair<List<Address>, Location> pair) {
                UnitSettingsPresenterImpl.onAddressResolved(UnitSettingsPresenterImpl.this, pair);
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) {
                UnitSettingsPresenterImpl.onLocationFailed(self, throwable);
            }
        }));
        // Format switches are loaded only when both checks pass; otherwise settingsLoaded stays
        // false and all three format setters do nothing.
        if (getRes().getBoolean(R.bool.hasFormatOptions)) {
            if (ControllerUtils.isOnNewFirmware()) {
                this.addDisposable(RxTransformersKt.applyIoMainSingle(getUnitRepository().getHubData()).subscribe(new Consumer<EzloHubData>() {

                    @Override
                    public void accept(EzloHubData ezloHubData) {
                        UnitSettingsPresenterImpl.onFormatsLoaded(self, ezloHubData);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) {
                        UnitSettingsPresenterImpl.onSettingsLoadFailed(self, throwable);
                    }
                }));
            }
        }
    }

    @Override
    public void setDateFormatUs(final boolean isUS) {

        // Ignored until the settings have loaded. For example, isUS true sends "date.format" with
        // the US scale name and sets the switch to US at once; if the command fails,
        // DateFormatCallback sets it back to non-US.
        if (!settingsLoaded) {

            return;

        }

        applySetting(

                "date.format",

                (isUS ? ScaleNames.DATE_FORMAT_US : ScaleNames.DATE_FORMAT_EU).getScaleName(),

                new DateFormatCallback(isUS)

        );

        presenterView.setDateFormatUs(isUS);

    }


    @Override
    public void setTimeFormat12Hours(boolean is12h) {
        // Follows the same flow as setDateFormatUs, with the key "time.format" and either the
        // 12-hour or the 24-hour scale name.
        if (!this.settingsLoaded) {
            return;
        }
        applySetting("time.format", (is12h ? ScaleNames.TIME_FORMAT_12_HOURS : ScaleNames.TIME_FORMAT_24_HOURS).getScaleName(), new TimeFormatCallback(is12h));
        this.presenterView.setTimeFormat12h(is12h);
    }

    @Override
    public void resetControllerName() {
        // Clears only the displayed name; controllerName and the hub keep the saved name.
        this.presenterView.showControllerName("");
    }

    @Override
    public void setTemperatureFahrenheit(final boolean isFahrenheit) {
        // Follows the same flow as setDateFormatUs, with the key "scale.temperature" and either
        // the Fahrenheit or the Celsius scale name.
        if (!this.settingsLoaded) {
            return;
        }

        applySetting("scale.temperature", (isFahrenheit ? ScaleNames.FAHRENHEIT : ScaleNames.CELSIUS).getScaleName(), new FahrenheitCallback(isFahrenheit));
        this.presenterView.setFahrenheit(isFahrenheit);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erases the checked type so the compiler accepts the throw. The declared RuntimeException
        // return type lets callers write throw sneakyThrow(...), though the method never returns.
        throw (T) thrown;
    }

    // Reverts the date format switch when the command fails.
    private final class DateFormatCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final boolean isUS;

        DateFormatCallback(boolean isUS) {
            // Kotlin Lambda arity of one, matching Function1.
            super(1);
            this.isUS = isUS;
        }

        @Override
        public Unit invoke(Boolean result) {
            // Unboxes the argument and delegates; the flag itself is ignored.
            invoke(result.booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean result) {
            // Sets the switch to the opposite of the requested format, which is its state before
            // the user's change.
            presenterView.setDateFormatUs(!isUS);
        }
    }

    // Reverts the temperature scale switch when the command fails.
    private final class FahrenheitCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final boolean isFahrenheit;

        FahrenheitCallback(boolean isFahrenheit) {
            super(1);
            this.isFahrenheit = isFahrenheit;
        }

        @Override
        public Unit invoke(Boolean result) {
            invoke(result.booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean result) {
            // A failed Fahrenheit request returns the switch to Celsius, and a failed Celsius
            // request returns it to Fahrenheit.
            presenterView.setFahrenheit(!isFahrenheit);
        }
    }


    // Reverts the time format switch when the command fails.
    private final class TimeFormatCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final boolean is12h;

        TimeFormatCallback(boolean is12h) {
            super(1);
            this.is12h = is12h;
        }

        @Override
        public Unit invoke(Boolean result) {
            invoke(result.booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean result) {

            // Returns the switch to the hour format other than the one requested.
            presenterView.setTimeFormat12h(!is12h);

        }

    }

}
