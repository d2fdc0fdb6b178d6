package com.prilenia.ui8.register.account.location.utils.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.prilenia.ui8.register.account.geocoding.AddressResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * Address search on the platform geocoder (the Places SDK is not available). Each prediction
 * carries the coordinates of its match as "latitude,longitude" in its place id; choosing it
 * reverse-geocodes that point like GoogleAddressSource does. Work runs on subscription; callers
 * choose the schedulers.
 */
public class PlacesAddressService implements AddressSearchService {
    private static final int MAX_RESULTS = 5;

    private final Geocoder geocoder;

    public PlacesAddressService(Context context) {
        // A fixed US locale keeps country names in English, as AddressResolver compares them.
        this.geocoder = new Geocoder(context, Locale.US);
    }

    @Override
    public Observable<List<AutocompletePrediction>> searchPredictions(String query) {
        return Observable.fromCallable(() -> {
            if (!Geocoder.isPresent()) {
                return Collections.<AutocompletePrediction>emptyList();
            }
            List<Address> addresses = geocoder.getFromLocationName(query, MAX_RESULTS);
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (addresses != null) {
                for (Address address : addresses) {
                    if (address.hasLatitude() && address.hasLongitude()) {
                        predictions.add(toPrediction(address));
                    }
                }
            }
            return predictions;
        });
    }

    @Override
    public Observable<AppAddress> getAddress(AutocompletePrediction prediction) {
        String[] coordinates = prediction.getPlaceId().split(",");
        double latitude = Double.parseDouble(coordinates[0]);
        double longitude = Double.parseDouble(coordinates[1]);
        return AddressResolver.reverseGeocodeAddress(latitude, longitude, geocoder);
    }

    private static AutocompletePrediction toPrediction(Address address) {
        StringBuilder fullText = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (fullText.length() > 0) {
                fullText.append(", ");
            }
            fullText.append(address.getAddressLine(i));
        }
        String primaryText = !TextUtils.isEmpty(address.getFeatureName()) ? address.getFeatureName() : fullText.toString();
        return AutocompletePrediction.builder(address.getLatitude() + "," + address.getLongitude())
                .setPrimaryText(primaryText)
                .setFullText(fullText.toString())
                .build();
    }
}
