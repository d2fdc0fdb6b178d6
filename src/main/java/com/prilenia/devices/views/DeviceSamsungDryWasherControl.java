/*
 * Inflates a dryer or washer panel that shows progress, smart control, the disabled message and
 * remaining time, plus up to three operation buttons. initViews labels the header row, keeps the
 * value views and fills actionButtons, hiding the third and fourth button slots. setupValues fills
 * the texts, then matches each button component's display value against getButtonControlMap to
 * pick its slot.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceSamsungDryWasherComponent;
import com.prilenia.actionbuilder.SceneActionBuilder;
import com.lordemex.android.R;

import java.util.HashMap;
import java.util.Map;

public class DeviceSamsungDryWasherControl extends LinearLayout {

    /**
     * Slots 0 to 2 hold the buttons for "Ready", "Run" and "Pause", in that order.
     */
    private final DeviceButtonControl[] actionButtons = new DeviceButtonControl[3];

    private TextView progressStatusText;
    private TextView smartControlText;
    private TextView disabledMessageText;
    private TextView remainingTimeText;

    public DeviceSamsungDryWasherControl(Context context, AttributeSet attr) {
        super(context, attr);
        setOrientation(VERTICAL);
        setBaselineAligned(false);
        setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.general_padding));
        inflate(context, R.layout.device_control_samsung_dry_washer, this);
        initViews();
    }

    private void setupButton(DeviceButtonComponent buttonComponent, DeviceButtonControl buttonControl) {
        // Visibility is set here because initViews hides the third slot; a "Pause" component makes
        // it visible again.
        buttonControl.setVisibility(VISIBLE);
        buttonControl.setSelectedBackgroudResId(R.drawable.button_samsung_selected);
        buttonControl.setDefaultBackgroundResId(R.drawable.button_samsung_default);
        buttonControl.setupValues(buttonComponent);
    }

    private Map<String, DeviceButtonControl> getButtonControlMap() {
        // A new map is built on each setupValues call from the current array entries, so it always
        // reflects the views found in initViews.
        Map<String, DeviceButtonControl> buttonControlMap = new HashMap<>(5);
        buttonControlMap.put("Ready", actionButtons[0]);
        buttonControlMap.put("Run", actionButtons[1]);
        buttonControlMap.put("Pause", actionButtons[2]);
        return buttonControlMap;
    }

    protected void initViews() {
        disabledMessageText = findViewById(R.id.disabledMessage);
        LinearLayout line1headerLayout = (LinearLayout) findViewById(R.id.sa_line1headerLayout);
        TextView firstColumnHeader = (TextView) line1headerLayout.findViewById(R.id.firstColumnTextView);
        // Lookups are scoped to the header row because the column ids repeat in the values row.
        TextView secondColumnHeader = (TextView) line1headerLayout.findViewById(R.id.secondColumnTextView);

        firstColumnHeader.setText(R.string.ui7_samsung_progress_status);
        secondColumnHeader.setText(R.string.ui7_samsung_smart_control);

        LinearLayout line2valuesLayout = (LinearLayout) findViewById(R.id.sa_line2valuesLayout);
        progressStatusText = (TextView) line2valuesLayout.findViewById(R.id.firstStatusTextView);
        smartControlText = (TextView) line2valuesLayout.findViewById(R.id.secondStatusTextView);
        View thirdStatusTextView = line2valuesLayout.findViewById(R.id.thirdStatusTextView);

        // Only two status columns are used, so the third value slot is hidden.
        thirdStatusTextView.setVisibility(GONE);

        TextView operationText = (TextView) findViewById(R.id.sa_line3headerLayout);
        operationText.setText(R.string.ui7_samsung_operation);

        remainingTimeText = (TextView) findViewById(R.id.remainingTimeTextView);

        actionButtons[0] = (DeviceButtonControl) findViewById(R.id.action1Button);
        actionButtons[1] = (DeviceButtonControl) findViewById(R.id.action2Button);
        actionButtons[2] = (DeviceButtonControl) findViewById(R.id.action3Button);

        // action3Button is already stored as actionButtons[2] and stays hidden until a "Pause"
        // button arrives; action4Button has no slot and is never shown by this class.
        findViewById(R.id.action3Button).setVisibility(GONE);
        findViewById(R.id.action4Button).setVisibility(GONE);
    }

    public void setupValues(DeviceSamsungDryWasherComponent controlComponent) {
        if(controlComponent != null) {
            setVisibility(VISIBLE);

            // The text fields are filled before the buttons, independent of what the controls list
            // holds.
            progressStatusText.setText(controlComponent.getWasherProgressStatus());
            smartControlText.setText(controlComponent.getSmartControl());
            String message = SceneActionBuilder.resolveText(controlComponent.getDisabledMessage(), getContext());
            KeyboardUtils.INSTANCE.setTextOrHide(disabledMessageText, message);
            remainingTimeText.setText(controlComponent.getRemainingTime());

            Map<String, DeviceButtonControl> buttonControlMap = getButtonControlMap();

            for (DeviceControlComponent control : controlComponent.getControlsList()) {
                if (control instanceof DeviceButtonComponent) {
                    DeviceButtonComponent buttonComponent = (DeviceButtonComponent) control;
                    // Matching uses the exact display string as the map key, so "run" would not
                    // find the "Run" button.
                    String value = buttonComponent.getDeviceControlState().display.value;
                    if (value != null && buttonControlMap.containsKey(value)) {
                        // A value not in the map has no button and is skipped; only "Ready",
                        // "Run" and "Pause" are expected.
                        setupButton(buttonComponent, buttonControlMap.get(value));
                    }
                }
            }
        } else {
            // A null component hides the whole panel.
            setVisibility(GONE);
        }
    }
}
