/*
 * Drives a multi-step device-pairing wizard: it loads the wizard's steps from a bundled set or a
 * remote source, converts them to step items and shows one at a time on the view. It also reacts
 * to view callbacks and hub events to start and stop inclusion or exclusion for the chosen
 * protocol. On a controller where isLocal is true, the hub is driven through wizardApi and its
 * results go through addDisposable; otherwise use cases are executed and tracked with
 * addSubscription. Shared state is the step list, the current step, pairingState (IDLE, INCLUDE or
 * EXCLUDE), the authentication flag and the polled auth-mode list. A detected device is written
 * into the waiting step (template 3) by onDialog, which then shows it. SavedState carries the step
 * list and position across view recreation, and onViewResumed must run before any wizardApi call
 * because it performs the injection.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.core.DataCoreManager;
import com.prilenia.core.GlobalVariables;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.kit.AdditionalDevices;
import com.prilenia.ui8.adddevice.security.SecurityLevel;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.BasePageItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.ImagePageItem;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.WizardManager;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceRemoved;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemGateWayUpdated;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.Step;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommandAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.Wizard;
import com.lordemex.data.service.mios.models.info.Link;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.pairing.AddLprfNodeAction;
import com.lordemex.domain.pairing.AddKitDeviceAction;
import com.lordemex.domain.pairing.AddNodesTimeoutAction;
import com.lordemex.domain.pairing.OpenZigbeeJoinAlternateAction;
import com.lordemex.domain.pairing.RemoveNodesAction;
import com.lordemex.domain.pairing.OpenZigbeeJoinAction;
import com.lordemex.domain.plugins.PluginInstallCommand;
import com.lordemex.domain.plugins.PluginInstalledCheck;
import com.lordemex.domain.status.v1.StatusUpdateQuery;
import com.lordemex.domain.setup.LuStatusListSource;
import com.lordemex.domain.setup.PreloadedStepsSource;
import com.lordemex.domain.setup.WizardStepsSource;
import com.lordemex.shared.utils.performance.PerformanceTraceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import rx.Observable;
import rx.Subscription;

/**
 * Receives the view's callbacks through WizardParentView and drives the WizardParentView2 it was
 * built with; StateHolder lets the host save and restore the step list and position through
 * SavedState.
 */
