/*
 * A layout around a SeekArc and a text view that maps a SetPointComponent's temperature range onto
 * arc progress from 0 to max minus min. Progress is offset by the minimum both ways: for display
 * while the arc moves, and when written back to the component on release, after which an optional
 * listener is told. onFinishInflate must find the children before setSetPointComponent runs. That
 * call also picks heat or cool colours from the HVAC mode.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilenia.devices.components.SetPointComponent;
import com.triggertrap.seekarc.SeekArc;
import com.prilenia.devicegroups.SetPointDisplay;
import com.prilenia.devicemodes.HvacMode;
import com.prilenia.setpoint.listener.SetPointSelectionListener;
import com.lordemex.android.R;

/**
 * Arc-shaped selector for a set point temperature.
 */
public class SetPointArc extends RelativeLayout implements
        SeekArc.OnSeekArcChangeListener {

    /**
     * Null until setSetPointComponent, and both listener callbacks dereference it.
     */
    private SetPointComponent setPointComponent;
    private SetPointSelectionListener temperatureSelectionListener;

    private SeekArc seekArc;
    private TextView degreesText;

    /**
     * These defaults hold until the component supplies its range; progress always means
     * temperature minus minTemperature.
     */
    private int maxTemperature  = 100;
    private int minTemperature = 0;


    public SetPointArc(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyGradient(int startPosition, int fromColor, int toColor, int textColor) {
        // The gradient runs horizontally from startPosition to x=1000 and is clamped beyond, with
        // heat passing -30 and cool passing 0.
        LinearGradient leftShader = new LinearGradient(startPosition, 0, 1000, 0, fromColor, toColor, Shader.TileMode.CLAMP);
        seekArc.setLinearGradient(leftShader);
        degreesText.setTextColor(textColor);
    }

    /**
     * Each update recomputes the arc maximum from both fields, so after both calls a range of 45
     * to 90 gives a max of 45.
     */
    private void updateMaxTemperature() {
        maxTemperature = (int) setPointComponent.getMaxValue();
        seekArc.setMax(maxTemperature - minTemperature);
    }

    private void updateMinTemperature() {
        minTemperature = (int) setPointComponent.getMinValue();
        seekArc.setMax(maxTemperature - minTemperature);
    }

    @Override
    public void onStartTrackingTouch(SeekArc seekArc) {
    }

    @Override
    public void onStopTrackingTouch(SeekArc seekArc) {
        // Converts progress back, so progress 27 with minimum 45 stores 72.
        setPointComponent.setTemperature(seekArc.getProgress() + minTemperature);

        if(temperatureSelectionListener != null) {
            temperatureSelectionListener.onSetPointSelected(setPointComponent);
        }
    }

    @Override
    public void onProgressChanged(SeekArc seekArc, double progress, boolean fromUser) {
        // The text comes from the arc's integer progress rather than the double argument.
        int temperature = seekArc.getProgress();

        int t = temperature + minTemperature;

        Spannable temperatureStr = SetPointDisplay.formatTemperature(String.valueOf(t), setPointComponent.getTemperatureFormat());
        degreesText.setText(temperatureStr);
    }

    public void applyCoolGradient() {
        int fromColor = Color.rgb(21, 138, 191);
        int toColor = Color.rgb(173, 186, 77);
        int textColor = ContextCompat.getColor(getContext(), R.color.set_point_cool);
        applyGradient(0, fromColor, toColor, textColor);
    }

    public SetPointComponent getSetPointComponent() {
        return setPointComponent;
    }

    public void updateTextSize() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        // Width less than height counts as portrait, and a square screen uses the landscape size.
        if (displaymetrics.widthPixels < displaymetrics.heightPixels) {
            degreesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_arc_size_portrait));
        } else {
            degreesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_arc_size_landscape));
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation may have changed, so the text size is chosen again.
        updateTextSize();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        seekArc = (SeekArc) findViewById(R.id.seekerArc);
        degreesText = (TextView) findViewById(R.id.degreesText);

        // The listener is registered only after both children are found.
        seekArc.setOnSeekArcChangeListener(this);
    }

    public void setSetPointComponent(SetPointComponent setPointComponent) {
        this.setPointComponent = setPointComponent;

        // Heat colours apply for HEAT, or for AUTO while isAutoSetPoint is false, and every other
        // case gets the cool gradient.
        if(this.setPointComponent.getSetPoint() == HvacMode.HEAT ||
                (this.setPointComponent.getSetPoint() == HvacMode.AUTO && !this.setPointComponent.isAutoSetPoint())) {
            int fromColor = Color.rgb(238, 152, 77);
            int toColor = Color.rgb(255, 0, 0);
            int textColor =  ContextCompat.getColor(getContext(), R.color.set_point_heat);
            applyGradient(-30, fromColor, toColor, textColor);
        } else {
            applyCoolGradient();
        }

        //force the current temperature to be set into the seekbar
        seekArc.setStep(1.0);
        // setProgress below runs while the step is 1.0, and the component's own step is applied
        // only afterwards.
        updateMaxTemperature();
        updateMinTemperature();
        // The cast truncates, so a temperature of 72.6 with minimum 45 gives progress 27.
        int currentTemperature = (int) (this.setPointComponent.getTemperature() - minTemperature);
        seekArc.setProgress(currentTemperature);
        seekArc.setStep(this.setPointComponent.getStep());
        updateTextSize();
    }

    /**
     * May be null, since onStopTrackingTouch checks for it before calling.
     */
    public void setTemperatureSelectionListener(SetPointSelectionListener setPointSelectionListener) {
        this.temperatureSelectionListener = setPointSelectionListener;
    }
}
