/*
 * Holds the localizable subtitle, body text and button label of one introductory wizard step,
 * copied from a WizardArrayItem.
 */
package com.prilenia.ui8.adddevice.wizard;

import com.lordemex.data.service.mios.models.Text;

public class WizardStep {
	public final Text subtitle;
	public final Text text;
	public final Text button;

	public WizardStep(Text subtitle, Text text, Text button) {
		this.subtitle = subtitle;
		this.text = text;
		this.button = button;
	}
}
