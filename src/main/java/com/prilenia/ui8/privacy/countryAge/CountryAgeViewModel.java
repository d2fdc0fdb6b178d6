/*
 * Observable state the country-and-age layout binds to, written by the fragment. Every field
 * starts empty, false or 0 until the fragment fills it in onCreateView or in response to the
 * presenter's calls.
 */
package com.prilenia.ui8.privacy.countryAge;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class CountryAgeViewModel {

	/**
	 * Holds the flag drawable id from CountryFlags.flagResourceId; 0 means no label has been set.
	 */
	public final ObservableInt selectedCountryLabel;
	public final ObservableBoolean countryPickerVisible;
	/**
	 * The fragment listens to this field and passes every change to the presenter's setOverAge, so
	 * writing it from anywhere also updates the presenter.
	 */
	public final ObservableBoolean overAgeConfirmed;
	public final ObservableField<String> citizenText;
	public final ObservableField<String> overAgeText;
	public final ObservableBoolean eulaVisible;

	public CountryAgeViewModel () {
		this.selectedCountryLabel = new ObservableInt(0);
		this.countryPickerVisible = new ObservableBoolean(false);
		this.overAgeConfirmed = new ObservableBoolean(false);
		// The texts start as empty strings rather than null, so the layout has text to show before
		// the presenter finds a matching country.
		this.citizenText = new ObservableField<>("");
		this.overAgeText = new ObservableField<>("");
		this.eulaVisible = new ObservableBoolean(false);
	}
}
