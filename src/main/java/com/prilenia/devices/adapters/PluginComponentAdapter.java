/*
 * Feeds a list of PluginComponent entries into an Android list view, one row per component. Each
 * component's getId() is used both as the row's view type and as the key that inflateViewForType
 * maps to a layout. getView inflates a row only when no recycled view is passed in. It then binds
 * data by checking which view class the row is and handing the component to the matching view.
 * setDeviceName and setRoom edit components of the shared list in place, finding them by the same
 * ids that select the name and room layouts.
 */
package com.prilenia.devices.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilenia.devices.components.PhilipsHueButtonComponent;
import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.views.BlindsDeleteButtonControl;
import com.prilenia.devices.views.BlindsSettingsControl;
import com.prilenia.devices.views.DeviceAuthorizeControl;
import com.prilenia.devices.views.DeviceBlindsControl;
import com.prilenia.devices.views.DeviceCameraAdvancedSettingsControl;
import com.prilenia.devices.views.DeviceCameraSettingsControl;
import com.prilenia.devices.views.DeviceCameraStorageSettingsControl;
import com.prilenia.devices.views.DeviceColorPickerControl;
import com.prilenia.devices.views.DeviceControlLayout;
import com.prilenia.devices.views.DeviceEnergyManagementControl;
import com.prilenia.devices.views.DeviceInfraredCodesControl;
import com.prilenia.devices.views.DeviceNameItemLayout;
import com.prilenia.devices.views.DeviceResetCameraSettingsControl;
import com.prilenia.devices.views.DeviceRoomItemLayout;
import com.prilenia.devices.views.DeviceSceneControllerLayout;
import com.prilenia.devices.views.DeviceSceneItemLayout;
import com.prilenia.devices.views.DeviceSendActionCommandControl;
import com.prilenia.devices.views.DeviceSensorFlashLightLayout;
import com.prilenia.devices.views.DeviceShowInstructionsLayout;
import com.prilenia.devices.views.DeviceSimpleItemLayout;
import com.prilenia.devices.views.DeviceSoundSettingsControl;
import com.prilenia.devices.views.DeviceSwitchRgbBulbControl;
import com.prilenia.devices.views.DeviceZWaveSettingsControl;
import com.prilenia.devices.views.PhilipsHueButtonItem;
import com.prilenia.devices.views.PluginDetailsItem;
import com.prilenia.devices.views.RgbBulbLayout;
import com.prilenia.devices.views.TemperatureOrColorPickerView;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;

import java.util.ArrayList;

public class PluginComponentAdapter extends BaseAdapter {

    /**
     * Built once from the constructor's Context and reused for every row inflation.
     */
    private final LayoutInflater inflater;
    /**
     * Held by reference from setItems, not copied, so later changes the caller makes to that list
     * show up on the next redraw.
     */
    private ArrayList<? extends PluginComponent> components;
    {
        // Starts empty so getCount returns 0 until setItems supplies data.
        components = new ArrayList<>(0);
    }

