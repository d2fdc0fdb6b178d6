/*
 * A thermostat set point tile for a preset mode that shows either the heating or the cooling
 * value. bind stores the preset, a cooling flag and a save listener, then picks text and colours
 * from the preset's thermostat mode. A tap opens a SetPointDialog when the mode matches this
 * tile's role, and saves from the dialog are forwarded to the bound listener. A shared enabled
 * flag in SettingsHolder blocks further taps while it is true: opening a dialog sets it, and each
 * bind clears it.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilenia.devicegroups.SetPointDisplay;
import com.prilenia.devicegroups.SettingsHolder;
import com.prilenia.dialog.SetPointDialog;
import com.prilenia.listener.PresetSaveListener;
import com.prilenia.model.ThermostatMode;
import com.prilenia.preset.SetPointPreset;
import com.lordemex.android.R;

public class PresetModeSetPointControl extends RelativeLayout implements PresetSaveListener {

    private ImageView backgroundImage;
    private TextView messageText;

    private SetPointDialog setPointDialog;

    /**
     * True when the tile shows the cooling value, false for heating. It picks which temperature is
     * shown and when taps open the dialog.
     */
    private boolean isCooling;

    private SetPointPreset setPoint;

    private PresetSaveListener listener;

    public PresetModeSetPointControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
        backgroundImage = (ImageView) findViewById(R.id.setPointBackground);
        messageText = (TextView) findViewById(R.id.messageTextView);

        setOnClickListener(this::onControlClicked);
    }

    /**
     * Taps are ignored while the shared SettingsHolder flag is true or before bind has supplied a
     * preset.
     */
    private void onControlClicked(View view) {

        if(SettingsHolder.getInstance().isEnabled()) {
            return;
        }

        if(setPoint == null) {
            return;
        }

        // The dialog opens for AUTO on either tile, for HEAT only on the heating tile and for COOL
        // only on the cooling tile. ECO, OFF and UNCHANGED never open it, and neither does a tile
        // whose role does not match the mode.
        if(setPoint.getMode() == ThermostatMode.MODE_AUTO 
                || (setPoint.getMode() == ThermostatMode.MODE_HEAT && !isCooling)
                || (setPoint.getMode() == ThermostatMode.MODE_COOL && isCooling)) {
            // The flag is set before the dialog appears, so a second tap cannot open another
            // dialog until a later bind clears it.
            SettingsHolder.getInstance().setEnabled(true);

            setPointDialog = new SetPointDialog(getContext(), setPoint, isCooling, this);
            setPointDialog.show();
        }

    }

    /**
     * Sets the text colour and the tile image; the second argument is a drawable resource id.
     */
    private void applyColors(int color, int anInt) {
        messageText.setTextColor(color);
        backgroundImage.setImageResource(anInt);
    }

    /**
     * Shows a dash in the preset's temperature format with neutral colours, used when the tile
     * does not apply to the current mode.
     */
    private void setDefaultText(SetPointPreset setPoint) {
        messageText.setText(SetPointDisplay.formatTemperature("-", setPoint.getTemperatureFormat()));
        messageText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default_day_color));
        backgroundImage.setBackgroundResource(R.drawable.set_point_default);
    }

    @Override
    public void onPresetSave(SetPointPreset setPoint, boolean isCooling) {
        // The dialog was handed this view as its listener, so saves reach the listener given to
        // the latest bind.
        listener.onPresetSave(setPoint, isCooling);
    }

    public void bind(SetPointPreset setPoint, boolean isCooling, PresetSaveListener listener) {
        this.setPoint = setPoint;
        this.isCooling = isCooling;
        this.listener = listener;

        // Clearing the shared flag on each bind makes taps work again after a dialog has been
        // used.
        SettingsHolder.getInstance().setEnabled(false);

        switch (setPoint.getMode()) {

            case MODE_COOL:
                if(isCooling) {
                    applyColors(ContextCompat.getColor(getContext(), R.color.set_point_cool), R.drawable.set_point_cold);
                    messageText.setText(SetPointDisplay.formatTemperature(String.valueOf(setPoint.getTemperature()), setPoint.getTemperatureFormat()));
                } else {
                    setDefaultText(setPoint);
                }
                break;

            case MODE_AUTO:
                // In AUTO the cooling tile shows the auto temperature and the heating tile shows
                // the plain temperature. For example, a heating tile with temperature 21.0 shows
                // "21.0" formatted with the preset's format.
                double temperature = isCooling ? setPoint.getAutoTemperature() : setPoint.getTemperature();
                messageText.setText(SetPointDisplay.formatTemperature(String.valueOf(temperature), setPoint.getTemperatureFormat()));

                if(isCooling) {
                    applyColors(ContextCompat.getColor(getContext(), R.color.set_point_cool), R.drawable.set_point_cold);
                } else {
                    applyColors(ContextCompat.getColor(getContext(), R.color.set_point_heat), R.drawable.set_point_hot);
                }
                break;

            case MODE_HEAT:
                if(!isCooling) {
                    applyColors(ContextCompat.getColor(getContext(), R.color.set_point_heat), R.drawable.set_point_hot);
                    messageText.setText(SetPointDisplay.formatTemperature(String.valueOf(setPoint.getTemperature()), setPoint.getTemperatureFormat()));
                } else {
                    setDefaultText(setPoint);
                }
                break;

            
            case MODE_ECO:
                // ECO picks the value the same way as AUTO but always uses the neutral colour and
                // image.
                double newTemperature = isCooling ? setPoint.getAutoTemperature() : setPoint.getTemperature();
                messageText.setText(SetPointDisplay.formatTemperature(String.valueOf(newTemperature), setPoint.getTemperatureFormat()));

                applyColors(ContextCompat.getColor(getContext(), R.color.text_default_day_color), R.drawable.set_point_default);
                break;

            case MODE_UNCHANGED:
            case MODE_OFF:
                setDefaultText(setPoint);
                break;
        }

    }

    /**
     * Child views exist only after inflation, so the lookups and the click listener are set up
     * here and not in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

}
