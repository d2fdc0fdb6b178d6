/*
 * Builds a two-item list for a blinds device: a header item with the battery level, then an id-21
 * details item with favorite mode turned off. After each rebuild it shows the device name as the
 * screen title.
 */
package com.prilenia.devices.fragments;

import com.prilenia.devicegroups.DeviceStateUtils;
import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.plugins.PluginsFragment;

import java.util.ArrayList;

public class SwfBlindsFragment extends PluginsFragment {

    private void addDeviceDetails(ArrayList<PluginComponent> data) {
        PluginDetailsComponent singleDetailSeparatorModel = new PluginDetailsComponent();
        singleDetailSeparatorModel.setId( 21 );
        singleDetailSeparatorModel.setDeviceName(getStaticDevice().getDevice().name);
        singleDetailSeparatorModel.setDeviceWithStaticData(getStaticDevice());
        singleDetailSeparatorModel.setSetFavoriteMode( false );
        data.add(singleDetailSeparatorModel);
    }

    @Override
    protected void updateDeviceId(String deviceIdPK) {

        super.updateDeviceId( deviceIdPK );
        ArrayList<PluginComponent> data = new ArrayList<>( 0 );
        populateDeviceComponent( data );
        addDeviceDetails( data );

        // Set on every update, so the title follows the bound device's current name.
        titleTextView.setText(getStaticDevice().getDevice().name);

        pluginComponents = data;
    }

    @Override
    protected void populateDeviceComponent( ArrayList<PluginComponent> data ) {

        // Does not call the base method. It reuses the inherited pluginDetailsComponent, sets id
        // 1, the battery level read from the device states through DeviceStateUtils, and the
        // device data, then adds that same instance to the new list.
        pluginDetailsComponent.setId( 1 );
        pluginDetailsComponent.setBatteryLevel( DeviceStateUtils.getBatteryLevel( getStaticDevice().getDevice().states ) );
        pluginDetailsComponent.setDeviceWithStaticData( getStaticDevice() );

        data.add( pluginDetailsComponent );
    }

    @Override
    protected void setAdapter() {
        adapter.setItems( new ArrayList<>( pluginComponents ));
        adapter.notifyDataSetChanged();
    }
}
