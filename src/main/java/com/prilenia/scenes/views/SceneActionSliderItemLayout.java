/*
 * Binds one numeric parameter of a device action to a seek bar inside a scene list row and writes
 * the chosen value back as that device's action. onFinishInflate must run before setupValues,
 * because it looks up the child views and wires the seek bar listener. setupValues hides the row
 * unless it gets a ListComponent whose display is a ScheduleItemInfo, and then bindValues reads
 * the stored value into the bar. The bar runs from 0 to interval minus offset, and the offset is
 * added back for the label and for the value sent. Moving the bar only redraws the label;
 * releasing it stores a new HttpActionData on the device component and asks the data source to
 * refresh.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilenia.base.views.SliderSeekBar;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.fragments.SliderRange;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.scene.model.ScheduleItemInfo;
import com.prilenia.scene.listener.DeviceListener;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SceneActionSliderItemLayout extends LinearLayout implements SliderRange {

    /**
     * Set by bindValues from the component's value. It is null until setupValues has bound a row,
     * and the listener and getArguments read it without a check.
     */
    private DeviceTypeComponent         deviceComponent;
    /**
     * The item's offset, interval, service, action and parameter name drive every conversion
     * between bar progress and the stored value.
     */
    private ScheduleItemInfo         sliderActionItem;
    private TextView                    prefixTextView;
    private TextView                    suffixTextView;
    private TextView                    seekTextView;
    private SliderSeekBar               seekBar;

    private DeviceListener       dataSource;

    public SceneActionSliderItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects getValue to be a DeviceTypeComponent. Example: interval 100 and offset 10 give a max
     * of 90, and a stored "50" gives progress 40, which updateSeekText shows as 50.
     */
    private void bindValues(ListComponent listComponent) {
        deviceComponent = (DeviceTypeComponent)listComponent.getValue();
        sliderActionItem = (ScheduleItemInfo)listComponent.getDisplay();
        updatePrefixText();
        updateSuffixText();

        seekBar.setMax(sliderActionItem.getInterval() - sliderActionItem.getOffset());

        // If no action is stored the parser sees "0". If the action lacks the parameter, the map
        // lookup yields null and Integer.valueOf throws, so the catch below leaves progress at 0.
        String value = "0";
        if(deviceComponent.getAction(sliderActionItem.getService(), sliderActionItem.getAction()) != null)
            value = deviceComponent.getAction(sliderActionItem.getService(), sliderActionItem.getAction()).getArgumentsMap().get(sliderActionItem.getParamName());
        int progressValue = 0;
        try {
            progressValue = Integer.valueOf(value);
        }catch(Exception ignored){
        }

        sliderActionItem.setCurrentValue(progressValue);
        // Only a positive value has the offset subtracted. A value of 0 or less is passed to the
        // bar as it is.
        if(sliderActionItem.getCurrentValue() > 0)
            seekBar.setProgress(sliderActionItem.getCurrentValue() - sliderActionItem.getOffset());
        else
            seekBar.setProgress(sliderActionItem.getCurrentValue());
    }

    /**
     * Falls back to the item's default arguments when the device has no stored action, or when the
     * stored action lacks this parameter. Otherwise it returns the stored action's full argument
     * list, which onStopTrackingTouch filters.
     */
    private List<ActionParam> getArguments() {

        if(deviceComponent.getAction(sliderActionItem.getService(), sliderActionItem.getAction()) == null || deviceComponent.getAction(sliderActionItem.getService(), sliderActionItem.getAction()).getArgumentsMap().get(sliderActionItem.getParamName()) == null)
            return sliderActionItem.getDefaultArguments();

        return deviceComponent.getAction(sliderActionItem.getService(), sliderActionItem.getAction()).getArguments();
    }

    /**
     * A null or empty prefix leaves the view's previous text in place. Text with '&' is parsed as
     * HTML so entities render; other text is set as it is.
     */
    private void updatePrefixText() {
        if(sliderActionItem.getPrefix() != null && sliderActionItem.getPrefix().length() > 0) {
            if(sliderActionItem.getPrefix().contains("&")) {
                prefixTextView.setText(Html.fromHtml(sliderActionItem.getPrefix()));
            }else
                prefixTextView.setText(sliderActionItem.getPrefix());
        }
    }

    /**
     * Same rules as updatePrefixText, applied to the suffix view.
     */
    private void updateSuffixText() {
        if(sliderActionItem.getSuffix() != null && sliderActionItem.getSuffix().length() > 0) {
            if(sliderActionItem.getSuffix().contains("&")) {
                suffixTextView.setText(Html.fromHtml(sliderActionItem.getSuffix()));
            }else
                suffixTextView.setText(sliderActionItem.getSuffix());
        }
    }

    /**
     * Example: progress 40, offset 10 and label "%" give "50 %". The parsed label is passed to %s,
     * so only its plain text is kept.
     */
    private void updateSeekText() {
        int progress = seekBar.getProgress() + sliderActionItem.getOffset();
        String value;
        if(sliderActionItem.getLabel() != null && sliderActionItem.getLabel().length()>0){
            Spanned spannedWidth = Html.fromHtml(sliderActionItem.getLabel());
            value = String.format(Locale.getDefault(), "%d %s", progress, spannedWidth);
        }else{
            value = String.valueOf(progress);
        }
        seekTextView.setText(value);
    }

    /**
     * Called through SliderRange. It redraws the label from the bar's current progress.
     */
    @Override
    public void reset() {
        updateSeekText();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        prefixTextView = findViewById(R.id.prefixTextView);
        suffixTextView = findViewById(R.id.suffixTextView);
        seekTextView = findViewById(R.id.seekTextView);
        seekBar = findViewById(R.id.seekBar);

        // Without a seekBar child, no listener is attached and the row can't send values.
        if(seekBar != null) {
            seekBar.setSliderInterface(this);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The same progress-plus-offset rule as updateSeekText, so the value sent
                    // matches the label.
                    int value = seekBar.getProgress() + sliderActionItem.getOffset();
                    List<ActionParam> params = new ArrayList<>();
                    for(ActionParam param : getArguments()) {
                        if(!sliderActionItem.getParamName().equals(param.name))
                            params.add(param);
                    }
                    // The parameter is appended after the other arguments, in a new list that
                    // replaces any earlier entry for it.
                    params.add(new ActionParam(sliderActionItem.getParamName(), String.valueOf(value)));

                    // The new action carries the device's id and the item's service and action,
                    // and setAction stores it on the device component.
                    HttpActionData httpActionData = new HttpActionData();
                    httpActionData.setArguments(params);
                    httpActionData.setDeviceId(deviceComponent.getDeviceWithStaticData().getDevice().idPK);
                    httpActionData.setAction(sliderActionItem.getAction());
                    httpActionData.setService(sliderActionItem.getService());
                    deviceComponent.setAction(httpActionData);
                    // dataSource is set in setupValues. It stays null when the context is not a
                    // DeviceListener, and then no refresh is made.
                    if(dataSource != null)
                        dataSource.refreshDataSource();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Also fires when bindValues sets the progress and it differs, so the label
                // follows rebinding as well as dragging.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    updateSeekText();
                }
            });
        }
    }

    /**
     * The bar's minimum is 0 because the offset is applied outside the bar.
     */
    @Override
    public int getMinValue() {
        return 0;
    }

    /**
     * Rows that don't qualify are set to GONE rather than left showing old data.
     */
    public void setupValues(Object value) {
        if(value != null && value instanceof ListComponent) {
            ListComponent data = (ListComponent)value;
            if(data.getDisplay() != null && data.getDisplay() instanceof ScheduleItemInfo) {
                setVisibility(View.VISIBLE);

                if(getContext() instanceof DeviceListener) {
                    dataSource = (DeviceListener)getContext();
                }

                bindValues(data);
            }else {
                setVisibility(View.GONE);
            }
        }else {
            setVisibility(View.GONE);
        }
    }
}
