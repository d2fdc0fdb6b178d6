/*
 * Loads the introductory wizard steps for one kit device and turns the first two into a
 * WizardStepPair for the view. On each resume it checks whether the kit id belongs to the bundled
 * additional devices: if so the steps come from PreloadedStepsSource, otherwise WizardStepsSource
 * fetches them using the kit id, OEM name, language, environment, wizard version, protocol ordinal
 * and firmware flag. Both paths map the steps to a pair, apply RxUtils schedulers and deliver
 * through deliverSteps, which skips a stopped view. handle ends the wizard with the version it is
 * given.
 */
package com.prilenia.ui8.adddevice.wizard;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.kit.AdditionalDevices;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.WizardArrayItem;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.setup.PreloadedStepsSource;
import com.lordemex.domain.setup.WizardStepsSource;

import rx.Observable;
import timber.log.Timber;

public class SelectDeviceWizardPresenter extends BasePresenter<WizardStepView> implements WizardStepPresenter {
	private final WizardParameters parameters;
	private final String environment;
	private final String language;
	private final String oemName;
	/**
	 * Version taken from resources and sent with the fetch; finishWizard gets the one passed to
	 * handle instead.
	 */
	private final int wizardVersion;

	SelectDeviceWizardPresenter(WizardStepView view, WizardParameters parameters, String oemName, String language, String environment, int wizardVersion) {
		super(view);
		this.parameters = parameters;
		this.oemName = oemName;
		this.language = language;
		this.environment = environment;
		this.wizardVersion = wizardVersion;
	}

	@Override
	public void handle(Integer wizardVersion) {
		// The version comes from the caller, not from the field, so finishWizard gets whatever
		// value the view passes in.
		presenterView.finishWizard(parameters, wizardVersion);
	}

	@Override
	public void onViewResumed() {
		super.onViewResumed();

		// Steps of additional devices ship with the app, all others are fetched
		if (AdditionalDevices.containsDevice(AdditionalDevices.loadAdditionalDevices(), parameters.kitId)) {

			// The bundled steps are wrapped in a source so both paths share the same Rx shape.
			HttpWizardSteps loadWizardSteps = AdditionalDevices.loadWizardSteps(parameters.kitId);

			Observable<WizardStepPair> get = new PreloadedStepsSource(loadWizardSteps)
					.execute()
					.map(this::onStepsLoaded)
					.compose(RxUtils.applySchedulers());

			addUiSubscription(get.subscribe(this::handleSteps, this::handleError));
		} else {
			String kitId = parameters.kitId;
			String oemName = this.oemName;
			String language = this.language;
			String environment = this.environment;
			int wizardVersion = this.wizardVersion;
			// The protocol ordinal, as a string, is used as the wizard name; ordinal 2 gives "2".
			String wizardName = String.valueOf(parameters.protocol.getProtocolOrdinal());
			// The firmware flag is read on each resume, not stored, so each fetch uses the current
			// value.
			boolean isNewFirmware = ControllerUtils.isOnNewFirmware();

			Observable<WizardStepPair> get = new WizardStepsSource(kitId, oemName, language, environment, wizardVersion, wizardName, isNewFirmware)
					.execute()
					.map(this::onStepsFetched)
					.compose(RxUtils.applySchedulers());
			addUiSubscription(get.subscribe(this::handleFetchedSteps, this::handleFetchError));
		}
	}

	private WizardStepPair toPair(HttpWizardSteps wizardSteps) {
		WizardStep first = null;
		WizardStep second = null;

		// Only the first two entries are used; one entry gives a pair whose second is null, and an
		// empty list gives both null.
		if (wizardSteps.wizards.size() > 0) {
			WizardArrayItem firstStep = wizardSteps.wizards.get(0);
			first = new WizardStep(firstStep.subtitle, firstStep.text, firstStep.button);
		}

		if (wizardSteps.wizards.size() > 1) {
			WizardArrayItem secondStep = wizardSteps.wizards.get(1);
			second = new WizardStep(secondStep.subtitle, secondStep.text, secondStep.button);
		}
		return new WizardStepPair(first, second);
	}

	private WizardStepPair onStepsLoaded(HttpWizardSteps wizardSteps) {
		return toPair(wizardSteps);
	}

	private void handleSteps(WizardStepPair wizardStepPair) {
		deliverSteps(wizardStepPair);
		// The progress bar is hidden after delivery even when deliverSteps skipped a stopped view.
		showProgressBar(false);
	}

	private void handleError(Throwable error) {
		showError(error);
		showProgressBar(false);
	}

	private WizardStepPair onStepsFetched(HttpWizardSteps wizardSteps) {
		return toPair(wizardSteps);
	}

	private void handleFetchedSteps(WizardStepPair wizardStepPair) {
		deliverSteps(wizardStepPair);
		showProgressBar(false);
	}

	private void handleFetchError(Throwable error) {
		showError(error);
		showProgressBar(false);
	}

	private void showError(Throwable error) {
		// The user sees a generic bad-data message whatever the cause; the error itself is only
		// logged.
		showMessage(R.string.bad_data_packet);
		Timber.i(error);
		error.printStackTrace();
	}

	private void deliverSteps(WizardStepPair steps) {
		// Steps arriving after the view stops are dropped; the next resume loads them again.
		if (isStarted()) {
			presenterView.showSteps(steps);
		}
	}
}
