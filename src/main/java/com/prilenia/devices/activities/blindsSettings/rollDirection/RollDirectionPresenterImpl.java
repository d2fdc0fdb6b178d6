/*
 * Drives the roll-direction procedure. On each resume it sends the device the state
 * change_roll_direction and listens for broadcast Item updates, showing a message when the
 * device's state item reports change_roll_direction or idle. Save sends store and asks the view
 * for the hint, turn-off sends off and closes the screen, and cancel only closes it. sendCommand
 * and onStateChanged both read the device given through setDevice.
 */
package com.prilenia.devices.activities.blindsSettings.rollDirection;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.devices.activities.blindsSettings.DeviceControlCommands;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class RollDirectionPresenterImpl extends BasePresenter<RollDirectionView>
        implements RollDirectionPresenter {

    /**
     * Package-private so RollDirectionPresenterInjector can assign it; it stays null until the
     * constructor's injection call runs.
     */
    DeviceRepository deviceRepository;
    BroadcastManager eventBus;

    private DeviceWithStaticData device;

    RollDirectionPresenterImpl(RollDirectionView view) {
        super(view);
        // Fills deviceRepository and eventBus, which onViewResumed and sendCommand use.
        DependencyProvider.instance.getAppComponent().injectBlindsSettingsDetail(this);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();

        sendCommand("change_roll_direction");

        // Each resume makes a new subscription and collects it in uiDisposables.
        RxSubscriptionsKt.addTo(eventBus.observeBroadcast(Item.class).subscribe(this::onStateChanged), uiDisposables);
    }

    // Reacts only to updates of the state item named in the device's control command.
    private void onStateChanged(Item rData) {
        ControlStateCommand cmd = DeviceControlCommands.findWcSetStateCommand(device);
        if(cmd == null) return;

        String item = null;
        // If several parameters are named item, the last one wins; with none, item stays null and
        // every update is dropped below.
        for(ControlStateCommandParametersItem cp : cmd.parameters) {
            if (cp.name.equals("item")){
                item = cp.value;
            }
        }

        Object value = rData.getValue();
        String itemName = rData.get_id();
        // Example: with an item parameter of value X, an update with id X and value idle shows the
        // finish message, while the same value under another id is dropped.
        if (value == null || !itemName.equals(item)) {
            return;
        }

        // Any other value shows nothing.
        if (value.equals("change_roll_direction")) {
            showMessageManualDismiss(R.string.ui7_roll_direction_notification);
        }

        else if (value.equals("idle")) {
            showMessageManualDismiss(R.string.ui7_enter_change_roll_direction_finish);
        }
    }

    private void sendCommand(String state) {
        ControlStateCommand command = DeviceControlCommands.findWcSetStateCommandAndSetValue(device, state);

        // If the device has no matching set-state command, nothing is sent.
        if (command != null) {
            RxSubscriptionsKt.subscribeCompletableLogged(deviceRepository.sendControlCommand(device.getDevice(), command));
        }
    }

    @Override
    public void saveSettings() {
        sendCommand("store");
        presenterView.showDirectionHint();
    }

    @Override
    public void turnOff() {
        // The screen closes right after the send is started.
        sendCommand("off");
        presenterView.close();
    }

    @Override
    public void cancel() {
        presenterView.close();
    }

    @Override
    public void setDevice(DeviceWithStaticData device) {
        this.device = device;
    }
}
