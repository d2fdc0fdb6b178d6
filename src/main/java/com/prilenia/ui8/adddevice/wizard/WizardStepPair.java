/*
 * Holds the first two wizard steps; either may be null when fewer entries arrived.
 */
package com.prilenia.ui8.adddevice.wizard;

public class WizardStepPair {
	public final WizardStep first;
	public final WizardStep second;

	public WizardStepPair(WizardStep first, WizardStep second) {
		this.first = first;
		this.second = second;
	}
}
