/*
 * Puts one device into favorite-position learning and closes the screen when the device reports it
 * is done. On resume it subscribes to item broadcasts and then sends the learn_favorite state, so
 * the device's reply is already being observed. Each broadcast item is checked twice. A
 * shutter-command item with the value off or store closes the view, and an item whose id matches
 * the set-state command's item parameter and whose value is learn_favorite shows a message the
 * user must dismiss. setDevice must be called before resume.
 */
package com.prilenia.devices.activities.blindsSettings.favoritePosition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.devices.activities.blindsSettings.DeviceControlCommands;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import javax.inject.Inject;

public class FavoritePositionPresenter extends BasePresenter<FavoritePositionView> implements BlindsListHandler {

    private DeviceWithStaticData device;
    /**
     * Both injected fields are filled by the app component's injection in the constructor.
     */
    @Inject DeviceRepository deviceRepository;

    @Inject BroadcastManager broadcastManager;

    FavoritePositionPresenter(FavoritePositionView view) {
        super(view);
        DependencyProvider.instance.getAppComponent().injectBlindsSettingsPresenter(this);
    }

    private void onItemUpdated(@NonNull Item item) {
        if (item.getValue() != null &&
                item.getName().equals(ItemsNames.SHUTTER_COMMAND_NAME.getItemName())) {
            if (item.getValue().equals("off") || item.getValue().equals("store")) {
                // goBack does not return here, so the learn-message check below still runs for the
                // same item.
                presenterView.goBack();
            }
        }
        ControlStateCommand command = DeviceControlCommands.findWcSetStateCommand(device);
        if (command == null) {
            return;
        }
        String item_value = null;
        // Takes the value of the parameter named item, the last one if it repeats; with no such
        // parameter item_value stays null and no id matches.
        for (ControlStateCommandParametersItem parameter : command.parameters) {
            if (parameter.name.equals("item")) {
                item_value = parameter.value;
            }
        }

        Object value = item.getValue();
        String id = item.get_id();

        if (value != null && id.equals(item_value)) {
            if (value.equals("learn_favorite")) {
                showMessageManualDismiss(R.string.ui7_enter_set_favorite_mode);
            }
        }
    }

    private void sendFavoriteCommand(@NonNull String value) {
        @Nullable final ControlStateCommand command = DeviceControlCommands.findWcSetStateCommandAndSetValue(device, value);

        if (command != null) {
            RxSubscriptionsKt.subscribeCompletableLogged(deviceRepository.sendControlCommand(device.getDevice(), command));
        }
    }

    @Override
    public void setDevice(DeviceWithStaticData device) {
        this.device = device;
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Subscribed before the command is sent; the subscription joins the other UI subscriptions
        // in uiDisposables.
        RxSubscriptionsKt.addTo(broadcastManager.observeBroadcast(Item.class).subscribe(this::onItemUpdated), uiDisposables);
        this.sendFavoriteCommand("learn_favorite");
    }
}
