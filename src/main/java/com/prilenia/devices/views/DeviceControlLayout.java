/*
 * Lays out a device's control row. setupValues stores the service id and component, then labels
 * R.id.labelControl from the device's first "Select" control. A click on R.id.openControls, wired
 * in onFinishInflate, starts a screen chosen by the service id. Door lock services open either pin
 * code management or the pin code list, the WizLighting service opens the mood list, and any other
 * service makes the click do nothing.
 */
package com.prilenia.devices.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.core.AppUtils;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.ui8.devices.moodsList.MoodListActivity;
import com.prilenia.ui8.devices.pinCodes.PinCodesActivity;
import com.prilenia.ui8.pincodemanagement.PinCodeManagementActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.StaticDataTab;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Iterator;
import java.util.List;

public class DeviceControlLayout extends LinearLayout {

  private PluginDetailsComponent component;
  private String serviceId;
  /**
   * Holds the first control whose controlType is "Select", ignoring case, or null when the list
   * has none.
   */
  private DeviceControl selectControl;

  public DeviceControlLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void findSelectControl(DeviceWithStaticData deviceWithStaticData) {
    StaticDataItem staticDataItem = deviceWithStaticData.getStaticDataItem();
    if (staticDataItem != null) {
      StaticDataTab tab = staticDataItem.tab;
      if (tab != null) {
        List<DeviceControl> controls = tab.control;
        if (controls != null) {
          Iterator<DeviceControl> elements = controls.iterator();
          // Each element is assigned before the test, and a non-Select element is cleared. The
          // loop therefore ends either on the first Select control or, after the last element,
          // with null.
          while (elements.hasNext() && !"Select".equalsIgnoreCase((selectControl = elements.next()).controlType)) {
            selectControl = null;
          }
        }
      }
    }
  }

  private final OnClickListener openControlsClickListener = this::onOpenControlsClick;

  /**
   * Starts a screen only when getIntent finds one. Without a bottom navigation, the context is
   * cast to Activity for the slide transition, so the view's context must be an Activity.
   */
  private void onOpenControlsClick(View v) {
    Intent intent = getIntent();
    if (intent != null) {
      getContext().startActivity(intent);
      if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
        ((Activity) getContext()).overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
      }
    }
  }

  private Intent getIntent() {
    if (component != null) {
      DeviceWithStaticData device = component.getDeviceWithStaticData();
      if (device != null && serviceId != null) {
        switch (serviceId) {
          case "urn:micasaverde-com:serviceId:DoorLock1":
            // A lock screen opens only when the device reports state under the door lock service;
            // otherwise the break leads to null.
            if (device.getDevice().states.containsKey(serviceId)) {
              // Category number 31 always goes to the pin code list, and so does any device when
              // the pin code management flag is off.
              if (device.getDevice().categoryNum != 31 && getResources().getBoolean(R.bool.hasPinCodeManagement)) {
                return PinCodeManagementActivity.createIntent(getContext(), device.getDevice().idPK);
              } else {
                return PinCodesActivity.createIntent(getContext(), device);
              }
            }
            break;
          case "urn:micasaverde-com:serviceId:WizLighting":
            return MoodListActivity.newIntent(getContext(), device.getDevice().idPK, device.getDevice().name);
        }
      }
    }
    return null;
  }

  /**
   * Called from onFinishInflate, after the child views exist.
   */
  protected void bindViews() {
   findViewById(R.id.openControls).setOnClickListener(openControlsClickListener);
  }

  /**
   * component must be non-null. The label stays unchanged when no Select control, first state or
   * language tag is found.
   */
  public void setupValues(String serviceId, PluginDetailsComponent component) {
    this.serviceId = serviceId;
    this.component = component;
    if (component.getDeviceWithStaticData() != null) {
      findSelectControl(component.getDeviceWithStaticData());
      TextView labelControl = findViewById(R.id.labelControl);
      if (selectControl != null &&
          selectControl.states != null &&
          !selectControl.states.isEmpty() &&
          selectControl.states.iterator().next() != null) {
        Text label = selectControl.states.get(0).label;
        if (label != null &&
            label.langTag != null) {
          // The language tag is turned into a string resource id through AppUtils and the R.string
          // class.
          labelControl.setText(AppUtils.getResourceId(label.langTag, com.lordemex.android.R.string.class));
        }
      }

    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
  }
}
