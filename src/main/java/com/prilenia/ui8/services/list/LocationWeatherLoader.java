/*
 * Finds out whether a location with a region and a country is known, and reports the answer
 * through LocationListener2 after each load. load picks one of two paths with
 * ControllerUtils.isOnNewFirmware. One path reverse-geocodes the hub coordinates from the injected
 * repository to a single address. The other takes the location from the first result of a
 * controller weather use case. Only one load runs at a time, and the last location found is kept
 * across loads.
 */
package com.prilenia.ui8.services.list;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.prilenia.dialog.MessageAndProgressView;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloHubInfo;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Location;
import com.lordemex.data.service.mios.models.account.ControllerWeatherRequest;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.account.tasks.ControllerWeatherUseCase;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.util.ErrorUtils;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class LocationWeatherLoader {

    public interface LocationListener2 {
        void onResult(boolean hasLocation);
    }

    @Inject
    UnitRepository repository;

    private final LocationListener2 listener;
    private final MessageAndProgressView view;
    private Subscription subscription;

    /**
     * Kept across loads: a load that finds nothing leaves the previous value, so hasLocation can
     * stay true.
     */
    private ControllerWeatherRequest.Location weatherLocation;

    public LocationWeatherLoader(LocationListener2 listener, MessageAndProgressView view) {
        // Injection runs first, so repository is set before load can use it.
        DependencyProvider.instance.getAppComponent().injectLocationWeather(this);
        this.listener = listener;
        this.view = view;
    }

    /**
     * Hides the progress before geocoding. Geocoder.getFromLocation can throw IOException, which
     * flatMapObservable turns into a call to onLocationError.
     */
    private io.reactivex.ObservableSource<ControllerWeatherRequest.Location> resolveLocation(EzloHubInfo hubInfo) throws Exception {
        setLoading(false);
        Location location = hubInfo.getLocation();
        if (location != null) {
            List<Address> addresses = new Geocoder(Injection.provideContext())
                    .getFromLocation(
                            location.getLatitude(), location.getLongitude(), 1
                    );
            if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null) {
                this.weatherLocation = new ControllerWeatherRequest.Location(
                        String.valueOf(addresses.get(0).getLatitude()),
                        String.valueOf(addresses.get(0).getLongitude()),
                        addresses.get(0).getLocality(),
                        addresses.get(0).getAdminArea(),
                        addresses.get(0).getCountryName()
                );
            }
        }
        // RxJava 2 does not accept a null item, so when no location has ever been found the stream
        // fails and onLocationError reports instead.
        return Observable.just(weatherLocation);
    }

    private void onLocationResolved(ControllerWeatherRequest.Location location) throws Exception {
        RxJavaUtils.unSubscribe(subscription);
        // The emitted location is not used; the answer comes from the stored field.
        listener.onResult(hasLocation());
    }

    /**
     * On error the listener is still called with the last known location state.
     */
    private void onLocationError(Throwable error) throws Exception {
        error.printStackTrace();
        RxJavaUtils.unSubscribe(subscription);
        setLoading(false);
        listener.onResult(hasLocation());
    }

    private void onWeatherLoaded(ControllerWeatherRequest.GetWeatherData weatherData) {
        RxJavaUtils.unSubscribe(subscription);
        setLoading(false);
        if (weatherData != null && weatherData.weather != null) {
            this.weatherLocation = weatherData.weather.location;
        }
        listener.onResult(hasLocation());
    }

    private void setLoading(boolean loading) {
        view.showProgressBar(loading);
    }

    public boolean hasLocation() {
        // Only region and country are checked, and an empty string in either gives false, just as
        // null does.
        return null != weatherLocation
                && !TextUtils.isEmpty(weatherLocation.region)
                && !TextUtils.isEmpty(weatherLocation.country);
    }

    public void load() {
        if (RxJavaUtils.isUnSubscribed(subscription)) {
            setLoading(true);
            if (ControllerUtils.isOnNewFirmware()) {
                // The RxJava 2 disposable is wrapped as an RxJava 1 Subscription, so both paths
                // share one field.
                subscription = hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Subscription(repository.getHubInfo(true)
                        .flatMapObservable(this::resolveLocation)
                        .subscribe(this::onLocationResolved, this::onLocationError));
            } else {
                subscription = ErrorUtils.swallowErrors(new ControllerWeatherUseCase(Injection.provideControllerKey()))
                        .map(it -> !CollectionUtils.isNullOrEmpty(it) ? it.get(0) : null)
                        .subscribe(this::onWeatherLoaded);
            }
        }
    }

    public void cancel() {
        // A cancelled load calls neither handler, so the listener gets no answer.
        RxJavaUtils.unSubscribe(subscription);
    }
}
