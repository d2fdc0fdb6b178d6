/*
 * Drives a screen that turns a hub device off. setItem supplies the device, turnOff sends the
 * "off" command, and results reach the view as SingleLiveEvent values. Success clears loading and
 * posts true on commandCompleted. A missing device id or a failed request clears loading and shows
 * the command-failed error. Close clicks are posted separately on closeClicked.
 */
package com.prilenia.disablesaving;

import android.app.Application;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.service.mios.ws.atom_device.Item;

public final class DisableSavingModeViewModel extends BaseViewModel {
    private final SingleLiveEvent<Boolean> closeClicked = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> commandCompleted = new SingleLiveEvent<>();
    private final HubDeviceRequests deviceNmaDataSource;
    /**
     * Null until setItem is called; turnOff reads its id on each call.
     */
    private Item item;

    public DisableSavingModeViewModel(Application app, HubDeviceRequests deviceNmaDataSource) {
        super(app);
        this.deviceNmaDataSource = deviceNmaDataSource;
    }

    public final void setItem(Item item) {
        this.item = item;
    }

    /**
     * The static handlers take the view model explicitly, and the response body is not inspected.
     */
    private static void onTurnOffSucceeded(DisableSavingModeViewModel viewModel,
                                           ResultCommon response) {

        viewModel.setIsLoading(false);
        viewModel.getCommandCompleted().setValue(true);
    }

    private static void onTurnOffFailed(DisableSavingModeViewModel viewModel,
                                        Throwable throwable) {
        viewModel.setIsLoading(false);
        throwable.printStackTrace();
        viewModel.showError(R.string.ui7_Command_failed);
    }

    public final SingleLiveEvent<Boolean> getCommandCompleted() {
        return commandCompleted;
    }

    /**
     * turnOff does not set loading to true itself; each outcome sets it to false.
     */
    public final void turnOff() {
        String deviceId = item == null ? null : item.get_id();
        // Without an item or an id, no request is sent and the error is shown at once.
        if (deviceId == null) {
            setIsLoading(false);
            showError(R.string.ui7_Command_failed);
        } else {
            DisableSavingModeViewModel viewModel = this;
            getDeviceNmaDataSource()
                    .sendCommandToDevice(deviceId, "off")
                    .subscribe(
                            response -> onTurnOffSucceeded(viewModel, response),
                            throwable -> onTurnOffFailed(viewModel, throwable)
                    );
        }
    }

    public final SingleLiveEvent<Boolean> isCloseClicked() {
        return closeClicked;
    }

    /**
     * Posts true on closeClicked for the observing view.
     */
    public final void onCloseClicked() {
        closeClicked.setValue(true);
    }


    public final HubDeviceRequests getDeviceNmaDataSource() {
        return deviceNmaDataSource;
    }
}
