/*
 * A pair of on and off buttons driven by a DeviceMasterSwitchComponent. setupValues hides both,
 * then walks the component's control list and shows and configures a button for each
 * DeviceButtonComponent whose state label reads "on" or "off". A null component hides the whole
 * control.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceMasterSwitchComponent;
import com.lordemex.android.R;

import java.util.List;

public class DeviceMasterSwitchControl extends LinearLayout {

    private DeviceButtonControl onButton;
    private DeviceButtonControl offButton;

    public DeviceMasterSwitchControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void findViews() {
        onButton = (DeviceButtonControl) findViewById(R.id.onBtn);
        offButton = (DeviceButtonControl) findViewById(R.id.offBtn);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();
    }

    public void setupValues(DeviceMasterSwitchComponent switchComponent) {
        // Both buttons start hidden, so only labels present in the current component appear, even
        // when the view is reused.
        onButton.setVisibility(GONE);
        offButton.setVisibility(GONE);

        if(switchComponent != null) {
            setVisibility(VISIBLE);

            List<DeviceControlComponent> controlsList = switchComponent.getControlsList();

            for (DeviceControlComponent controlComponent : controlsList) {

                if(controlComponent instanceof DeviceButtonComponent) {
                    DeviceButtonComponent deviceButtonComponent = (DeviceButtonComponent) controlComponent;

                    if(deviceButtonComponent.getDeviceControlState() != null && deviceButtonComponent.getDeviceControlState().label != null) {
                        String text = deviceButtonComponent.getDeviceControlState().label.text;

                        // Labels match ignoring case, so "ON" and "On" both qualify; any other
                        // label is skipped, and if two controls share a label the later one's
                        // setup wins on the same button.
                        if(text.equalsIgnoreCase("on")) {
                            onButton.setVisibility(VISIBLE);
                            onButton.setupValues(deviceButtonComponent);
                        }
                        else if(text.equalsIgnoreCase("off")) {
                            offButton.setVisibility(VISIBLE);
                            offButton.setupValues(deviceButtonComponent);
                        }
                    }
                }
            }
        }
        else {
            setVisibility(GONE);
        }
    }
}
