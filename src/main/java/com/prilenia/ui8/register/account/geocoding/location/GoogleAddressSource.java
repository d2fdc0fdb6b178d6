/*
 * Supplies AppAddress values for the device's last known position or for given coordinates.
 * getCurrentAddress wraps the fused provider's last-location Task in an Observable. It then hands
 * the Location to getAddressAt, which reverse geocodes it through AddressResolver with a US-locale
 * Geocoder and applies RxUtils.applySchedulers.
 */
package com.prilenia.ui8.register.account.geocoding.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.prilenia.ui8.register.account.geocoding.AddressResolver;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.data.utils.RxUtils;

import java.util.Locale;

import rx.Observer;
import rx.Observable;

public class GoogleAddressSource implements AddressSource<AppAddress> {
    private final FusedLocationProviderClient locationClient;
    private final Geocoder geocoder;
    private final Context context;

    public GoogleAddressSource(Context context) {
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
        this.geocoder = new Geocoder(context, Locale.US);
        this.context = context;
    }

    private void requestLocation(Observer emitter) {

        // Fails with SecurityException before listening to any Task when the helper reports no
        // location access or no Task is returned.
        if (!LocationPermissionHelper.hasLocationAccess(context) || locationClient.getLastLocation() == null) {
            emitter.onError(new SecurityException());
            return;
        }

        locationClient.getLastLocation()
                .addOnCompleteListener(task -> {
                    if (emitter == null) {
                        return;
                    }
                    // A successful Task with no Location falls to the last branch and fails with
                    // SecurityException, so subscribers get an error instead of an empty
                    // completion.
                    if (task.isSuccessful() && task.getResult() != null) {
                        emitter.onNext(task.getResult());
                        emitter.onCompleted();
                    } else if (task.getException() != null) {
                        emitter.onError(task.getException());
                    } else {
                        emitter.onError(new SecurityException());
                    }
                });
    }


    private Observable<AppAddress> toAddress(Location location) {
        return getAddressAt(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public Observable<AppAddress> getAddressAt(LatLng latLng) {
        // Null addresses from AddressResolver arrive as null items.
        return AddressResolver.reverseGeocodeAddress(latLng.latitude, latLng.longitude, geocoder)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    @SuppressLint("MissingPermission")
    public Observable<AppAddress> getCurrentAddress() {
        // Each subscription starts a new last-location request, and the SuppressLint relies on the
        // access check inside requestLocation.
        return Observable.<Location>create(this::requestLocation)
                .flatMap(this::toAddress);
    }

}
