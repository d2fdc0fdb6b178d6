/*
 * Fetches details for one place id in the requested language from the Google Places API through a
 * Retrofit-built PlacesService.
 */
package com.lordemex.domain.place;

import com.lordemex.data.service.google.PlaceDetails;
import com.lordemex.data.service.google.PlacesService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Use case for place details from google places.
 */
public class PlaceDetailsUseCase implements UseCase<PlaceDetails> {
    /**
     * This identifies the place to look up; it is passed unchanged to getPlaceDetails together
     * with the language.
     */
    private final String placeId;
    private final String language;

    public PlaceDetailsUseCase(String placeId, String language) {
        this.placeId = placeId;
        this.language = language;
    }

    @Override
    public Observable<PlaceDetails> execute() {
        // Each execute builds a new factory and service for the Places base URL; nothing is cached
        // between calls.
        return new MiosRestRetrofitFactory.Builder()
                .setBaseUrls("https://maps.googleapis.com/maps/api/place")
                .build()
                .createService(PlacesService.class)
                .getPlaceDetails(placeId, language)
                .compose(RxUtils.applySchedulers());
    }
}
