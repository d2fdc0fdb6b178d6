/*
 * Shows up to three siren buttons (strobe, siren and both) and ties each to the matching button
 * control from a DeviceTypeComponent. Button styling is applied once after inflation. setupValues
 * hides all three buttons, then shows only those whose control code matches.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.lordemex.android.R;

public class DeviceFortrezzSirenControl extends LinearLayout {

  private DeviceButtonControl strobeButton;
  private DeviceButtonControl sirenButton;
  private DeviceButtonControl bothButton;

  public DeviceFortrezzSirenControl(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Each button is styled only if it is found, but setupValues uses all three without checks. The
   * layout must therefore contain all three ids.
   */
  protected void initButtons() {
    strobeButton = (DeviceButtonControl) findViewById(R.id.strobeBtn);
    sirenButton = (DeviceButtonControl) findViewById(R.id.sirenBtn);
    bothButton = (DeviceButtonControl) findViewById(R.id.bothBtn);
    if (strobeButton != null) {
      strobeButton.setSelectedBackgroudResId(R.drawable.button_dark_selector);
      strobeButton.setDefaultBackgroundResId(R.drawable.button_light_normal);
      strobeButton.setSelectedTextColordResId(R.color.text_light_color);
      strobeButton.setDefaultTextColordResId(R.color.black);
    }
    if (sirenButton != null) {
      sirenButton.setSelectedBackgroudResId(R.drawable.button_dark_selector);
      sirenButton.setDefaultBackgroundResId(R.drawable.button_light_normal);
      sirenButton.setSelectedTextColordResId(R.color.text_light_color);
      sirenButton.setDefaultTextColordResId(R.color.black);
    }
    if (bothButton != null) {
      bothButton.setSelectedBackgroudResId(R.drawable.button_dark_selector);
      bothButton.setDefaultBackgroundResId(R.drawable.button_light_normal);
      bothButton.setSelectedTextColordResId(R.color.text_light_color);
      bothButton.setDefaultTextColordResId(R.color.black);
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    initButtons();
  }

  public void setupValues(DeviceTypeComponent values) {
    // The container stays visible even when values is null, with every button hidden.
    setVisibility(VISIBLE);

    strobeButton.setVisibility(GONE);
    sirenButton.setVisibility(GONE);
    bothButton.setVisibility(GONE);

    if (values != null) {
      // Codes are matched ignoring case. An item with an empty or unknown code is skipped. If two
      // items share a code, the later one's values end up on the button.
      for (DeviceControlComponent item : values.getControlsArrayList()) {
        if (item instanceof DeviceButtonComponent) {
          DeviceButtonComponent button = (DeviceButtonComponent) item;
          String controlCode = button.getDeviceControlState().controlCode;
          if (!TextUtils.isEmpty(controlCode)) {
            if (controlCode.equalsIgnoreCase("siren_strobe_strobe")) {
              strobeButton.setVisibility(VISIBLE);
              strobeButton.setupValues(button);
            } else if (controlCode.equalsIgnoreCase("siren_strobe_siren")) {
              sirenButton.setVisibility(VISIBLE);
              sirenButton.setupValues(button);
            } else if (controlCode.equalsIgnoreCase("siren_strobe_both")) {
              bothButton.setVisibility(VISIBLE);
              bothButton.setupValues(button);
            }
          }
        }
      }
    }
  }
}
