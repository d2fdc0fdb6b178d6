/*
 * Presenter for the country-and-age step: it resolves the user's country, loads the CountryAge
 * list when privacy is implemented, and turns the selected country into the over-age and citizen
 * texts on its view. The country starts from the carrier lookup matched against the parsed country
 * phone data, falls back to the ISO code US, and is replaced when the user picks one. The over-age
 * flag starts from EULA acceptance and is updated through setOverAge; together with the age list
 * it survives recreation through SavedState. On continue, the matching entry's pkCountry is stored
 * in the user session before the view moves on.
 */
package com.prilenia.ui8.privacy.countryAge;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.ui8.common.ClientInfo;
import com.prilenia.util.CountryUtils;
import com.prilenia.shell.telephony.CarrierInfo;
import com.lordemex.data.service.mios.models.info.CountryCode;
import com.lordemex.data.service.mios.models.info.CountryPhoneData;
import com.lordemex.data.service.mios.models.privacy.CountryAge;
import com.lordemex.domain.privacy.GetCountryAgeListUseCase;

import java.util.List;

import com.prilenia.util.Logger;

public class CountryAndAgePresenter extends BasePresenter<CountryAgeView> implements CountryAgePresenting,
																					 StateHolder<CountryAndAgePresenter.SavedState> {

	private final boolean privacyImplemented;
	private final CarrierInfo countryLookup;
	private final CountryPhoneData countryPhoneData;

	/**
	 * ISO code of the selected country; it is US whenever no CountryCode is selected.
	 */
	private String selectedCountryIso = "US";
	private CountryCode selectedCountryCode;
	private boolean overAge = UserSessionStore.isEulaAccepted();
	/**
	 * Null until the list is loaded or restored; null is also what makes onViewResumed start a
	 * load.
	 */
	private List<CountryAge> countryAges;

	CountryAndAgePresenter (CountryAgeView view, byte[] countryData, CarrierInfo countryLookup, boolean privacyImplemented) {
		super(view);
		this.setDataActive(false);
		this.countryLookup = countryLookup;
		this.countryPhoneData = ClientInfo.parseCountryPhoneData(countryData);
		// This runs before privacyImplemented is assigned and while countryAges is still null, so
		// it only resolves the country from the lookup and pushes no texts.
		applyCountryCode(null);
		this.privacyImplemented = privacyImplemented;
	}

	@Override
	public void onViewResumed () {
		super.onViewResumed();
		// The list is fetched only once. After it is loaded or restored, later resumes take the
		// else branch, which is also the only path when privacy is not implemented.
		if (privacyImplemented && countryAges == null) {
			addSubscription(executeUseCaseWithLoading(new GetCountryAgeListUseCase(ClientInfo.getLanguageResourceId()), true).subscribe(
					this::onCountryAgesLoaded,
					error -> Logger.error("GetCountryAndAgeUseCase error: %s", error.getMessage())
			));
		}
		else {
			presenterView.setAgeConfirmed(overAge);
		}
	}

	@Override
	public void showCountryPicker () {
		// Passes the full parsed list together with the current selection, which is null when the
		// lookup found no match.
		presenterView.showCountryCodeDialog(countryPhoneData.countryCodes, selectedCountryCode);
	}

	private void onCountryAgesLoaded (List<CountryAge> countryAges) {
		this.countryAges = countryAges;
		// Re-applies the current selection so the texts appear once the list arrives; a null
		// selection makes applyCountryCode query the lookup again.
		applyCountryCode(selectedCountryCode);
	}

	private void applyCountryCode (CountryCode countryCode) {
		if (countryCode == null) {
			countryCode = CountryUtils.findCountryByCode(countryLookup, countryPhoneData.countryCodes);
		}
		selectedCountryCode = countryCode;
		// For example, a lookup with no match leaves selectedCountryCode null and the ISO code US.
		selectedCountryIso = (countryCode != null) ? countryCode.countryCode : "US";
		if (countryAges != null) {
			for (CountryAge countryAge : countryAges) {
				// Both codes are lower-cased before comparison. Every matching entry updates the
				// texts, so with duplicates the last match wins; with no match, no view call is
				// made and the texts keep their previous values.
				if (CollectionUtils.areEqual(countryAge.countryCode.toLowerCase(), selectedCountryIso.toLowerCase())) {
					presenterView.setOverAgeText(countryAge.age);
					presenterView.setCitizenText(countryAge.countryName);
				}
			}
		}
	}

	private void trackCountryAge () {
		// Stores nothing when no list was loaded, the list is empty or the ISO code is empty.
		// Otherwise the first entry whose code matches, ignoring case, wins, whereas
		// applyCountryCode visits every entry.
		if ((countryAges != null) && !countryAges.isEmpty() && !selectedCountryIso.isEmpty()) {
			for (CountryAge countryAge : countryAges) {
				if (selectedCountryIso.equalsIgnoreCase(countryAge.countryCode)) {
					UserSessionStore.setAgeCountryCode(String.valueOf(countryAge.pkCountry));
					break;
				}
			}
		}
	}

	@Override
	public void setOverAge (boolean overAge) {
		// Only the field changes and the view is not told, because this call comes from the view's
		// own checkbox callback.
		this.overAge = overAge;
	}

	@Override
	public SavedState saveState () {
		// The selected country is not part of the saved state; only the flag and the age list are
		// kept.
		return new SavedState(overAge, countryAges);
	}

	@Override
	public void onContinue () {
		trackCountryAge();
		presenterView.continueFlow();
	}

	@Override
	public void restoreState (SavedState savedState) {
		// A null state leaves the constructor defaults in place.
		if (savedState != null) {
			countryAges = savedState.countryAges;
			overAge = savedState.overAge;
			// If the presenter has not started yet, onViewResumed pushes overAge itself through its
			// else branch, because countryAges is now set.
			if (isStarted()) {
				presenterView.setAgeConfirmed(overAge);
			}
		}
	}

	@Override
	public void onCountryCodeSelected (CountryCode countryCode) {
		applyCountryCode(countryCode);
	}

	@Override
	public void toggleAgeConfirmation () {
		presenterView.toggleAgeConfirmation();
	}

	@Override
	public void toggleCountryPicker () {
		presenterView.toggleCountryPicker();
	}

	static class SavedState implements Parcelable {

		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

			@Override
			public SavedState createFromParcel (Parcel source) {
				return new SavedState(source);
			}

			@Override
			public SavedState[] newArray (int size) {
				return new SavedState[size];
			}
		};

		private final List<CountryAge> countryAges;
		private final boolean overAge;

		public SavedState (boolean overAge, List<CountryAge> countryAges) {
			this.countryAges = countryAges;
			this.overAge = overAge;
		}

		@Override
		public void writeToParcel (Parcel dest, int flags) {
			// The boolean goes out as one byte, 1 or 0, and the Parcel constructor reads any
			// non-zero byte as true; both sides must keep the same field order, the byte first and
			// then the list.
			dest.writeByte(overAge ? (byte) 1 : 0);
			// A null list is written as a null marker and comes back null, so a state saved before
			// loading still triggers a load after restoration.
			dest.writeTypedList(countryAges);
		}

		protected SavedState (Parcel in) {
			this.overAge = in.readByte() != 0;
			this.countryAges = in.createTypedArrayList(CountryAge.CREATOR);
		}

		@Override
		public int describeContents () {
			return 0;
		}
	}
}
