/*
 * Open and close buttons driven by a DeviceRelayComponent. setupRelayValues hides everything, then
 * shows the control and walks its DeviceButtonComponents. It shows and configures the close button
 * for control group "2" and the open button for group "1". A null component leaves the whole
 * control hidden.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceRelayComponent;
import com.lordemex.android.R;

import java.util.List;

public class DeviceRelayControl extends LinearLayout {
    private ClientDeviceButtonControl openButton;
    private ClientDeviceButtonControl closeButton;

    public DeviceRelayControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void findViews() {
        closeButton = (ClientDeviceButtonControl) findViewById(R.id.closeButton);
        openButton = (ClientDeviceButtonControl) findViewById(R.id.openButton);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();
    }

    /**
     * A null component, state or group yields false; groups are compared ignoring case.
     */
    private boolean hasControlGroup(DeviceButtonComponent component, String controlGroup) {
        String fetchedControlGroup = null;

        if (component != null &&
                component.getDeviceControlState() != null &&
                component.getDeviceControlState().controlGroup != null) {
            fetchedControlGroup = component.getDeviceControlState().controlGroup;
        }

        return (fetchedControlGroup != null && fetchedControlGroup.equalsIgnoreCase(controlGroup));
    }

    public void setupRelayValues(DeviceRelayComponent component) {
        // Everything starts hidden, so a reused view shows only the buttons the current component
        // provides. Controls in any other group are ignored, and a later control in the same group
        // replaces the earlier setup on that button.
        setVisibility(GONE);
        closeButton.setVisibility(GONE);
        openButton.setVisibility(GONE);

        if (component != null) {
            setVisibility(VISIBLE);

            List<DeviceControlComponent> controls = component.getControlsList();

            for (DeviceControlComponent control : controls) {
                if (control instanceof DeviceButtonComponent) {
                    DeviceButtonComponent buttonComponent = (DeviceButtonComponent) control;

                    if (hasControlGroup(buttonComponent, "2")) {
                        closeButton.setVisibility(VISIBLE);
                        closeButton.setupValues(buttonComponent);
                    } else if (hasControlGroup(buttonComponent, "1")) {
                        openButton.setVisibility(VISIBLE);
                        openButton.setupValues(buttonComponent);
                    }
                }
            }
        }
    }
}
