/*
 * Shows a Samsung air purifier's dust, fine dust and odor readings, each tinted by a level color,
 * plus a row of five fan speed buttons. The constructor inflates device_control_samsung_purifier
 * into this view. findViews then sets the header texts and caches the value views and the five
 * buttons. setupValues fills every reading from a DeviceSamsungPurifierComponent and sends each
 * button control to the fan speed button picked by its display value; a null component hides the
 * view.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceSamsungPurifierComponent;
import com.prilenia.util.DateFormats;
import com.lordemex.android.R;

import java.util.HashMap;
import java.util.Map;

public class DeviceSamsungPurifierControl extends LinearLayout {

    private TextView dustValueView;
    private TextView dustLevelView;
    private TextView fineDustValueView;
    private TextView fineDustLevelView;
    private TextView odorLevelView;

    /**
     * Index 0 to 4 answers to display values "0" to "4" through getStringDeviceButtonControlMap;
     * the array is filled in findViews.
     */
    private final DeviceButtonControl[] fanSpeedButtons = new DeviceButtonControl[5];

    public DeviceSamsungPurifierControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBaselineAligned(false);

        View.inflate(context, R.layout.device_control_samsung_purifier, this);

        setPadding(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.general_padding));

        findViews();
    }

    /**
     * A button becomes visible only when a control maps to it, and nothing here hides it again, so
     * a button shown by an earlier call stays shown. The backgrounds are set before setupValues is
     * called on the button.
     */
    private void setupButton(DeviceButtonComponent buttonComponent, DeviceButtonControl button) {
        button.setVisibility(View.VISIBLE);
        button.setSelectedBackgroudResId(R.drawable.button_samsung_selected);
        button.setDefaultBackgroundResId(R.drawable.button_samsung_default);
        button.setupValues(buttonComponent);
    }

    /**
     * Returns the purifier default color for null or empty text and for text that Color.parseColor
     * rejects, such as "#GG0000"; forms such as "#RRGGBB" and "#AARRGGBB" are accepted.
     */
    private int parseColorOrDefault(String color) {
        if (TextUtils.isEmpty(color)) {
            return getResources().getColor(R.color.samsung_purifier_default_values);
        } else {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException iae) {
                // The parse failure is only logged, and control falls through to the default color
                // below.
                iae.printStackTrace();
            }
        }

        return getResources().getColor(R.color.samsung_purifier_default_values);
    }

    /**
     * Rebuilt on every lookup; a display value outside "0" to "4" returns null, and the caller
     * then skips the control.
     */
    private Map<String, DeviceButtonControl> getStringDeviceButtonControlMap() {
        Map<String, DeviceButtonControl> map = new HashMap<String, DeviceButtonControl>(5);
        map.put("0", fanSpeedButtons[0]);
        map.put("1", fanSpeedButtons[1]);
        map.put("2", fanSpeedButtons[2]);
        map.put("3", fanSpeedButtons[3]);
        map.put("4", fanSpeedButtons[4]);
        return map;
    }

    /**
     * The header, values and level rows reuse the same child ids, so each lookup is scoped to its
     * row. Odor has a single view, the third column of the values row, and that view shows its
     * level.
     */
    protected void findViews() {
        LinearLayout headerLayout = (LinearLayout) findViewById(R.id.sa_line1headerLayout);

        TextView dustHeaderView = (TextView) headerLayout.findViewById(R.id.firstColumnTextView);
        TextView fineDustHeaderView = (TextView) headerLayout.findViewById(R.id.secondColumnTextView);
        TextView odorLevelHeaderView = (TextView) headerLayout.findViewById(R.id.thirdColumnTextView);

        dustHeaderView.setText(R.string.ui7_samsung_dust_info);
        fineDustHeaderView.setText(R.string.ui7_samsung_fine_dust_info);
        odorLevelHeaderView.setText(R.string.ui7_samsung_odor_info);

        LinearLayout line2layout = (LinearLayout) findViewById(R.id.sa_line2valuesLayout);
        dustValueView = (TextView) line2layout.findViewById(R.id.firstStatusTextView);
        fineDustValueView = (TextView) line2layout.findViewById(R.id.secondStatusTextView);
        odorLevelView = (TextView) line2layout.findViewById(R.id.thirdStatusTextView);

        LinearLayout line3layout = (LinearLayout) findViewById(R.id.sa_line3valuesLayout);
        dustLevelView = (TextView) line3layout.findViewById(R.id.firstStatusTextView);
        fineDustLevelView = (TextView) line3layout.findViewById(R.id.secondStatusTextView);

        // This row header is itself a TextView rather than a layout.
        TextView windSpeed = (TextView) findViewById(R.id.sa_line4headerLayout);
        windSpeed.setText(R.string.ui7_samsung_wind_speed);

        // The order of these lookups fixes which display value each button answers to: sa_h1Button
        // is "0" and sa_h5Button is "4".
        fanSpeedButtons[0] = (DeviceButtonControl) findViewById(R.id.sa_h1Button);
        fanSpeedButtons[1] = (DeviceButtonControl) findViewById(R.id.sa_h2Button);
        fanSpeedButtons[2] = (DeviceButtonControl) findViewById(R.id.sa_h3Button);
        fanSpeedButtons[3] = (DeviceButtonControl) findViewById(R.id.sa_h4Button);
        fanSpeedButtons[4] = (DeviceButtonControl) findViewById(R.id.sa_h5Button);
    }

    protected void setupButtonsValues(DeviceControlComponent controlComponent) {
        if (controlComponent instanceof DeviceButtonComponent) {
            DeviceButtonComponent buttonComponent = (DeviceButtonComponent) controlComponent;
            // The display value, not the control's position in the list, picks the button; two
            // controls with the same value set up the same button, and the later one wins.
            String currentValue = buttonComponent.getDeviceControlState().display.value;
            DeviceButtonControl button = getStringDeviceButtonControlMap().get(currentValue);
            if (button != null) {
                setupButton(buttonComponent, button);
            }
        }
    }

    public void setupValues(DeviceSamsungPurifierComponent component) {
        if (component != null) {
            setVisibility(View.VISIBLE);

            // The label strings are read once per call and shared by all five readings.
            String valueLabel = getContext().getString(R.string.ui7_samsung_value);
            String levelLabel = getContext().getString(R.string.ui7_samsung_level);

            // Each reading is passed with its label to DateFormats.format, and the result becomes
            // the view text.
            dustValueView.setText(DateFormats.format(valueLabel, component.getDustValue()));
            dustLevelView.setText(DateFormats.format(levelLabel, component.getDustLevel()));

            fineDustValueView.setText(DateFormats.format(valueLabel, component.getFineDustValue()));
            fineDustLevelView.setText(DateFormats.format(levelLabel, component.getFineDustLevel()));

            odorLevelView.setText(DateFormats.format(levelLabel, component.getOdorLevel()));

            // The value and level views of one reading share one color, taken from that reading's
            // level color.
            dustValueView.setTextColor(parseColorOrDefault(component.getDustLevelColor()));
            dustLevelView.setTextColor(parseColorOrDefault(component.getDustLevelColor()));

            fineDustValueView.setTextColor(parseColorOrDefault(component.getFineDustLevelColor()));
            fineDustLevelView.setTextColor(parseColorOrDefault(component.getFineDustLevelColor()));

            odorLevelView.setTextColor(parseColorOrDefault(component.getOdorLevelColor()));

            // Buttons are set up after the readings; only DeviceButtonComponent controls are
            // handled.
            for (DeviceControlComponent control : component.getControlsList()) {
                setupButtonsValues(control);
            }
        } else {
            setVisibility(View.GONE);
        }
    }
}
