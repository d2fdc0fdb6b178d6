/*
 * Builds an advanced settings list for a blinds device with four items in fixed order: name, room,
 * favorite and delete, with no device header. After each rebuild it replaces the screen title with
 * the advanced settings string. setAdapter gives the adapter a copy of the list.
 */
package com.prilenia.devices.fragments;

import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.plugins.PluginsFragment;
import com.lordemex.android.R;

import java.util.ArrayList;

public class SwfBlindsAdvanceSettingsFragment extends PluginsFragment {

    private void addDeleteDetails(ArrayList<PluginComponent> data) {
        PluginDetailsComponent singleDetailRemove = new PluginDetailsComponent();
        singleDetailRemove.setId( 23 );
        singleDetailRemove.setDeviceWithStaticData( getStaticDevice() );
        data.add(singleDetailRemove);
    }

    private void addFavoriteDetails(ArrayList<PluginComponent> data) {
        PluginDetailsComponent favoriteDetails = new PluginDetailsComponent();
        favoriteDetails.setId( 22 );
        favoriteDetails.setDeviceWithStaticData( getStaticDevice() );
        data.add( favoriteDetails );
    }

    private void setAdvancedTitle() {
        titleTextView.setText( getResources().getString( R.string.ui7_advanced_settings ));
    }

    @Override
    protected void updateDeviceId(String deviceIdPK) {
        super.updateDeviceId( deviceIdPK );

        // No populateDeviceComponent call here, so unlike the other device screens this list has
        // no header item.
        ArrayList<PluginComponent> data = new ArrayList<>(0);
        addNameDetails( data );
        addRoomDetails( data );
        addFavoriteDetails( data );
        addDeleteDetails(data);

        // The built list itself becomes pluginComponents without a copy, while the adapter still
        // receives its own copy in setAdapter.
        pluginComponents = data;
        // Runs after the base update, so this text replaces whatever the title held before.
        setAdvancedTitle();
    }

    protected void addNameDetails(ArrayList<PluginComponent> data) {
        PluginDetailsComponent pluginDetailsComponent = new PluginDetailsComponent();
        pluginDetailsComponent.setId( 6 );
        pluginDetailsComponent.setDeviceName(getStaticDevice().getDevice().name);
        data.add(pluginDetailsComponent);
    }

    protected void addRoomDetails(ArrayList<PluginComponent> data) {
        PluginDetailsComponent pluginDetailsComponent = new PluginDetailsComponent();
        pluginDetailsComponent.setId(5);
        pluginDetailsComponent.setRoom(getStaticDevice().getRoom());
        data.add(pluginDetailsComponent);
    }

    @Override
    protected void setAdapter() {
        adapter.setItems( new ArrayList<>( pluginComponents ));
        adapter.notifyDataSetChanged();
    }
}
