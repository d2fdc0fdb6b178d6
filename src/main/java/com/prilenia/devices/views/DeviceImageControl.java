/*
 * Shows a siren device's on/off state as an image and, when the image is tapped, sends the stored
 * control command. After inflation it finds a child ImageView by id, registers itself as that
 * view's click listener and leaves it unclickable. refreshImage reads the Status variable of the
 * UPnP SwitchPower1 service on the component's device; for SIREN switches with a non-empty status
 * it loads the on or off drawable and makes the image clickable. onClick needs setControlComponent
 * and setDeviceControlState to have been called: it sends the stored state through the component
 * and may notify a hosting DeviceListener.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.prilenia.ui.list.items.ActionType;
import com.prilenia.core.DeviceImageHelper;
import com.prilenia.devices.components.DeviceSwitchComponent;
import com.prilenia.scene.listener.DeviceListener;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;

import java.util.Map;

import timber.log.Timber;

public class DeviceImageControl extends AppCompatImageView implements View.OnClickListener {
    private String devJsonFileName;

    private ImageView imageView;

    private DeviceSwitchComponent controlComponent;

    private DeviceControlState deviceControlState;

    public DeviceImageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        imageView = (ImageView) findViewById(R.id.deviceImageView);
        // onClick below handles taps, but the view starts unclickable, so taps do nothing until
        // refreshImage has drawn a siren state.
        imageView.setOnClickListener(this);
        imageView.setClickable(false);
    }

    public void refreshImage() {
        // All three values must be present; otherwise the image and its clickability are left as
        // they were.
        if (controlComponent != null && controlComponent.getDeviceControlState() != null && controlComponent.getSwitchType() != null) {
            ActionType switchType = controlComponent.getSwitchType();
            boolean isOn = false;

            // The UPnP SwitchPower1 service map of the device; if the device lacks that service
            // the lookup gives null and status stays empty.
            Map<String, HttpDeviceState> states = controlComponent.getDeviceWithStaticData().getDevice().
                    states.get("urn:upnp-org:serviceId:SwitchPower1");
            String status = "";

            // An empty status leaves the image untouched, so a device without the Status variable
            // shows no on/off change.
            if (states != null && states.size() > 0) {
                if (states.containsKey("Status")) {
                    status = states.get("Status").value;
                }
            }

            if (!TextUtils.isEmpty(status)) {
                // Unparseable text falls back to -1, and only a positive value counts as on: "1"
                // is on, while "0" or "abc" is off.
                int statusValue = NumberUtils.parseInt(status, -1);
                if (statusValue > 0) {
                    isOn = true;
                }

                // Only SIREN is handled; any other switch type keeps the current image and
                // clickability.
                switch (switchType) {
                    case SIREN:
                        DeviceImageHelper.loadImageResource(getContext(), isOn ? R.drawable.siren_on : R.drawable.siren_off, imageView);
                        imageView.setClickable(true);
                        break;
                }
            }
        }
    }

    public DeviceSwitchComponent getControlComponent() {
        return controlComponent;
    }

    @Override
    public void onClick(View v) {
        if (controlComponent != null) {
            ActionType switchType = controlComponent.getSwitchType();
            boolean judgeOnAction = false;

            switch (switchType) {
                case SIREN:
                    // Recorded before the command is sent, so the listener below is told only if
                    // the component had an action both before and after sendCommand.
                    judgeOnAction = controlComponent.getAction() == null ? false : true;

                    if (deviceControlState != null) {
                        controlComponent.sendCommand(deviceControlState);

                        if (judgeOnAction && controlComponent.getAction() != null) {

                            // The hosting context hears about the selected device only if it
                            // implements DeviceListener; other hosts just get the command.
                            if (getContext() instanceof DeviceListener) {
                                ((DeviceListener) getContext()).onDeviceSelected(controlComponent.deviceWithStaticData);
                            }
                        }
                    } else {
                        Timber.w("Device control state is null when the command is send");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only once inflation has finished, so the ImageView lookup has to wait
        // until here.
        bindViews();
    }

    public void setControlComponent(DeviceSwitchComponent controlComponent) {
        this.controlComponent = controlComponent;
    }

    public void setDevJsonFileName(String devJsonFileName) {
        this.devJsonFileName = devJsonFileName;
    }

    public void setDeviceControlState(DeviceControlState deviceControlState) {
        this.deviceControlState = deviceControlState;
    }
}
