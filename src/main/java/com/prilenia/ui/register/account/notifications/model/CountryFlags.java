/*
 * Finds a flag drawable named country_ plus the lowercased ISO code; getIdentifier gives 0 when
 * none exists.
 */
package com.prilenia.ui.register.account.notifications.model;

import android.content.Context;

public final class CountryFlags {
    public static int flagResourceId(String countryIsoCode, Context context) {
        return context.getResources().getIdentifier("country_" + countryIsoCode.toLowerCase(), "drawable", context.getPackageName());
    }
}
