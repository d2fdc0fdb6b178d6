package com.prilenia.util;

import android.text.TextUtils;

import com.prilenia.shell.telephony.CarrierInfo;
import com.lordemex.data.service.mios.models.info.CountryCode;
import com.lordemex.data.service.mios.models.info.CountryProvider;

import java.util.List;

import rx.Observable;

/**
 * Country utilities static methods to handle countries and mobile service providers.
 */

public final class CountryUtils {

    private static boolean containsNone(final String providerName, String[] words) {
        // True when none of the words occurs anywhere in the provider name.
        return Observable.from(words).filter(providerName::contains).count().toBlocking().firstOrDefault(0) == 0;
    }

    public static CountryCode findCountryById(Long id, Iterable<CountryCode> data) {
        return DataUtils.findById(id, data);
    }

    /**
     * Prefers the SIM country and falls back to the locale country. It returns a match only
     * when exactly one country has that code, ignoring case.
     */
    public static CountryCode findCountryByCode(CarrierInfo cell, Iterable<CountryCode> allCountries) {

        String countryDormail = cell.getSimCountry();
        if (TextUtils.isEmpty(countryDormail)) {
            countryDormail = cell.getLocaleCountry();
        }
        CountryCode country = null;
        if (!TextUtils.isEmpty(countryDormail)) {
            final String cDormail = countryDormail;

            List<CountryCode> filtered =
                    Observable.from(allCountries).filter(
                            candidate -> cDormail.equalsIgnoreCase(
                                    candidate.countryCode)).toList().toBlocking().first();
            if (filtered != null && filtered.size() == 1) {
                country = filtered.get(0);
            }
        }

        return country;
    }

    public static Long findProviderId(CarrierInfo cell, Iterable<CountryProvider> allProviders) {
        Long provider = null;

        String carrierName = cell.getCarrierName();
        if (!TextUtils.isEmpty(carrierName)) {
            final String[] words = carrierName.split(" ");
            // Keeps providers whose name contains any of the carrier's words, and uses one only
            // if it is the sole such provider.
            List<CountryProvider> filtered =
                    Observable.from(allProviders).filter(
                            candidate -> !containsNone(candidate.name, words)).toList().toBlocking().first();
            if (filtered != null && filtered.size() == 1) {
                provider = filtered.get(0).pkProvider;
            }
        }

        // 0 means no single provider was found, never null.
        if (provider == null) {
            provider = 0L;
        }

        return provider;
    }
}
