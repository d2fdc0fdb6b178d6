/*
 * Drives the S2 PIN step against WizardManager. verifyCode stops the secure inclusion and
 * submitCode sends the PIN; both show a progress bar. Their success handlers do nothing, so
 * navigation comes only from wizard events delivered to the listener that onViewResumed registers.
 * Busy or error events close the activity and a finished inclusion advances the wizard. A failed
 * call from either method also prints the error and closes the activity.
 */
package com.prilenia.ui8.adddevice.security.s2;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import kotlin.Unit;

public class EnterCodePresenter extends BasePresenter<EnterCodeView> implements EnterCodeActions {

    WizardManager wizardModel;

    EnterCodePresenter(EnterCodeView view) {
        super(view);
    }

    private Unit handleWizardEvent(WizardEvent data) {
        if (data.getEvent() != null) {
            // Event strings other than the three listed are ignored and leave any progress bar
            // showing.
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

    /**
     * A failed key submission abandons the flow by closing the activity.
     */
    private void onSubmitError(final Throwable t) throws Exception {
        t.printStackTrace();

        presenterView.finishHostActivity();
    }

    private void onVerifyError(final Throwable t) throws Exception {
        t.printStackTrace();

        presenterView.finishHostActivity();
    }

    @Override
    public void verifyCode() {
        // The progress bar shown here is hidden only by a wizard event; this subscription's
        // success handler leaves it up.
        showProgressBar(true, R.string.ui7_loading_please_wait);
        addDisposable(wizardModel.stopSecurityInclude()
                .subscribe(response -> {
                }, this::onVerifyError));
    }

    /**
     * Sends the PIN as an int, so leading zeros from the fields are already gone.
     */
    public void submitCode(int pinCode) {
        addDisposable(wizardModel.setDeviceSpecificKey(pinCode)
                .subscribe(response -> {
                }, this::onSubmitError));
        showProgressBar(true, R.string.ui7_loading_please_wait);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();

        // Injection must come first because the listener registration needs wizardModel; each
        // resume injects and registers again.
        DependencyProvider.instance.getInjector().inject(this);

        wizardModel.registerWizardEventListener(new EnterCodeWizardEventCallback(this));
    }

    /**
     * getEnteredCode may return null; nothing is submitted in that case.
     */
    @Override
    public void onSubmit() {
        Integer enteredCode = presenterView.getEnteredCode();
        if (enteredCode == null) {
            return;
        }
        submitCode(enteredCode);
    }

    public Unit onWizardEvent(WizardEvent data) {
        handleWizardEvent(data);
        return null;
    }
}
