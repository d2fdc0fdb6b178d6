/*
 * Shows window-covering controls. After XML inflation it looks up five command buttons and one
 * horizontal slider by id, and gives each button a dark style. setupValues then hides all six and
 * shows again only the ones the given component supplies. Slider controls go to the one slider.
 * Button controls are routed to the open, close, up, stop or down button by their control code,
 * compared case-insensitively. A null component hides the whole layout. setupValues calls methods
 * on every field with no null check, so it must run after inflation has bound them, and the layout
 * must contain all six ids.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceSliderComponent;
import com.prilenia.devices.components.DeviceWindowCovComponent;
import com.lordemex.android.R;

public class DeviceWindowCovControl extends LinearLayout {
    // component fields
    //
    protected DeviceButtonControl openButton;
    /**
     * Like openButton above, each button field is filled by bindViews after inflation and stays
     * null if the layout has no view with its id.
     */
    protected DeviceButtonControl closeButton;

    protected DeviceButtonControl upButton;
    protected DeviceButtonControl stopButton;
    protected DeviceButtonControl downButton;

    /**
     * There is only one slider, so if the component lists several slider controls, the last one in
     * the list ends up bound here.
     */
    protected DeviceSliderHorizontalControl windowDimmer;


    // constructors
    //
    public DeviceWindowCovControl(Context context, AttributeSet attrs) {
        // Children are not attached yet at this point, so the view lookups wait until
        // onFinishInflate.
        super(context, attrs);
    }

    // "private" methods
    //
    private void bindViews() {
        // findViewById searches this layout's own children; an id the layout lacks leaves the
        // field null, and the null check then skips the styling.
        openButton = findViewById(R.id.openButton);
        if (openButton != null) {

            // The selected state gets the flat dark drawable and the default state gets the dark
            // selector, while the text color is light in both, so only the background differs
            // between the two states.
            openButton.setSelectedBackgroudResId(R.drawable.button_dark_normal);
            openButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);
            openButton.setSelectedTextColordResId(R.color.text_light_color);
            openButton.setDefaultTextColordResId(R.color.text_light_color);
        }

        closeButton = findViewById(R.id.closeButton);
        if (closeButton != null) {
            closeButton.setSelectedBackgroudResId(R.drawable.button_dark_normal);
            closeButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);
            closeButton.setSelectedTextColordResId(R.color.text_light_color);
            closeButton.setDefaultTextColordResId(R.color.text_light_color);
        }

        upButton = findViewById(R.id.upButton);
        if (upButton != null) {
            upButton.setSelectedBackgroudResId(R.drawable.button_dark_normal);
            upButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);
            upButton.setSelectedTextColordResId(R.color.text_light_color);
            upButton.setDefaultTextColordResId(R.color.text_light_color);
        }
        stopButton = findViewById(R.id.stopButton);
        if (stopButton != null) {
            stopButton.setSelectedBackgroudResId(R.drawable.button_dark_normal);
            stopButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);
            stopButton.setSelectedTextColordResId(R.color.text_light_color);
            stopButton.setDefaultTextColordResId(R.color.text_light_color);
        }
        downButton = findViewById(R.id.downButton);
        if (downButton != null) {
            downButton.setSelectedBackgroudResId(R.drawable.button_dark_normal);
            downButton.setDefaultBackgroundResId(R.drawable.button_dark_selector);
            downButton.setSelectedTextColordResId(R.color.text_light_color);
            downButton.setDefaultTextColordResId(R.color.text_light_color);
        }
        // The slider gets no styling here; it is only looked up.
        windowDimmer = findViewById(R.id.windowDimmer);
    }


    // "protected" methods
    //
    @Override
    protected void onFinishInflate() {
        // bindViews runs from here because the children only exist once inflation has finished,
        // and the super call comes first.
        super.onFinishInflate();

        // find all views
        this.bindViews();
    }


    // "public" methods
    //
    public void setupValues(DeviceWindowCovComponent windowCovComponent) {
        // Every control is set to GONE first, so a reused view shows only the controls present in
        // the current component and nothing left over from an earlier call.
        openButton.setVisibility(GONE);
        closeButton.setVisibility(GONE);

        upButton.setVisibility(GONE);
        stopButton.setVisibility(GONE);
        downButton.setVisibility(GONE);

        windowDimmer.setVisibility(GONE);


        if (windowCovComponent != null) {
            // Making the layout visible undoes the GONE set by an earlier call with a null
            // component.
            this.setVisibility(VISIBLE);

            // render widget-specific components
            for (DeviceControlComponent deviceControlComponent : windowCovComponent.getControlsList()) {
                // Controls that are neither slider nor button fail both instanceof tests and are
                // ignored.
                if (deviceControlComponent instanceof DeviceSliderComponent) {
                    DeviceSliderComponent sliderComponent = (DeviceSliderComponent) deviceControlComponent;

                    windowDimmer.setVisibility(View.VISIBLE);
                    windowDimmer.setSliderComponent(sliderComponent);
                    windowDimmer.applyComponent();
                } else
                    if (deviceControlComponent instanceof DeviceButtonComponent) {
                    DeviceButtonComponent buttonComponent = (DeviceButtonComponent) deviceControlComponent;

                        // Each branch repeats the null checks on the control state and its code,
                        // so a button whose state or code is null matches no branch and stays
                        // hidden. Codes compare case-insensitively, so "WC_CLOSE" also selects
                        // closeButton. An unknown code is ignored, and a code that appears twice
                        // binds the same button again to the later component.
                        if (((buttonComponent.getDeviceControlState()) != null) && (buttonComponent.getDeviceControlState().controlCode != null) && (buttonComponent.getDeviceControlState().controlCode.equalsIgnoreCase("wc_close"))) {
                            closeButton.setVisibility(View.VISIBLE);
                            closeButton.setupValues(buttonComponent);
                    } else if (((buttonComponent.getDeviceControlState()) != null) && (buttonComponent.getDeviceControlState().controlCode != null) && (buttonComponent.getDeviceControlState().controlCode.equalsIgnoreCase("wc_down"))) {
                            downButton.setVisibility(View.VISIBLE);
                            downButton.setupValues(buttonComponent);
                    } else if (((buttonComponent.getDeviceControlState()) != null) && (buttonComponent.getDeviceControlState().controlCode != null) && (buttonComponent.getDeviceControlState().controlCode.equalsIgnoreCase("wc_open"))) {
                        openButton.setVisibility(View.VISIBLE);
                        openButton.setupValues(buttonComponent);
                    } else if (((buttonComponent.getDeviceControlState()) != null) && (buttonComponent.getDeviceControlState().controlCode != null) && (buttonComponent.getDeviceControlState().controlCode.equalsIgnoreCase("wc_stop"))) {
                        stopButton.setVisibility(View.VISIBLE);
                        stopButton.setupValues(buttonComponent);
                    } else if (((buttonComponent.getDeviceControlState()) != null) && (buttonComponent.getDeviceControlState().controlCode != null) && (buttonComponent.getDeviceControlState().controlCode.equalsIgnoreCase("wc_up"))) {
                            upButton.setVisibility(View.VISIBLE);
                            upButton.setupValues(buttonComponent);
                        }
                }
            }
        } else {
            // A null component hides the whole layout; its children were already set to GONE
            // above.
            this.setVisibility(GONE);
        }
    }
}
