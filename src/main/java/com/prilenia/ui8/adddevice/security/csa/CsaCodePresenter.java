/*
 * Turns wizard events into navigation for the CSA code screen. After each resume it gets its
 * WizardManager injected and registers a callback. Busy and error events hide the progress bar and
 * close the activity, while a finished inclusion hides it and advances the wizard.
 */
package com.prilenia.ui8.adddevice.security.csa;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import kotlin.Unit;

public class CsaCodePresenter extends BasePresenter<CsaCodeNavigator> implements CsaCodeView {

    WizardManager wizardModel;

    CsaCodePresenter(CsaCodeNavigator view) {
        super(view);
    }

    private Unit handleWizardEvent(WizardEvent data) {
        if (data.getEvent() != null) {
            // Event strings other than the three listed are ignored.
            switch (data.getEvent()) {
                case "action_busy":
                case "include_finished_error":
                    showProgressBar(false);
                    presenterView.finishHostActivity();
                    break;
                case "include_finished":
                    showProgressBar(false);
                    presenterView.showNextStep();
                    break;
            }
        }
        return null;
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();

        // Injection has to run before the next line, which needs wizardModel set; each resume
        // registers a new callback object.
        DependencyProvider.instance.getInjector().inject(this);

        wizardModel.registerWizardEventListener(new CsaWizardEventCallback(this));
    }

    public Unit onWizardEvent(WizardEvent data) {
        handleWizardEvent(data);
        return null;
    }
}