    public PluginComponentAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Maps a view type id to a layout; ids 1 to 28 each have one layout and any other id leaves v
     * null. Rows are inflated with attachToRoot false so the list view attaches them itself.
     */
    private View inflateViewForType(int viewType, ViewGroup parent) {
        View v = null;

        if (viewType == 1)
            v = inflater.inflate(R.layout.plugin_details_item, parent, false);
        if (viewType == 2)
            v = inflater.inflate(R.layout.ph_button, parent, false);
        if (viewType == 3)
            v = inflater.inflate(R.layout.color_picker, parent, false);
        if (viewType == 4)
            v = inflater.inflate(R.layout.device_scene_controller_layout, parent, false);
        if (viewType == 5)
            v = inflater.inflate(R.layout.device_room_item_layout, parent, false);
        if (viewType == 6)
            v = inflater.inflate(R.layout.device_name_item_layout, parent, false);
        if (viewType == 7)
            v = inflater.inflate(R.layout.simple_text_item, parent, false);
        if (viewType == 8)
            v = inflater.inflate(R.layout.device_sensor_flash_light_layout, parent, false);
        if (viewType == 9)
            v = inflater.inflate(R.layout.device_switch_rgb_bulb_layout, parent, false);
        if (viewType == 10)
            v = inflater.inflate(R.layout.color_temperature_picker_layout, parent, false);
        if (viewType == 11)
            v = inflater.inflate(R.layout.device_rgb_bulb_color_picker, parent, false);
        if (viewType == 12)
            v = inflater.inflate(R.layout.device_no_detected_item_layout, parent, false);
        if (viewType == 13)
            v = inflater.inflate(R.layout.device_select_control, parent, false);
        if (viewType == 14)
            v = inflater.inflate(R.layout.device_scene_item_layout, parent, false);
        if (viewType == 15)
            v = inflater.inflate(R.layout.device_camera_settings_control, parent, false);
        if (viewType == 16)
            v = inflater.inflate(R.layout.device_reset_camera_settings_control, parent, false);
        if (viewType == 17)
            v = inflater.inflate(R.layout.device_camera_storage_settings_control, parent, false);
        if (viewType == 18)
            v = inflater.inflate(R.layout.device_voice_assistant_control, parent, false);
        if (viewType == 19)
            v = inflater.inflate(R.layout.device_zwave_settings_control, parent, false);
        if (viewType == 20)
            v = inflater.inflate(R.layout.device_authorize_control, parent, false);
        if (viewType == 21)
            v = inflater.inflate(R.layout.device_control_blinds, parent, false);
        if (viewType == 22)
            v = inflater.inflate(R.layout.blinds_settings_control, parent, false);
        if (viewType == 23)
            v = inflater.inflate(R.layout.blinds_delete_button_control, parent, false);
        if (viewType == 24)
            v = inflater.inflate(R.layout.device_show_instructions_layout, parent, false);
        if (viewType == 25)
            v = inflater.inflate(R.layout.device_sound_settings_control, parent, false);
        if (viewType == 26)
            v = inflater.inflate(R.layout.device_infrared_codes_control, parent, false);
        if (viewType == 27)
            v = inflater.inflate(R.layout.device_camera_advanced_settings_control, parent, false);
        if (viewType == 28)
            v = inflater.inflate(R.layout.device_energy_management_control, parent, false);

        return v;
    }

