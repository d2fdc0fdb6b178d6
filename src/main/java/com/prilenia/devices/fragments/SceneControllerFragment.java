/*
 * Builds the display list for a scene controller on each updateDeviceId call. The list starts with
 * the device header (name cleared), a room item and a name item with a separator. Next come items
 * switched on by boolean resources for scene options, shade association and deletion. A legacy
 * item is added on older firmware, and populated details are added for status 2. bindDevice
 * rebuilds the list for the new device and gives the adapter a copy. reloadData can then append
 * one Z-Wave settings item to the built list.
 */
package com.prilenia.devices.fragments;

import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.plugins.PluginsFragment;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;

public class SceneControllerFragment extends PluginsFragment {

    private void addDeleteButton(ArrayList<PluginComponent> data) {
        PluginDetailsComponent singleDetailRemove = new PluginDetailsComponent();
        singleDetailRemove.setId( 23 );
        singleDetailRemove.setDeviceWithStaticData(getStaticDevice());
        data.add(singleDetailRemove);
    }

    private void addShadeButton( List<PluginComponent> data ) {
        PluginDetailsComponent associationComponent = new PluginDetailsComponent();
        associationComponent.setId( 24 );
        associationComponent.setShowItemSeparator( true );
        associationComponent.setDeviceWithStaticData(getStaticDevice());
        data.add( associationComponent );
    }

    private void addNameDetails(List<PluginComponent> data) {
        PluginDetailsComponent pluginDetailsComponent = new PluginDetailsComponent();
        pluginDetailsComponent.setId( 6 );
        pluginDetailsComponent.setShowItemSeparator( true );
        pluginDetailsComponent.setDeviceName(getStaticDevice().getDevice().name);
        data.add(pluginDetailsComponent);
    }

    private void addSceneOption(List<PluginComponent> data) {
        PluginDetailsComponent singleDetailSeparatorModel = new PluginDetailsComponent();
        singleDetailSeparatorModel.setId( 14 );
        singleDetailSeparatorModel.setShowItemSeparator(true);
        singleDetailSeparatorModel.setDeviceWithStaticData(getStaticDevice());
        data.add(singleDetailSeparatorModel);
    }

    private void addLegacyDetails(List<PluginComponent> data) {
        PluginDetailsComponent singleDetailSeparatorModel = new PluginDetailsComponent();
        singleDetailSeparatorModel.setId( 4 );
        singleDetailSeparatorModel.setShowItemSeparator(true);
        singleDetailSeparatorModel.setDeviceWithStaticData(getStaticDevice());
        data.add(singleDetailSeparatorModel);
    }

    private void addZwaveSettings(ArrayList<PluginComponent> data) {
        PluginDetailsComponent zwaveItem = new PluginDetailsComponent();
        zwaveItem.setId(19);
        zwaveItem.setDeviceWithStaticData(getStaticDevice());
        zwaveItem.setShowItemSeparator(true);

        data.add(zwaveItem);
    }

    @Override
    protected void updateDeviceId( String deviceIdPK ) {

        super.updateDeviceId( deviceIdPK );

        ArrayList<PluginComponent> data = new ArrayList<>( 0 );

        populateDeviceComponent( data );

        addRoomDetails( data );

        addNameDetails( data );

        // Each of these three items depends only on a boolean resource value, and the items appear
        // in the order of these checks.
        if ( getResources().getBoolean( R.bool.showSceneOptionForSceneController )) {
            addSceneOption( data );
        }

        if ( getResources().getBoolean( R.bool.hasAssociateShadeButton )) {
            addShadeButton( data );
        }

        if ( getResources().getBoolean( R.bool.hasDeviceDetailsDeleteButton )) {
            addDeleteButton( data );
        }

        // The id-4 item is added only when the controller is not on new firmware, which is the
        // opposite case from the Z-Wave item in reloadData.
        if ( !ControllerUtils.INSTANCE.isOnNewFirmware() ) {
            addLegacyDetails(data);
        }

        // Status 2 adds populated details after all other items.
        if ( getStaticDevice().getDevice().status == 2 ) {
            populateDetailsComponent( data );
        }

        pluginComponents = new ArrayList<>( data );
    }

    protected void addRoomDetails(ArrayList<PluginComponent> data) {
        PluginDetailsComponent pluginDetailsComponent = new PluginDetailsComponent();
        pluginDetailsComponent.setId(5);
        pluginDetailsComponent.setRoom(getStaticDevice().getRoom());
        data.add(pluginDetailsComponent);
    }

    @Override
    protected void populateDeviceComponent(ArrayList<PluginComponent> data) {
        super.populateDeviceComponent(data);
        // Clears the name on the inherited header after the base method fills it, because the id-6
        // item from addNameDetails shows the name.
        pluginDetailsComponent.setDeviceName("");
    }

    @Override
    protected void reloadData() {
        // Looks for id 19, the id addZwaveSettings uses, so repeated reloads never add a second
        // settings item.
        boolean isZwaveNeedToAdd = true;
        for ( PluginComponent item: pluginComponents ) {
            if ( item.getId() == 19 ) { // Z-Wave settings item already present
                isZwaveNeedToAdd = false;
                break;
            }
        }

        ArrayList<PluginComponent> data = new ArrayList<>( pluginComponents );
        final HttpDevice httpDevice = getStaticDevice().getDevice();
        final String deviceType = httpDevice.deviceType;
        final String pnp = httpDevice.pnp;

        // The Z-Wave item needs new firmware, a pnp equal to the Z-Wave protocol ordinal as a
        // string, the showZwaveSettingsButton resource, and a device type other than controller
        // ignoring case. It is appended to a copy that replaces pluginComponents, and then the
        // adapter is refreshed. If any check fails, the list stays as it is.
        if (ControllerUtils.isOnNewFirmware() && pnp != null && pnp.equals(String.valueOf(DeviceProtocol.Z_Wave.getProtocolOrdinal()))
                && getResources().getBoolean(R.bool.showZwaveSettingsButton) && !deviceType.equalsIgnoreCase("controller") && isZwaveNeedToAdd) {
            addZwaveSettings(data);
            pluginComponents = new ArrayList<>(data);
            setAdapter();
        }
    }

    @Override
    public void bindDevice(DeviceWithStaticData deviceWithStaticData) {
        super.bindDevice(deviceWithStaticData);

        // Rebuilding drops any Z-Wave item appended earlier, so a later reloadData may add it
        // again.
        updateDeviceId(deviceWithStaticData.getDevice().idPK);
        setAdapter();
    }

    @Override
    protected void setAdapter() {
        // The adapter gets its own copy, so a new pluginComponents list shows only after
        // setAdapter runs again.
        adapter.setItems( new ArrayList<>(pluginComponents) );
        adapter.notifyDataSetChanged();
    }
}
