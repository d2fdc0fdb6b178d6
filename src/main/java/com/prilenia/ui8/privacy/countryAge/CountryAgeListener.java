/*
 * Receives the notification the country-and-age fragment sends once the presenter has recorded the
 * chosen country and the flow should move on.
 */
package com.prilenia.ui8.privacy.countryAge;

public interface CountryAgeListener {

	void onContinue ();
}
