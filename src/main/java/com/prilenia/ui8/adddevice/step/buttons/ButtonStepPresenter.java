/*
 * Presenter for the button step. It forwards button clicks to the inherited step handling, asks
 * its view to close, and can send the wizard back to its first step.
 */
package com.prilenia.ui8.adddevice.step.buttons;

import androidx.annotation.NonNull;

import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommandAction;

public final class ButtonStepPresenter extends BaseStepPresenter<ButtonStepHost> implements ButtonStepView {


    public ButtonStepPresenter(@NonNull ButtonStepHost view, @NonNull WizardCallbackHub wizardCommandsProvider, BaseStepItem stepItem) {
        super(view, wizardCommandsProvider, stepItem);
    }

    @Override
    public void onButtonClick(@NonNull KitButton button) {
        // Uses the inherited handle, so a clicked button is processed like any other KitButton
        // value.
        super.handle(button);
    }

    @Override
    public void onCloseClicked() {
        presenterView.close();
    }

    @Override
    public void navigateToFirstStep() {
        // Sends a go-to-step command whose target is the string "1". The false flag is passed
        // through unchanged.
        wizardActions.onAction(new VeraWizardCommandAction(false,
                VeraWizardCommandAction.WizardCommandActionType.ACTION_GO_TO_STEP.name(), "1"));
    }
}
