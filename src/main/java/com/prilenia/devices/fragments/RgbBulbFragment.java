/*
 * Builds the display list for an RGB bulb on each updateDeviceId call. The list holds the device
 * header with its name cleared, a separate name item, a room item when the device has no parent,
 * and a scene list item when the WizLighting service reports a SceneList state. reloadData may
 * later append a Z-Wave settings item to the current list and refresh the adapter. A later rebuild
 * leaves that item out again.
 */
package com.prilenia.devices.fragments;

import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.plugins.PluginsFragment;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;

import java.util.ArrayList;

public class RgbBulbFragment extends PluginsFragment {

    private void addRoomIfNoParent(ArrayList<PluginComponent> data) {
        // Devices that have a parent get no room item.
        if ( !getStaticDevice().getDevice().hasParent() )  {
            PluginDetailsComponent deviceDetailComponent = new PluginDetailsComponent();
            deviceDetailComponent.setId(5);
            deviceDetailComponent.setShowItemSeparator(true);
            deviceDetailComponent.setRoom(getStaticDevice().getRoom());
            data.add(deviceDetailComponent);
        }
    }

    private void addZwaveSettings(ArrayList<PluginComponent> data) {
        PluginDetailsComponent zwaveItem = new PluginDetailsComponent();
        zwaveItem.setId(19);
        zwaveItem.setDeviceWithStaticData(getStaticDevice());
        zwaveItem.setShowItemSeparator(true);

        data.add(zwaveItem);
    }

    public void addSceneListComponent(ArrayList<PluginComponent> data) {
        // All three checks must pass: the static device exists, the WizLighting service states
        // exist, and they contain a SceneList key. The service name is stored as the item's
        // content object.
        if ( getStaticDevice() != null && getStaticDevice().getDevice().states.get("urn:micasaverde-com:serviceId:WizLighting") != null && getStaticDevice().getDevice().states.get("urn:micasaverde-com:serviceId:WizLighting").containsKey( "SceneList" )) {
            PluginDetailsComponent deviceDetailComponent = new PluginDetailsComponent();
            deviceDetailComponent.setId( 13 );
            deviceDetailComponent.setDeviceWithStaticData( getStaticDevice() );
            deviceDetailComponent.setContentObject( "urn:micasaverde-com:serviceId:WizLighting" );
            deviceDetailComponent.setShowItemSeparator( true );
            data.add(deviceDetailComponent);
        }
    }

    @Override
    protected void updateDeviceId(String deviceIdPK) {
        super.updateDeviceId(deviceIdPK);
        ArrayList<PluginComponent> data = new ArrayList<>(0);
        populateDeviceComponent(data);
        addNameComponent( data );
        addRoomIfNoParent(data);
        addSceneListComponent(data);
        pluginComponents = new ArrayList<>(data);
    }

    protected void addNameComponent(ArrayList<PluginComponent> data) {
        PluginDetailsComponent deviceDetailComponent = new PluginDetailsComponent();
        deviceDetailComponent.setId( 6 );
        deviceDetailComponent.setDeviceName(getStaticDevice().getDevice().name);
        data.add(deviceDetailComponent);
    }

    @Override
    protected void populateDeviceComponent(ArrayList<PluginComponent> data) {
        super.populateDeviceComponent(data);
        pluginDetailsComponent.setDeviceName("");
    }

    @Override
    protected void reloadData() {
        // Looks for id 19, the id addZwaveSettings uses, so repeated reloads add the settings item
        // at most once.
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

        // Every condition must hold: new firmware, a pnp equal to the Z-Wave protocol ordinal as a
        // string, the showZwaveSettingsButton resource, and a device type other than controller in
        // any letter case. The item is appended to a copy, which replaces pluginComponents before
        // the adapter is refreshed. If any check fails, nothing changes.
        if (ControllerUtils.isOnNewFirmware() && pnp != null && pnp.equals(String.valueOf(DeviceProtocol.Z_Wave.getProtocolOrdinal()))
                && getResources().getBoolean(R.bool.showZwaveSettingsButton) && !deviceType.equalsIgnoreCase("controller") && isZwaveNeedToAdd) {
            addZwaveSettings(data);
            pluginComponents = new ArrayList<>(data);
            setAdapter();
        }
    }

    @Override
    protected void setAdapter() {
        adapter.setItems( new ArrayList<>(pluginComponents) );
        adapter.notifyDataSetChanged();
    }
}
