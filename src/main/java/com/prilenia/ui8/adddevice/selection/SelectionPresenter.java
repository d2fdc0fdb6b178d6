/*
 * Selection step presenter that adds nothing to BaseStepPresenter; it declares no members of its
 * own beyond the constructor.
 */
package com.prilenia.ui8.adddevice.selection;

import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;

/**
 * Step presenter for the selection step.
 *
 */
public final class SelectionPresenter extends BaseStepPresenter<SelectionNavigator> implements SelectionView {
    /**
     * Public, so it can be built from outside this package.
     */
    public SelectionPresenter(SelectionNavigator view, WizardCallbackHub wizardCommandsProvider, BaseStepItem stepItem) {
        super(view, wizardCommandsProvider, stepItem);
    }
}
