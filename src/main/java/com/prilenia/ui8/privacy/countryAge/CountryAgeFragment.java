/*
 * Screen where the user confirms their country and that they are over the required age before
 * moving on. It builds a CountryAndAgePresenter from the raw country code resource, a carrier-info
 * country lookup and the hasPrivacyImplementation flag, and binds two objects to the layout: that
 * presenter and a local CountryAgeViewModel, whose observables it updates on the presenter's
 * calls. Changes to the age checkbox flow back to the presenter through a property callback.
 * Picking a country in the dialog updates both the flag label and the presenter. Continuing is
 * handed to the listener set with setListener.
 */
package com.prilenia.ui8.privacy.countryAge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.databinding.CountryAgeBinding;
import com.prilenia.ui.register.account.notifications.model.CountryCodePickerDialog;
import com.prilenia.ui.register.account.notifications.model.CountryFlags;
import com.prilenia.util.DataUtils;
import com.prilenia.shell.telephony.TelephonyCarrierInfo;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.info.CountryCode;

import java.util.List;

public class CountryAgeFragment extends BaseFragment<CountryAgePresenting> implements CountryAgeView, CountryCodePickerDialog.CountryCodeSelectionListener {

	private final CountryAgeViewModel viewModel = new CountryAgeViewModel();
	private CountryCodePickerDialog countryCodeDialog;
	private TelephonyCarrierInfo countryLoader;
	private CountryAgeListener listener;

	/**
	 * Created lazily from the application context and then reused, so createViewModel and
	 * onCreateView share one lookup instance.
	 */
	private TelephonyCarrierInfo getCountryLoader (Context context) {
		if (this.countryLoader == null) {
			this.countryLoader = new TelephonyCarrierInfo(context.getApplicationContext());
		}
		return this.countryLoader;
	}

	@Override
	public void showCountryCodeDialog (List<CountryCode> countryCodes, CountryCode selectedCountryCode) {
		// A new dialog is created only when none exists or the previous one is no longer added, so
		// repeated requests do not stack dialogs.
		if ((this.countryCodeDialog == null) || !this.countryCodeDialog.isAdded()) {
			this.countryCodeDialog = CountryCodePickerDialog.newInstance(countryCodes, selectedCountryCode, false);
			this.countryCodeDialog.show(getChildFragmentManager(), "countryCodes");
		}
	}

	@Override
	public void toggleCountryPicker () {
		viewModel.countryPickerVisible.set(!viewModel.countryPickerVisible.get());
	}

	@Override
	public void continueFlow () {
		// With no listener set, continuing does nothing.
		if (listener != null) {
			listener.onContinue();
		}
	}

	@Override
	public void setAgeConfirmed (boolean ageConfirmed) {
		viewModel.overAgeConfirmed.set(ageConfirmed);
	}

	@Override
	public void setOverAgeText (int age) {
		viewModel.overAgeText.set("I am over " + age);
	}

	@Override
	protected CountryAgePresenting createViewModel () {
		// The same resource flag controls whether the presenter loads the age list and, in
		// onCreateView, whether the EULA part is visible.
		boolean hasPrivacyImplementation = getResources().getBoolean(R.bool.hasPrivacyImplementation);
		return new CountryAndAgePresenter(this,
				DataUtils.readRawResource(getResources(), R.raw.country_codes),
				getCountryLoader(requireContext()),
				hasPrivacyImplementation
		);
	}

	public void setListener (CountryAgeListener listener) {
		this.listener = listener;
	}

	@Override
	public void toggleAgeConfirmation () {
		viewModel.overAgeConfirmed.set(!viewModel.overAgeConfirmed.get());
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CountryAgeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_and_ages_privacy_ui8, container, false);
		binding.setCountryViewModel(getViewModel());
		binding.setViewModel(viewModel);

		// Preselects the flag from the carrier-reported country; with a null code,
		// selectedCountryLabel stays at 0.
		String countryCode = getCountryLoader(requireContext()).getCountryCode();
		if (countryCode != null) {
			viewModel.selectedCountryLabel.set(CountryFlags.flagResourceId(countryCode, Injection.provideContext()));
		}

		viewModel.countryPickerVisible.set(!getResources().getBoolean(R.bool.isVisibleCountryPickerEulaScreen));
		// The checkbox starts checked when the EULA was already accepted. This set happens before
		// the callback below is registered; the presenter starts from the same value.
		viewModel.overAgeConfirmed.set(UserSessionStore.isEulaAccepted());
		// The EULA part is shown only when the privacy implementation is enabled, matching the
		// presenter's decision to load ages.
		viewModel.eulaVisible.set(getResources().getBoolean(R.bool.hasPrivacyImplementation));

		// forward changes of the age checkbox to the presenter
		viewModel.overAgeConfirmed.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

			@Override
			public void onPropertyChanged (Observable observable, int propertyId) {
				// The value is read from the field because the callback receives only the
				// observable and property id. ObservableBoolean notifies only on an actual change,
				// so user toggles and the presenter's own setAgeConfirmed both come back here when
				// they change the value.
				getViewModel().setOverAge(viewModel.overAgeConfirmed.get());
			}
		});

		return binding.getRoot();
	}

	@Override
	public void onCountryCodeSelected (CountryCode countryCode) {
		// Updates the flag locally first, then lets the presenter recompute the age and citizen
		// texts for the new country.
		viewModel.selectedCountryLabel.set(CountryFlags.flagResourceId(countryCode.countryCode, Injection.provideContext()));
		getViewModel().onCountryCodeSelected(countryCode);
	}

	@Override
	public void setCitizenText (String countryName) {
		viewModel.citizenText.set("I am a citizen of " + countryName);
	}
}