    /**
     * Sets the device name on the first name component and refreshes the list.
     * @param deviceName: New deviceName
     */
    public void setDeviceName (String deviceName) {
        // Stops at the first component with id 6, the type inflated from device_name_item_layout;
        // that component must be a PluginDetailsComponent or the cast throws. String.valueOf turns
        // a null name into the text "null".
        for (PluginComponent i :  components) {
            if (i.getId() == 6) {
                ((PluginDetailsComponent) i).setDeviceName(String.valueOf(deviceName));
                // Redraws the list so the name row shows the new value at once.
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Sets the room on the first room component.
     * @param room: The new Room
     */
    public void setRoom (Room room) {
        // Looks for the first component with id 5, the type inflated from device_room_item_layout;
        // it must be a PluginDetailsComponent or the cast throws.
        for (PluginComponent i :  components) {
            // Unlike setDeviceName, this does not call notifyDataSetChanged(), so the room row
            // shows the new room only on the next redraw.
            if (i.getId() == 5) {
                ((PluginDetailsComponent) i).setRoom(room);
                break;
            }
        }
    }

    /**
     * Replaces the list by reference without redrawing; notifyDataSetChanged must follow for the
     * list view to show the new items.
     */
    public void setItems(ArrayList<? extends PluginComponent> components) {
        this.components = components;
    }

    @Override
    public int getViewTypeCount() {
        // Component ids are used directly as view types, and the list view needs each one below
        // this count, so ids run from 0 to 28. A new row type needs this raised along with a
        // branch in inflateViewForType.
        return 29;
    }

    @Override
    public int getCount() {
        return components.size();
    }

    @Override
    public Object getItem(int position) {
        return components.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever entries before it are inserted
        // or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the component id means the list view only passes getView recycled rows of the
        // same type, so the instanceof checks below see a view that matches the component.
        return components.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView already has this position's view type, so it is only rebound;
        // inflation happens just for new rows.
        View v = convertView;
        // -- Reuse view by changing contents
        if (v == null) {
            v = inflateViewForType(components.get(position).getId(), parent);
        }

        PluginComponent comp = components.get(position);

        // Each view check below runs on its own, so a view class matching several checks is bound
        // by each. A component that is neither PluginDetailsComponent nor
        // PhilipsHueButtonComponent leaves the row as it was.
        if (comp instanceof PluginDetailsComponent) {

            PluginDetailsComponent detailsComp = (PluginDetailsComponent)comp;

            if (v instanceof PluginDetailsItem)
                ((PluginDetailsItem)v).setupValues(detailsComp);

            if (v instanceof TemperatureOrColorPickerView)
                ((TemperatureOrColorPickerView)v).setupValues(detailsComp);

            if (v instanceof DeviceRoomItemLayout)
                ((DeviceRoomItemLayout)v).setupValues(detailsComp);

            if (v instanceof DeviceSceneItemLayout)
                ((DeviceSceneItemLayout)v).setupValues(detailsComp);

            if (v instanceof DeviceSimpleItemLayout)
                ((DeviceSimpleItemLayout)v).setupValues(detailsComp);

            if (v instanceof DeviceNameItemLayout)
                ((DeviceNameItemLayout)v).setupValues(detailsComp);

            if (v instanceof DeviceSensorFlashLightLayout)
                ((DeviceSensorFlashLightLayout)v).setupValues(detailsComp);

            if (v instanceof DeviceSwitchRgbBulbControl)
                ((DeviceSwitchRgbBulbControl)v).setupValues(detailsComp);

            if (v instanceof DeviceColorPickerControl)
                ((DeviceColorPickerControl)v).setupValues(detailsComp);

            if (v instanceof RgbBulbLayout)
                ((RgbBulbLayout)v).setupValues(detailsComp);

            if (v instanceof DeviceBlindsControl) {
                DeviceBlindsControl itemLayout = (DeviceBlindsControl) v;
                // Blinds rows also get the component's favorite-mode flag, passed next to the
                // component itself.
                itemLayout.bindDevice(detailsComp, detailsComp.isSetFavoriteMode());
            }

            if (v instanceof BlindsSettingsControl)
                ((BlindsSettingsControl)v).setupValues(detailsComp);

            if (v instanceof BlindsDeleteButtonControl)
                ((BlindsDeleteButtonControl)v).setupValues(detailsComp);

            if (v instanceof DeviceControlLayout)
                ((DeviceControlLayout)v).setupValues((String)detailsComp.getContentObject(), detailsComp);

            if (v instanceof DeviceCameraSettingsControl)
                ((DeviceCameraSettingsControl)v).setupValues(detailsComp);

            if (v instanceof DeviceCameraAdvancedSettingsControl) {
                // This row gets the device's idPK and name instead of the component.
                // openAdvancedSettings runs again on every getView call for it, including after
                // scrolling or notifyDataSetChanged.
                HttpDevice device = detailsComp.getDeviceWithStaticData().getDevice();
                ((DeviceCameraAdvancedSettingsControl)v).openAdvancedSettings(device.idPK, device.name);
            }

            if (v instanceof DeviceResetCameraSettingsControl)
                ((DeviceResetCameraSettingsControl)v).setupValues(detailsComp);


            if (v instanceof DeviceCameraStorageSettingsControl)
                ((DeviceCameraStorageSettingsControl)v).setupValues(detailsComp);


            if (v instanceof DeviceSceneControllerLayout)
                ((DeviceSceneControllerLayout)v).setupValues(detailsComp);

            if (v instanceof DeviceSendActionCommandControl)
                ((DeviceSendActionCommandControl)v).setupValues(detailsComp);

            if (v instanceof DeviceAuthorizeControl)
                ((DeviceAuthorizeControl)v).setupValues(detailsComp);

            if (v instanceof DeviceZWaveSettingsControl)
                ((DeviceZWaveSettingsControl)v).setupValues(detailsComp);

            if (v instanceof DeviceShowInstructionsLayout)
                ((DeviceShowInstructionsLayout)v).setupValues(detailsComp);

            if (v instanceof DeviceSoundSettingsControl)
                ((DeviceSoundSettingsControl)v).setupValues(detailsComp);

            if (v instanceof DeviceInfraredCodesControl)
                ((DeviceInfraredCodesControl)v).setupValues(detailsComp);

            if (v instanceof DeviceEnergyManagementControl)
                ((DeviceEnergyManagementControl)v).setupValues(detailsComp);
        }

        // Both checks are needed because the view class alone does not fix the component type; on
        // a mismatch the row is left unbound.
        if (v instanceof PhilipsHueButtonItem && comp instanceof PhilipsHueButtonComponent)
        {
            PhilipsHueButtonComponent phComponent = (PhilipsHueButtonComponent) comp;
            ((PhilipsHueButtonItem)v).setupValues(phComponent);
        }

        return v;
    }

}
