/*
 * Builds a short display list for a lamp device on each updateDeviceId call. The list holds an
 * id-3 details item unless the status is 2, then a room item, then a separator item carrying the
 * device data, and for status 2 the output of populateDetailsComponent at the end. setAdapter
 * hands the adapter a copy of this list.
 */
package com.prilenia.devices.fragments;

import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.plugins.PluginsFragment;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;

public class PhilipsHueLampFragment extends PluginsFragment {

    private void addRoomComponent(ArrayList<PluginComponent> data) {
        PluginDetailsComponent pluginDetailsComponent = new PluginDetailsComponent();
        pluginDetailsComponent.setId(5);
        pluginDetailsComponent.setRoom(getStaticDevice().getRoom());
        data.add(pluginDetailsComponent);
    }

    private void addSeparatorDetails(List<PluginComponent> data) {
        PluginDetailsComponent singleDetailSeparatorModel = new PluginDetailsComponent();
        singleDetailSeparatorModel.setId( 14 );
        singleDetailSeparatorModel.setShowItemSeparator(true);
        singleDetailSeparatorModel.setDeviceWithStaticData(getStaticDevice());
        data.add(singleDetailSeparatorModel);
    }

    private void addFirstDetails( ArrayList<PluginComponent> data ) {
        PluginComponent pluginDetailsComponent = new PluginDetailsComponent();
        pluginDetailsComponent.setId( 3 );
        data.add(pluginDetailsComponent);
    }

    @Override
    protected void updateDeviceId(String deviceIdPK) {

        super.updateDeviceId(deviceIdPK);

        ArrayList<PluginComponent> data = new ArrayList<>(0);

        // Status 2 replaces the leading id-3 item with the details added at the end, so the two
        // never appear together.
        if ( getStaticDevice().getDevice().status != 2 ) {
            addFirstDetails( data );
        }

        addRoomComponent(data);

        addSeparatorDetails( data );

        if ( getStaticDevice().getDevice().status == 2 ) {
            populateDetailsComponent(data);
        }


        pluginComponents = new ArrayList<>(data);
    }

    @Override
    public void bindDevice(DeviceWithStaticData deviceWithStaticData) {
        super.bindDevice(deviceWithStaticData);
        // Only hides the progress bar; it neither rebuilds the list nor refreshes the adapter.
        showProgressBar(false);
    }

    @Override
    protected void setAdapter() {
        adapter.setItems( new ArrayList<>(pluginComponents) );
        adapter.notifyDataSetChanged();
    }
}
