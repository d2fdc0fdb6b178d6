/*
 * Shows a warm or cold color-temperature gradient and turns the user's pick into a command string
 * such as "W192" or "D128". Either bindColorPicker or setupValues must run first. Each one looks
 * up the GradientView, picks the gradient's end colors and the prefix, and stores the device. When
 * the gradient reports a change, the listener hands the string to the presenter if one is bound.
 * Otherwise it sends the string through sendCommand as a SetColor HTTP action, and the hosting
 * activity's progress bar shows until the request succeeds or fails.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import com.prilenia.devices.colorpicker.ColorMode;
import com.prilenia.devices.colorpicker.ColorPickerContract;
import com.prilenia.devicemodes.ColorTemperature;
import com.prilenia.appcompat.BaseContractActivity;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.domain.controller.device.SendHttpCommand;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;

public class DeviceColorPickerControl extends LinearLayout {

  /**
   * Supplies the device id for direct commands. Both bind methods set it, and it is read only when
   * no presenter is bound.
   */
  DeviceWithStaticData device;

  private GradientView gradientView;
  private ColorTemperature colorTempType;
  /**
   * Prefix put before the scaled hue: "W" in the warm branch and "D" in the cold one.
   */
  private String colorPrefix;
  /**
   * When non-null, color changes go here instead of straight to the device. setupValues leaves it
   * unchanged.
   */
  private ColorPickerContract presenter;
  /**
   * Initial color given to bindColorPicker. setupValues also passes this field to the gradient.
   */
  private int color = 0;

  private GradientView.OnColorChangedListener colorChangedListener = new GradientView.OnColorChangedListener() {
    @Override
    public void onColorChanged(GradientView gradView, int color) {
      List<ControlStateCommandParametersItem> parameters = new ArrayList<>();
      // Scales a hue of 0–360 into 0–255. The cast truncates the hue before the integer math, so
      // hue 180 gives 180*256/360 = 128 and hue 359 gives 255.
      int fractionColor = (int) gradView.getmHSV()[0] * 256 / 360;
      if (presenter != null) {
        switch (colorTempType) {
          case COLOR_WARM: {
            // The warm scale runs against the hue direction
            int warmFractionColor = (int) (360 - gradView.getmHSV()[0]) * 256 / 360;
            // With hue 90 this gives (360-90)*256/360 = 192, which is sent as "W192".
            presenter.updateColor(ColorMode.COLOR_WARM, colorPrefix + warmFractionColor);
            break;
          }
          case COLOR_COLD:
            presenter.updateColor(ColorMode.COLOR_COLD, colorPrefix + fractionColor);
            break;
        }
      } else {
        // Without a presenter, the value goes out as the newColorTarget parameter, built from the
        // unreversed fraction for either temperature type.
        parameters.add(new ControlStateCommandParametersItem("newColorTarget", colorPrefix + fractionColor));
        sendCommand(device.getDevice().idPK, "urn:micasaverde-com:serviceId:Color1", "SetColor", parameters);
      }
    }
  };

  public DeviceColorPickerControl(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Both bind paths call this first, so the view must already hold a child with
   * R.id.colorTemperature.
   */
  private void initGradientView() {
    gradientView = (GradientView) findViewById(R.id.colorTemperature);
    gradientView.setOnColorChangedListener(colorChangedListener);
  }

  /**
   * Success and error both only hide the progress bar; neither the result nor the throwable is
   * examined.
   */
  private void onRequestSuccess(BaseContractActivity activity, Object ignore) {
    setProgressVisible(activity, false);
  }

  private void onRequestError(BaseContractActivity activity, Throwable t) {
    setProgressVisible(activity, false);
  }

  // Walks the context wrappers up to the hosting activity
  private BaseContractActivity getActivity() {
    Context context = getContext();
    while (context instanceof ContextWrapper) {
      if (context instanceof BaseContractActivity) {
        return (BaseContractActivity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    // Null when no activity is in the chain; setProgressVisible then does nothing.
    return null;
  }

  private void setProgressVisible(final BaseContractActivity activity, final boolean isVisible) {
    if (activity != null) {
      activity.showProgressBar(isVisible);
    }
  }
  /**
   * The activity is looked up once and captured by both callbacks, so the same activity that
   * showed the bar also hides it when the request finishes.
   */
  public void sendCommand(String deviceId,
      String serviceId,
      String action,
      List<ControlStateCommandParametersItem> parameters) {

    BaseContractActivity activity = getActivity();

    setProgressVisible(activity, true);

    new SendHttpCommand(action, deviceId, serviceId, parameters)
        .execute()
        .subscribe(o -> DeviceColorPickerControl.this.onRequestSuccess(activity, o),
            throwable -> DeviceColorPickerControl.this.onRequestError(activity, throwable));
  }

  /**
   * Stores the presenter that will receive changes, sets up the gradient for the given temperature
   * type and makes the control visible.
   */
  public void bindColorPicker(ColorPickerContract presenter, DeviceWithStaticData device, ColorTemperature colorTempType, int color) {
    initGradientView();
    this.device = device;
    this.colorTempType = colorTempType;
    this.presenter = presenter;
    this.color = color;

    setVisibility(VISIBLE);
    float[] hsvValuesStart = new float[3];
    float[] hsvValuesEnd = new float[3];

    // RGBToHSL fills each array as hue, saturation and lightness, and HSLToColor below turns them
    // back into opaque color ints. The gradient therefore runs between these two RGB triples.
    switch (colorTempType) {
      case COLOR_WARM:
        ColorUtils.RGBToHSL(255, 111, 25, hsvValuesStart);
        ColorUtils.RGBToHSL(255, 236, 220, hsvValuesEnd);
        colorPrefix = "W";
        gradientView.setColorTemperatureType(ColorTemperature.COLOR_WARM);
        break;
      case COLOR_COLD:
        ColorUtils.RGBToHSL(255, 238, 224, hsvValuesStart);
        ColorUtils.RGBToHSL(212, 224, 255, hsvValuesEnd);
        colorPrefix = "D";
        gradientView.setColorTemperatureType(ColorTemperature.COLOR_COLD);
        break;
    }

    int startColor = ColorUtils.HSLToColor(hsvValuesStart);
    int endColor = ColorUtils.HSLToColor(hsvValuesEnd);

    gradientView.setGradColors(new int[] {startColor, endColor});
    gradientView.setGradAlpha(new int[] {0, 0});
    gradientView.setColor(color);
  }
  /**
   * Does the same gradient setup as bindColorPicker, driven by the component's content object,
   * which must be a ColorTemperature. A null component hides the control. This path sets neither
   * the gradient's temperature type nor the presenter.
   */
  public void setupValues(PluginDetailsComponent pluginDetailsComponent) {
    initGradientView();
    if (pluginDetailsComponent != null) {
      device = pluginDetailsComponent.getDeviceWithStaticData();
      setVisibility(VISIBLE);
      ColorTemperature state = (ColorTemperature) pluginDetailsComponent.getContentObject();
      float[] hsvValuesStart = new float[3];
      float[] hsvValuesEnd = new float[3];

      switch (state) {
        case COLOR_WARM:
          ColorUtils.RGBToHSL(255, 111, 25, hsvValuesStart);
          ColorUtils.RGBToHSL(255, 236, 220, hsvValuesEnd);
          colorPrefix = "W";
          break;
        case COLOR_COLD:
          ColorUtils.RGBToHSL(255, 238, 224, hsvValuesStart);
          ColorUtils.RGBToHSL(212, 224, 255, hsvValuesEnd);
          colorPrefix = "D";
          break;
      }

      int startColor = ColorUtils.HSLToColor(hsvValuesStart);
      int endColor = ColorUtils.HSLToColor(hsvValuesEnd);

      gradientView.setGradColors(new int[] {startColor, endColor});
      gradientView.setGradAlpha(new int[] {0, 0});
      gradientView.setColor(color);

    } else {
      setVisibility(GONE);
    }
  }
}
