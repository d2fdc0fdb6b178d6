/*
 * Listens for devices joining the hub during the discovery step and opens the wizard dialog for
 * each top-level one. onViewResumed injects the WizardManager, registers onDeviceAdded with it,
 * and starts a looping device sync. Both the registration and the sync depend on the new-firmware
 * check and are handed to addDisposable.
 */
package com.prilenia.ui8.adddevice.discovery;

import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Step presenter for {@link DiscoveryFragment}.
 *
 */
public class DiscoveryPresenter extends BaseStepPresenter<DiscoveryNavigator> implements DiscoveryView {

    /**
     * Set by injection in onViewResumed; it is null until then.
     */
    WizardManager deviceAddedSource;

    DiscoveryPresenter(DiscoveryNavigator view, WizardCallbackHub wizardCommandsProvider, BaseStepItem stepItem) {
        super(view, wizardCommandsProvider, stepItem);
    }

    private Unit handleDeviceAdded(DeviceAdded device) {
        // Only top-level devices are added, child devices are skipped
        if (device.getParentDeviceId() == null || device.getParentDeviceId().isEmpty()) {
            wizardActions.onDialog(device.get_id(), device.getName(), device.categoryId(), device.subCategoryId(), device.getSecurity(), false);
        }
        return null;
    }
    
    /**
     * Keeps the sync looping while subscribed. Each run is cut off after 5 s, an error or timeout
     * resubscribes 5 s later, and a normal completion also resubscribes 5 s later. For example, a
     * run that completes at 2 s restarts at 7 s, while a run that hangs times out at 5 s and
     * restarts at 10 s.
     */
    private void subscribeToDeviceEvents() {
        if (ControllerUtils.isOnNewFirmware()) {
            // The repository's startDeviceSync is the hub's UDP device discovery.
            addDisposable(repository.startDeviceSync()
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(5000, TimeUnit.MILLISECONDS)
                    .retryWhen(errors -> errors.flatMap(
                            error -> Flowable.timer(5000, TimeUnit.MILLISECONDS)))
                    .repeatWhen(stream -> stream.delay(5000, TimeUnit.MILLISECONDS))
                    .subscribe(() -> {
                    }, Throwable::printStackTrace));
        }
    }


    @Override
    public void onViewResumed() {
        super.onViewResumed();
        showProgressBar(false);
        // Injection must come before the registration below, since deviceAddedSource is null until
        // this line runs.
        DependencyProvider.instance.getInjector().inject(this);
        if (ControllerUtils.isOnNewFirmware()) {
            addDisposable(deviceAddedSource.registerDeviceAddedListener(this::onDeviceAdded));
        }

        subscribeToDeviceEvents();
    }

    /**
     * Returns Unit so it can be passed as this::onDeviceAdded to registerDeviceAddedListener; the
     * work is done in handleDeviceAdded.
     */
    public Unit onDeviceAdded(DeviceAdded device) {
        return handleDeviceAdded(device);
    }
}
