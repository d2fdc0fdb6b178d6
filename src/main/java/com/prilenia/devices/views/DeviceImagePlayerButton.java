/*
 * An image button whose icon and click action come from a DeviceImagePlayerComponent. setupValues
 * stores the component and picks a directional selector drawable from its control code, and each
 * click asks the stored component to send its command. setupValues must run before the first
 * click, since the listener uses the stored component directly.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.devices.components.DeviceImagePlayerComponent;
import com.lordemex.android.R;

public class DeviceImagePlayerButton extends AppCompatImageButton {
    private DeviceImagePlayerComponent playerComponent;

    public DeviceImagePlayerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindClickListener();
    }

    private void bindClickListener() {
        // The listener reads the field at click time, so a later setupValues call changes which
        // component receives the command.
        setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                playerComponent.sendCommand();
            }
        });
    }

    public void setupValues(DeviceImagePlayerComponent playerComponent) {
        this.playerComponent = playerComponent;

        // Codes are matched ignoring case, so "CAMERA_UP" also picks the up selector; a null or
        // unmatched code leaves the current image unchanged.
        if (this.playerComponent.getDeviceControlState().controlCode != null &&
                this.playerComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_up")) {

            setImageResource(R.drawable.button_camera_up_selector);
        } else if (this.playerComponent.getDeviceControlState().controlCode != null &&
                this.playerComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_down")) {

            setImageResource(R.drawable.button_camera_down_selector);
        } else if (this.playerComponent.getDeviceControlState().controlCode != null &&
                this.playerComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_left")) {

            setImageResource(R.drawable.button_camera_left_selector);
        } else if (this.playerComponent.getDeviceControlState().controlCode != null &&
                this.playerComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_right")) {

            setImageResource(R.drawable.button_camera_right_selector);
        }
    }
}
