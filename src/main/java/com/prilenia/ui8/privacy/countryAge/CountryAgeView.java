/*
 * Operations the presenter calls on the country-and-age screen: filling the over-age and citizen
 * texts, setting or flipping the age checkbox, toggling the picker, opening the country dialog and
 * moving the flow on.
 */
package com.prilenia.ui8.privacy.countryAge;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.info.CountryCode;

import java.util.List;

public interface CountryAgeView extends MainView {

	void setOverAgeText (int age);

	void continueFlow ();

	void toggleCountryPicker ();

	void setAgeConfirmed (boolean ageConfirmed);

	void toggleAgeConfirmation ();

	void showCountryCodeDialog (List<CountryCode> countryCodes, CountryCode countryCode);

	void setCitizenText (String countryName);
}
