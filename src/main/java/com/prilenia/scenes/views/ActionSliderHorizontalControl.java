/*
 * Extends the device slider for use in scene actions. It binds an extra details text view and
 * moves the progress label so it follows the seek bar thumb, showing the progress as a plain
 * number. It also keeps the listener objects, parameter key and parameter map that callers pass in
 * through its setters.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilenia.devices.views.DeviceSliderHorizontalControl;
import com.prilenia.scene.listener.EditableItem;
import com.prilenia.scene.listener.MovableItem;
import com.prilenia.scene.listener.SelectableItem;
import com.prilenia.scene.model.ModelMarker;
import com.lordemex.android.R;

import java.util.HashMap;
import java.util.Locale;

public class ActionSliderHorizontalControl extends DeviceSliderHorizontalControl {
    private TextView detailsTextView;

    /**
     * Protected so that subclasses can read the selection listener, the parameter key and the
     * parameter map.
     */
    protected SelectableItem actionSliderInterface;
    private EditableItem temperatureSliderInterface;
    private MovableItem timerSliderInterface;

    protected String paramKey;

    protected HashMap<String, String> paramsMap = null;

    private ModelMarker arguments;

    public ActionSliderHorizontalControl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ModelMarker getArguments() {
        return arguments;
    }

    public void setArguments(ModelMarker arguments) {
        // no implementation
    }

    /**
     * Exposes the seekBar field inherited from DeviceSliderHorizontalControl.
     */
    public SeekBar getSeeekbar() {
        return seekBar;
    }

    @Override
    protected void bindViews() {
        // The parent binds its views first, so seekBar and seekText exist before the details view
        // is looked up.
        super.bindViews();

        detailsTextView = findViewById(R.id.detailsTextView);
    }

    @Override
    protected void commitProgress() {
        seekBar.getProgress();
        throw null;
    }

    @Override
    protected void updateLabelOnPreDraw() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) seekText.getLayoutParams();
        // Label position is the thumb's left edge plus half the label width: a thumb at 120 px
        // with a 40 px label gives 140.
        int x = seekBar.getSeekBarThumb().getBounds().left + seekText.getWidth() / 2;

        // A result of zero or less falls back to the dimmer_default_left dimension, so the label
        // never gets a non-positive margin.
        lp.leftMargin = x <= 0 ? getResources().getDimensionPixelOffset(R.dimen.dimmer_default_left) : x;
        seekText.setLayoutParams(lp);

        if (arguments != null) {
            throw null;
        }

        // Formats the progress as a whole number in the default locale, so 42 becomes "42".
        String seekString = String.format(Locale.getDefault(), "%d", seekBar.getProgress());

        seekText.setText(seekString);
    }

    @Override
    public void applyComponent() {
        if (arguments != null) {
            throw null;
        }
    }

    public void setActionSliderInterface(SelectableItem selectableItem) {
        this.actionSliderInterface = selectableItem;
    }

    /**
     * Stored as given, for subclasses to use with paramsMap.
     */
    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public void setParamsMap(HashMap<String, String> paramsMap) {
        // Keeps the caller's map by reference, so any later change the caller makes to it is seen
        // here.
        this.paramsMap = paramsMap;
    }

    public void setTemperatureSliderInterface(EditableItem temperatureSliderInterface) {
        this.temperatureSliderInterface = temperatureSliderInterface;
    }

    public void setTimerSliderInterface(MovableItem timerSliderInterface) {
        this.timerSliderInterface = timerSliderInterface;
    }
}
