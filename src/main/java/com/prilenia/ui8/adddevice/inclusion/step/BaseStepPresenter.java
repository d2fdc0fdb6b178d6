/*
 * Drives one wizard step from the presenter side. On resume it dispatches the step's automatic
 * commands and then asks the view to show the step; button clicks and inline navigations go
 * through the same dispatchCommand switch. That switch sends each command, by type, to the command
 * callbacks or action callbacks taken from the WizardCallbackHub at construction. Gateway commands
 * are handled here: they start inclusion, end exclusion or delete an unresponsive device through
 * the repository. One CountDownTimer is shared across these paths: inclusion starts it, navigation
 * and clearData cancel and drop it, and its ticks reach the view only while the presenter is
 * started.
 */
package com.prilenia.ui8.adddevice.inclusion.step;

import android.os.CountDownTimer;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.adddevice.inclusion.WizardActionCallbacks;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.WizardCommandCallbacks;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommandAction;
import com.lordemex.domain.repositories.base.DeviceRepository;

public abstract class BaseStepPresenter<T extends StepView>
        extends BasePresenter<T>
        implements PresenterLifecycle, ValueHandler<KitButton>, ValueReceiver<KitInlineNavigation> {

    /**
     * Action callbacks from the hub, used by navigation commands and by exitWizard.
     */
    protected final WizardActionCallbacks wizardActions;
    protected final WizardCommandCallbacks stepController;
    protected final BaseStepItem stepItem;
    /**
     * Null means no timer has been created since the last navigation or clearData; cancelCountdown
     * stops the timer but keeps the reference.
     */
    protected CountDownTimer countDownTimer;
    protected DeviceRepository repository;

    public BaseStepPresenter(T presenterView,
                             WizardCallbackHub stepController,
                             BaseStepItem stepItem) {
        super(presenterView);

        this.wizardActions = stepController.getActions();
        this.stepController = stepController.getCommands();
        this.stepItem = stepItem;
        // Taken from the app-wide component, not passed through the constructor.
        repository = DependencyProvider.instance.getAppComponent().getRepositoryProvider();

    }

    private void dispatchAutoCommands() {
        // A null step item or an empty auto-command list dispatches nothing; otherwise commands
        // run in list order.
        if (stepItem != null)
            if (stepItem.step.autoCommand != null
                    && stepItem.step.autoCommand.size() > 0)
                for (VeraWizardCommand command : stepItem.step.autoCommand) {
                    dispatchCommand(command);
                }

    }

    private void exitWizard() {
        // Exit is sent as a wizard action of the exit type with argument "-1", so it reaches the
        // same action callback as navigation commands.
        wizardActions.onAction(new VeraWizardCommandAction(
                false,
                VeraWizardCommandAction.WizardCommandActionType.ACTION_EXIT_WIZARD.name(),
                "-1"));
    }

    private void handleGatewayAction(VeraWizardCommandAction action) {
        switch (action.type) {
            case INCLUDE_MODE:
                // A gateway include-mode command always uses a 60-second countdown.
                beginInclusion(60);
                break;

            case EXCLUDE_MODE:
                excludeMode();
                break;

            case ACTION_DELETE_UNRESPONSIVE_DEVICE:
                // The action argument is the device id, and nothing is sent without one. Both
                // success and error exit the wizard, so a failed update still leaves it. The
                // protocol is passed as the Z-Wave ordinal converted to a string.
                if (action.argument != null)
                    addDisposable(repository.updateDevice(
                                    action.argument,
                                    false,
                                    String.valueOf(DeviceProtocol.Z_Wave.getProtocolOrdinal()))
                            .subscribe(
                                    this::exitWizard,
                                    this::onExitError
                            ));
                break;

            default:
                break;
        }
    }

    private void installPlugin() {
        stepController.onProgress(stepItem.step.id);
    }

    private void onExitError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        exitWizard();
    }

    @Override
    public void onViewPaused() {
        super.onViewPaused();
    }

    protected void excludeMode() {
        // Exclusion ends the step by reporting done and then cancel, in that order.
        stepController.onDone();
        stepController.onCancel();
    }

    protected void dispatchCommand(VeraWizardCommand veraWizardCommand) {
        switch (veraWizardCommand.commandType) {
            case INSTALL_PLUGIN:
                installPlugin();
                break;
            case REQUIRE_PLUGIN:
                stepController.onCommand(veraWizardCommand);
                break;
            case NAVIGATION:
                // Cancels and drops the timer before the action runs, so the countdown of the step
                // being left stops ticking.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                wizardActions.onAction(veraWizardCommand.action);
                break;
            case GATEWAY:

                handleGatewayAction(veraWizardCommand.action);

                break;
            case EVENT:
                stepController.onCommandAction(veraWizardCommand);
                break;
            default:
                break;
        }
    }

    protected boolean hasIncludeModeCommand() {
        // Returns true at the first gateway command whose action is include mode. A null or empty
        // list returns false.
        if (stepItem.step.autoCommand != null
                && stepItem.step.autoCommand.size() > 0) {
            for (VeraWizardCommand command : stepItem.step.autoCommand)
                if (VeraWizardCommand.VeraWizardCommandType.GATEWAY.equals(command.commandType)
                        && VeraWizardCommandAction.WizardCommandActionType.INCLUDE_MODE.equals(command.action.type))
                    return true;
        }
        return false;
    }

    protected void startCountdown(int seconds) {
        if (countDownTimer != null) countDownTimer.cancel();
        // The duration is in milliseconds with one-second ticks; for example, 60 seconds gives
        // 60000 ms.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isStarted()) return;
                // Integer division truncates. For example, 125400 ms left gives 125 seconds, shown
                // as 2 minutes 5 seconds.
                int totalSeconds = (int) (millisUntilFinished / 1000);
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;
                presenterView.updateCountdown(minutes, seconds);
            }

            @Override
            public void onFinish() {
                // Finish sets 0:00 explicitly, so the view ends at zero even if no tick showed it.
                if (!isStarted()) return;
                presenterView.updateCountdown(0, 0);
            }
        };

        countDownTimer.start();
    }

    protected void showLoadError(Throwable error) {
        // The message appears only while the presenter is started; the error is logged either way.
        if (isStarted())
            showMessage(R.string.bad_data_packet);
        timber.log.Timber.i(error);
        error.printStackTrace();
    }

    /**
     * Dispatches every command of the given inline navigation.
     *
     * @param navigation              The navigation whose commands are dispatched
     */
    @Override
    public void accept(KitInlineNavigation navigation) {
        // A null navigation, or one with no commands, dispatches nothing.
        if (navigation != null && navigation.commands.size() > 0)
            for (VeraWizardCommand command : navigation.commands)
                dispatchCommand(command);
    }

    /**
     * Handle button clicks from the view
     *
     * @param button              The button instance that has been clicked
     */
    @Override
    public void handle(KitButton button) {
        // Commands run in list order; a null or empty list does nothing.
        if (button.buttonCommand != null
                && button.buttonCommand.size() > 0)
            for (VeraWizardCommand command : button.buttonCommand)
                dispatchCommand(command);
    }

    protected void beginInclusion(int seconds) {
        // A timer that already exists is kept, so a repeated include request does not reset the
        // countdown; done and the prompt are still sent each time.
        if (countDownTimer == null)
            startCountdown(seconds);

        stepController.onDone();
        stepController.onPrompt(stepItem.pkDevice, seconds);
    }

    protected void cancelCountdown() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void clearData() {
        // Cancels and drops the timer before the base cleanup, so no tick reaches the view
        // afterward.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.clearData();
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Auto commands run before the view is asked to render the step.
        dispatchAutoCommands();
        presenterView.showStep(stepItem);
    }

}
