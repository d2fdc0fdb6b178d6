/*
 * Actions the country-and-age presenter accepts from its view: the age-checkbox state, the country
 * picker, the country selection and the continue step, on top of the lifecycle contract.
 */
package com.prilenia.ui8.privacy.countryAge;

import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.service.mios.models.info.CountryCode;

public interface CountryAgePresenting extends PresenterLifecycle {

	void setOverAge (boolean overAge);

	void onContinue ();

	void showCountryPicker ();

	void onCountryCodeSelected (CountryCode countryCode);

	void toggleAgeConfirmation ();

	void toggleCountryPicker ();
}
