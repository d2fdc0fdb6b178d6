/*
 * Dialog fragment that shows up to two introductory wizard steps for the device described by the
 * WizardParameters in its arguments, then hands over to the add-device screen. createViewModel
 * builds the presenter from those parameters plus OEM name, language, environment and wizard
 * version resources; the presenter loads the steps and calls showSteps, which localizes each
 * step's texts into the shared view model. When the presenter's handle gets a wizard version,
 * finishWizard passes the parameters and version to the nearest AddDeviceView and dismisses this
 * dialog.
 */
package com.prilenia.ui8.adddevice.wizard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.databinding.FragmentSelectDeviceWizardUi8Binding;
import com.prilenia.ui8.adddevice.AddDeviceView;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.domain.util.DeviceConstants;

public class SelectDeviceWizardDialog extends BaseScreenFragment<WizardStepPresenter> implements WizardStepView {
	/**
	 * Bound as the layout's listItem variable; showSteps fills it in place.
	 */
	private final WizardViewModel viewModel = new WizardViewModel();

	/**
	 * The parameters travel as a parcelable argument under the key that createViewModel and
	 * showSteps read, so they are still there when the fragment is recreated.
	 */
	public static SelectDeviceWizardDialog newInstance(WizardParameters wizardParameters) {
		SelectDeviceWizardDialog fragment = new SelectDeviceWizardDialog();
		Bundle args = new Bundle();
		args.putParcelable("kit_device_params", wizardParameters);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void showSteps(WizardStepPair pair) {
		// With no arguments the visibility flag keeps its earlier value, true by default.
		Bundle args = getArguments();
		if (args != null) {
			WizardParameters wizardParameters = args.getParcelable("kit_device_params");
			// Hidden on new firmware and for the special devices
			viewModel.visible.set(!ControllerUtils.isOnNewFirmware() && !DeviceConstants.HIGH_ID_CODES.contains(wizardParameters.kitId));
		}

		if (pair.first != null) {
			// Each step that is present gets a new StepViewModel holding its localized subtitle,
			// text and button label.
			WizardViewModel.StepViewModel firstStep = new WizardViewModel.StepViewModel();
			firstStep.title.set(localize(pair.first.subtitle));
			firstStep.body.set(localize(pair.first.text));
			firstStep.buttonText.set(localize(pair.first.button));
			viewModel.first.set(firstStep);
		} else {
			viewModel.first = null;
		}

		if (pair.second != null) {
			WizardViewModel.StepViewModel secondStep = new WizardViewModel.StepViewModel();
			secondStep.title.set(localize(pair.second.subtitle));
			secondStep.body.set(localize(pair.second.text));
			secondStep.buttonText.set(localize(pair.second.button));
			viewModel.second.set(secondStep);
		} else {
			viewModel.second = null;
		}
	}

	@Override
	protected WizardStepPresenter createViewModel() {
		// getWizardParameters throws when the arguments lack the parameters, so the dialog must be
		// created through newInstance.
		return new SelectDeviceWizardPresenter(this, getWizardParameters("kit_device_params"), this.getString(R.string.kitDeviceOemName), this.getString(R.string.firmware_language), getResources().getString(R.string.environment), getResources().getInteger(R.integer.wizardVersion));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentSelectDeviceWizardUi8Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_device_wizard_ui8, container, false);
		binding.setListItem(viewModel);
		// The presenter is bound as the layout's step variable.
		binding.setStep(getPresenter());
		return binding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The width is set in onStart, once the dialog and its window exist: full width, with
		// height following the content.
		final Dialog dialog = getDialog();
		if (dialog != null && dialog.getWindow() != null) {
			dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
	}

	private WizardParameters getWizardParameters(String name) {
		if (getArguments() != null && getArguments().containsKey(name)) {
			return getArguments().getParcelable(name);
		} else {
			throw new RuntimeException("The wizard parameters can't be null!");
		}
	}

	private String localize(Text text) {
		// Expects a non-null Text; its langTag and raw text both go to ResourceUtils to pick the
		// string shown.
		return ResourceUtils.resolveString(getActivity(), text.langTag, text.text);
	}

	@Override
	public void finishWizard(WizardParameters wizardParameters, int wizardVersion) {
		// If no parent fragment or context is an AddDeviceView, the dialog still dismisses, but
		// nothing is handed over.
		AddDeviceView addDeviceView = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
		if (addDeviceView != null) {
			addDeviceView.showWizard(wizardParameters, wizardVersion);
		}
		dismiss();
	}
}
