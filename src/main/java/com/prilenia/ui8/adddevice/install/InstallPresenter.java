/*
 * Relays install-button toggles from the wizard to the fragment.
 */
package com.prilenia.ui8.adddevice.install;

import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;

/**
 * Step presenter for {@link InstallFragment}.
 *
 */
public class InstallPresenter extends BaseStepPresenter<InstallNavigator> implements InstallView {

    InstallPresenter(InstallNavigator view, WizardCallbackHub wizardCommandsProvider, BaseStepItem stepItem) {
        super(view, wizardCommandsProvider, stepItem);
    }

    @Override
    public void onInstallButtonsToggled(boolean toggled) {
        // A toggle that arrives while the presenter is not started is dropped rather than stored,
        // so the buttons keep whatever state they had.
        if (isStarted()) {
            presenterView.setInstallButtonsEnabled(toggled);
        }
    }
}
