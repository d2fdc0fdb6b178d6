/*
 * Shows a dialog where the user edits the temperature of a SetPointPreset on an arc view, then
 * saves or cancels. In AUTO mode the heat and cool buttons flip autoSelected, which picks whether
 * the arc edits the preset's temperature (heat side) or its autoTemperature (cool side). Each
 * switch rebuilds the SetPointComponent from the preset. The arc reports picks through
 * onSetPointSelected, which writes them straight into the preset. Save passes the preset and
 * autoSelected to the PresetSaveListener. Both save and cancel clear the SettingsHolder enabled
 * flag and dismiss.
 */
package com.prilenia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilenia.devicemodes.HvacMode;
import com.prilenia.devicegroups.SettingsHolder;
import com.prilenia.setpoint.listener.SetPointSelectionListener;
import com.prilenia.devices.components.SetPointComponent;
import com.prilenia.devices.views.SetPointArc;
import com.prilenia.listener.PresetSaveListener;
import com.prilenia.model.ThermostatMode;
import com.prilenia.preset.SetPointPreset;
import com.lordemex.android.R;

public class SetPointDialog extends Dialog implements SetPointSelectionListener {
    private Button heatButton;
    private Button coolButton;
    private SetPointArc setPointArc;
    /**
     * False means the heat side (temperature) is active and true means the cool side
     * (autoTemperature). It picks the value only in AUTO mode, but button styling follows it in
     * every mode.
     */
    private boolean autoSelected;

    /**
     * Held by reference and changed in place by onSetPointSelected. Cancel does not restore values
     * the arc has already written.
     */
    private SetPointPreset preset;
    private PresetSaveListener listener;

    public SetPointDialog(Context context, SetPointPreset preset, boolean autoSelected, PresetSaveListener listener) {
        super(context);
        this.preset = preset;
        this.autoSelected = autoSelected;
        this.listener = listener;
    }
    // Build a fully configured SetPointComponent from the current preset and selection state.
    private SetPointComponent buildSetPointComponent() {
        SetPointComponent component = new SetPointComponent();
        // In AUTO mode, select the correct starting value based on whether the heat or cool button
        // is active. autoSelected tracks which button the user pressed most recently.
        double initialTemperature = preset.getTemperature();
        // Example: temperature 20, autoTemperature 24, mode AUTO: autoSelected true starts the arc
        // at 24, false at 20; any other mode starts at 20.
        if (preset.getMode() == ThermostatMode.MODE_AUTO) {
            initialTemperature = autoSelected ? preset.getAutoTemperature() : preset.getTemperature();
        }
        component.setTemperature(initialTemperature);
        // In HEAT or COOL mode this stays false even if the dialog was built with autoSelected
        // true.
        component.setAutoSetPoint(preset.getMode() == ThermostatMode.MODE_AUTO && autoSelected);
        component.setTemperatureFormat(preset.getTemperatureFormat());
        component.setMaxValue(preset.getMaxValue());
        component.setMinValue(preset.getMinValue());
        component.setStep(preset.getStep());
        component.setSetPoint(toHvacMode(preset.getMode()));
        return component;
    }

    /**
     * OFF, UNCHANGED and any unlisted value map to OFF; a null mode throws NullPointerException
     * from the switch.
     */
    private HvacMode toHvacMode(ThermostatMode mode) {
        switch (mode) {
            case MODE_AUTO:
                return HvacMode.AUTO;
            case MODE_COOL:
                return HvacMode.COOL;
            case MODE_HEAT:
                return HvacMode.HEAT;
            case MODE_ECO:
                return HvacMode.ECO;
            case MODE_OFF:
            case MODE_UNCHANGED:
            default:
                return HvacMode.OFF;
        }
    }

    /**
     * Must run after setContentView, since every findViewById here needs the inflated layout. The
     * buttons are set up before the arc gets its first component.
     */
    private void bindViews() {
        heatButton = findViewById(R.id.heatButton);
        coolButton = findViewById(R.id.coolButton);
        Button saveButton = findViewById(R.id.saveSetPointButton);
        TextView cancelButton = findViewById(R.id.cancelButton);
        setPointArc = findViewById(R.id.customArc);
        setupButtons();
        setPointArc.setSetPointComponent(buildSetPointComponent());
        setPointArc.setTemperatureSelectionListener(this);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoSelected is passed along so the receiver knows which of the two temperatures
                // was being edited.
                listener.onPresetSave(preset, autoSelected);
                SettingsHolder.getInstance().setEnabled(false);
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsHolder.getInstance().setEnabled(false);
                dismiss();
            }
        });
    }

    private void applyCoolStyle(){
        heatButton.setBackgroundResource(R.drawable.button_default_selector);
        heatButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_set_point_cool));
        coolButton.setBackgroundResource(R.drawable.button_cool_selector);
        coolButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_set_point_cool_selector));
    }

    private void applyHeatStyle(){
        heatButton.setBackgroundResource(R.drawable.button_heat_selector);
        heatButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_set_point_heat_selector));
        coolButton.setBackgroundResource(R.drawable.button_default_selector);
        coolButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_set_point_cool));
    }

    private void setupButtons(){
        // HEAT shows only the heat button, COOL only the cool button, AUTO both, and OFF, ECO or
        // UNCHANGED neither.
        heatButton.setVisibility((preset.getMode() == ThermostatMode.MODE_HEAT || preset.getMode() == ThermostatMode.MODE_AUTO) ? View.VISIBLE : View.GONE);
        coolButton.setVisibility((preset.getMode() == ThermostatMode.MODE_COOL || preset.getMode() == ThermostatMode.MODE_AUTO) ? View.VISIBLE : View.GONE);
        if (!autoSelected) {
            applyHeatStyle();
        } else {
            applyCoolStyle();
        }
        heatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the cool side is active, so repeated taps on heat do nothing. The
                // rebuilt component swaps the arc to the stored heat-side value.
                if (autoSelected) {
                    autoSelected = !autoSelected;
                    SetPointComponent component = buildSetPointComponent();
                    applyHeatStyle();
                    setPointArc.setSetPointComponent(component);
                }
            }
        });
        coolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the heat handler: acts only when the heat side is active, then loads
                // autoTemperature into the arc.
                if (!autoSelected) {
                    autoSelected = !autoSelected;
                    SetPointComponent component = buildSetPointComponent();
                    applyCoolStyle();
                    setPointArc.setSetPointComponent(component);
                }
            }
        });
    }

    @Override
    public void onSetPointSelected(SetPointComponent component) {
        // The same test as buildSetPointComponent, so a value is written back to the field it was
        // read from.
        if (preset.getMode() == ThermostatMode.MODE_AUTO && autoSelected) {
            preset.setAutoTemperature(component.getTemperature());
        } else {
            preset.setTemperature(component.getTemperature());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent background lets the layout's own shape show; the null check guards the
        // getWindow call.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_preset_mode_set_point);
        bindViews();
    }
}
