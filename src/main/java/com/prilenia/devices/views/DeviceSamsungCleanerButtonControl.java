/*
 * Button control whose click sends the component's command and, when the component has an action
 * and the context is a DeviceListener, reports the device to it. An unselected button always sends
 * its command. A selected one sends only when the context is a DeviceListener, and nothing happens
 * when no component is bound.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.scene.listener.DeviceListener;

public class DeviceSamsungCleanerButtonControl extends DeviceButtonControl {

    public DeviceSamsungCleanerButtonControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setupListeners() {
        setOnClickListener(new ClickListener() {

            @Override
            public void onClick(View v) {
                // Both branches send the command; they differ only in whether the DeviceListener
                // context is needed before sending.
                if (getButtonComponent() != null && !getButtonComponent().isSelected()) {
                    getButtonComponent().sendCommand();
                    if (getButtonComponent().getAction() != null && getContext() instanceof DeviceListener) {
                        ((DeviceListener) getContext()).onDeviceSelected(getButtonComponent().deviceWithStaticData);
                    }
                } else if(getButtonComponent() != null && getContext() instanceof DeviceListener) {
                    getButtonComponent().sendCommand();
                    if (getButtonComponent().getAction() != null) {
                        ((DeviceListener) getContext()).onDeviceSelected(getButtonComponent().deviceWithStaticData);
                    }
                }
            }

        });
    }
}
