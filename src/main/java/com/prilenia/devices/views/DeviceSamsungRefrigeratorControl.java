/*
 * Shows a Samsung refrigerator's freezer and fridge set temperatures, door states for four
 * compartments, the filter state and two rapid cooling switches. The constructor inflates
 * device_control_samsung_refrigerator into this view. findViews then sets the static header texts,
 * hides unused columns of the shared row layouts and caches the value views and switches.
 * setupValues writes each reading through DateFormats.format with its label and binds switch
 * controls by their variable name; a null component hides the view.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceSamsungRefrigeratorComponent;
import com.prilenia.devices.components.DeviceSwitchComponent;
import com.prilenia.devicegroups.SetPointDisplay;
import com.prilenia.util.DateFormats;
import com.lordemex.android.R;

public class DeviceSamsungRefrigeratorControl extends LinearLayout {

    private TextView freezerDesiredTempView;
    private TextView fridgeDesiredTempView;
    private TextView freezerDoorStateView;
    private TextView fridgeDoorStateView;
    private TextView cvDoorStateView;
    private TextView singleDoorStateView;
    private TextView filterStateView;

    private DeviceSwitchControl rapidFreezingSwitch;
    private DeviceSwitchControl rapidFridgeSwitch;

    public DeviceSamsungRefrigeratorControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        setBaselineAligned(false);

        View.inflate(context, R.layout.device_control_samsung_refrigerator, this);

        findViews();
    }

    /**
     * Every header and value row reuses the same child ids, so each lookup goes through its row
     * layout. Each row offers three columns, and the unused ones are set to GONE.
     */
    private void findViews() {
        LinearLayout header1Layout = (LinearLayout) findViewById(R.id.sa_line1headerLayout);

        TextView freezerInfoHeaderView = (TextView) header1Layout.findViewById(R.id.firstColumnTextView);
        TextView fridgeInfoHeaderView = (TextView) header1Layout.findViewById(R.id.secondColumnTextView);

        freezerInfoHeaderView.setText(R.string.ui7_samsung_freezer_info);
        fridgeInfoHeaderView.setText(R.string.ui7_samsung_fridge_info);

        LinearLayout line2layout = (LinearLayout) findViewById(R.id.sa_line2valuesLayout);
        freezerDesiredTempView = (TextView) line2layout.findViewById(R.id.firstStatusTextView);
        fridgeDesiredTempView = (TextView) line2layout.findViewById(R.id.secondStatusTextView);

        // Only the freezer and the fridge have set temperatures, so the third column is hidden.
        View thirdDesiredTempView = line2layout.findViewById(R.id.thirdStatusTextView);
        thirdDesiredTempView.setVisibility(GONE);

        LinearLayout line3layout = (LinearLayout) findViewById(R.id.sa_line3valuesLayout);
        freezerDoorStateView = (TextView) line3layout.findViewById(R.id.firstStatusTextView);
        fridgeDoorStateView = (TextView) line3layout.findViewById(R.id.secondStatusTextView);

        View thirdDoorState = line3layout.findViewById(R.id.thirdStatusTextView);
        thirdDoorState.setVisibility(GONE);

        TextView rapidFreezingLabel = (TextView) findViewById(R.id.sa_rapidFreezingLabel);
        TextView rapidFridgeLabel = (TextView) findViewById(R.id.sa_rapidFridgeLabel);

        rapidFreezingLabel.setText(R.string.ui7_samsung_rapid_freezing);
        rapidFridgeLabel.setText(R.string.ui7_samsung_rapid_fridge);

        // Both switches are filled in setupValues, and only from switch controls whose variable
        // name matches.
        rapidFreezingSwitch = (DeviceSwitchControl) findViewById(R.id.sa_rapidFreezingSwitch);
        rapidFridgeSwitch = (DeviceSwitchControl) findViewById(R.id.sa_rapidFridgeSwitch);

        // sa_line5headerLayout and sa_line6valuesLayout hold the cv and single door headers and
        // states, in the same two-column pattern as the freezer and fridge rows.
        LinearLayout header5layout = (LinearLayout) findViewById(R.id.sa_line5headerLayout);

        TextView cvInfoHeaderView = (TextView) header5layout.findViewById(R.id.firstColumnTextView);
        TextView singleInfoHeaderView = (TextView) header5layout.findViewById(R.id.secondColumnTextView);

        cvInfoHeaderView.setText(R.string.ui7_samsung_cv_info);
        singleInfoHeaderView.setText(R.string.ui7_samsung_single_info);

        LinearLayout values6Layout = (LinearLayout) findViewById(R.id.sa_line6valuesLayout);
        cvDoorStateView = (TextView) values6Layout.findViewById(R.id.firstStatusTextView);
        singleDoorStateView = (TextView) values6Layout.findViewById(R.id.secondStatusTextView);

        View thirdState6View = values6Layout.findViewById(R.id.thirdStatusTextView);
        thirdState6View.setVisibility(GONE);

        TextView filterInfoTextView = (TextView) findViewById(R.id.sa_line7headerLayout);
        filterInfoTextView.setText(R.string.ui7_samsung_filter_info);

        // The filter row shows a single value, so both other columns are hidden.
        LinearLayout values8Layout = (LinearLayout) findViewById(R.id.sa_line8valuesLayout);
        filterStateView = (TextView) values8Layout.findViewById(R.id.firstStatusTextView);

        View second8State = values8Layout.findViewById(R.id.secondStatusTextView);
        second8State.setVisibility(GONE);

        View third8State = values8Layout.findViewById(R.id.thirdStatusTextView);
        third8State.setVisibility(GONE);
    }

    public void setupValues(DeviceSamsungRefrigeratorComponent component) {
        if (component != null) {
            setVisibility(View.VISIBLE);

            // Each desired temperature passes through DateFormats.format with the label.
            // SetPointDisplay.formatTemperature then combines that text with the unit label from
            // SetPointDisplay.getDefaultUnitLabel.
            String desiredTemp = getContext().getString(R.string.ui7_samsung_desired_temperature);
            freezerDesiredTempView.setText(SetPointDisplay.formatTemperature(DateFormats.format(desiredTemp, component.getFreezerDesiredTemperature()), SetPointDisplay.getDefaultUnitLabel(getContext())));
            fridgeDesiredTempView.setText(SetPointDisplay.formatTemperature(DateFormats.format(desiredTemp, component.getFridgeDesiredTemperature()), SetPointDisplay.getDefaultUnitLabel(getContext())));

            // One door-state label is shared by all four door views.
            String doorState = getContext().getString(R.string.ui7_samsung_door_state);
            freezerDoorStateView.setText(DateFormats.format(doorState, component.getFreezerDoorState()));
            fridgeDoorStateView.setText(DateFormats.format(doorState, component.getFridgeDoorState()));
            cvDoorStateView.setText(DateFormats.format(doorState, component.getCvDoorState()));
            singleDoorStateView.setText(DateFormats.format(doorState, component.getSingleDoorState()));

            String filterState = getContext().getString(R.string.ui7_samsung_filter_state);
            filterStateView.setText(DateFormats.format(filterState, component.getFilterState()));

            // Only switch controls with a non-null display value are considered. The variable
            // name, compared ignoring case, picks the switch, so "rapidfreezing" also matches; any
            // other name is ignored.
            for (DeviceControlComponent controlComponent : component.getControlsList()) {
                if (controlComponent instanceof DeviceSwitchComponent) {
                    DeviceSwitchComponent switchComponent = (DeviceSwitchComponent) controlComponent;
                    if (switchComponent.getDeviceControlState().display.value != null) {
                        if (switchComponent.getDeviceControlState().display.variable.equalsIgnoreCase("RapidFreezing")) {
                            // setControlComponent comes first so that refreshControl runs with the
                            // new component.
                            rapidFreezingSwitch.setControlComponent(switchComponent);
                            rapidFreezingSwitch.refreshControl();
                        } else if (switchComponent.getDeviceControlState().display.variable.equalsIgnoreCase("RapidFridge")) {
                            rapidFridgeSwitch.setControlComponent(switchComponent);
                            rapidFridgeSwitch.refreshControl();
                        }
                    }
                }
            }
        } else {
            // A null component hides the view; the next non-null one shows it again.
            setVisibility(GONE);
        }
    }
}
