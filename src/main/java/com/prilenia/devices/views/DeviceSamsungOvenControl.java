/*
 * Shows a Samsung oven's state in a vertical layout inflated from device_control_samsung_oven: two
 * status values, a temperature that switches between an oven reading and a cooktop graphic,
 * operating and remaining times, and a stop-cooking button. The constructor inflates the layout
 * and then resolves the child views once in findViews, so the view fields are set before
 * setupValues runs. Each setupValues call reads a DeviceSamsungOvenComponent, passes button
 * controls to the stop button, restyles that button from the first status value and formats the
 * temperature text. A null component hides the whole view.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.core.DataCoreManager;
import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceSamsungOvenComponent;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;

public class DeviceSamsungOvenControl extends LinearLayout {

    private TextView stateLabel;
    private TextView cookingStatusLabel;
    private TextView firstStatusValue;
    private TextView secondStatusValue;
    private TextView temperatureLabel;
    private TextView operatingTimeView;
    private TextView remainingTimeView;
    private TextView ovenTemperatureView;
    /**
     * Cooktop row, shown only when the component reports an oven range; it then takes the place of
     * ovenTemperatureView.
     */
    private LinearLayout cooktopLayout;
    private TextView cooktopTemperatureView;
    private CooktopGraphicControl cooktopGraphic;
    /**
     * Receives every button control that has a display value, so when several arrive the last one
     * sets its values.
     */
    private DeviceButtonControl stopCookingButton;

    public DeviceSamsungOvenControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBaselineAligned(false);

        // Inflates with this view as the root so the layout's children become children of this
        // view; findViews depends on that.
        View.inflate(context, R.layout.device_control_samsung_oven, this);

        // Sets left, top and right padding to zero and the bottom padding to the general_padding
        // dimension in pixels.
        setPadding(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.general_padding));

        findViews();
    }

    private void findViews() {
        // The header and value rows reuse the same child ids, so each lookup is scoped to its row
        // layout; a lookup on this view alone would return only the first match.
        LinearLayout headerLayout = (LinearLayout) findViewById(R.id.sa_line1headerLayout);
        LinearLayout valuesLayout = (LinearLayout) findViewById(R.id.sa_line2valuesLayout);

        stateLabel = (TextView) headerLayout.findViewById(R.id.firstColumnTextView);
        cookingStatusLabel = (TextView) headerLayout.findViewById(R.id.secondColumnTextView);

        firstStatusValue = (TextView) valuesLayout.findViewById(R.id.firstStatusTextView);
        secondStatusValue = (TextView) valuesLayout.findViewById(R.id.secondStatusTextView);

        temperatureLabel = (TextView) findViewById(R.id.sa_line3headerLayout);

        operatingTimeView = (TextView) findViewById(R.id.operatingTimeTextView);
        remainingTimeView = (TextView) findViewById(R.id.remainingTimeTextView);

        ovenTemperatureView = (TextView) findViewById(R.id.sa_oven_temperature);

        cooktopLayout = (LinearLayout) findViewById(R.id.sa_cooktop_graphics_layout);
        cooktopTemperatureView = (TextView) cooktopLayout.findViewById(R.id.sa_cooktop_temperature);
        cooktopGraphic = (CooktopGraphicControl) cooktopLayout.findViewById(R.id.sa_cooktop_image);

        stopCookingButton = (DeviceButtonControl) findViewById(R.id.sa_stopCookingButton);

        // The oven shows only two status values, so the shared row's third column is hidden.
        View thirdStatusTextView = valuesLayout.findViewById(R.id.thirdStatusTextView);
        thirdStatusTextView.setVisibility(GONE);

        // Static header texts are set once here; setupValues later overrides temperatureLabel
        // depending on the oven range flag.
        setLabelTexts();
    }

    /**
     * Shows text that is not a number unchanged. For a number it appends the degree sign and the
     * unit chosen by DataCoreManager.IS_FAHRENHEIT, then raises and halves that suffix. For "350"
     * the spans start at index 3, the length of the original string, and run to the end, so only
     * the suffix is styled.
     */
    private void setTemperatureText(TextView temperatureTextView, String temperature) {
        // The fallback -1 marks text that did not parse, so a reading of exactly -1 is also shown
        // as plain text.
        if (NumberUtils.parseDouble(temperature, -1) == -1) {
            temperatureTextView.setText(temperature);
        } else {
            final StringBuilder stringBuilder = new StringBuilder(temperature + getContext().getString(R.string.degree) + getContext().getString(DataCoreManager.IS_FAHRENHEIT ? R.string.fahrenheit : R.string.celsius));
            final Spannable spannedString = new SpannableString(stringBuilder);
            spannedString.setSpan(new SuperscriptSpan(), temperature.length(), spannedString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedString.setSpan(new RelativeSizeSpan(0.5f), temperature.length(), spannedString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            temperatureTextView.setText(spannedString);
        }
    }

    private void setLabelTexts() {
        stateLabel.setText(R.string.ui7_general_ucase_state);
        cookingStatusLabel.setText(R.string.ui7_samsung_cooking_status);
        temperatureLabel.setText(R.string.ui7_samsung_current_temperature);
    }

    /**
     * Only the exact, case-sensitive value "Ready" in the first status slot gets the light style.
     * A null or empty status array leaves currentValue empty, which takes the cooking style.
     */
    private void setStopCookingButtonStyle(DeviceSamsungOvenComponent component) {
        String currentValue = "";

        if (component.getOvenStatusValues() != null && component.getOvenStatusValues().length > 0) {
            currentValue = component.getOvenStatusValues()[0];
        }

        if ("Ready".equals(currentValue)) {
            stopCookingButton.setDefaultBackgroundResId(R.drawable.button_light_selector);
            stopCookingButton.setSelectedBackgroudResId(R.drawable.button_light_selector);
            stopCookingButton.setDefaultTextColordResId(R.color.text_normal_color);
            stopCookingButton.setSelectedTextColordResId(R.color.text_normal_color);
        } else {
            stopCookingButton.setDefaultBackgroundResId(R.drawable.button_samsung_cooking_unselected);
            stopCookingButton.setSelectedBackgroudResId(R.drawable.button_samsung_cooking_unselected);
            stopCookingButton.setDefaultTextColordResId(R.color.so_operation_button_unselected);
            stopCookingButton.setSelectedTextColordResId(R.color.so_operation_button_unselected);
        }
    }

    /**
     * Only button components with a non-null display value are forwarded; other control types are
     * ignored.
     */
    protected void setupButtonsValues(DeviceControlComponent controlComponent) {
        if (controlComponent instanceof DeviceButtonComponent) {
            DeviceButtonComponent buttonComponent = (DeviceButtonComponent) controlComponent;
            if (buttonComponent.getDeviceControlState().display.value != null) {
                stopCookingButton.setupValues(buttonComponent);
            }
        }
    }

    public void setupValues(DeviceSamsungOvenComponent component) {
        if (component != null) {
            setVisibility(View.VISIBLE);
            for (DeviceControlComponent control : component.getControlsList()) {
                setupButtonsValues(control);
            }

            setStopCookingButtonStyle(component);

            // Both status texts change only when at least two values exist; with a single value
            // the previous texts stay, although the button style above still used that value.
            if (component.getOvenStatusValues() != null && component.getOvenStatusValues().length > 1) {
                firstStatusValue.setText(component.getOvenStatusValues()[0]);
                secondStatusValue.setText(component.getOvenStatusValues()[1]);
            }

            // Oven range: the header switches to the cooktop title, and the cooktop row with its
            // graphic replaces the oven temperature. The same temperature string is written into
            // the cooktop view.
            if (component.isOvenRange()) {
                temperatureLabel.setText(R.string.ui7_samsung_cooktop);
                ovenTemperatureView.setVisibility(View.GONE);
                cooktopLayout.setVisibility(View.VISIBLE);
                setTemperatureText(cooktopTemperatureView, component.getTemperature());
                cooktopGraphic.setupGraphic(component.getCooktopConfiguration());
            } else {
                // Restores the oven temperature view and header, because an earlier call may have
                // switched to the cooktop layout.
                ovenTemperatureView.setVisibility(View.VISIBLE);
                temperatureLabel.setText(R.string.ui7_samsung_current_temperature);
                cooktopLayout.setVisibility(View.GONE);
                setTemperatureText(ovenTemperatureView, component.getTemperature());
            }

            // An empty or null time leaves the previous text in place rather than clearing it.
            if (!TextUtils.isEmpty(component.getOperationTime())) {
                operatingTimeView.setText(component.getOperationTime());
            }

            if (!TextUtils.isEmpty(component.getRemainingTime())) {
                remainingTimeView.setText(component.getRemainingTime());
            }

        } else {
            // A null component hides the view; the next non-null one makes it visible again.
            setVisibility(View.GONE);
        }
    }
}
