/*
 * Shows an RGB color gradient for a bulb, with a linked brightness gradient that stays hidden.
 * setDevice or setupValues binds the views, stores the device and positions the picker from the
 * device's current color. A color picked on the main gradient is either passed as "r,g,b" to a
 * ColorPickerContract or, without one, sent to the device as a SetColorRGB command.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prilenia.appcompat.BaseContractActivity;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.colorpicker.ColorMode;
import com.prilenia.devices.colorpicker.ColorPickerContract;
import com.prilenia.util.ColorCodec;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.domain.controller.device.SendHttpCommand;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RgbBulbLayout extends LinearLayout {

    private DeviceWithStaticData deviceWithStaticData;
    private ColorPickerContract controlListener;

    private GradientView colorGradientView;
    private GradientView brightnessGradientView;

    /**
     * Changes reported by the brightness gradient are ignored; only the main color gradient
     * produces a command.
     */
    private GradientView.OnColorChangedListener colorChangeListener = new GradientView.OnColorChangedListener() {
        @Override
        public void onColorChanged(GradientView gradientView, int color) {
            if(gradientView == colorGradientView) {
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);

                if(controlListener != null) {
                    // For example, red 255, green 128, blue 0 is passed as "255,128,0".
                    controlListener.updateColor(ColorMode.PICK_RGB, red + "," + green + "," + blue);
                } else {
                    String rgb_hex = ColorCodec.Companion.formatRgb(red, green, blue);
                    // lastColorHex is set only in getDeviceColor, so this skips just a pick equal
                    // to the color read from the device, not a repeat of the last color sent.
                    if(!rgb_hex.equalsIgnoreCase(lastColorHex)) {
                        List<ControlStateCommandParametersItem> params = new ArrayList<>();
                        params.add(new ControlStateCommandParametersItem("ControlKey", "newColorRGBTarget"));
                        params.add(new ControlStateCommandParametersItem("ControlCode", "pick_rgb"));
                        params.add(new ControlStateCommandParametersItem("newColorRGBTarget", rgb_hex));
                        sendColorCommand(deviceWithStaticData.getDevice().idPK, "urn:micasaverde-com:serviceId:Color1", "SetColorRGB", params);
                    }
                }
            }
        }
    };

    private String lastColorHex;

    public RgbBulbLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs on every setDevice or setupValues call; it re-links the brightness view and
     * re-registers the same listener on both gradients.
     */
    private void bindViews() {
        colorGradientView = (GradientView)findViewById(R.id.rgbGradientView);
        brightnessGradientView = (GradientView)findViewById(R.id.rgbBrightness);
        colorGradientView.setBrightnessGradientView(brightnessGradientView);
        colorGradientView.setOnColorChangedListener(colorChangeListener);
        brightnessGradientView.setOnColorChangedListener(colorChangeListener);
        brightnessGradientView.setVisibility(GONE);
    }

    /**
     * Walks down the ContextWrapper chain until it finds a BaseContractActivity, and returns null
     * if the chain ends first.
     */
    private BaseContractActivity getActivity(){
        Context currentContext = getContext();
        while (currentContext instanceof ContextWrapper) {
            if (currentContext instanceof BaseContractActivity) {
                return (BaseContractActivity)currentContext;
            }
            currentContext = ((ContextWrapper)currentContext).getBaseContext();
        }
        return null;
    }

    /**
     * Reads CurrentColor from the Color1 service. The array starts as {0, 0, 255, 255, 255}, and
     * indices 2 to 4 are used as red, green and blue, so any slot the parser doesn't fill keeps
     * that default. The picker is set with alpha 0 and the same three channels.
     */
    public void getDeviceColor() {
        if (deviceWithStaticData != null) {
            if (deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:Color1")) {
                Map<String, HttpDeviceState> stateServiceRGB = deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:Color1");
                if(stateServiceRGB.containsKey("CurrentColor") && stateServiceRGB.get("CurrentColor") != null) {
                    String currentColorCode = stateServiceRGB.get("CurrentColor").value;
                    Integer[] deviceHSVWZ = new Integer[]{0,0,255, 255, 255};
                    ColorCodec.Companion.parseColorInto(currentColorCode, deviceHSVWZ);
                    lastColorHex = ColorCodec.Companion.formatRgb(deviceHSVWZ[2], deviceHSVWZ[3], deviceHSVWZ[4]);
                    int color = Color.argb(0, deviceHSVWZ[2], deviceHSVWZ[3], deviceHSVWZ[4]);
                    colorGradientView.setColor(color);
                }
            }
        }
    }

    /**
     * Needs an enclosing BaseContractActivity, because getActivity can return null. The progress
     * bar is hidden on both success and error.
     */
    public void sendColorCommand(String deviceId, String SID, String protocolCommand, List<ControlStateCommandParametersItem> params) {
        BaseContractActivity activity = getActivity();
        activity.showProgressBar(true);
        new SendHttpCommand(protocolCommand, deviceId, SID, params).execute().subscribe(
                o -> activity.showProgressBar(false), e -> activity.showProgressBar(false));
    }

    /**
     * The listener passed here decides whether picks go to the contract or straight to the device;
     * views are bound before the color is read.
     */
    public void setDevice(DeviceWithStaticData deviceWithStaticData, ColorPickerContract controlListener) {
        bindViews();
        setVisibility(View.VISIBLE);
        this.deviceWithStaticData = deviceWithStaticData;
        this.controlListener = controlListener;
        getDeviceColor();
    }

    /**
     * Clears nothing on a null component; it only hides the view. Otherwise it keeps the existing
     * controlListener and reloads the color.
     */
    public void setupValues(PluginDetailsComponent pluginDetailsComponent) {
        bindViews();
        if (pluginDetailsComponent != null) {
            setVisibility(View.VISIBLE);
            deviceWithStaticData = pluginDetailsComponent.getDeviceWithStaticData();
            getDeviceColor();
        } else {
            setVisibility(View.GONE);
        }
    }

}
