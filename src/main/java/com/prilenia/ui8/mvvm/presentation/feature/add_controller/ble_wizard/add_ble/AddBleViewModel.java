/*
 * Drives BLE controller discovery and pairing for the wizard screen and exposes the results as
 * LiveData. startDiscovery subscribes on the main thread to the discovery manager's controller map
 * and BLE state streams. The maps become the controllers list, and the states become error
 * messages or a permission request. pairController saves the chosen controller and runs the assign
 * use case; on success it stops discovery and publishes the controller's serial and MAC through
 * selectedController. onCleared disposes the subscriptions and stops the discovery that was last
 * started.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.utils.ControllerTypes;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.connection.local.BleControllerInfo;
import com.lordemex.data.ezlo.hub.nma.connection.local.BleDiscoveryManager;
import com.lordemex.domain.controller.AssignControllerUseCase;

import com.polidea.rxandroidble2.RxBleClient;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AddBleViewModel extends BaseViewModel {

    /**
     * Latest discovered controllers, rebuilt as a fresh list from the manager's map on every
     * emission.
     */
    private final MutableLiveData<List<BleControllerInfo>> controllers;
    /**
     * Serial (first) and MAC (second) of the controller whose pairing succeeded.
     */
    private final MutableLiveData<Pair<String, String>> selectedController;
    private final MutableLiveData<String> errorMessage;
    private final SingleLiveEvent<Boolean> permissionRequest;
    /**
     * Manager from the last startDiscovery call, kept so onCleared can stop its scan; it is null
     * until then.
     */
    private BleDiscoveryManager discoveryManager;
    /**
     * This container is emptied with clear() rather than dispose(), so it stays usable for the
     * next startDiscovery.
     */
    private final io.reactivex.disposables.CompositeDisposable discoveryDisposables = new io.reactivex.disposables.CompositeDisposable();

    public AddBleViewModel(@NotNull Application currentApplication) {
        super(currentApplication);
        this.controllers = new MutableLiveData<>();
        this.selectedController = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.permissionRequest = new SingleLiveEvent<>();
    }

    private final void selectController(BleControllerInfo bleControllerInfo) {
        // Gets a manager from Injection again instead of reading the stored field, and stops
        // scanning before the selection is published.
        final BleDiscoveryManager discoveryManager = Injection.provideBleDiscoveryManager();
        discoveryManager.stopBleDiscovery();
        this.selectedController.setValue(new Pair<>(bleControllerInfo.getSerial(), bleControllerInfo.getMac()));
    }

    @NotNull
    public final MutableLiveData<List<BleControllerInfo>> getControllers() {
        return this.controllers;
    }

    @NotNull
    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final void startDiscovery() {
        setIsLoading(true);
        // Without this, a repeated call would leave the old subscribers running, and each emission
        // would reach the LiveData twice.
        this.discoveryDisposables.clear();
        final BleDiscoveryManager manager = Injection.provideBleDiscoveryManager();
        this.discoveryManager = manager;
        if (manager != null) {
            // Ends the previous start's state subscription and scan, which the manager keeps only
            // for its last start.
            manager.stopBleDiscovery();
            manager.startBleDiscovery();
            // Results are delivered on the scheduler from AndroidSchedulers.mainThread(), before they touch LiveData.
            final io.reactivex.Observable controllersSource = manager.observeBleControllers().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (controllersSource != null) {
                // Subscriptions are kept, so calling this again replaces the previous pair of
                // subscribers.
                this.discoveryDisposables.add(controllersSource.subscribe((io.reactivex.functions.Consumer<Map>) map -> onControllersLoaded(this, map),
                        (io.reactivex.functions.Consumer<Throwable>) throwable -> onControllersLoadError(this, throwable)));
            }
            // State errors are only logged, and they leave the loading flag as it is.
            final io.reactivex.Observable stateSource = manager.observeBleState().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (stateSource != null) {
                this.discoveryDisposables.add(stateSource.subscribe((io.reactivex.functions.Consumer<RxBleClient.State>) state -> onBleStateReceived(this, state),
                        (io.reactivex.functions.Consumer<Throwable>) throwable -> logBleStateError(throwable)));
            }
        }
    }

    @Override
    protected void onCleared() {
        // Callbacks are cut off before the scan is stopped; the manager field is still null if
        // startDiscovery never ran.
        this.discoveryDisposables.clear();
        if (this.discoveryManager != null) {
            this.discoveryManager.stopBleDiscovery();
        }
        super.onCleared();
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getPermissionRequest() {
        return this.permissionRequest;
    }

    @NotNull
    public final MutableLiveData<Pair<String, String>> getSelectedController() {
        return this.selectedController;
    }

    public final void pairController(@NotNull BleControllerInfo bleControllerInfo) {
        setIsLoading(true);
        // The controller is stored as a PlugHub type before the assignment runs, so it is saved
        // whether or not pairing succeeds.
        SelectedControllerStorage.saveController(bleControllerInfo.getSerial(), bleControllerInfo.getMac(), ControllerTypes.ControllerType.PlugHub.name());
        final AssignControllerUseCase assignControllerUseCase = new AssignControllerUseCase(bleControllerInfo.getSerial(), bleControllerInfo.getMac());
        // doOnTerminate runs when the stream ends by completion or by error, so loading is cleared
        // either way.
        assignControllerUseCase.execute()
                .doOnTerminate(() -> onPairingComplete(this))
                .subscribe(data -> onPairingSuccess(this, bleControllerInfo, data),
                        throwable -> onPairingError(this, throwable));
    }

    private static final void onControllersLoaded(AddBleViewModel viewModel, Map map) {
        // Only the map's values are kept, in the map's iteration order, and the keys are dropped.
        // An empty map gives an empty list and still clears loading.
        viewModel.controllers.setValue(new ArrayList(map.values()));
        viewModel.setIsLoading(false);
    }

    private static final void onControllersLoadError(AddBleViewModel viewModel, Throwable throwable) {
        // The error itself is dropped and only loading is reset, so the list keeps its last value.
        viewModel.setIsLoading(false);
    }
    private static final void onBleStateReceived(AddBleViewModel viewModel, RxBleClient.State state) {
        // A null state is ignored, and states without a case here, such as READY, change nothing.
        if (state != null) {
            switch (state) {
                case BLUETOOTH_NOT_AVAILABLE:
                    viewModel.getErrorMessage().setValue(viewModel.getString(R.string.ui8_ble_not_available_error));
                    break;
                case BLUETOOTH_NOT_ENABLED:
                    viewModel.getErrorMessage().setValue(viewModel.getString(R.string.ui8_ble_not_enabled_error));
                    break;
                case LOCATION_PERMISSION_NOT_GRANTED:
                    // A missing location permission is raised as an event for the view to request
                    // it, not as an error text.
                    viewModel.getPermissionRequest().setValue(true);
                    break;
                case LOCATION_SERVICES_NOT_ENABLED:
                    viewModel.getErrorMessage().setValue(viewModel.getString(R.string.ui8_location_service_not_enabled_error));
                    break;
            }
        }
    }

    private static final void logBleStateError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private static final void onPairingComplete(AddBleViewModel viewModel) {
        viewModel.setIsLoading(false);
    }

    private static final void onPairingSuccess(AddBleViewModel viewModel, BleControllerInfo bleControllerInfo, Void v) {
        viewModel.selectController(bleControllerInfo);
    }

    private static final void onPairingError(AddBleViewModel viewModel, Throwable throwable) {
        // The failure is shown; loading is still cleared by the completion callback.
        timber.log.Timber.d("Error assign controllers:  " + throwable.getMessage());
        viewModel.getErrorMessage().setValue(viewModel.getString(R.string.kFailedToConnect));
    }
}
