/*
 * Shows a yes/no switch for whether geofencing is active, always drawn from
 * LocationPermissionHelper's readiness check rather than from the bound list item. A tap goes
 * through onToggle, which changes the helper's enabled flag, redraws the switch from the helper
 * and then notifies the optional ToggleListener. The switch is also drawn once after inflation, so
 * it shows a state before any data is bound.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

public class GeofenceActiveSwitchTextLayout extends PresetModeSwitchTextLayout {
    private ToggleListener switchToggleListener;

    public GeofenceActiveSwitchTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onToggle() {
        super.onToggle();
        LocationPermissionHelper.setGeofencingEnabled(!LocationPermissionHelper.isGeofencingSupported());
        // Redraws from the helper's readiness result, so the switch shows what the helper reports
        // after the change rather than simply flipping.
        setupValues(null);
        if (this.switchToggleListener != null) {
            this.switchToggleListener.onToggled();
        }
    }

    /**
     * True gives the on background, the on text colour, the right knob and the yes label; false
     * gives the off background, the dark text, the left knob and the no label.
     */
    public void updateSwitchState(boolean enabled) {
        if (enabled) {
            this.switchBackground.setImageResource(R.drawable.switch_on_background);
            this.switchText.setTextColor(getResources().getColor(R.color.switch_on_text_color));
            this.leftToggleImage.setVisibility(View.GONE);
            this.rightToggleImage.setVisibility(View.VISIBLE);
            this.switchText.setText(R.string.ui7_yes);
            return;
        }
        this.switchBackground.setImageResource(R.drawable.switch_off_background);
        this.switchText.setTextColor(getResources().getColor(R.color.text_dark_color));
        this.leftToggleImage.setVisibility(View.VISIBLE);
        this.rightToggleImage.setVisibility(View.GONE);
        this.switchText.setText(R.string.ui7_no);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupValues(null);
    }

    public void setSwitchToggleListener(ToggleListener listener) {
        this.switchToggleListener = listener;
    }

    @Override
    public void setupValues(ListComponent component) {
        super.setupValues(component);
        this.nameTextView.setText(R.string.ui7_geofencing_active);
        // The yes/no text set by updateSwitchState stays hidden here, so only the background and
        // knob show the state.
        this.switchText.setVisibility(View.GONE);
        updateSwitchState(LocationPermissionHelper.isGeofencingReady(Injection.provideContext()));
    }

    public interface ToggleListener {
        void onToggled();
    }
}
