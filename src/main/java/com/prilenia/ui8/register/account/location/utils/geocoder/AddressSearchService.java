package com.prilenia.ui8.register.account.location.utils.geocoder;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

import rx.Observable;

/**
 * Address search for the location setup: predictions for a typed query, and the address of a
 * chosen prediction.
 */
public interface AddressSearchService {

    Observable<List<AutocompletePrediction>> searchPredictions(String query);

    Observable<AppAddress> getAddress(AutocompletePrediction prediction);
}
