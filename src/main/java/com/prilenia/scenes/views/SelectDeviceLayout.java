package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.devices.components.DeviceThermostatComponent;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scene.model.DeviceEntry;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

/**
 * Class to control a select device row
 */

public class SelectDeviceLayout extends LinearLayout {

    // Views
    private TextView deviceNameTextView;
    protected ImageView deviceImageView;
    private View thermostatIcon;
    private TextView thermostatTextView;

    /**
     * Constructor with initialization
     */
    public SelectDeviceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Method to link views
     */
    protected void initViews() {
        deviceImageView = (ImageView) findViewById(R.id.deviceImageView);
        thermostatIcon = findViewById(R.id.thermostatIcon);
        deviceNameTextView = (TextView) findViewById(R.id.deviceNameTextView);
        thermostatTextView = (TextView) findViewById(R.id.thermostatTextView);
    }

    /**
     * On finish inflate method
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Subclasses override initViews, so their extra views are looked up in the same step as
        // these.
        initViews();
    }

    /**
     * Method to setup the thermostat icon or the icon of the device
     *
     * @param entry device to configure
     */
    public void setupDeviceIcon(DeviceEntry entry) {
        // Both icons start hidden; the helper calls below decide which of them is shown for this
        // device.
        thermostatIcon.setVisibility(View.GONE);
        deviceImageView.setVisibility(View.GONE);
        DeviceWithStaticData device = entry.getDevice();
        KeyboardUtils utils = KeyboardUtils.INSTANCE;
        // If device is a Thermostat then the images are different
        if (KeyboardUtils.isThermostat(device)) {
            // The component is built only to read the current temperature, which is passed as text
            // to the thermostat icon helper.
            DeviceThermostatComponent component = new DeviceThermostatComponent(entry.device, null);
            KeyboardUtils.setThermostatText(device, thermostatTextView, Double.toString(component.getCurrentTemperature()), entry.getRating(), thermostatIcon);
        } else {
            KeyboardUtils.loadDeviceIcon(device, entry.getComponents(), deviceImageView, entry.getRating());
        }
    }

    /**
     * Method to update the views with the information
     */
    public void setupValues(ListComponent component) {
        // Values that are not DeviceEntry leave the row unchanged, so a recycled row keeps its
        // previous name and icon.
        if (component.getValue() != null && component.getValue() instanceof DeviceEntry) {
            DeviceEntry entry = (DeviceEntry) component.getValue();
            // Set name
            if (entry.getDevice().getDevice().name != null && entry.getDevice().getDevice().name.length() > 0) {
                deviceNameTextView.setText(entry.getDevice().getDevice().name);
            } else {
                deviceNameTextView.setText(R.string.ui7_unnamed_device);
            }
            // Setup device image
            setupDeviceIcon(entry);
        }
    }
}
