/*
 * Shows home, away, night and vacation mode buttons and ties each to the matching control from a
 * NestHomeAwayComponent. The layout is inflated and the buttons are found in the constructor, so
 * setupValues can run as soon as the view exists.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.NestHomeAwayComponent;
import com.lordemex.android.R;

public class DeviceHousePluginControl extends ConstraintLayout {

  private ClientDeviceButtonControl homeButton;
  private ClientDeviceButtonControl awayButton;
  private ClientDeviceButtonControl nightButton;
  private ClientDeviceButtonControl vacationButton;

  public DeviceHousePluginControl(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.device_house_plugin, this);
    findButtons();
  }

  private void findButtons() {
    homeButton = (ClientDeviceButtonControl) findViewById(R.id.homeButton);
    awayButton = (ClientDeviceButtonControl) findViewById(R.id.awayButton);
    nightButton = (ClientDeviceButtonControl) findViewById(R.id.nightButton);
    vacationButton = (ClientDeviceButtonControl) findViewById(R.id.vacationButton);
  }

  /**
   * Everything starts hidden. A null component keeps the whole control gone; otherwise each button
   * becomes visible only when a control with its code is found.
   */
  public void setupValues(NestHomeAwayComponent component) {
    setVisibility(GONE);
    homeButton.setVisibility(View.GONE);
    awayButton.setVisibility(View.GONE);
    nightButton.setVisibility(View.GONE);
    vacationButton.setVisibility(View.GONE);
    if (component != null) {
      setVisibility(VISIBLE);
      for (DeviceControlComponent item : component.getControlsList()) {
        if (item instanceof DeviceButtonComponent) {
          DeviceButtonComponent button = (DeviceButtonComponent) item;
          String controlCode = button.getDeviceControlState().controlCode;
          // Codes match ignoring case, and unknown codes are skipped. A repeated code rebinds the
          // same button to the later control.
          if (controlCode != null) {
            if (controlCode.equalsIgnoreCase("mode_home")) {
              homeButton.setVisibility(View.VISIBLE);
              homeButton.setupValues(button);
            } else if (controlCode.equalsIgnoreCase("mode_away")) {
              awayButton.setVisibility(View.VISIBLE);
              awayButton.setupValues(button);
            } else if (controlCode.equalsIgnoreCase("mode_night")) {
              nightButton.setVisibility(View.VISIBLE);
              nightButton.setupValues(button);
            } else if (controlCode.equalsIgnoreCase("mode_vacation")) {
              vacationButton.setVisibility(View.VISIBLE);
              vacationButton.setupValues(button);
            }
          }
        }
      }
    }
  }
}
