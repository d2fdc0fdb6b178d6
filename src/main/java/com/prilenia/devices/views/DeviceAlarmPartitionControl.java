/*
 * Shows an alarm partition as up to six mode buttons plus a status line, built from a
 * DeviceAlarmPartitionComponent. onFinishInflate finds the buttons and gives each the same dark
 * background and light text styling. setupValues then hides everything and walks the component's
 * control list. It reveals and binds the button whose display value names its mode, and records
 * label text and status value along the way. The status line appears only when the component has
 * no action, and setupValues must follow inflation because it uses the views found there.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.core.viewmodel.HtmlUtils;
import com.prilenia.devices.components.DeviceAlarmPartitionComponent;
import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceLabelComponent;
import com.prilenia.devices.components.DeviceVariableComponent;
import com.lordemex.android.R;

import java.util.List;

public class DeviceAlarmPartitionControl extends LinearLayout {

    /**
     * Last component given to setupValues. When it is null, the control stays visible but every
     * button and the status line are hidden.
     */
    protected DeviceAlarmPartitionComponent component;

    /**
     * labelText and statusValue are not reset between binds, so a component without a label or
     * variable keeps the earlier values.
     */
    protected String labelText = "";
    protected String statusValue = "";
    protected TextView statusView;

    /**
     * Each button corresponds to one mode name matched in setupValues, and it stays null if the
     * layout lacks its id.
     */
    private DeviceButtonControl armedButton;
    private DeviceButtonControl armedInstantButton;
    private DeviceButtonControl disarmedButton;
    private DeviceButtonControl stayButton;
    private DeviceButtonControl stayInstantButton;
    private DeviceButtonControl forceButton;
    public DeviceAlarmPartitionControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void findViews() {
        statusView = findViewById(R.id.statusTextView);
        armedButton = findViewById(R.id.armedButton);
        // The null checks let findViews tolerate a missing button, but setupValues calls
        // setVisibility on all six without checks, so binding needs every one present.
        if (armedButton != null) {
            armedButton.setSelectedBackgroudResId(R.drawable.button_dark_selected);
            armedButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);

            armedButton.setSelectedTextColordResId(R.color.text_light_color);
            armedButton.setDefaultTextColordResId(R.color.text_light_color);
        }

        armedInstantButton = findViewById(R.id.armedInstantButton);
        if (armedInstantButton != null) {
            armedInstantButton.setSelectedBackgroudResId(R.drawable.button_dark_selected);
            armedInstantButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);

            armedInstantButton.setSelectedTextColordResId(R.color.text_light_color);
            armedInstantButton.setDefaultTextColordResId(R.color.text_light_color);
        }

        disarmedButton = findViewById(R.id.disarmedButton);
        if (disarmedButton != null) {
            disarmedButton.setSelectedBackgroudResId(R.drawable.button_dark_selected);
            disarmedButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);

            disarmedButton.setSelectedTextColordResId(R.color.text_light_color);
            disarmedButton.setDefaultTextColordResId(R.color.text_light_color);
        }

        stayButton = findViewById(R.id.stayButton);
        if (stayButton != null) {
            stayButton.setSelectedBackgroudResId(R.drawable.button_dark_selected);
            stayButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);

            stayButton.setSelectedTextColordResId(R.color.text_light_color);
            stayButton.setDefaultTextColordResId(R.color.text_light_color);
        }

        stayInstantButton = findViewById(R.id.stayInstantButton);
        if (stayInstantButton != null) {
            stayInstantButton.setSelectedBackgroudResId(R.drawable.button_dark_selected);
            stayInstantButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);

            stayInstantButton.setSelectedTextColordResId(R.color.text_light_color);
            stayInstantButton.setDefaultTextColordResId(R.color.text_light_color);
        }

        forceButton = findViewById(R.id.forceButton);
        if (forceButton != null) {
            forceButton.setSelectedBackgroudResId(R.drawable.button_dark_selected);
            forceButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);

            forceButton.setSelectedTextColordResId(R.color.text_light_color);
            forceButton.setDefaultTextColordResId(R.color.text_light_color);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();
    }

    public void setupValues(DeviceAlarmPartitionComponent component) {
        this.component = component;

        setVisibility(VISIBLE);

        // Everything starts hidden so that buttons from an earlier bind do not linger when the new
        // component lacks them.
        armedButton.setVisibility(GONE);
        armedInstantButton.setVisibility(GONE);
        disarmedButton.setVisibility(GONE);
        stayButton.setVisibility(GONE);
        stayInstantButton.setVisibility(GONE);
        forceButton.setVisibility(GONE);

        statusView.setVisibility(GONE);

        if (this.component != null) {

            List<DeviceControlComponent> componentList = this.component.getControlsList();
            for (DeviceControlComponent controlComponent : componentList) {
                if (controlComponent instanceof DeviceButtonComponent) {
                    DeviceButtonComponent buttonComponent = (DeviceButtonComponent) controlComponent;
                    // The mode comes from the control state's display value; both the control
                    // state and display must be non-null here.
                    String value = buttonComponent.getDeviceControlState().display.value;

                    if (!TextUtils.isEmpty(value)) {
                        // Matching ignores case, so "armed" and "ARMED" both select armedButton.
                        // Values matching no mode are ignored, and a repeated mode rebinds the
                        // same button to the later component.
                        if (value.equalsIgnoreCase("Armed")) {
                            armedButton.setVisibility(VISIBLE);
                            armedButton.setupValues(buttonComponent);
                        } else if (value.equalsIgnoreCase("ArmedInstant")) {
                            armedInstantButton.setVisibility(VISIBLE);
                            armedInstantButton.setupValues(buttonComponent);
                        } else if (value.equalsIgnoreCase("Disarmed")) {
                            disarmedButton.setVisibility(VISIBLE);
                            disarmedButton.setupValues(buttonComponent);
                        } else if (value.equalsIgnoreCase("Stay")) {
                            stayButton.setVisibility(VISIBLE);
                            stayButton.setupValues(buttonComponent);
                        } else if (value.equalsIgnoreCase("StayInstant")) {
                            stayInstantButton.setVisibility(VISIBLE);
                            stayInstantButton.setupValues(buttonComponent);
                        } else if (value.equalsIgnoreCase("Force") || value.equalsIgnoreCase("Night")) {
                            forceButton.setVisibility(VISIBLE);
                            forceButton.setupValues(buttonComponent);
                        }
                    }

                } else if (controlComponent instanceof DeviceLabelComponent) {
                    DeviceLabelComponent labelComponent = (DeviceLabelComponent) controlComponent;

                    // A resource label is loaded and run through HtmlUtils.fromHtml, then turned
                    // back into a plain string without markup; otherwise the component's default
                    // text is used.
                    if (labelComponent.getTextResId() != null) {
                        labelText = getResources().getString(labelComponent.getTextResId());
                        CharSequence formattedString = HtmlUtils.fromHtml(labelText);
                        labelText = formattedString.toString();
                    } else {
                        labelText = labelComponent.getDefaultText();
                    }
                } else if (controlComponent instanceof DeviceVariableComponent) {
                    DeviceVariableComponent variableComponent = (DeviceVariableComponent) controlComponent;
                    // If the list holds several variable components, the last one sets
                    // statusValue.
                    statusValue = variableComponent.getValue();
                }

            }

            // A component with an action hides the status. Without one the line reads, for
            // example, "Status: Armed" when statusValue is "Armed".
            if (this.component.getAction() == null) {
                statusView.setVisibility(VISIBLE);
                statusView.setText(String.format("%s%s %s", "Status", ":", statusValue));
            } else {
                statusView.setVisibility(GONE);
            }
        }

    }

}
