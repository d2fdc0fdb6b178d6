/*
 * Presenter for a Z-Wave inclusion step. It gates every command behind a bypass flag that the
 * fragment sets after its permission check; without bypass, a dispatch asks the view to request
 * permissions instead. On resume it runs the base auto commands, injects the wizard manager,
 * starts inclusion for pairing steps that have no include-mode auto command, and subscribes to
 * wizard events. Events are handled by name: start enables the progress display, progress updates
 * the view, finish stops inclusion, and a finish error schedules a delayed retry through the
 * step's retry button.
 */
package com.prilenia.ui8.adddevice.inclusion.step.zwave;

import android.os.Handler;

import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter;
import com.prilenia.ui8.adddevice.kit.WizardStepTimeouts;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.WizardManager;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommand;

import kotlin.Unit;

public class ZWaveStepPresenter extends BaseStepPresenter<ZWaveStepView>
        implements InclusionStepView {

    /**
     * Delay, in milliseconds, before retrying after an include error.
     */
    private final int retryDelayMs = 500;
    private final BaseStepItem item;
    WizardManager wizardManager;
    /**
     * Set by include_started and cleared on error; progress events are ignored while it is false.
     */
    private boolean includeStarted;

    /**
     * Starts false, so auto commands on the first resume only request permissions unless the
     * fragment has already enabled bypass.
     */
    Boolean bypassCommands = false;

    /**
     * Button labels are compared case-insensitively, so "Retry" also matches.
     */
    private final String retryLabel = "retry";

    ZWaveStepPresenter(ZWaveStepView presenterView,
                       WizardCallbackHub stepController,
                       BaseStepItem stepItem) {
        super(presenterView, stepController, stepItem);
        this.item = stepItem;
    }

    private void retryStep(KitButton kitButton) {
        // A retry re-dispatches only the first command of the retry button, and that command still
        // goes through the bypass check.
        dispatchCommand(kitButton.buttonCommand.get(0));
    }

    private Unit handleEvent(WizardEvent event) {
        // Events without a name, and names not listed below, are ignored.
        if (event.getEvent() != null) {
            switch (event.getEvent()) {
                case "include_started":
                    includeStarted = true;
                    break;
                case "include_device_progress":
                    if (event.getValue() != null && includeStarted) {
                        presenterView.hideSpinner();
                        presenterView.showProgress(event.getValue());
                    }
                    break;
                case "include_finished":
                    // The stop result is discarded; errors are only printed.
                    addDisposable(wizardManager.stopInclude(DeviceProtocol.Z_Wave)
                            .subscribe(commonResultOptional -> {
                                // result is not used
                            }, error -> {
                                error.printStackTrace();
                            }));
                    break;
                case "include_finished_error":
                    // Every button labelled retry triggers the error display and schedules its own
                    // delayed retry.
                    for (KitButton kitButton : item.step.buttons) {
                        if (kitButton.label.text.equalsIgnoreCase(retryLabel)) {
                            includeStarted = false;
                            presenterView.hideSpinner();
                            presenterView.showError();

                            // Retry after a short delay
                            new Handler().postDelayed(() -> retryStep(kitButton), retryDelayMs);
                        }
                    }
                    break;
            }

        }
        return null;
    }

    @Override
    public void onViewPaused() {
        super.onViewPaused();
    }

    /**
     * Dispatches the command only once bypass is enabled; otherwise the view is asked to
     * request the permissions first.
     *
     * @param veraWizardCommand                The command to dispatch
     */
    @Override
    protected void dispatchCommand(VeraWizardCommand veraWizardCommand) {
        if (bypassCommands)
            super.dispatchCommand(veraWizardCommand);
        else
            presenterView.requestPermissions();
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Injection happens after super.onViewResumed, so the wizard manager is not set while auto
        // commands run.
        DependencyProvider.instance.getInjector().inject(this);

        // Pairing steps with no include-mode auto command start inclusion here, using the step's
        // timeout; steps that have such a command start it through the gateway command instead.
        if (item.isPairingStep && !hasIncludeModeCommand())
            beginInclusion(WizardStepTimeouts.getTimeout(item));

        // The event subscription is added to the UI disposables, so it ends when they are cleared.
        addUiDisposable(
                wizardManager.registerWizardEventListener(
                        new WizardEventAdapter(
                                this)));
    }


    @Override
    public void enableBypass() {
        bypassCommands = true;
    }

    @Override
    public void disableBypass() {
        bypassCommands = false;
    }


    /**
     * Entry point for WizardEventAdapter; always returns null as its Unit.
     */
    public Unit onWizardEvent(WizardEvent wizardEvent) {
        handleEvent(wizardEvent);
        return null;
    }
}
