/*
 * Groups a wizard's command callbacks and action callbacks behind one pair of accessors.
 */
package com.prilenia.ui8.adddevice.inclusion;

public interface WizardCallbackHub {

	WizardCommandCallbacks getCommands();

	WizardActionCallbacks getActions();

}
