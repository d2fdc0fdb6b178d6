/*
 * Renders one device switch tile and toggles the device when it is tapped. After inflation, the
 * child views are looked up and a click handler is attached. setControlComponentAndSetup stores a
 * DeviceSwitchComponent and immediately redraws the tile from its device control state.
 * refreshControl picks the off, armed or on look from the state's display value, while isOn reads
 * the component's action arguments instead whenever there are any. A click sends the component's
 * command first and then reports isOn() to the optional toggle listener; the style helpers and
 * findArgument assume a component has already been set.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.devicegroups.DeviceStateUtils;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceSwitchComponent;
import com.prilenia.scene.listener.DeviceListener;
import com.prilenia.ui.list.items.ActionType;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.core.AppUtils;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;

import rx.functions.Action1;

/**
 * This view represents a switch control (visual) that has a predefined behavior
 * in order to read and send appropriate dataValues to the configured controller
 */
public class DeviceSwitchControl extends LinearLayout implements DeviceControlView {

    /**
     * Optional callback set through setOptionalOnSwitchToggledListener. Each click passes it the
     * value of isOn() computed after the command has been sent.
     */
    private Action1<Boolean> toggleListener;

    private TextView label;
    private ImageView leftToggleImage;
    private ImageView rightToggleImage;

    /**
     * Read only by sendToggleCommand and only for SIREN switches. It stays null until
     * setDeviceControlState is called.
     */
    private DeviceControlState controlState;

    public DeviceSwitchControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null until setControlComponent runs. isOn, sendToggleCommand and refreshControl check for
     * that, but the style helpers and findArgument dereference it directly.
     */
    protected DeviceSwitchComponent controlComponent;
    protected ImageView backgroundImage;

    /**
     * Sensors and doors get the armed look instead of the on look in refreshControl.
     */
    private boolean isSensorOrDoor() {
        return controlComponent.getSwitchType() == ActionType.SENSOR || controlComponent.getSwitchType() == ActionType.DOOR;
    }

    /**
     * Linear search over the action's arguments that returns the first one whose name matches
     * exactly, or null when none does. Every argument name must be non-null because equals is
     * called on it.
     */
    private ActionParam findArgument(String name) {

        ActionParam param = null;

        for (ActionParam tmpParam : controlComponent.getAction().getArguments()) {
            if (tmpParam.name.equals(name)) {
                param = tmpParam;
                break;
            }
        }

        return param;

    }

    /**
     * For EZLO_SIREN the tile becomes a play icon with both toggle images and the label hidden,
     * and nothing in this class makes the label visible again. Other types get the off background
     * and dark text, and their toggle image visibility is left to the caller.
     */
    private void applyOffStyle() {

        if (controlComponent.getSwitchType() == ActionType.EZLO_SIREN) {
            backgroundImage.setImageResource(R.drawable.ic_play);
            leftToggleImage.setVisibility(GONE);
            rightToggleImage.setVisibility(GONE);
            label.setVisibility(GONE);
        } else {
            backgroundImage.setImageResource(R.drawable.switch_off_background);
            label.setTextColor(getResources().getColor(R.color.text_dark_color));
        }

    }

    /**
     * When the view is disabled, the armed look falls back to the off look, but the right toggle
     * image is still shown for any type other than EZLO_SIREN.
     */
    private void applyArmedStyle() {

        if (isEnabled()) {
            backgroundImage.setImageResource(R.drawable.switch_arm_background);
            label.setTextColor(getResources().getColor(R.color.switch_arm_color));
        } else {
            applyOffStyle();
        }

        if (controlComponent.getSwitchType() != ActionType.EZLO_SIREN) {
            leftToggleImage.setVisibility(GONE);
            rightToggleImage.setVisibility(VISIBLE);
        }

    }

    /**
     * Off look plus the left toggle image, which is how refreshControl shows a switch in its off
     * position.
     */
    private void applyDisabledStyle() {

        applyOffStyle();

        if (controlComponent.getSwitchType() != ActionType.EZLO_SIREN) {
            leftToggleImage.setVisibility(VISIBLE);
            rightToggleImage.setVisibility(GONE);
        }

    }

    /**
     * Mirrors applyArmedStyle: an enabled EZLO_SIREN shows a stop icon, other enabled types get
     * the on background, and a disabled view gets the off look. Non-EZLO types end with the right
     * toggle image visible.
     */
    private void applyOnStyle() {

        if (isEnabled()) {

            if (controlComponent.getSwitchType() == ActionType.EZLO_SIREN) {
                backgroundImage.setImageResource(R.drawable.ic_stop);
                leftToggleImage.setVisibility(GONE);
                rightToggleImage.setVisibility(GONE);
                label.setVisibility(GONE);
            } else {
                backgroundImage.setImageResource(R.drawable.switch_on_background);
                label.setTextColor(getResources().getColor(R.color.switch_on_text_color));
            }

        } else {
            applyOffStyle();
        }

        if (controlComponent.getSwitchType() != ActionType.EZLO_SIREN) {
            leftToggleImage.setVisibility(GONE);
            rightToggleImage.setVisibility(VISIBLE);
        }

    }

