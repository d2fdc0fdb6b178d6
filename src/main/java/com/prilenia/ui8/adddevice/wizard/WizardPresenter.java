package com.prilenia.ui8.adddevice.wizard;

/**
 * Role of the wizard parent screen's presenter side in WizardParentContract; it adds no members of its own.
 */
public interface WizardPresenter {
}
