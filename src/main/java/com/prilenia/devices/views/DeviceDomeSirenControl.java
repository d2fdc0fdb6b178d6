/*
 * Shows a device's button controls in rows inflated from device_control_dome_siren_buttons. Rows
 * already present are reused and refilled in list order. setupControls walks the existing rows and
 * fills their buttons, removes any rows left over once every control is placed, then inflates new
 * rows until every control has a button.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceDomeSirenComponent;
import com.lordemex.android.R;

import java.util.List;

public class DeviceDomeSirenControl extends LinearLayout {

  public DeviceDomeSirenControl(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
    setBaselineAligned(false);
    int padding = context.getResources().getDimensionPixelSize(R.dimen.general_padding);
    setPadding(padding, padding, padding, padding);
  }

  private void setupControls(DeviceDomeSirenComponent component) {
    // A null or empty control list removes every row.
    if (component.getControlsList() == null || component.getControlsList().size() == 0) {
      removeAllViews();
      return;
    }

    List<DeviceControlComponent> controls = component.getControlsList();

    final int count = controls.size();
    int fillElements = count;

    // Example with three buttons per row and five controls: the first row takes indices 0–2 and
    // leaves 2 to fill. The second row takes 3 and 4 and hides its third button, and any further
    // rows are removed.
    for (int i = 0; i < getChildCount(); i++) {
      if (fillElements == 0) {
        removeChildrenFrom(i);
        break;
      }
      LinearLayout layout = (LinearLayout) getChildAt(i);
      fillElements -= fillButtons(layout, controls, fillElements);
    }

    while (fillElements > 0) {
      LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
          .inflate(R.layout.device_control_dome_siren_buttons, this, false);
      addView(layout);
      fillElements -= fillButtons(layout, controls, fillElements);
    }

  }

  private void removeChildrenFrom(int from) {
    while (getChildCount() > from) {
      removeViewAt(from);
    }
  }

  /**
   * Returns how many controls this row took. The next index is the list size minus the remaining
   * count, so with five controls and two left it starts at index 3. Every child must be a
   * DeviceButtonControl and every element a DeviceButtonComponent, or the casts throw.
   */
  private static int fillButtons(LinearLayout layout, List<DeviceControlComponent> elements, int fillElements) {
    int filledElements = 0;
    for (int j = 0; j < layout.getChildCount(); j++) {
      DeviceButtonControl deviceButtonControl = (DeviceButtonControl) layout.getChildAt(j);
      if (fillElements <= 0) {
        // INVISIBLE rather than GONE keeps the empty slot's space in the row.
        deviceButtonControl.setVisibility(INVISIBLE);
      } else {
        setupButton((DeviceButtonComponent) elements.get((elements.size() - fillElements)), deviceButtonControl);
        filledElements++;
        fillElements--;
      }
    }
    return filledElements;
  }

  private static void setupButton(DeviceButtonComponent button, DeviceButtonControl viewHolder) {
    viewHolder.setVisibility(VISIBLE);
    viewHolder.setSelectedBackgroudResId(R.drawable.button_samsung_selected);
    viewHolder.setDefaultBackgroundResId(R.drawable.button_samsung_default);
    viewHolder.setupValues(button);
  }

  public void setupValues(DeviceDomeSirenComponent deviceDomeSirenComponent) {
      setVisibility(VISIBLE);
      setupControls(deviceDomeSirenComponent);
  }
}