    protected void bindViews() {

        // These ids must exist in the inflated layout, because the style helpers call methods on
        // all four views without null checks.
        backgroundImage = (ImageView) findViewById(R.id.switchBackground);
        label = (TextView) findViewById(R.id.switchTextView);
        leftToggleImage = (ImageView) findViewById(R.id.leftToggleImageView);
        rightToggleImage = (ImageView) findViewById(R.id.rightToggleImageView);

        setOnClickListener(new ClickListener() {
            @Override
            protected void clickEvent(View btn) {
                // The command is sent before isOn() is read, so the listener sees whatever state
                // the component reports once the send has been issued.
                sendToggleCommand();

                if (toggleListener != null)
                    toggleListener.call(isOn());
            }
        });

    }

    /**
     * Returns false when no component is set. With action arguments present, the first argument
     * decides; on new firmware it is replaced by the argument named Value if one exists. For
     * example, arguments [A, Value] use Value on new firmware and A otherwise. Without arguments,
     * the display value decides, and any value that converts to a non-zero switch value counts as
     * on.
     */
    public boolean isOn() {

        boolean isOn = false;

        if (controlComponent != null) {

            ActionParam action = null;

            if ((controlComponent.getAction() != null && !controlComponent.getAction().getArguments().isEmpty())) {
                action = controlComponent.getAction().getArguments().get(0);

                if (ControllerUtils.isOnNewFirmware()) {
                    ActionParam param = findArgument("Value");

                    if (param != null)
                        action = param;
                }

                isOn = DeviceStateUtils.toSwitchValue(controlComponent, action.value) != 0;
            } else {
                // This branch also runs when getAction() is null, and it requires the device
                // control state and its display to be non-null.
                isOn = DeviceStateUtils.toSwitchValue(controlComponent,
                        controlComponent.getDeviceControlState().display.value) != 0;
            }

        }

        return isOn;

    }

    public void sendToggleCommand() {

        if (controlComponent != null) {

            // SIREN switches send the state stored by setDeviceControlState, which is null if that
            // setter was never called. Every other type uses the component's no-argument command.
            if (controlComponent.getSwitchType() == ActionType.SIREN) {
                controlComponent.sendCommand(controlState);
            } else {
                controlComponent.sendCommand();
            }

            // Let a listening context know which device was used
            if (controlComponent.getAction() != null &&
                    getContext() instanceof DeviceListener && controlComponent.deviceWithStaticData != null) {
                ((DeviceListener) getContext()).onDeviceSelected(controlComponent.deviceWithStaticData);
            }

        }

    }

    public DeviceSwitchComponent getControlComponent() {
        return controlComponent;
    }

    /**
     * Does nothing unless a component with a device control state and a switch type is set. The
     * enabled flag is copied from the component first, because the style helpers read isEnabled()
     * to choose between the on or armed look and the off look.
     */
    public void refreshControl() {

        if (controlComponent != null && controlComponent.getDeviceControlState() != null) {

            ActionType actionType = controlComponent.getSwitchType();

            if (actionType != null) {

                setEnabled(controlComponent.isEnabled());

                String toggleText = null;

                // A non-empty plain text is used first; a non-empty langTag that names an existing
                // string resource then overrides it. If neither applies, the label text is set to
                // null.
                if (controlComponent.getDeviceControlState().label != null) {
                    Text text = controlComponent.getDeviceControlState().label;

                    if (!TextUtils.isEmpty(text.text)) {
                        toggleText = text.text;
                    }

                    if (!TextUtils.isEmpty(text.langTag)) {
                        int resourceId = AppUtils.getResourceId(text.langTag, com.lordemex.android.R.string.class);

                        if (resourceId > 0) {
                            toggleText = getContext().getString(resourceId);
                        }
                    }
                }

                // EZLO_SIREN tiles show icons only, so their label text is never set.
                if (actionType != ActionType.EZLO_SIREN)
                    label.setText(toggleText);

                // The local flag is true when the display value converts to 0, and a true flag
                // selects the off look. For example, a converted 0 gives true and
                // applyDisabledStyle, while 1 gives false and the on or armed look.
                boolean isOn = DeviceStateUtils.toSwitchValue(controlComponent, controlComponent.getDeviceControlState().display.value) == 0;

                // Legacy device types invert that flag, so for them a converted 0 leads to the on
                // or armed look. This line also requires deviceWithStaticData to be non-null.
                if (DeviceStateUtils.isLegacyDevice(controlComponent.deviceWithStaticData.getDevice().deviceTypeId))
                    isOn = !isOn;

                    // Set it off
                if (isOn) {
                    applyDisabledStyle();
                } else {

                    // Set the armed style if we are dealing with a sensor
                    if (isSensorOrDoor())
                        applyArmedStyle();
                    else
                        applyOnStyle();
                }
            }
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setControlComponent(DeviceSwitchComponent controlComponent) {
        this.controlComponent = controlComponent;
    }

    /**
     * Expects a DeviceSwitchComponent; any other component type fails the cast with a
     * ClassCastException. The redraw happens immediately after the component is stored.
     */
    @Override
    public void setControlComponentAndSetup(DeviceControlComponent component) {
        setControlComponent((DeviceSwitchComponent) component);
        refreshControl();
    }

    /**
     * Consulted only for SIREN switches in sendToggleCommand.
     */
    public void setDeviceControlState(DeviceControlState controlState) {
        this.controlState = controlState;
    }

    public void setOptionalOnSwitchToggledListener(Action1<Boolean> toggleListener) {
        this.toggleListener = toggleListener;
    }
}
