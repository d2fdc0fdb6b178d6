/*
 * Rx source of addresses of type T, for the current position or for given coordinates.
 */
package com.prilenia.ui8.register.account.geocoding.location;

import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

public interface AddressSource<T> {

    Observable<T> getCurrentAddress();

    Observable<T> getAddressAt(LatLng latLng);
}
