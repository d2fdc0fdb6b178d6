/*
 * Drives the location setup step. It obtains an address, either by resolving a coordinate-only
 * start address or by reading the device's current address from the AddressSource, and shows it
 * through the view. On confirm it saves the address to the account, optionally as a home geofence,
 * and to the controller. Controller details pick the path: NMA hubs get their location set and hub
 * info re-read under a timeout, while others get a weather location and the step advances.
 * Repositories are injected in onViewResumed. pickedAddress, selectedAddress and addToGeofences
 * survive recreation through SavedState.
 */
package com.prilenia.ui8.register.account.location.setup;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.prilenia.presenter.StateHolder;
import com.prilenia.geofencing.utils.GeofenceUtils;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.ControllerLocationUseCase;
import com.prilenia.ui8.register.account.AccountBasePresenter;
import com.prilenia.ui8.register.account.AccountDataWrapperSaver;
import com.prilenia.ui8.register.account.LocationSaveActions;
import com.prilenia.ui8.register.account.geocoding.AddressResolver;
import com.prilenia.ui8.register.account.geocoding.location.AddressSource;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.prilenia.ui8.register.account.models.AccountDataWrapper;
import com.prilenia.ui8.register.account.models.MailingWrapper;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.service.mios.models.cloud.common.LocationState;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.domain.controller.ControllerDetailsLoader;
import com.lordemex.domain.util.ValueConverters;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class SetupLocationPresenter extends AccountBasePresenter<SetupLocationView> implements SetupLocationActions,
        StateHolder<SetupLocationPresenter.SavedState> {

    /**
     * Serves both current-location and coordinate-to-address lookups; kept for onReset and
     * onViewReady.
     */
    private final AddressSource<AppAddress> addressProvider;
    /**
     * True when the view still has to ask for location permission; onViewResumed asks once and
     * then clears it.
     */
    private boolean permissionPending;
    /**
     * First result of the current-address lookup, null after an error; onReset goes back to it.
     */
    private AppAddress pickedAddress;
    /**
     * Address shown on screen and saved by onConfirm; search, reset and lookups replace it.
     */
    private AppAddress selectedAddress;
    @Inject
    ControllerLocationUseCase locationRepository;
    /**
     * Mirrors the screen's geofence switch; it stays true until the view reports otherwise.
     */
    private boolean addToGeofences = true;
    @Inject
    EzloHubRepository controllerRepository;

    SetupLocationPresenter(SetupLocationView view, AddressSource<AppAddress> addressSource, AppAddress initialAddress,
                           final boolean permissionRequested) {
        super(view);
        this.setDataActive(false);
        this.addressProvider = addressSource;
        // Inverted on purpose: if permission was already requested, no prompt is needed on resume
        // and the lookup starts below. Otherwise the view asks on its first resume, and the
        // fragment later calls onViewReady.
        permissionPending = !permissionRequested;

        if (initialAddress != null) {
            // Only coordinates are known: resolve the full address first
            if (AddressResolver.isAddressEmpty(initialAddress) && initialAddress.latLng != null) {
                resolveAddress(initialAddress, addressSource);
            } else {
                setSelectedAddress(initialAddress);
            }
        }
        if (permissionRequested) {
            subscribeToAddresses(addressSource);
        }
    }

    /**
     * Builds a home geotag with the view's accent color and home name, notifications on and the
     * minimum radius. Coordinates are added only when present.
     */
    private GeoTag buildGeoTag(@NonNull final AppAddress address) {
        GeoTag.Builder b = new GeoTag.Builder()
                .setAddress(address.city)
                .setColor(presenterView.getColor())
                .setIsHome(ValueConverters.booleanToInteger(true))
                .setName(presenterView.getHomeName())
                .setNotify(ValueConverters.booleanToInteger(true))
                .setRadius(GeofenceUtils.getMinRadius());

        if (address.latLng != null) {
            b.setLatitude(address.latLng.latitude)
                    .setLongitude(address.latLng.longitude);
        }
        return b.build();
    }

    /**
     * Latitude and longitude are passed as decimal strings, e.g. 40.5 becomes "40.5"; the address
     * must carry coordinates.
     */
    private static ControllerWeatherRequest.Location toWeatherLocation(@NonNull final AppAddress address) {
        return new ControllerWeatherRequest.Location(
                String.valueOf(address.latLng.latitude), String.valueOf(address.latLng.longitude),
                address.postalCode, address.state, address.line2);
    }

    /**
     * Returns the first stored address whose coordinates equal the given ones exactly, or null;
     * toBlocking makes the chain run synchronously. For example, 48.1/11.5 matches only another
     * 48.1/11.5, not 48.1000001/11.5.
     */
    private static AppAddress findDuplicate(final Iterable<AppAddress> addresses, final AppAddress address) {
        if (addresses == null) {
            return null;
        }
        return Observable.from(addresses)
                .firstOrDefault(null, each -> each.latLng.latitude == address.latLng.latitude && each.latLng.longitude == address.latLng.longitude)
                .toBlocking()
                .firstOrDefault(null);
    }

    /**
     * Receives the single current-address result, or null after an error. pickedAddress is always
     * updated, but selectedAddress only when nothing is chosen yet, so a search pick made
     * meanwhile is not overwritten.
     */
    private void onInitialAddress(AppAddress initialAddress) {
        presenterView.setLoadingMode(false);
        pickedAddress = initialAddress;
        if (initialAddress != null && selectedAddress == null) {
            setSelectedAddress(initialAddress);
        }
    }

    private void onControllerDetails(Controller.Details details) throws Exception {
        // A null details object is treated as non-NMA.
        final boolean isNma = details != null && details.isNmaController(getControllerType());
        if (isNma) {
            setHubLocation(selectedAddress, getControllerId());
        } else {
            // Non-NMA controllers only get the weather location, and the step advances at once;
            // the NMA path advances only from its error handler.
            setWeatherLocation(selectedAddress, getControllerId());
            continueFlow();
        }
    }

    /**
     * A failure loading controller details disconnects the current controller and empties the
     * geofence list, so the same address passes the duplicate check next time. It then shows a
     * failure message and still advances if started.
     */
    private void onSendError(Throwable throwable) throws Exception {
        disconnectController();
        geofenceAddresses = new ArrayList<>();
        showMessage(R.string.ui7_failed_send_command);
        if (isStarted()) {
            continueFlow();
        }
    }

    private void onAddressResolved(final AppAddress originalAddress, AppAddress newAddress) {
        showProgressBar(false);
        AppAddress address = originalAddress;
        // A null result keeps the original. A result AddressResolver deems empty gets its blank
        // line1, line2, state and city filled from the original.
        if (newAddress != null) {
            address = AddressResolver.isAddressEmpty(newAddress) ? mergeAddresses(originalAddress, newAddress) : newAddress;
        }
        setSelectedAddress(address);
    }

    private SingleSource<? extends Serializable> resolveLocationIfCustom(
            final String controllerId,
            final AppAddress address,
            final EzloHubInfo info) throws Exception {
        // Only a hub whose location state equals CUSTOM_LOCATION, ignoring case, gets a second
        // call that also sets the timezone; otherwise the chain ends with TRUE.
        if (info.getLocation() != null && LocationState.CUSTOM_LOCATION.getState().equalsIgnoreCase(info.getLocation().getState())) {
            return locationRepository.setLocationWithTimezone(controllerId,
                    address.latLng.latitude,
                    address.latLng.longitude);
        } else {
            return Single.just(Boolean.TRUE);
        }
    }

    private void continueFlow() {
        openNextScreen();
    }

    private void notifyAddressSaved(@NonNull final AppAddress address) {
        // The footer is shown only while the view is started; unlike the error path, success does
        // not advance the step.
        if (isStarted()) {
            showProgressBar(false);
            presenterView.displayAddressDetails(address);
        }
    }

    private void hideProgress() throws Exception {
        showProgressBar(false);
    }

    private void onLocationSaved(@NonNull final AppAddress address, final Serializable result) throws Exception {
        Timber.d("Location set successfully");
        notifyAddressSaved(address);
    }

    /**
     * A failed or timed-out hub update is logged, and the step advances anyway.
     */
    private void onLocationError(@NonNull final Throwable t) throws Exception {
        Timber.e(t, "Failed to set unit location");
        continueFlow();
    }

    @NonNull
    private SingleSource<EzloHubInfo> onLocationResult(final ResultCommon result) throws Exception {
        return controllerRepository.requestHubInfoSingle();
    }

    private void subscribeToAddresses(AddressSource<AppAddress> addressSource) {
        // Shows the lookup spinner and takes only the first current address. IgnoreErrorAction
        // turns errors into null, and onInitialAddress ends the spinner either way.
        presenterView.setLoadingMode(true);
        addSubscription(addressSource.getCurrentAddress()
                .take(1)
                .onErrorReturn(IgnoreErrorAction.INSTANCE)
                .subscribe(this::onInitialAddress));
    }

    /**
     * Fills blank fields of target from source.
     */
    private static AppAddress mergeAddresses(final AppAddress source, final AppAddress target) {
        // Only line1, line2, state and city are checked. A field counts as blank when
        // TextUtils.isEmpty is true for it, e.g. a target city "" with a source city "Oslo" gives
        // "Oslo".
        AppAddress.AppAddressBuilder builder = new AppAddress.AppAddressBuilder(target);
        if (TextUtils.isEmpty(target.line1)) {
            builder.setLine1(source.line1);
        }
        if (TextUtils.isEmpty(target.line2)) {
            builder.setLine2(source.line2);
        }
        if (TextUtils.isEmpty(target.state)) {
            builder.setState(source.state);
        }
        if (TextUtils.isEmpty(target.city)) {
            builder.setCity(source.city);
        }
        return builder.build();
    }

    private void resolveAddress(final AppAddress initialAddress, AddressSource<AppAddress> addressSource) {
        // A failed reverse lookup falls back to the initial address itself, so onAddressResolved
        // always gets a value.
        showProgressBar(true, R.string.loading_protect);
        addSubscription(addressSource.getAddressAt(initialAddress.latLng)
                .onErrorReturn(new FallbackAddressFunc(initialAddress))
                .subscribe(address -> onAddressResolved(initialAddress, address)));
    }

    private void disconnectController() {
        // The controller is removed from the last account, then its connection is disconnected;
        // disconnect errors become FALSE, and the result is not observed.
        Account account = Injection.provideAccounts().getLastAccount();
        String controllerKey = Injection.provideControllerKey();
        if (account != null && controllerKey != null) {
            account.removeController(controllerKey);
        }
        Injection.provideControllerConnectionsService()
                .flatMap(controllerConnectionsService -> controllerConnectionsService.getControllerConnection(controllerKey))
                .flatMap(ControllerService::disconnect)
                .onErrorReturn(throwable -> Boolean.FALSE)
                .subscribe();
    }

    /**
     * Addresses geotagged during this presenter's life, used to reject duplicates; reset in
     * onSendError.
     */
    private List<AppAddress> geofenceAddresses = new ArrayList<>();

    private void addGeofence(final AppAddress address) {
        // Loading is switched on first and switched off at once for a duplicate, which is reported
        // through the dialog overload of showError.
        presenterView.setLoading(true);
        AppAddress duplicate = findDuplicate(geofenceAddresses, address);
        if (duplicate != null) {
            presenterView.setLoading(false);
            presenterView.showError(R.string.ui7_geofence_my_location_already_added);
        } else {
            geofenceAddresses.add(address);
            addGeoTag(address);
        }
    }

    /**
     * Limit in seconds for the whole NMA location chain; once it passes, onLocationError runs.
     */
    private int timeoutSeconds = 5;

    private void setHubLocation(final AppAddress appAddress, final String controllerId) {
        // Nothing happens without coordinates. The chain sets the location, re-reads hub info, may
        // set location with timezone, and hides the progress bar on success, error or timeout.
        if (appAddress != null && appAddress.latLng != null) {
            addDisposable(locationRepository.setLocation(controllerId, appAddress.latLng.latitude, appAddress.latLng.longitude)
                    .flatMap(this::onLocationResult)
                    .flatMap(info -> resolveLocationIfCustom(controllerId, appAddress, info))
                    .timeout(timeoutSeconds, TimeUnit.SECONDS)
                    .doFinally(this::hideProgress)
                    .subscribe(result -> onLocationSaved(appAddress, result), this::onLocationError)
            );
        }
    }

    /**
     * AppAddress stores its fields crosswise (postalCode holds the locality, line1 the postal code,
     * line2 the country, country the joined address lines); each goes to its mailing field.
     */
    private void saveAccountAddress(final AppAddress selectedAddress) {
        final MailingWrapper mailingWrapper = new MailingWrapper()
                .setCity(selectedAddress.postalCode)
                .setState(selectedAddress.state)
                .setPostalCode(selectedAddress.line1)
                .setCountry(selectedAddress.line2)
                .setAttention(selectedAddress.country);
        final AccountDataWrapper dataWrapper = new AccountDataWrapper()
                .setSecondaryMailing(mailingWrapper);
        // Without a registration-flow host, the mailing data is not saved.
        AccountDataWrapperSaver saver = presenterView.getRegistrationFlow();
        if (saver != null) {
            saver.saveAccountDataWrapper(dataWrapper, null);
        }
    }

    private void setWeatherLocation(@NonNull final AppAddress selectedAddress,
                                    final String controllerId) {
        LocationSaveActions locationActions = presenterView.getMailingFlow();
        // Same guard: without a mailing flow, nothing is sent.
        if (locationActions != null) {
            locationActions.saveLocation(toWeatherLocation(selectedAddress), null, controllerId);
        }
    }

    private void addGeoTag(final AppAddress appAddress) {
        LocationSaveActions locationActions = presenterView.getMailingFlow();
        if (locationActions != null) {
            locationActions.saveGeofence(buildGeoTag(appAddress), null);
        }
    }

    private void showSelectedAddress() {
        // Results that arrive while the view is not started are stored but not drawn;
        // onViewResumed and restoreState draw them later.
        if (isStarted() && selectedAddress != null) {
            presenterView.showAddress(selectedAddress);
        }
    }

    private void applyAddToGeofencesFlag() {
        if (isStarted()) {
            presenterView.setSwitchChecked(addToGeofences);
        }
    }

    @Override
    public void onHide() {
        presenterView.onFinished();
    }

    @Override
    public void openNextScreen() {
        if (isStarted()) {
            // With the feature flag on, the user goes to the controller list instead of the next
            // registration step.
            if (FeatureFlags.isEnabled()) {
                presenterView.openControllers();
            } else {
                presenterView.onStepForward();
            }
        }
    }

    /**
     * Releases the hub component that was injected in onViewResumed.
     */
    @Override
    public void onViewPaused() {
        // Releases the hub component injected in onViewResumed
        DependencyProvider.instance.resetControllerComponent();
        super.onViewPaused();
    }

    @Override
    public SavedState saveState() {
        return new SavedState(pickedAddress, selectedAddress, addToGeofences);
    }

    @Override
    public void onConfirm() {
        // An empty selection stops here with a message, before anything is saved.
        if (AddressResolver.isAddressEmpty(selectedAddress)) {
            presenterView.showMessage(R.string.ui8_m_invalid_address_message);
            return;
        }
        saveAccountAddress(selectedAddress);
        if (addToGeofences) {
            // Geofencing is enabled globally before the geotag is saved.
            LocationPermissionHelper.setGeofencingEnabled(true);
            addGeofence(selectedAddress);
        }
        // Controller details choose the controller path in onControllerDetails; failures go to
        // onSendError.
        addUiDisposable(new ControllerDetailsLoader().loadControllerDetails(getControllerId())
                .subscribe(this::onControllerDetails, this::onSendError));
    }

    @Override
    public void onReset() {
        // Reset prefers the stored first location and starts a new lookup only when there is none.
        if (pickedAddress != null) {
            setSelectedAddress(pickedAddress);
        } else {
            subscribeToAddresses(addressProvider);
        }
    }

    @Override
    public void setAddToGeofences(boolean addToGeofences) {
        this.addToGeofences = addToGeofences;
    }

    @Override
    public void onViewResumed() {
        // Injection must come first: locationRepository is read two lines below and is set only by
        // this call.
        DependencyProvider.instance.getControllerComponent().injectSetupLocation(this);
        super.onViewResumed();
        presenterView.setGeofenceEnabled(locationRepository.isVeraHub());
        // The permission prompt is shown on the first resume only.
        if (permissionPending) {
            presenterView.requestLocationPermission();
            permissionPending = false;
        }
        // Re-applies state that may have been set while the view was not started.
        showSelectedAddress();
        applyAddToGeofencesFlag();
    }

    @Override
    public void onViewReady() {
        subscribeToAddresses(addressProvider);
    }

    @Override
    public void restoreState(@Nullable SavedState savedState) {
        // Null means a fresh start, and the constructor's values are kept.
        if (savedState != null) {
            pickedAddress = savedState.pickedAddress;
            selectedAddress = savedState.selectedAddress;
            addToGeofences = savedState.addToGeofences;
            applyAddToGeofencesFlag();
            showSelectedAddress();
        }
    }

    @Override
    public void setSelectedAddress(AppAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
        showSelectedAddress();
    }

    /**
     * Parcelable snapshot of the presenter's selection state; the Parcel constructor reads fields
     * in the order writeToParcel writes them.
     */
    static class SavedState implements Parcelable {

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private final AppAddress pickedAddress;
        private final AppAddress selectedAddress;
        private final boolean addToGeofences;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(pickedAddress, flags);
            dest.writeParcelable(selectedAddress, flags);
            // The flag is stored as one byte, 1 or 0.
            dest.writeByte((byte) (addToGeofences ? 1 : 0));
        }

        private SavedState(AppAddress pickedAddress, AppAddress selectedAddress,
                           boolean addToGeofences) {
            this.pickedAddress = pickedAddress;
            this.selectedAddress = selectedAddress;
            this.addToGeofences = addToGeofences;
        }

        SavedState(Parcel in) {
            pickedAddress = in.readParcelable(AppAddress.class.getClassLoader());
            selectedAddress = in.readParcelable(AppAddress.class.getClassLoader());
            addToGeofences = in.readByte() != 0;
        }
    }
}
