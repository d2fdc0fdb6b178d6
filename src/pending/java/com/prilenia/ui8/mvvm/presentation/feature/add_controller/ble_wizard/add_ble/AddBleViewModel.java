package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import android.app.Application;

import androidx.lifecycle.w;

import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.utils.ControllerTypes;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.connection.local.BleControllerInfo;
import com.lordemex.data.ezlo.hub.nma.connection.local.BleDiscoveryManager;
import com.lordemex.domain.controller2.AssignControllerUseCase;

import d.e.a.e0;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Drives BLE discovery and pairing: discovery results feed the list, BLE state feeds errors or a
 * permission request, and a successful pairing publishes the selected serial and MAC.
 */
public final class AddBleViewModel extends BaseViewModel {

    private final w<List<BleControllerInfo>> controllers;
    private final w<Pair<String, String>> selectedController;
    private final w<String> errorMessage;
    private final SingleLiveEvent<Boolean> permissionRequest;
    private BleDiscoveryManager discoveryManager;

    public AddBleViewModel(@NotNull Application currentApplication) {
        super(currentApplication);
        this.controllers = new w<>();
        this.selectedController = new w<>();
        this.errorMessage = new w<>();
        this.permissionRequest = new SingleLiveEvent<>();
    }

    private final void selectController(BleControllerInfo bleControllerInfo) {
        // Fetches the manager again instead of using the stored field, so discovery stops even if
        // startDiscovery never ran.
        final BleDiscoveryManager discoveryManager = Injection.provideBleDiscoveryManager();
        discoveryManager.stopBleDiscovery();
        // Pair holds serial first, MAC second.
        this.selectedController.o(new Pair<>(bleControllerInfo.getSerial(), bleControllerInfo.getMac()));
    }

    @NotNull
    public final w<List<BleControllerInfo>> getControllers() {
        return this.controllers;
    }

    @NotNull
    public final w<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Loading is cleared only when the first controller map or a load error arrives; if the
     * manager is null it stays set.
     */
    public final void startDiscovery() {
        setIsLoading(true);
        final BleDiscoveryManager manager = Injection.provideBleDiscoveryManager();
        this.discoveryManager = manager;
        if (manager != null) {
            manager.startBleDiscovery();
            // Results are delivered on the scheduler from a_2.a(), before they touch LiveData.
            final g.a.p controllersSource = manager.observeBleControllers().observeOn(g.a.e0.c.a_2.a());
            if (controllersSource != null) {
                // Subscriptions are not kept, so calling this again adds another pair of
                // subscribers.
                controllersSource.subscribe((g.a.h0.g_2<Map>) map -> onControllersLoaded(this, map),
                        (g.a.h0.g_2<Throwable>) throwable -> onControllersLoadError(this, throwable));
            }
            final g.a.p stateSource = manager.observeBleState().observeOn(g.a.e0.c.a_2.a());
            if (stateSource != null) {
                stateSource.subscribe((g.a.h0.g_2<e0.a_2>) state -> onBleStateReceived(this, state),
                        (g.a.h0.g_2<Throwable>) throwable -> logBleStateError(throwable));
            }
        }
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getPermissionRequest() {
        return this.permissionRequest;
    }

    @NotNull
    public final w<Pair<String, String>> getSelectedController() {
        return this.selectedController;
    }

    /**
     * The controller is stored locally as a PlugHub before assignment runs, so it stays saved even
     * if assignment fails.
     */
    public final void pairController(@NotNull BleControllerInfo bleControllerInfo) {
        setIsLoading(true);
        SelectedControllerStorage.saveController(bleControllerInfo.getSerial(), bleControllerInfo.getMac(), ControllerTypes.ControllerType.PlugHub.name());
        final AssignControllerUseCase assignControllerUseCase = new AssignControllerUseCase(bleControllerInfo.getSerial(), bleControllerInfo.getMac());
        // The x callback clears loading on both success and error; selection, and stopping
        // discovery, happen only on success.
        assignControllerUseCase.execute()
                .x(() -> onPairingComplete(this))
                .v0(data -> onPairingSuccess(this, bleControllerInfo, data),
                        throwable -> onPairingError(throwable));
    }

    private static final void onControllersLoaded(AddBleViewModel viewModel, Map map) {
        // Map keys are dropped; list order follows the map's value iteration order.
        viewModel.controllers.o(new ArrayList(map.values()));
        viewModel.setIsLoading(false);
    }

    private static final void onControllersLoadError(AddBleViewModel viewModel, Throwable throwable) {
        viewModel.setIsLoading(false);
    }
    /**
     * States not listed here, and null, leave the screen unchanged.
     */
    private static final void onBleStateReceived(AddBleViewModel viewModel, e0.a_2 state) {
        if (state != null) {
            switch (state) {
                case BLUETOOTH_NOT_AVAILABLE:
                    viewModel.getErrorMessage().o(viewModel.getString(R.string.ui8_ble_not_available_error));
                    break;
                case BLUETOOTH_NOT_ENABLED:
                    viewModel.getErrorMessage().o(viewModel.getString(R.string.ui8_ble_not_enabled_error));
                    break;
                case LOCATION_PERMISSION_NOT_GRANTED:
                    // Location permission is sent as a one-shot event so it is not requested again
                    // on re-observation.
                    viewModel.getPermissionRequest().setValue(true);
                    break;
                case LOCATION_SERVICES_NOT_ENABLED:
                    viewModel.getErrorMessage().o(viewModel.getString(R.string.ui8_location_service_not_enabled_error));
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

    private static final void onPairingError(Throwable throwable) {
        // Pairing errors are only logged; loading is still cleared by the completion callback.
        m.a.a_2.a("Error assign controllers:  " + throwable.getMessage());
    }
}