public class WizardParentPresenter extends BasePresenter<WizardParentView2> implements WizardParentView,
        StateHolder<WizardParentPresenter.SavedState> {

    /**
     * Supplies protocol, kit id, kit name, plugin version and tutorial videos; most branches in
     * this presenter switch on parameters.protocol.
     */
    private final WizardParameters parameters;
    /**
     * The constructor leaves this unset; it is filled by the injector at the start of
     * onViewResumed and the injector is reset again in onViewPaused.
     */
    WizardManager wizardApi;
    /**
     * Step id to open first; a negative value, or an id not in the list, makes selectInitialStep
     * fall back to the first built step.
     */
    private final int startStepId;
    /**
     * -1 selects the single default wizard; any other value indexes the wizards list in
     * selectWizard and is also compared with step ids when filtering, counting and computing the
     * progress index.
     */
    private final int startStepIndex;
    private final String controllerId, userId, accountId;
    private final int categoryId;
    /**
     * Read once at construction, so a firmware change during the presenter's life does not switch
     * it between the wizardApi path and the use-case path.
     */
    private final boolean isLocal;
    /**
     * 2 * 60 = 120 seconds, handed to AddLprfNodeAction as its timeout in onInput.
     */
    private final int timeoutSeconds = 2 * 60;
    private final int maxRetries = 3;

    /**
     * Compared with startStepIndex, not with a step id: when they are equal a removed device
     * restarts pairing, and a finished exclusion does not auto-advance.
     */
    private final Integer defaultStepId = 100;

    /**
     * Holds every built step item; storeSteps and restoreState replace its contents, while
     * onDialog, applyAuthModes, onText and replaceQrImage modify the items in place.
     */
    private final Collection<BaseStepItem> steps = new ArrayList<>();
    /**
     * The last step actually shown; onViewResumed and restoreState show it again, and showStep
     * compares against it to cancel polling when moving back from a pairing step.
     */
    private BaseStepItem currentStep;

    /**
     * Only onDone assigns it (the auth-list polling); it is cancelled on pause, on cancel, on
     * exit, on moving back from a pairing step and once a device id arrives.
     */
    private Subscription discoverySubscription;

    /**
     * Id of the first step whose stepCount equals countableSteps - 1, or -1 if none; it must be
     * set before step items are built because toStepItem passes it to the factory.
     */
    private int lastStepId = -1;
    /**
     * Step id whose successor should be shown once the view is started again; -1 means nothing is
     * deferred.
     */
    private int pendingStepIndex = -1;
    /**
     * stepCount is the total passed to selectWizardIndex; stepLimit is the step id from which the
     * progress index is computed from the id instead of the step's own stepCount, starting at 100
     * and replaced by wizard.deleteStep in computeCountableSteps.
     */
    private int stepCount = -1, stepLimit = 100;
    /**
     * pluginCreated chooses the plugin action name in createPluginCommand; authenticationRequired
     * is set by the S2 mode event and cleared by startPairing, and it blocks both the automatic
     * device step on "finished" and inclusion from IDLE in onPrompt.
     */
    private boolean pluginCreated, authenticationRequired;
    /**
     * Tracks which hub operation this presenter last started; onCancel and onPrompt use it to
     * decide whether to switch between inclusion and exclusion, and startPairing uses it to decide
     * what to stop.
     */
    private WizardPageItemFactory.VisibilityMode pairingState = WizardPageItemFactory.VisibilityMode.IDLE;
    /**
     * Only a finished exclusion reads this; onCancel clears it when switching from inclusion to
     * exclusion on a local controller, so that exclusion does not jump to the next step.
     */
    private boolean autoAdvance = true;
    /**
     * Auth-mode list from the status polling; it is sent back to LuStatusListSource on the next
     * onDone and emptied by onDialog.
     */
    private List<String> authModes = new ArrayList<>();
    /**
     * True while the next polling result is to be taken as the baseline auth-mode list rather than
     * as a new device id.
     */
    private boolean authModesPending;

    /**
     * Package-private; wizardApi is not available yet, so no hub work starts here.
     */
    WizardParentPresenter(final WizardParentView2 view,
                          final WizardParameters parameters,
                          final int startStepIndex,
                          final int safeStartStepId,
                          final String controllerId,
                          final String userId,
                          final String accountId,
                          final int categoryId) {
        super(view);
        this.parameters = parameters;
        this.startStepIndex = startStepIndex;
        this.startStepId = safeStartStepId;
        this.controllerId = controllerId;
        this.userId = userId;
        this.accountId = accountId;
        this.categoryId = categoryId;
        // Evaluated once per presenter.
        this.isLocal = ControllerUtils.isOnNewFirmware();
    }

    /**
     * Every load or polling failure surfaces to the user as the same generic bad-packet message;
     * the cause is only logged.
     */
    private void handleError(final Throwable error) {
        presenterView.showMessageResource(R.string.bad_data_packet);
        timber.log.Timber.i(error);
        error.printStackTrace();
    }

    /**
     * Returns the hub to an idle pairing state and hands control back to the host through
     * notifyHostReady, either at once or from the completion handler of the stop request. The
     * persisted kit-device key is emptied and the authentication flag reset first, so a new run
     * starts clean.
     */
    private void startPairing() {
        showProgressBar(true);
        Injection.providePersister().set(Persister.Keys.PK_KIT_DEVICE, "");
        authenticationRequired = false;
        switch (parameters.protocol) {
            case Z_Wave:
                // From IDLE the host is notified at once and the code falls through to also stop
                // inclusion; from EXCLUDE, exclusion is stopped instead.
                switch (pairingState) {
                    case IDLE:
                        presenterView.notifyHostReady();
                        // fall through
                    case INCLUDE:
                        if (isLocal) {
                            addDisposable(wizardApi
                                    .stopInclude(parameters.protocol)
                                    .subscribe(this::onZWaveIncludeDone, this::onPairingFailed));
                        } else {
                            loadDiscoveryStep();
                        }
                        break;
                    case EXCLUDE:
                        if (isLocal) {
                            // false lets onExcludeResult notify the host and lets a failure reach
                            // onPairingFailed.
                            cancelExclusion(false);
                        } else {
                            loadDiscoveryStep();
                        }
                        break;
                    default:
                        break;
                }
                // Set right away, even though the stop request may still be running.
                pairingState = WizardPageItemFactory.VisibilityMode.IDLE;
                break;
            case ZigBee:
                if (isLocal) {
                    addDisposable(wizardApi.stopInclude(parameters.protocol).subscribe(this::onZigBeeDone, this::onPairingFailed));
                } else {
                    loadDiscoveryStep();
                }
                break;
            // LPRF has nothing to stop, so the host is told straight away.
            case LPRF:
                presenterView.notifyHostReady();
                break;
            case Bluetooth:
            case IP:
            case Insteon:
            case UPNP:
            case ULE:
            case UNKNOWN:
            case CUSTOM_PLUGIN:
                // Here the firmware is queried again instead of reading isLocal.
                if (ControllerUtils.isOnNewFirmware()) {
                    presenterView.notifyHostReady();
                } else {
                    loadDiscoveryStep();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The host is still notified, so a failed stop does not leave the wizard waiting; the check on
     * isStarted avoids touching a stopped view.
     */
    private void onPairingFailed(Throwable throwable) {
        throwable.printStackTrace();
        showProgressBar(false);
        if (isStarted()) {
            presenterView.notifyHostReady();
        }
    }

    /**
     * Shows the first startup task's comment only while a pairing operation is active and its type
     * is "Add/Remove", compared without case; for example, in INCLUDE with a first task of type
     * "add/remove" and comment " Busy ", the view shows "Busy". In IDLE, or with no tasks, the
     * message is hidden; any other task type leaves the current message unchanged.
     */
    private void handleStartupStatus(HttpStatusUpdate statusUpdate) {
        if (pairingState != WizardPageItemFactory.VisibilityMode.IDLE && statusUpdate != null && statusUpdate.startup.tasks != null && statusUpdate.startup.tasks.size() > 0) {
            String tasks = statusUpdate.startup.tasks.get(0).comments;
            String taskType = statusUpdate.startup.tasks.get(0).type;
            if (tasks != null) {
                if ("Add/Remove".equalsIgnoreCase(taskType)) {
                    presenterView.showStartupTaskMessage(tasks.trim());
                }
            }
        } else {
            presenterView.hideMessage();
        }
    }

    /**
     * Removes the device from the local cache; the Unit return type fits the Kotlin listener, and
     * returning null is accepted there.
     */
    private Unit onDeviceRemoved(DeviceRemoved deviceRemoved) {
        DataCoreManager.deleteCachedDevice(deviceRemoved.get_id());
        if (startStepIndex == defaultStepId) {
            startPairing();
        }
        return null;
    }

    /**
     * Enables the waiting steps first, so the device list is shown against steps already updated.
     */
    private void onAuthModesReceived(String[] modes) {
        applyAuthModes(modes);
        presenterView.showDeviceList(modes);
    }

    /**
     * Walks every page item of every step; an image item whose URL contains the
     * "generatedCameraQR" marker gets the new image value, and all other images stay as they are.
     */
    private void replaceQrImage(String qrImage) {
        for (BaseStepItem item : steps) {
            for (BasePageItem pageItem : item.pageItems) {
                if (pageItem instanceof ImagePageItem) {
                    ImagePageItem imagePageItem = (ImagePageItem) pageItem;
                    String oldImageUrl = imagePageItem.imageUrl;
                    if (oldImageUrl.contains("generatedCameraQR")) {
                        imagePageItem.imageUrl = qrImage;
                    }
                }
            }
        }
    }

    /**
     * The category and subcategory are passed into onDialog's minRows and maxRows slots, which
     * showStep later hands to setStepImage.
     */
    private void onDeviceAdded(DeviceAdded deviceAdded) {
        onDialog(deviceAdded.get_id(), deviceAdded.getName(), deviceAdded.categoryId(), deviceAdded.subCategoryId(), null, authenticationRequired);
    }

    /**
     * Remote path only: runs the add-nodes timeout action with a loading indicator, and both
     * success and error end by hiding progress and notifying the host.
     */
    private void loadDiscoveryStep() {
        addSubscription(executeUseCaseWithLoading(new AddNodesTimeoutAction(), true)
                .compose(RxUtils.applySchedulers()).subscribe(this::onDiscoveryDone, this::onDiscoveryError));
    }

    /**
     * Dispatches hub wizard events by name: *_started events start the matching performance trace,
     * *_finished events stop it with a success flag, and the rest update the message or open the
     * device step. The traces are the ones created in the onViewResumed call that registered this
     * listener.
     */
    private Unit handleWizardEvent(Trace includeDeviceTrace, Trace excludeDeviceTrace, WizardEvent wizardEvent) {
        if (wizardEvent.getEvent() != null) {
            switch (wizardEvent.getEvent()) {
                // Marks that S2 authentication is in progress, so the later "finished" status does
                // not open the device step by itself and onPrompt from IDLE does not start a
                // second inclusion.
                case "s2_select_authentication_modes":
                    authenticationRequired = true;
                    onAuthModesReceived(wizardEvent.getModes());
                    break;
                case "include_device":
                    switch (wizardEvent.getStatus()) {
                        // Uses the device the view has already captured; with no captured device
                        // nothing more happens.
                        case "finished":
                            presenterView.hideMessage();
                            if (!authenticationRequired) {
                                DeviceAdded deviceAdded = presenterView.getAddedDevice();
                                if (deviceAdded != null) {
                                    onDialog(deviceAdded.get_id(), deviceAdded.getName(), deviceAdded.categoryId(), deviceAdded.subCategoryId(), null, authenticationRequired);
                                }
                            }
                            break;
                        case "timeout":
                            presenterView.showMessageResource(R.string.ui7_inclusion_process_failed);
                            break;
                        case "started":
                            presenterView.showMessageResource(R.string.add_remove_please_wait);
                            break;
                    }
                    break;
                case "exclude_started":
                    excludeDeviceTrace.start();
                    presenterView.showMessageResource(R.string.ui7_unpair_device_please_wait);
                    break;
                case "exclude_invoked":
                    presenterView.showMessageResource(R.string.remove_devices_now);
                    break;
                case "exclude_finished":
                    PerformanceTraceUtils.addTraceSuccessAttributeAndStop(excludeDeviceTrace, true);
                    presenterView.showMessageResource(R.string.ui7_exclusion_process_stopped);
                    // With autoAdvance still set, showNextStep(0) shows the step whose id is 1.
                    if (startStepIndex != defaultStepId && autoAdvance) {
                        showNextStep(0);
                    }
                    break;
                case "exclude_finished_error ":
                    PerformanceTraceUtils.addTraceSuccessAttributeAndStop(excludeDeviceTrace, false);
                    presenterView.showMessageResource(R.string.ui7_exclusion_process_failed);
                    break;
                case "include_started":
                    includeDeviceTrace.start();
                    presenterView.showMessageResource(R.string.add_remove_please_wait);
                    break;
                case "include_finished":
                    PerformanceTraceUtils.addTraceSuccessAttributeAndStop(includeDeviceTrace, true);
                    presenterView.hideMessage();
                    DeviceAdded deviceAdded = presenterView.getAddedDevice();
                    if (deviceAdded != null) {
                        // Opens the device step after 500 ms, posted to the Looper of the thread
                        // that delivers this event.
                        new Handler().postDelayed(() -> onDeviceAdded(deviceAdded), 500);
                    }
                    break;
                case "include_finished_error":
                    PerformanceTraceUtils.addTraceSuccessAttributeAndStop(includeDeviceTrace, false);
                    presenterView.hideMessage();
                    break;
                case "add_device":
                    // add_device reacts only to the "finished" status; other statuses are ignored.
                    if (wizardEvent.getStatus().equals("finished")) {
                        presenterView.hideMessage();
                        DeviceAdded deviceAdd = presenterView.getAddedDevice();
                        if (deviceAdd != null) {
                            onDialog(deviceAdd.get_id(), deviceAdd.getName(), deviceAdd.categoryId(), deviceAdd.subCategoryId(), null, authenticationRequired);
                        }
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Returns the first step whose stepId equals startStepId, otherwise the first step in the
     * list; for example, startStepId 5 against ids [1, 2, 3] yields the step with id 1. An empty
     * list throws, and because this runs inside the Rx map chain in loadSteps, the exception
     * reaches onStepsLoadError.
     */
    private BaseStepItem selectInitialStep(List<BaseStepItem> stepItems) {
        if (startStepId >= 0) {
            for (final BaseStepItem step : stepItems) {
                if (step.stepId == startStepId) {
                    return step;
                }
            }
        }

        if (stepItems.size() > 0) {
            return stepItems.get(0);
        }

        throw new RuntimeException("Could not find any steps for this wizard");
    }

    /**
     * Replaces the shared step list and returns its input unchanged, so it can sit in the middle
     * of the map chain.
     */
    private List<BaseStepItem> storeSteps(List<BaseStepItem> stepItems) {
        steps.clear();
        steps.addAll(stepItems);
        return stepItems;
    }

    private Unit onGatewayUpdated(ItemGateWayUpdated updated) {
        // A false reason hides the current message; a true reason leaves it showing.
        if (!updated.getReason()) {
            presenterView.hideMessage();
        }
        return null;
    }

    /**
     * Locally asks the hub to start exclusion; remotely runs the discovery source, which is a
     * ZigBee join action for ZigBee and a remove-nodes action otherwise. Failures are only
     * printed, and pairingState is set by the callers.
     */
    private void startExclusion() {
        if (isLocal) {
            addDisposable(wizardApi.startExclude().subscribe(this::onDevicesRemoved, Throwable::printStackTrace));
        } else {
            addSubscription(executeUseCase(createDiscoverySource(parameters.protocol))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onExclusionStarted, Throwable::printStackTrace));
        }
    }

    /**
     * Keeps steps whose id is at least startStepIndex and converts each one; with startStepIndex
     * -1 every step with an id of -1 or more passes. toList always emits exactly one list, so the
     * blocking read returns at once and the default is reached only if no list is emitted.
     */
    private List<BaseStepItem> buildStepItems(String kitID, Wizard wizard, String imageBaseUrl) {
        return Observable.from(wizard.steps)
                .filter(this::isStepAtOrAfterStart)
                .map(step -> toStepItem(kitID, imageBaseUrl, step))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }

    /**
     * The DSK is used only on the remote path, where ZigBee runs the alternate join action and
     * other protocols run AddKitDeviceAction with it.
     */
    private void startInclusion(String dsk) {
        if (isLocal) {
            addDisposable(wizardApi.startInclude(parameters.protocol)
                    .subscribe(this::onInclusionStarted, Throwable::printStackTrace));
        } else {
            addSubscription(executeUseCase(createPluginSource(parameters.protocol, dsk))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onAddDevicesStarted, Throwable::printStackTrace));
        }
    }

    /**
     * Does nothing while the view is stopped, so currentStep is also left unchanged then. Template
     * 3 marks the waiting step: Next is disabled, the busy state is shown, and minRows and maxRows
     * go to setStepImage.
     */
    private void showStep(BaseStepItem baseStepItem) {
        if (isStarted()) {
            boolean isWaitingStep = baseStepItem.stepTemplate == 3;

            if (baseStepItem.step.stepCount > 0) {
                presenterView.setSelectedIndex(baseStepItem.step.stepCount);
            }
            // Overrides the index computed above; for example, with stepLimit 100 and step id 102
            // the index is 102 - 100 + 1 = 3.
            if (startStepIndex != -1 && baseStepItem.step.id >= stepLimit) {
                int newIndex = baseStepItem.step.id - stepLimit + 1;
                presenterView.setSelectedIndex(newIndex);
            }
            presenterView.setNextEnabled(!isWaitingStep);
            presenterView.setBusy(isWaitingStep);
            if (isWaitingStep) {
                presenterView.setStepImage(baseStepItem.minRows, baseStepItem.maxRows);
            }
            presenterView.setHeadingResource(isWaitingStep
                    ? R.string.ui7_setup_wizard_step_3_head
                    : R.string.ui7_setup_wizard_step_2_head
            );
            // Moving from a pairing step back to an earlier id cancels the auth-list polling so it
            // cannot open a device step later.
            if (currentStep != null && currentStep.isPairingStep && currentStep.step.id > baseStepItem.step.id) {
                cancelSubscription();
            }
            currentStep = baseStepItem;
            presenterView.showStep(baseStepItem);
        }
    }

    /**
     * Remembers whether the plugin already exists, which switches the plugin action to creating a
     * device, and offers a retry dialog in that case.
     */
    private void onPluginRequirementChecked(Boolean pluginExists) {
        pluginCreated = pluginExists;
        if (pluginExists) {
            presenterView.showPluginExistsDialog(this::retryPairing);
        }
    }

    /**
     * True when a plugin version is given and it is not in the list of versions that need no
     * install.
     */
    private boolean needsPluginInstall() {
        return parameters.version != null && !GlobalVariables.PLUGIN_NOT_NEED_INSTALL.contains(parameters.version);
    }

    /**
     * Looks for the first step whose stepCount equals countableSteps - 1; for example, with
     * countableSteps 4 it takes the first step with stepCount 3, and lastStepId stays -1 if none
     * matches.
     */
    private Wizard computeLastStepId(final Wizard wizard) {
        lastStepId = -1;
        for (Step step : wizard.steps) {
            if (step.stepCount == wizard.countableSteps - 1) {
                lastStepId = step.id;
                break;
            }
        }
        return wizard;
    }

    /**
     * Cancels only the auth-list polling; other subscriptions and disposables are left to the base
     * presenter.
     */
    public void cancelSubscription() {
        if (discoverySubscription != null) {
            discoverySubscription.unsubscribe();
        }
    }

    /**
     * ZigBee gets the join action; every other protocol gets RemoveNodesAction.
     */
    private static UseCase<String> createDiscoverySource(final DeviceProtocol deviceProtocol) {
        if (deviceProtocol == DeviceProtocol.ZigBee) {
            return new OpenZigbeeJoinAction();
        }
        return new RemoveNodesAction();
    }

    /**
     * Results are observed on the Android main thread because both handlers update the view;
     * isLoading true suppresses the host notification and the failure handling.
     */
    private void cancelExclusion(final boolean isLoading) {
        addDisposable(wizardApi.stopExclude()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onExcludeResult(isLoading, result), error -> onExcludeError(isLoading, error)));
    }

    /**
     * Reports done once any video has a non-empty Android URL.
     */
    @Override
    public boolean isDone() {
        return hasVideoUrl();
    }

    /**
     * Passed to the view's dialogs as the callback that resets pairing.
     */
    public void retryPairing() {
        startPairing();
    }

    @Override
    public void onViewPaused() {
        // Stops the polling before the base pause handling; resetting the injector makes the next
        // onViewResumed inject a fresh wizardApi.
        if (discoverySubscription != null) {
            discoverySubscription.unsubscribe();
        }
        DependencyProvider.instance.resetInjector();
        super.onViewPaused();
    }

    @Override
    public void restoreState(SavedState savedState) {
        // pairingState, authenticationRequired and autoAdvance are not part of SavedState and keep
        // their current values.
        if (savedState != null) {
            steps.clear();
            steps.addAll(savedState.steps);
            lastStepId = savedState.lastStepId;
            pendingStepIndex = savedState.pendingStepIndex;
            currentStep = savedState.currentStep;
            stepCount = savedState.stepCount;
            authModes = savedState.authModes;

            // When the view is not started yet, nothing is shown here, and onViewResumed later
            // shows the restored step or applies the pending index.
            if (isStarted()) {
                if (pendingStepIndex == -1) {
                    if (currentStep != null) {
                        presenterView.selectWizardIndex(stepCount, currentStep.step.stepCount);
                        showStep(currentStep);
                    }
                } else {
                    showNextStep(pendingStepIndex);
                }
            }
        }
    }

    /**
     * When the offered modes include access-control or authenticated security, every waiting step
     * is enabled; otherwise the steps are left unchanged.
     */
    public void applyAuthModes(String[] authModes) {
        List<String> modes = Arrays.asList(authModes);
        if ((modes.contains(SecurityLevel.ACCESS_CONTROL.getValue()) || modes.contains(SecurityLevel.AUTHENTICATICATED.getValue()))) {
            for (BaseStepItem step : steps) {
                if (step.stepTemplate == 3) {
                    step.isEnabled = true;
                }
            }
        }
    }

    /**
     * The same serial number is written to every step item.
     */
    @Override
    public void onText(String serialNumber) {
        for (BaseStepItem item : steps) {
            item.serialNumber = serialNumber;
        }
    }

    @Override
    public void onCancel() {
        if (RxJavaUtils.isSubscribed(discoverySubscription)) {
            RxJavaUtils.unSubscribe(discoverySubscription);
        }
        switch (parameters.protocol) {
            case Z_Wave:
                switch (pairingState) {
                    case INCLUDE:
                        if (isLocal) {
                            // Cleared before the switch so the exclusion started next does not
                            // auto-advance when it finishes.
                            autoAdvance = false;
                            addDisposable(wizardApi.stopInclude(parameters.protocol).subscribe(aVoid -> {
                            }, Throwable::printStackTrace));
                            pairingState = WizardPageItemFactory.VisibilityMode.IDLE;
                        }
                        startExclusion();
                        pairingState = WizardPageItemFactory.VisibilityMode.EXCLUDE;
                        break;
                    case EXCLUDE:
                        autoAdvance = true;
                        break;
                    case IDLE:
                        autoAdvance = true;
                        startExclusion();
                        pairingState = WizardPageItemFactory.VisibilityMode.EXCLUDE;
                        break;
                }
                break;
            case ZigBee:
                startExclusion();
                break;
        }
    }

    @Override
    public void onPrompt(String dsk, int step) {
        if (parameters.protocol == DeviceProtocol.LPRF) {
            return;
        }
        switch (parameters.protocol) {
            case Z_Wave:
                switch (pairingState) {
                    case EXCLUDE:
                        if (isLocal) {
                            addDisposable(wizardApi.stopExclude().subscribe(aVoid -> {
                            }, Throwable::printStackTrace));
                            pairingState = WizardPageItemFactory.VisibilityMode.IDLE;
                        }
                        startInclusion(dsk);
                        pairingState = WizardPageItemFactory.VisibilityMode.INCLUDE;
                        break;
                    case IDLE:
                        if (!authenticationRequired) {
                            startInclusion(dsk);
                        }
                        pairingState = WizardPageItemFactory.VisibilityMode.INCLUDE;
                        break;
                }
                break;
            case ZigBee:
                startInclusion(dsk);
                break;
        }
    }

    /**
     * The action is "CreatePluginDevice" once the plugin is known to exist and "CreatePlugin"
     * before that; the configured plugin version and the given argument version both go to
     * PluginInstallCommand.
     */
    public Observable<Object> createPluginCommand(final String version) {
        String actionName = pluginCreated ? "CreatePluginDevice" : "CreatePlugin";
        return executeUseCase(new PluginInstallCommand(parameters.version, "urn:micasaverde-com:serviceId:HomeAutomationGateway1", actionName, version));
    }

    @Override
    public SavedState saveState() {
        // The constructor copies the step collection into a new list, while the step items
        // themselves are shared with the presenter.
        return new SavedState(
                steps,
                lastStepId,
                pendingStepIndex,
                currentStep,
                stepCount,
                authModes
        );
    }

    @Override
    public void onCommand(VeraWizardCommand command) {
        presenterView.showProgressBar(true);
        if (ControllerUtils.isOnNewFirmware()) {
            onAction(command.action);
        } else {
            addSubscription(
                    createPluginCommand(!command.commandArguments.isEmpty() ? command.commandArguments.get(0).getVersion() : null)
                            .subscribe(
                                    result -> onWizardCommandSuccess(command, result),
                                    error -> onWizardCommandError(command, error)
                            )
            );
        }
    }

    /**
     * Only the local path sends the kit name and node number to the hub; on a remote controller
     * this call does nothing.
     */
    public void updateDeviceField(String value, Integer nodeId) {
        if (isLocal) {
            addDisposable(wizardApi.include2GigDevice(value, nodeId).subscribe(this::onShowProgress, Throwable::printStackTrace));
        }
    }

    private void onWizardCommandSuccess(final VeraWizardCommand command, final Object result) {
        presenterView.showProgressBar(false);
        onAction(command.action);
    }

    @Override
    public boolean handleBackPress() {
        String productGuideUrl = getProductGuideUrl();
        return productGuideUrl != null;
    }

    @Override
    public void onProgress(int stepId) {
        showNextStep(stepId);
        addSubscription(
                createPluginCommand(null)
                        .subscribe(this::onPluginInstalled, this::onPluginInstallError)
        );
    }

    @Override
    public void onStepChanged() {
        presenterView.showLeaveWizardDialog(this::retryPairing);
    }

    @Override
    public void onDialog(String detectedDeviceId, String title, int minRows, int maxRows, String description, boolean isSelected) {
        Injection.providePersister().set(Persister.Keys.PK_KIT_DEVICE, "");
        for (BaseStepItem item : steps) {
            if (item.stepTemplate == 3) {
                authModes = new ArrayList<>();
                item.detectedDeviceId = detectedDeviceId;
                item.title = title;
                item.minRows = minRows;
                item.maxRows = maxRows;
                if (description != null) {
                    item.description = description;
                }
                item.isSelected = isSelected;
                pairingState = WizardPageItemFactory.VisibilityMode.IDLE;
                showStep(item);
            }
        }
    }

    @Override
    public void onInput(String nodeId, int step) {
        if (isLocal) {
            try {
                Integer nodeNumber = Integer.valueOf(nodeId);
                updateDeviceField(parameters.kitName, nodeNumber);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            String kitName = parameters.kitName;
            if (kitName != null) {
                addSubscription(
                        executeUseCaseWithLoading(new AddLprfNodeAction(nodeId, kitName, timeoutSeconds), true)
                                .subscribe(res -> onDeviceAddResult(step, res), Throwable::printStackTrace)
                );
            }
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Injection comes first because the listener registrations below use wizardApi.
        DependencyProvider.instance.getInjector().inject(this);
        DeviceAdded deviceAdded = presenterView.getAddedDevice();
        // A device the view already captured goes straight to the device step, and the status
        // query, listeners, traces and step loading below are all skipped for this resume.
        if (deviceAdded != null) {
            presenterView.hideMessage();
            onDialog(
                    deviceAdded.get_id(),
                    deviceAdded.getName(),
                    deviceAdded.categoryId(),
                    deviceAdded.subCategoryId(),
                    deviceAdded.getSecurity(),
                    authenticationRequired
            );
            return;
        }
        addUiSubscription(new StatusUpdateQuery().execute()
                .subscribe(this::handleStartupStatus, Throwable::printStackTrace));

        addUiDisposable(wizardApi.registerDeviceRemovedListener(removed -> onDeviceRemovedEvent(removed)));

        // Traces
        Trace includeDevicesTrace = FirebasePerformance.getInstance().newTrace("Pair_Device");
        // New include and exclude traces are created on every resume and captured by the
        // wizard-event listener registered below.
        PerformanceTraceUtils.addTraceAttributes(
                includeDevicesTrace,
                Injection.provideControllerKey(),
                Injection.provideCurrentUserPKAccount(),
                Injection.provideIsLocalConnectionsAvailable()
        );
        Trace excludeDevicesTrace = FirebasePerformance.getInstance().newTrace("Unpair_Device");
        PerformanceTraceUtils.addTraceAttributes(
                excludeDevicesTrace,
                Injection.provideControllerKey(),
                Injection.provideCurrentUserPKAccount(),
                Injection.provideIsLocalConnectionsAvailable()
        );
        addUiDisposable(wizardApi.registerWizardEventListener(
                event -> onWizardEventReceived(includeDevicesTrace, excludeDevicesTrace, event)
        )
        );

        addUiDisposable(wizardApi.registerGatewayUpdatedListener(updated -> onGatewayUpdate(updated)));

        // Without a pending step, the resume either shows the remembered step or loads the wizard
        // from scratch; with one, the step after it is shown and the pending index is cleared.
        if (pendingStepIndex == -1) {
            // The installed-plugin check runs only on a remote controller and only when the plugin
            // version is not exempt.
            if (needsPluginInstall() && !isLocal) {
                addUiSubscription(executeUseCase(new PluginInstalledCheck(ParseUtils.safeParseInteger(parameters.version, 0)))
                        .subscribe(this::onPluginRequirementChecked, Throwable::printStackTrace));
            }

            if (currentStep != null) {
                presenterView.selectWizardIndex(stepCount, currentStep.step.stepCount);
                showStep(currentStep);
            } else {
                showProgressBar(true);
                // An empty image base URL is filtered out, so no steps are loaded from it;
                // otherwise the steps are loaded and the initial one is delivered to onStepLoaded.
                addSubscription(WizardPageItemFactory.fetchImageBaseUrl(controllerId, userId, isLocal, accountId, categoryId)
                        .filter(imageUrl -> !imageUrl.isEmpty())
                        .flatMap(this::loadSteps)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(this::onStepLoaded, this::onStepsLoadError)
                );
            }
        } else {
            showNextStep(pendingStepIndex);
            pendingStepIndex = -1;
        }
        presenterView.refreshOptionsMenu();
    }

    @Override
    public void onDone() {
        if (!isLocal && !RxJavaUtils.isSubscribed(discoverySubscription)) {
            authModesPending = authModes.isEmpty();
            addSubscription(discoverySubscription = new LuStatusListSource(authModes).execute().subscribe(this::onAuthListLoaded, this::onAuthListError));
        }
    }

    private String getProductGuideUrl() {
        // Only the first video's product guide is considered; a missing link, null URL or empty
        // URL gives null.
        List<VideoUrlResponse> videos = parameters.videos;
        if (!videos.isEmpty()) {
            final Link link = videos.get(0).productGuide.link;
            String url = link != null ? link.url : null;
            if (url != null && !url.isEmpty()) {
                return url;
            }
        }
        return null;
    }

    @Override
    public void onStepRetry() {
        // Shows the whole video list only when at least one entry has an Android URL.
        List<VideoUrlResponse> urlsList = getVideoUrls();
        if (urlsList != null) {
            presenterView.showVideoTutorials(urlsList);
        }
    }

    @Override
    public void showNextStep(int id) {
        for (BaseStepItem step : steps) {
            if (step.stepId == (id + 1)) {
                pairingState = WizardPageItemFactory.VisibilityMode.IDLE;
                showStep(step);
            }
        }
    }

    @Override
    public void onStepSkip() {
        String url = getProductGuideUrl();
        if (url != null) {
            presenterView.openLink(url);
        }
    }

    @Override
    public void onAction(VeraWizardCommandAction action) {
        switch (action.type) {
            case ACTION_GO_TO_FAILED_DISCOVER:
            case ACTION_GO_TO_STEP:
                presenterView.hideMessage();
                showStep(findStepOrThrow(ParseUtils.safeParseInteger(action.argument, -1)));
                break;
            case ACTION_EXIT_WIZARD:
                cancelSubscription();
                startPairing();
                break;
            case CAMERA_MANUAL_INSTALL:
                presenterView.requestHostRestart(parameters);
                break;
            case ACTION_OPEN_PHONE_WIFI_SETTINGS:
                presenterView.openWifiSettings();
                break;
            case ACTION_OPEN_URI:
                // The argument is resolved through ResourceUtils, with an empty fallback, before
                // the view opens it if present.
                String uri = ResourceUtils.resolveString(Injection.provideContext(), action.argument, "");
                presenterView.openLinkIfPresent(uri);
                break;
            case ACTION_GENERATE_QR_IMAGE:
                replaceQrImage(action.secondArgument);
                presenterView.hideMessage();
                showStep(findStepOrThrow(ParseUtils.safeParseInteger(action.argument, -1)));
                break;
            case ACTION_GO_TO_WIZARD:
                startPairing();
                presenterView.closeAddDeviceActivity();
                break;
            case GO_TO_RESET_SCREEN:
                // Returns to step 1 before the reset screen opens for the kit.
                showStep(findStepOrThrow(1));
                presenterView.openResetCameraScreen(parameters.kitId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommandAction(VeraWizardCommand command) {
        // Custom events
        if (command.eventAdd == VeraWizardCommand.WizardCommandEventType.CUSTOM_EVENT_ECOBEE_PLUGIN_INSTALLED) {
            addSubscription(
                    createPluginCommand(null)
                            .retryWhen(res -> res.flatMap(fres -> Observable.timer(10, TimeUnit.SECONDS)))
                            .subscribe(
                                    result -> onEcobeeInstalled(command, result),
                                    Throwable::printStackTrace
                            )
            );
        }
    }

    /**
     * Public Unit-returning wrappers like this one match the Kotlin listener lambdas passed to
     * wizardApi.
     */
    public Unit onDeviceRemovedEvent(DeviceRemoved deviceRemoved) {
        onDeviceRemoved(deviceRemoved);
        return null;
    }

    public Unit onWizardEventReceived(Trace includeDevicesTrace, Trace excludeDevicesTrace, WizardEvent wizardEvent) {
        handleWizardEvent(includeDevicesTrace, excludeDevicesTrace, wizardEvent);
        return null;
    }

    public Unit onGatewayUpdate(ItemGateWayUpdated itemGateWayUpdated) {
        onGatewayUpdated(itemGateWayUpdated);
        return null;
    }

    private Observable<BaseStepItem> loadSteps(String baseImageUrl) {
        // Kits in the bundled additional-device list use their preloaded steps; others are fetched
        // with the kit, user, controller, account, category and protocol ordinal.
        UseCase<HttpWizardSteps> source = AdditionalDevices.containsDevice(AdditionalDevices.loadAdditionalDevices(), parameters.kitId)
                ? new PreloadedStepsSource(AdditionalDevices.loadWizardSteps(parameters.kitId))
                : new WizardStepsSource(
                parameters.kitId,
                userId,
                controllerId,
                accountId,
                categoryId,
                String.valueOf(parameters.protocol.getProtocolOrdinal()),
                isLocal);
        // Order matters: lastStepId must be set before items are built, stepLimit and stepCount
        // before showStep reads them, and the list must be stored before the initial step is
        // chosen. take(1) ignores any later response.
        return source.execute()
                .take(1)
                .map(this::selectWizard)
                .map(this::computeLastStepId)
                .doOnNext(this::computeCountableSteps)
                .map(wizard -> buildSteps(baseImageUrl, wizard))
                .map(this::storeSteps)
                .map(this::selectInitialStep);
    }

    private Wizard selectWizard(final HttpWizardSteps httpWizardSteps) {
        // An index outside the wizards list throws inside the Rx chain and ends in
        // onStepsLoadError.
        if (startStepIndex != -1 && httpWizardSteps.wizards != null) {
            return httpWizardSteps.wizards.get(startStepIndex).wizard;
        } else {
            return httpWizardSteps.wizard;
        }
    }

    /**
     * Counts a step when its id is at least startStepIndex.
     */
    private Boolean isCountableStep(final Step step) {
        // Exclude all the steps before the start point index
        return step.id >= startStepIndex;
    }

    private Boolean isStepAtOrAfterStart(final Step step) {
        return step.id >= startStepIndex;
    }

    private void computeCountableSteps(final Wizard wizard) {
        // The default wizard, or one whose deleteStep lies past the start, uses countableSteps - 1
        // and keeps stepLimit. Otherwise stepLimit becomes deleteStep and the total is the number
        // of counted steps; for example, startStepIndex 2, deleteStep 2 and ids [0, 1, 2, 3, 4]
        // give stepLimit 2 and stepCount 3.
        if (startStepIndex == -1 || wizard.deleteStep > startStepIndex) {
            stepCount = wizard.countableSteps - 1;
        } else {
            stepLimit = wizard.deleteStep;
            stepCount = Observable.from(wizard.steps)
                    .filter(this::isCountableStep)
                    .toList()
                    .map(List::size)
                    .toBlocking()
                    .first();
        }
    }

    /**
     * Throws when no step has the id, which aborts the calling action handler.
     */
    private BaseStepItem findStepOrThrow(final int stepId) {
        for (final BaseStepItem step : steps) {
            if (step.stepId == stepId) {
                return step;
            }
        }
        throw new RuntimeException("The step with the id: " + stepId + " was not found!");
    }

    private BaseStepItem toStepItem(String kitID, String baseImageUrl, Step step) {
        return WizardPageItemFactory.createStepItem(kitID, step, baseImageUrl, lastStepId, parameters.getEnvironment(), isLocal);
    }

    private List<VideoUrlResponse> getVideoUrls() {
        // Returns the full list, including entries without an Android URL, as soon as one entry
        // has such a URL.
        return hasVideoUrl() ? parameters.videos : null;
    }

    private boolean hasVideoUrl() {
        // Null entries and null or empty Android URLs are skipped.
        for (final VideoUrlResponse vurls : parameters.videos) {
            if (vurls != null && vurls.videoUrlAndroid != null && !vurls.videoUrlAndroid.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Step advances that arrive while the view is stopped are deferred through pendingStepIndex
     * until the next onViewResumed.
     */
    private void onDeviceAddResult(int id, String res) {
        // The add result text is ignored; only the step id decides what is shown next.
        if (isStarted()) {
            presenterView.showMessageResource(R.string.add_devices_now);
            showNextStep(id);
        } else {
            pendingStepIndex = id;
        }
    }

    private void onDevicesRemoved(ResultCommon res) throws Exception {
        presenterView.showMessageResource(R.string.remove_devices_now);
    }

    /**
     * Receives null when loading the user data still fails after the retries, and then pairing is
     * reset instead of opening the device step.
     */
    private void onDeviceFetched(HttpDevice httpDevice) {
        if (httpDevice != null) {
            onDialog(
                    httpDevice.id,
                    httpDevice.name,
                    httpDevice.categoryNum,
                    httpDevice.subcategoryNum,
                    null,
                    authenticationRequired
            );
        } else {
            startPairing();
        }
    }

    private void onZWaveIncludeDone(ResultCommon res) throws Exception {
        showProgressBar(false);
        if (isStarted()) {
            presenterView.notifyHostReady();
        }
    }

    private void onDiscoveryDone(String res) {
        showProgressBar(false);
        if (isStarted()) {
            presenterView.notifyHostReady();
        }
    }

    private void onZigBeeDone(ResultCommon res) throws Exception {
        showProgressBar(false);
        if (isStarted()) {
            presenterView.notifyHostReady();
        }
    }

    /**
     * Local inclusion has started, so the user is prompted to add devices.
     */
    private void onInclusionStarted(ResultCommon res) throws Exception {
        presenterView.showMessageResource(R.string.add_devices_now);
    }

    /**
     * Shows progress after the local kit-device include request; nothing here hides it again.
     */
    private void onShowProgress(ResultCommon res) throws Exception {
        showProgressBar(true);
    }

    private void onAddDevicesStarted(String dsk) {
        presenterView.showMessageResource(R.string.add_devices_now);
    }

    /**
     * The state returns to IDLE whether or not isLoading is set; only the host notification
     * depends on it.
     */
    private void onExcludeResult(boolean isLoading, ResultCommon res) throws Exception {
        pairingState = WizardPageItemFactory.VisibilityMode.IDLE;
        showProgressBar(false);
        if (isStarted() && !isLoading) {
            presenterView.notifyHostReady();
        }
    }

    private void onExcludeError(boolean isLoading, Throwable t) throws Exception {
        if (!isLoading) {
            onPairingFailed(t);
        }
    }

    private void onExclusionStarted(String result) {
        presenterView.showMessageResource(R.string.remove_devices_now);
    }

    /**
     * Even a failed discovery hands control back to the host so the wizard can continue.
     */
    private void onDiscoveryError(Throwable error) {
        showProgressBar(false);
        error.printStackTrace();
        if (isStarted()) {
            presenterView.notifyHostReady();
        }
    }

    private void onPluginInstalled(Object res) {
        presenterView.showMessageResource(R.string.ui7_plugin_installed);
    }

    private void onEcobeeInstalled(VeraWizardCommand command, Object res) {
        onAction(command.action);
    }

    private void onPluginInstallError(Throwable error) {
        presenterView.showMessageResource(R.string.error);
    }

    private void onWizardCommandError(final VeraWizardCommand command, final Throwable error) {
        presenterView.showProgressBar(false);
        onAction(command.action);
    }

    private void onAuthListError(Throwable throwable) {
        // A polling error stops the polling before it is reported.
        RxJavaUtils.unSubscribe(discoverySubscription);
        handleError(throwable);
    }

    /**
     * On the first result after a start without known ids, even an empty one, the list is only
     * stored as the known auth modes. A later non-empty result treats its first entry as the new
     * device id, fetches that device and stops polling.
     */
    private void onAuthListLoaded(List<String> authList) {
        // A null list, or an empty list once the baseline is known, is ignored and polling
        // continues; for example, a baseline of [] followed by ["42"] fetches device "42".
        if (authList != null && (authModesPending || !authList.isEmpty())) {
            if (authModesPending) {
                authModesPending = false;
                authModes = authList;
            } else {
                String deviceId = authList.get(0);
                if (deviceId != null) {
                    if (isStarted()) {
                        presenterView.hideMessage();
                    }
                    fetchDeviceById(deviceId);
                    // Polling stops as soon as a device id has been handed to the fetch.
                    RxJavaUtils.unSubscribe(discoverySubscription);
                }
            }
        }
    }

    private void fetchDeviceById(String childId) {
        // Loads the user data, keeps the device whose id matches, and suppresses consecutive
        // repeats. A failure restarts the whole load up to 3 more times, and a final failure
        // becomes null for onDeviceFetched.
        addSubscription(
                new CurrentUserDataLoader().execute()
                        .map(HttpUserData::getDevices)
                        .flatMap(Observable::from)
                        .filter(device -> device.id.equals(String.valueOf(childId)))
                        .cast(HttpDevice.class)
                        .distinctUntilChanged()
                        .retry(3)
                        .onErrorReturn(throwable -> null)
                        .subscribe(this::onDeviceFetched)
        );
    }

    private void onStepLoaded(BaseStepItem baseStepItem) {
        if (isStarted()) {
            final int selectedIndex;
            // Uses the same index rule as showStep, so ids at or past stepLimit map to id -
            // stepLimit + 1 when a start index is set.
            if (startStepIndex != -1 && baseStepItem.step.id >= stepLimit) {
                selectedIndex = baseStepItem.step.id - stepLimit + 1;
            } else {
                selectedIndex = baseStepItem.step.stepCount;
            }
            presenterView.selectWizardIndex(stepCount, selectedIndex);
            showStep(baseStepItem);
        }
        // Progress is hidden even when the view is no longer started.
        showProgressBar(false);
    }

    private static UseCase<String> createPluginSource(final DeviceProtocol deviceProtocol, String dsk) {
        // ZigBee joins through the alternate action; other protocols add the kit device with the
        // DSK.
        if (deviceProtocol == DeviceProtocol.ZigBee) {
            return new OpenZigbeeJoinAlternateAction();
        }
        return new AddKitDeviceAction(dsk);
    }

    private void onStepsLoadError(Throwable error) {
        // Reports the failure, then hides the progress shown while loading.
        handleError(error);
        showProgressBar(false);
    }

    /**
     * Returns a raw List so the map chain in loadSteps can pass it on to storeSteps.
     */
    private List buildSteps(String baseImageUrl, Wizard wizard) {
        return buildStepItems(parameters.kitId, wizard, baseImageUrl);
    }

    /**
     * Parcelable snapshot of the step list and position; the Parcel constructor must read fields
     * in exactly the order writeToParcel writes them.
     */
    static class SavedState implements Parcelable {

        private final List<BaseStepItem> steps;
        private final int lastStepId;
        private final int pendingStepIndex;
        private final BaseStepItem currentStep;
        private final int stepCount;
        private final List<String> authModes;

        public SavedState(Collection<BaseStepItem> steps, int lastStepId, int pendingStepIndex, BaseStepItem currentStep, int stepCount, List<String> authModes) {
            // Copied because restoreState clears the presenter's list before adding the saved
            // items, which would empty a shared list; authModes, by contrast, is kept by
            // reference.
            this.steps = new ArrayList<>(steps);
            this.lastStepId = lastStepId;
            this.pendingStepIndex = pendingStepIndex;
            this.currentStep = currentStep;
            this.stepCount = stepCount;
            this.authModes = authModes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is steps, lastStepId, pendingStepIndex, currentStep, stepCount, authModes.
            dest.writeTypedList(steps);
            dest.writeInt(this.lastStepId);
            dest.writeInt(this.pendingStepIndex);
            dest.writeParcelable(this.currentStep, flags);
            dest.writeInt(this.stepCount);
            dest.writeStringList(this.authModes);
        }

        protected SavedState(Parcel in) {
            this.steps = in.createTypedArrayList(BaseStepItem.CREATOR);
            this.lastStepId = in.readInt();
            this.pendingStepIndex = in.readInt();
            // BaseStepItem's class loader is needed to recreate the parcelable current step.
            this.currentStep = in.readParcelable(BaseStepItem.class.getClassLoader());
            this.stepCount = in.readInt();
            this.authModes = in.createStringArrayList();
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
