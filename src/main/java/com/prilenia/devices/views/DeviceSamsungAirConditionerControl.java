/*
 * Inflates a climate control panel, binds its header texts, four mode buttons, five fan speed
 * buttons and a set-point control, then fills them from a component in setupValues. setupValues
 * walks the component's control list, sending each button component to a slot chosen by its
 * display value and the arc component to the set-point control. The current temperature and mode
 * are then shown, and the FAC or RAC layout is applied. Tapping the set-point opens a dialog with
 * this view as its listener, and SettingsHolder is switched on before the dialog shows and off
 * when it is cancelled.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.devicegroups.SetPointDisplay;
import com.prilenia.devicegroups.SettingsHolder;
import com.prilenia.setpoint.arc.DefaultSetPointDialog;
import com.prilenia.setpoint.listener.SetPointActionListener;
import com.prilenia.devices.components.DeviceArcComponent;
import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceSamsungAirConditionerComponent;
import com.prilenia.devices.components.SetPointComponent;
import com.prilenia.actionbuilder.SceneActionBuilder;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;

public class DeviceSamsungAirConditionerControl extends LinearLayout implements View.OnClickListener, SetPointActionListener {

    private DeviceButtonControl action1Button;
    private DeviceButtonControl action2Button;
    private DeviceButtonControl action3Button;
    private DeviceButtonControl action4Button;
    private DeviceSetPointControl setPointControl;

    private TextView currentTemperatureText;
    private TextView currentModeText;
    private TextView thirdColumnText;
    private TextView smartControlText;
    /**
     * Indexed by the display values "0" to "4" in setupButtonValues, in the order of the ids
     * sa_h1Button to sa_h5Button.
     */
    private final DeviceButtonControl[] fanSpeedButtons = new DeviceButtonControl[5];
    private TextView disabledMessageText;
    /**
     * Last arc component found in setupValues; onClick and setupArcComponent read it, so it has to
     * be set before either runs.
     */
    private DeviceArcComponent arcComponent;

    public DeviceSamsungAirConditionerControl(Context context, AttributeSet attr) {
        super(context, attr);
        setOrientation(VERTICAL);
        setBaselineAligned(false);
        inflate(context, R.layout.device_control_samsung_rac, this);
        setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.general_padding));
        initViews();
    }

    private SetPointComponent createSetPoint(DeviceSamsungAirConditionerComponent airConditionerComponent, DeviceArcComponent arc) {
        DeviceControlState arcState = arc.getDeviceControlState();
        SetPointComponent setPoint = new SetPointComponent();
        // The second argument to each parseDouble call is passed as a fallback: 0 for the
        // temperature, 100 for the maximum, 0 for the minimum.
        setPoint.setTemperature(NumberUtils.parseDouble(airConditionerComponent.getSetPointTemperature(), 0));
        setPoint.setMaxValue(NumberUtils.parseDouble(arcState.display.maxValue, 100));
        setPoint.setMinValue(NumberUtils.parseDouble(arcState.display.minValue, 0));
        // A step of 1 and a fixed unit label; auto set point is always turned off for this panel.
        setPoint.setStep(1);
        setPoint.setSetPoint(airConditionerComponent.getSelectedSetPoint());

        String unitLabel = SetPointDisplay.getDefaultUnitLabel(getContext());
        setPoint.setTemperatureFormat(unitLabel);
        setPoint.setAutoSetPoint(false);
        return setPoint;
    }

    private void setupButton(DeviceButtonComponent button, DeviceButtonControl buttonControl) {
        // Made visible first, because slots that no component fills stay in whatever state the
        // layout gave them.
        buttonControl.setVisibility(VISIBLE);
        buttonControl.setSelectedBackgroudResId(R.drawable.button_samsung_selected);
        buttonControl.setDefaultBackgroundResId(R.drawable.button_samsung_default);
        buttonControl.setupValues(button);
    }

    private void setupArcComponent(DeviceSamsungAirConditionerComponent controlComponent) {
        // Reads the arcComponent field, which setupValues assigns just before calling this.
        SetPointComponent coolSetPoint = createSetPoint(controlComponent, arcComponent);
        arcComponent.setRightCoolPoint(coolSetPoint);
        setPointControl.bindArc(arcComponent, false);
        if (setPointControl != null) {
            // The dialog opens only for an enabled arc; the listener is removed otherwise, so a
            // view reused for a disabled device stops reacting to taps.
            if (arcComponent.isEnabled()) {
                setPointControl.setOnClickListener(this);
            } else {
                setPointControl.setOnClickListener(null);
            }
        }
    }

    private void setupButtonValues(DeviceButtonComponent buttonComponent) {
        String value = buttonComponent.getDeviceControlState().display.value;
        // The empty check also guards the switch, which would throw on a null string; values not
        // listed below are ignored.
        if (!TextUtils.isEmpty(value)) {
            switch (value) {
                // Mode names are matched exactly and case-sensitively, e.g. "cool" would match
                // nothing.
                case "Auto":
                    setupButton(buttonComponent, action1Button);
                    break;
                case "Cool":
                    setupButton(buttonComponent, action2Button);
                    break;
                case "Dry":
                    setupButton(buttonComponent, action3Button);
                    break;
                case "Fan":
                    setupButton(buttonComponent, action4Button);
                    break;
                // Fan speed values are strings "0" to "4", each selecting the array slot with the
                // same number.
                case "0":
                    setupButton(buttonComponent, fanSpeedButtons[0]);
                    break;
                case "1":
                    setupButton(buttonComponent, fanSpeedButtons[1]);
                    break;
                case "2":
                    setupButton(buttonComponent, fanSpeedButtons[2]);
                    break;
                case "3":
                    setupButton(buttonComponent, fanSpeedButtons[3]);
                    break;
                case "4":
                    setupButton(buttonComponent, fanSpeedButtons[4]);
                    break;
            }
        }
    }

    private void setupFACLayout(DeviceSamsungAirConditionerComponent airConditionerComponent) {
        // Shows the third column header and its value, which setupRACLayout hides.
        thirdColumnText.setVisibility(VISIBLE);
        smartControlText.setVisibility(VISIBLE);
        smartControlText.setText(airConditionerComponent.getSmartControl());
        String message = SceneActionBuilder.resolveText(airConditionerComponent.getDisabledMessage(), getContext());
        // The disabled message is resolved against the context before it is handed to
        // setTextOrHide.
        KeyboardUtils.INSTANCE.setTextOrHide(disabledMessageText, message);

        // FAC devices hide the second fan speed button
        fanSpeedButtons[1].setVisibility(GONE);
    }

    private void setupRACLayout(DeviceSamsungAirConditionerComponent airConditionerComponent) {
        // Undoes every change setupFACLayout makes, because the same view may be rebound to a
        // component of the other type.
        smartControlText.setVisibility(GONE);
        thirdColumnText.setVisibility(GONE);
        disabledMessageText.setVisibility(GONE);
        fanSpeedButtons[1].setVisibility(VISIBLE);
    }

    @Override
    public void onSetPointConfirmed(DeviceArcComponent arcComponent, boolean used) {
        // Rebinds with the arc returned by the dialog so the shown set-point follows the confirmed
        // value.
        setPointControl.bindArc(arcComponent, false);
    }

    @Override
    public void onCancelled() {
        // Pairs with the setEnabled(true) in onClick when the dialog is dismissed without
        // confirming.
        SettingsHolder.getInstance().setEnabled(false);
    }

    protected void initViews() {
        disabledMessageText = findViewById(R.id.disabledMessage);
        // Header lookups are scoped to the row layout because the column ids repeat across rows.
        LinearLayout line1headerLayout = (LinearLayout) findViewById(R.id.sa_line1headerLayout);
        TextView firstColumnHeader = (TextView) line1headerLayout.findViewById(R.id.firstColumnTextView);
        TextView secondColumnHeader = (TextView) line1headerLayout.findViewById(R.id.secondColumnTextView);
        // Kept as a field because its visibility changes between the FAC and RAC layouts.
        thirdColumnText = (TextView) line1headerLayout.findViewById(R.id.thirdColumnTextView);

        firstColumnHeader.setText(R.string.ui7_samsung_current_temperature);
        secondColumnHeader.setText(R.string.ui7_label_current_mode);
        thirdColumnText.setText(R.string.ui7_samsung_smart_control);

        currentTemperatureText = (TextView) findViewById(R.id.firstStatusTextView);
        currentModeText = (TextView) findViewById(R.id.secondStatusTextView);
        smartControlText = (TextView) findViewById(R.id.thirdStatusTextView);

        TextView line3headerLayout = (TextView) findViewById(R.id.sa_line3headerLayout);
        line3headerLayout.setText(R.string.ui7_samsung_set_target_temperature);

        action1Button = (DeviceButtonControl) findViewById(R.id.action1Button);
        action2Button = (DeviceButtonControl) findViewById(R.id.action2Button);
        action3Button = (DeviceButtonControl) findViewById(R.id.action3Button);
        action4Button = (DeviceButtonControl) findViewById(R.id.action4Button);

        setPointControl = (DeviceSetPointControl) findViewById(R.id.sa_ac_setPointControl);

        TextView line5headerLayout = (TextView) findViewById(R.id.sa_line5headerLayout);
        line5headerLayout.setText(R.string.ui7_samsung_fan_speed_level);

        fanSpeedButtons[0] = (DeviceButtonControl) findViewById(R.id.sa_h1Button);
        fanSpeedButtons[1] = (DeviceButtonControl) findViewById(R.id.sa_h2Button);
        fanSpeedButtons[2] = (DeviceButtonControl) findViewById(R.id.sa_h3Button);
        fanSpeedButtons[3] = (DeviceButtonControl) findViewById(R.id.sa_h4Button);
        fanSpeedButtons[4] = (DeviceButtonControl) findViewById(R.id.sa_h5Button);
    }

    @Override
    public void onClick(View v) {
        // Built from the stored arc component; this listener is registered only while that arc is
        // enabled.
        DefaultSetPointDialog dialog = new DefaultSetPointDialog(getContext(), arcComponent);
        dialog.setActionListener(this);
        SettingsHolder.getInstance().setEnabled(true);
        dialog.show();

    }

    public void setupValues(DeviceSamsungAirConditionerComponent controlComponent) {
        if (controlComponent != null) {
            setVisibility(VISIBLE);
            // Controls are handled in list order; if more than one arc is present, the last one is
            // the one kept and bound.
            for (DeviceControlComponent control : controlComponent.getControlsList()) {
                if (control instanceof DeviceButtonComponent) {
                    setupButtonValues((DeviceButtonComponent) control);
                } else if (control instanceof DeviceArcComponent) {
                    arcComponent = (DeviceArcComponent) control;
                    setupArcComponent(controlComponent);
                }
            }
            // Formatted with the same default unit label that createSetPoint uses.
            currentTemperatureText.setText(SetPointDisplay.formatTemperature(controlComponent.getTemperature(), SetPointDisplay.getDefaultUnitLabel(getContext())));
            currentModeText.setText(controlComponent.getCurrentMode());
            // Applied after the controls loop, so the FAC layout's hidden second fan speed button
            // overrides the visibility setupButton gave it.
            if(controlComponent.isFAC()){
                setupFACLayout(controlComponent);
            }else {
                setupRACLayout(controlComponent);
            }
        } else {
            // A null component hides the whole panel.
            setVisibility(GONE);
        }
    }
}
