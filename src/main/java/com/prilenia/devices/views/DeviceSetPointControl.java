/*
 * Shows one set point of a DeviceArcComponent, either the left heat point or the right cool point,
 * as text over a background image styled by HVAC mode. bindArc picks the point, sets its text
 * through SetPointDisplay and applies a cool, heat or default style. createDialog then builds a
 * SetPointDialog for the same arc and side when editing is allowed. bindArc must run before
 * createDialog; without it there is no set point and createDialog returns null.
 */
package com.prilenia.devices.views;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilenia.devices.components.DeviceArcComponent;
import com.prilenia.devices.components.SetPointComponent;
import com.prilenia.devices.colorpicker.SetPointDialog;
import com.prilenia.devicemodes.HvacMode;
import com.prilenia.setpoint.listener.SetPointActionListener;
import com.prilenia.devicegroups.SetPointDisplay;
import com.prilenia.devicegroups.SettingsHolder;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;

public class DeviceSetPointControl extends FrameLayout {

    private ImageView backgroundImage;
    private TextView setPointText;

    private SetPointComponent setPoint;
    private DeviceArcComponent arcComponent;
    private boolean leftSide;

    public DeviceSetPointControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.device_set_point_control, this);
        setClickable(true);
        setFocusable(true);
        findViews();
    }

    private void findViews() {
        backgroundImage = (ImageView) findViewById(R.id.setPointBackground);
        setPointText = (TextView) findViewById(R.id.setPointTextView);
    }

    /**
     * OFF and ECO count as inactive, so createDialog never opens a dialog for them.
     */
    private boolean hasActiveSetPoint() {
        return setPoint != null &&
                setPoint.getSetPoint() != HvacMode.OFF &&
                setPoint.getSetPoint() != HvacMode.ECO;
    }

    private void applyCoolStyle() {
        if (setPointText != null && backgroundImage != null) {
            setPointText.setTextColor(ContextCompat.getColor(getContext(), R.color.set_point_cool));
            backgroundImage.setImageResource(R.drawable.set_point_cold);
        }
    }

    private void applyDefaultStyle() {
        if (setPointText != null && backgroundImage != null) {
            setPointText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default_day_color));
            backgroundImage.setImageResource(R.drawable.set_point_default);
        }
    }

    private void applyHeatStyle() {
        if (setPointText != null && backgroundImage != null) {
            setPointText.setTextColor(ContextCompat.getColor(getContext(), R.color.set_point_heat));
            backgroundImage.setImageResource(R.drawable.set_point_hot);
        }
    }

    /**
     * Returns null when there is no active set point or when SettingsHolder reports enabled. The
     * listener is attached only when the arc has an action, so without an action the dialog gets
     * no listener.
     */
    public Dialog createDialog(SetPointActionListener actionListener) {
        if (hasActiveSetPoint() && !SettingsHolder.getInstance().isEnabled()) {
            SetPointDialog setPointDialog = new SetPointDialog(getContext(), arcComponent, leftSide);
            if (arcComponent != null && arcComponent.getAction() != null) {
                setPointDialog.setActionListener(actionListener);
            }

            return setPointDialog;
        }
        return null;
    }

    public void bindArc(DeviceArcComponent arc, boolean left) {
        arcComponent = arc;
        leftSide = left;

        // The left side always takes the heat point and the right side the cool point, whatever
        // the mode.
        setPoint = left ? arc.getLeftHeatPoint() : arc.getRightCoolPoint();

        // A null set point leaves the text and style from any earlier bind in place.
        if (setPoint != null) {
            // The last argument tells SetPointDisplay whether the arc has an action.
            setPointText.setText(SetPointDisplay.getSetPointText(arc.getDeviceWithStaticData(), setPoint, arc.getAction() != null));

            // A disabled arc or a null mode takes the default style.
            if (arc.isEnabled() && setPoint.getSetPoint() != null) {
                switch (setPoint.getSetPoint()) {
                    case FAN:
                    case DRY:
                    case COOL:
                        applyCoolStyle();
                        break;
                    case HEAT:
                        applyHeatStyle();
                        break;
                    // AUTO and OFF are styled by side only when ControllerUtils.isOnNewFirmware()
                    // returns true; otherwise the style from an earlier bind stays.
                    case AUTO:
                    case OFF:
                        if (ControllerUtils.isOnNewFirmware()) {
                            if (left) {
                                applyHeatStyle();
                            } else {
                                applyCoolStyle();
                            }
                        }
                        break;
                    case ECO:
                        applyDefaultStyle();
                        break;
                }
            } else {
                applyDefaultStyle();
            }
        }
    }
}
