/*
 * Presenter for the DSK scan screen: it checks scanned codes against the expected key list and
 * keeps the display form for the next step. It also stops the security include on request and
 * reacts to wizard events by closing or popping the wizard. The expected codes come from the
 * fragment through setDskCodes, and the wizard listener is registered through DskEventForwarder
 * when the view resumes.
 */
package com.prilenia.ui8.adddevice.security.dsk;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;
import com.lordemex.domain.qrcode.QrCodeParser;

import kotlin.Unit;

public class DskPresenterImpl extends BasePresenter<DskView> implements DskPresenter {
    WizardManager repository;
    QrCodeParser dskValidator;

    private String enteredDsk = "";
    private String[] dskCodes;

    DskPresenterImpl(DskView view) {
        super(view);
        // Injection runs in the constructor, so repository and dskValidator are set before any
        // lifecycle or view callback.
        DependencyProvider.instance.getInjector().inject(this);
    }

    private Unit handleWizardEvent(WizardEvent wizardEvent) {
        if (wizardEvent.getEvent() != null) {
            switch (wizardEvent.getEvent()) {
                case "action_busy":
                case "include_finished_error":
                    showProgressBar(false);
                    presenterView.finishScreen();
                    break;
                case "include_finished":
                    showProgressBar(false);
                    presenterView.goBack();
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    private void onLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        presenterView.finishScreen();
    }

    @Override
    public void loadDsk() {
        showProgressBar(true, R.string.ui7_loading_please_wait);

        addDisposable(repository.stopSecurityInclude()
                .subscribe(resultCommon -> {

                }, throwable -> onLoadError(throwable)));
    }

    @Override
    public void validateDsk(String code) {
        // Both the scanned code and the codes from setDskCodes go to the parser; on a match
        // enteredDsk holds the display form, which proceedWithDsk later forwards.
        if (dskValidator.isValidDskCode(code, dskCodes)) {
            enteredDsk = dskValidator.buildDisplayCode(code);
            presenterView.showDsk(enteredDsk);

        } else {
            presenterView.showIncorrectDsk();
        }
    }

    /**
     * Before any accepted scan enteredDsk still holds its empty initial value, and that is what
     * the next step receives.
     */
    public void proceedWithDsk() {
        presenterView.openNextStep(enteredDsk);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // The listener is registered on every start and released on every stop.
        addUiDisposable(repository.registerWizardEventListener(new DskEventForwarder(this)));
    }

    @Override
    public void setDskCodes(String[] dskCodes) {
        this.dskCodes = dskCodes;
    }

    public Unit onWizardEvent(WizardEvent event) {
        handleWizardEvent(event);
        return null;
    }
}
