/*
 * Shows a device's electric meter readings as one line of text in the inflated device_control_plug
 * layout, and hides itself when given no component.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.devices.components.DeviceElectricMeterComponent;
import com.lordemex.android.R;

public class DeviceElectricMeterControl extends LinearLayout {

  private TextView measurementsView;

  public DeviceElectricMeterControl(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }


  /**
   * Negative readings are left out. Each reading after watts is preceded by three spaces, so 12
   * watts and 3.5 kWh give "12Watt   3.5kWh". Volts also need the showElectricMeterVolts flag to
   * be on.
   */
  private String buildMeasurementsText(DeviceElectricMeterComponent component) {
    StringBuilder message = new StringBuilder();

    if (component.getWatts() >= 0) {
      message.append(component.getWatts()).append("Watt");
    }
    if (component.getKwh() >= 0) {
      message.append("   ").append(component.getKwh()).append("kWh");
    }
    if (component.getAmpers() >= 0) {
      message.append("   ").append(component.getAmpers()).append("A");
    }
    if (component.getVolts() >= 0 && getResources().getBoolean(R.bool.showElectricMeterVolts)) {
      message.append("   ").append(component.getVolts()).append("V");
    }

    return message.toString();
  }

  private void initViews() {
    View view = View.inflate(getContext(), R.layout.device_control_plug, this);
    measurementsView = (TextView) view.findViewById(R.id.measurementsTv);
  }

  private void setupMessage(DeviceElectricMeterComponent component) {
    String newMessage = buildMeasurementsText(component);
    // The text is replaced only when it differs, so repeated binds with the same readings leave
    // the TextView untouched.
    if (!newMessage.contentEquals(measurementsView.getText())) {
      measurementsView.setText(newMessage);
    }
  }

  public void setupValues(DeviceElectricMeterComponent component) {
    setVisibility(GONE);
    if (component != null) {
      setVisibility(VISIBLE);
      setupMessage(component);
    }
  }
}
