/*
 * Fetches timezone details for a location from the Google Time Zone API, using the given API key
 * and the current time.
 */
package com.lordemex.domain.place;

import com.lordemex.data.service.google.PlacesService;
import com.lordemex.data.service.google.TimezoneDetails;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Use case for timezone details from google places.
 */
public class TimezoneDetailsUseCase implements UseCase<TimezoneDetails> {
    private final String location;
    private final String apiKey;

    /**
     * The arguments arrive as apiKey, then location; getTimezoneDetails takes location first, then
     * the fixed "en", the key and the timestamp.
     */
    public TimezoneDetailsUseCase(String apiKey, String location) {
        this.apiKey = apiKey;
        this.location = location;
    }

    @Override
    public Observable<TimezoneDetails> execute() {
        final PlacesService service = new MiosRestRetrofitFactory.Builder()
                .setBaseUrls("https://maps.googleapis.com/maps/api/timezone")
                .build()
                .createService(PlacesService.class);
        // Milliseconds are converted to whole seconds by integer division, for example 1234567 ms
        // gives "1234".
        final String currentTimeInSeconds = Long.valueOf(System.currentTimeMillis() / 1000).toString();

        // The language is fixed to "en" whatever the device locale.
        return service.getTimezoneDetails(location, "en", apiKey, currentTimeInSeconds)
                .compose(RxUtils.applySchedulers());
    }
}
