/*
 * Shows a placeholder message whose height, color and text depend on the list component's kind.
 * The message view is looked up in onFinishInflate, so setupViews must run after inflation.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;

public class DeviceEmptyItemLayout extends LinearLayout {

  private TextView messageView;

  public DeviceEmptyItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void initViews() {
    messageView = (TextView) findViewById(R.id.messageTextView);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    initViews();
  }

  public void setupViews(ListComponent component) {
    if (component != null) {
      // Kinds not listed leave the message view as it is.
      switch (component.getKind()) {
        case EMPTY_DEVICE:
          messageView.setHeight(getResources().getDimensionPixelSize(R.dimen.empty_device_size));
          break;
        case PRESET_MODES:
          messageView.setTextColor(getResources().getColor(R.color.text_normal_color));
          // equals(16) boxes to an Integer, so this matches only an Integer value of 16.
          if (component.getValue().equals(16)) {
            messageView.setText(ControllerUtils.isOnNewFirmware()
                ? R.string.ui7_noDeviceFound
                : R.string.ui7_usc_sensor_trips_description);
          } else {
            messageView.setText(R.string.ui7_noDeviceFound);
          }
          break;
        case SCENE:
          messageView.setTextColor(getResources().getColor(R.color.switch_arm_color));
          // For scenes the value is compared with the string "1", which picks the trigger message;
          // any other value shows the action message.
          if (component.getValue().equals(String.valueOf(1))) {
            messageView.setText(R.string.ui7_scene_no_devices_available_for_trigger);
          } else {
            messageView.setText(R.string.ui7_scene_no_devices_available_for_action);
          }
          break;
      }
    }
  }
}
