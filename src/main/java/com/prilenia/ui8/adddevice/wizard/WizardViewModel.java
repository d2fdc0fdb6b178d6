/*
 * Bindable state for the step dialog: two step view models and a visibility flag, filled in by
 * showSteps.
 */
package com.prilenia.ui8.adddevice.wizard;

import androidx.databinding.ObservableField;

public class WizardViewModel {
	public ObservableField<StepViewModel> first = new ObservableField<>();
	public ObservableField<StepViewModel> second = new ObservableField<>();
	/**
	 * Starts visible; showSteps can switch it off depending on firmware and kit id.
	 */
	public ObservableField<Boolean> visible = new ObservableField<>(Boolean.TRUE);

	/**
	 * Localized strings for one step's title, body and button label.
	 */
	public static class StepViewModel {
		public final ObservableField<String> title = new ObservableField<>();
		public final ObservableField<String> body = new ObservableField<>();
		public final ObservableField<String> buttonText = new ObservableField<>();
	}
}
