/*
 * A dimmer-style row for a preset mode with a name, a seek bar with a floating percentage label
 * and a drop-down. The slider maps whole progress steps to values through step and maxValue, which
 * setupValues reads from the device's static data for the Dimming1 service. Dragging moves the
 * label, and releasing hands the value to setSliderProgress. Picking a drop-down entry calls
 * onItemPicked unless ignoreSelection asks to skip one callback. Both setSliderProgress and
 * onItemPicked do nothing here and are left for subclasses.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.prilenia.base.views.SliderSeekBar;
import com.prilenia.dropdown.DropDownAdapter;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.fragments.SliderRange;
import com.prilenia.presetmodes.activities.PresetModesActivity;
import com.prilenia.presetmodes.fragments.PresetModesFragment;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.domain.controller.StaticDataLookup;
import com.prilenia.common.roomitems.ListComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PresetModeSliderTextLayout extends LinearLayout implements SliderRange {

    protected TextView nameTextView;
    protected SliderSeekBar slider;
    protected TextView valueTextView;
    protected Spinner spinner;


    protected PresetModesFragment fragment;

    protected ArrayList<ChoiceItem> items;
    protected DropDownAdapter adapter;

    /**
     * When true, the next spinner selection callback is dropped and the flag is cleared, so a
     * selection the code makes itself after setupValues does not count as a pick.
     */
    protected boolean ignoreSelection;

    /**
     * Value per slider progress unit, so value = progress * step. It must stay above zero because
     * the slider max divides by it.
     */
    protected double step = 1;

    private int maxValue = 100;

    public PresetModeSliderTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initSlider() {
        valueTextView = (TextView) findViewById(R.id.seekTextView);
        slider = (SliderSeekBar) findViewById(R.id.seekBar);

        if (slider != null) {
            slider.setSliderInterface(this);
            // The slider counts in steps. For example, maxValue 100 and step 5 give a max progress
            // of 20.
            slider.setMax((int) (maxValue / step));
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    updateValueText();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Progress turns back into a value with the fraction cut off: progress 7 at
                    // step 2.5 gives 17.5, passed on as 17.
                    int value = (int) (seekBar.getProgress() * step);
                    setSliderProgress(value);
                }
            });
        }

    }

    private void initSpinner() {
        // The list starts empty and is shared with the adapter, so subclasses fill items and
        // refresh the adapter to show choices.
        spinner = findViewById(R.id.spinner);

        items = new ArrayList<>(0);
        adapter = new DropDownAdapter(getContext());
        adapter.setItems(items);

        if (spinner != null) {
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (ignoreSelection) {
                        ignoreSelection = false;
                        return;
                    }

                    ChoiceItem item = items.get(position);
                    onItemPicked(item);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }


    /**
     * Called with the chosen entry for each user selection. Does nothing here.
     */
    protected void onItemPicked(ChoiceItem item) {

    }

    /**
     * Resetting only redraws the value label from the current progress.
     */
    @Override
    public void reset() {
        updateValueText();
    }

    protected void initViews() {
        nameTextView = (TextView) findViewById(R.id.nameTextView);
        spinner = (Spinner) findViewById(R.id.spinner);

        initSpinner();
        initSlider();

        // The fragment is found only when the view is inflated directly in a PresetModesActivity;
        // otherwise it stays null.
        if (getContext() instanceof PresetModesActivity) {
            fragment = ((PresetModesActivity) getContext()).getPresetModesFragment();
        }
    }

    protected int getDefaultIndex() {
        return 0;
    }

    @Override
    public int getMinValue() {
        return 0;
    }

    /**
     * Receives the released slider value in value units, not progress units. Does nothing here.
     */
    protected void setSliderProgress(int progress) {

    }

    protected void updateValueText() {
        if (slider == null || valueTextView == null) {
            return;
        }

        LayoutParams params = (LayoutParams) valueTextView.getLayoutParams();
        // The label is centred by offsetting it from the thumb's left edge by half its own width.
        // A value of zero or less, such as before the thumb is laid out, falls back to a fixed
        // dimension.
        int left = slider.getSeekBarThumb().getBounds().left + valueTextView.getWidth() / 2;

        if(left <= 0) {
            left = getResources().getDimensionPixelOffset(R.dimen.dimmer_default_left);
        }

        params.leftMargin = left;

        valueTextView.setLayoutParams(params);

        String symbol = getContext().getString(R.string.percent_symbol);
        double value = slider.getProgress() * step;
        // No decimals are shown, so progress 7 at step 5 gives "35" followed by the percent
        // symbol.
        String valueText = String.format(Locale.getDefault(), "%.0f%s", value, symbol);
        valueTextView.setText(valueText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Searches every control state of the device's static data for the Dimming1 service; when
     * several match, the last one sets step and maxValue. If none match, the values from an
     * earlier call stay. An unparsable max falls back to 100.
     */
    public void setupValues(ListComponent listComponent) {

        if (listComponent != null && listComponent.getValue() instanceof HttpDevice) {

            HttpDevice httpDevice = (HttpDevice) listComponent.getValue();

            StaticDataItem staticDataItem = StaticDataLookup.getStaticDataItem(httpDevice.deviceJsonFilename);

            if (staticDataItem != null && staticDataItem.tab != null && staticDataItem.tab.control != null) {
                for (DeviceControl deviceControl : staticDataItem.tab.control) {
                    List<DeviceControlState> states = deviceControl.states;

                    if (states != null) {
                        for (DeviceControlState state : states) {
                            if (state.display != null && "urn:upnp-org:serviceId:Dimming1".equalsIgnoreCase(state.display.service)) {
                                step = state.display.step;
                                maxValue = NumberUtils.parseInt(state.display.maxValue, 100);
                            }
                        }
                    }
                }
            }
        }

        // A zero or negative step would make the division below infinite or negative, so it falls
        // back to 1.
        if (step <= 0) {
            step = 1;
        }

        if (slider != null) {
            slider.setMax((int) (maxValue / step));
        }

        // Set on every call, so the selection callback that follows setup is skipped.
        ignoreSelection = true;
    }

}
