/*
 * Fills a dashboard device item's status text, colours and visibility flags from the device's
 * service states. bindStatus checks the states map for known service IDs in a fixed order, and the
 * first match picks the branch: door lock, dimmer, switch (with water valve and motion sensor
 * variants), temperature, light, humidity, then security sensor, else empty text. Binary states
 * come from one state value passed to convertNumericToBoolean, while sensor readings are shown
 * with a unit suffix. The class-wide isLightTheme flag adds active state and white or grey
 * colouring on top. findTemperatureItem supplies the temperature scale on newer firmware.
 */
package com.prilenia.uipro.dashboard.sections.status;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.prilenia.core.DataCoreManager;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.uipro.dashboard.sections.devices.DashboardDeviceItemViewModel;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ValueConverterKt;
import com.lordemex.data.service.mios.models.controller.userdata.device.DeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeviceStatusBinder {
  /**
   * Shared instance created in the static block; the constructor is private, so this is the only
   * one.
   */
  public static final DeviceStatusBinder INSTANCE;
  /**
   * Read once from FeatureFlags when the class loads, so the value stays fixed for the life of the
   * loaded class.
   */
  private static final boolean isLightTheme;

  private DeviceStatusBinder() {}

  /**
   * Resolves a colour resource ID to the colour int that the observable colour fields hold.
   */
  private final int getColor(Context context, int colorRes) {
    int color = ContextCompat.getColor(context, colorRes);
    return color;
  }

  // Returns the first item whose name contains the temperature item name, or null.
  private final Item findTemperatureItem(List<Item> list) {
    Item item;
    if (list != null) {
      Iterator<Item> iterator = list.iterator();

      // Scans in list order with a case-sensitive substring test, so a longer name that contains
      // the temperature item name also matches; a null or empty list gives null.
      do {
        if (!iterator.hasNext()) {
          item = null;
          return item;
        }

        item = iterator.next();
      } while (!StringsKt.contains(item.getName(), ItemsNames.TEMPERATURE_ITEM_NAME.getItemName(), false));
    } else {
      item = null;
    }

    return item;
  }

  /**
   * Writes its result into viewData's observable fields instead of returning it. Fields the chosen
   * branch does not touch keep whatever values they held before, and isListCase plays no part in
   * the outcome.
   */
  public final void bindStatus(Context context, DashboardDeviceItemViewModel viewData, boolean isListCase) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(viewData, "viewData");
    DeviceWithStaticData data = viewData.getDevice();
    // Reused as a flag: it starts at 1 and drops to 0 when a binary state is missing or not
    // truthy, so branches read 1 as locked, on, closed or armed. In the sensor branches it stays 1
    // and only takes part in the empty-value test.
    int pollData = 1;
    // Default status colour. The matching branch may overwrite it, and the empty-text branch and
    // the early temperature return leave it black.
    viewData.getStatusColor().set(this.getColor(context, R.color.black));
    Map<String, Map<String, HttpDeviceState>> states = data.getDevice().states;
    Intrinsics.checkNotNullExpressionValue(states, "device.device.states");
    // Door lock is checked first, so a device that also reports dimming or switch services is
    // still shown as a lock.
    if (states.containsKey("urn:micasaverde-com:serviceId:DoorLock1")) {
      Map<String, HttpDeviceState> map = data.getDevice().states.get("urn:micasaverde-com:serviceId:DoorLock1");
      DeviceState state;
      String value;
      // Any missing link (no service map, no Status entry, null value) counts the same as a false
      // value, which shows as unlocked.
      if (map == null || (state = map.get("Status")) == null || (value = state.value) == null
          || !ValueConverterKt.convertNumericToBoolean(value)) {
        pollData = 0;
      }
      if (pollData != 0) {
        viewData.getStatusText().set(context.getString(R.string.locked));
        viewData.getStatusColor().set(this.getColor(context, R.color.status_red));
        // With the new design a locked card is marked active with white status, name and icon,
        // replacing the red colour set just above.
        if (isLightTheme) {
          viewData.getIsActive().set(true);
          viewData.getStatusColor().set(this.getColor(context, R.color.white));
          viewData.getNameColor().set(this.getColor(context, R.color.white));
          viewData.getIconColor().set(this.getColor(context, R.color.white));
        }
      } else {
        viewData.getStatusText().set(context.getString(R.string.unlocked));
        // 0 is View.VISIBLE, so the inactive indicator appears for an unlocked lock.
        viewData.getInactiveVisibility().set(0);
        if (isLightTheme) {
          viewData.getIsActive().set(false);
          viewData.getStatusColor().set(this.getColor(context, R.color.ezlo_black));
          viewData.getNameColor().set(this.getColor(context, R.color.ezlo_gray));
          viewData.getIconColor().set(this.getColor(context, R.color.ezlo_black));
        }
      }
      // Shown whether the lock is locked or unlocked.
      viewData.getSwitchVisibility().set(0);
    } else {
      Map<String, Map<String, HttpDeviceState>> dimmingStates = data.getDevice().states;
      Intrinsics.checkNotNullExpressionValue(dimmingStates, "device.device.states");
      // Dimmer is tested before switch, so a device reporting both Dimming1 and SwitchPower1 shows
      // a level, not on or off.
      if (dimmingStates.containsKey("urn:upnp-org:serviceId:Dimming1")) {
        Map<String, HttpDeviceState> map = data.getDevice().states.get("urn:upnp-org:serviceId:Dimming1");
        DeviceState state;
        String value;
        // A missing level is treated as "0", that is off.
        if (map == null || (state = map.get("LoadLevelStatus")) == null || (value = state.value) == null) {
          value = "0";
        }
        // A dimmer that is not off shows its target level instead of the current one.
        if (!Intrinsics.areEqual(value, "0")) {
          // Example: LoadLevelStatus "40" with LoadLevelTarget "60" shows "60%". Status "0" shows
          // "0%" without reading the target. A nonzero status with no target entry leaves value
          // null, so the text is not changed.
          if (map != null) {
            DeviceState target = map.get("LoadLevelTarget");
            if (target != null) {
              value = target.value;
            } else {
              value = null;
            }
          } else {
            value = null;
          }
        }

        // TextUtils.isEmpty covers both null and "", so a missing target never produces a bare
        // percent sign.
        if (!TextUtils.isEmpty(value)) {
          viewData.getStatusText().set(Intrinsics.stringPlus(value, context.getString(R.string.percent_sign)));
        }

        viewData.getSensorValueVisibility().set(0);
      } else {
        Map<String, Map<String, HttpDeviceState>> switchStates = data.getDevice().states;
        Intrinsics.checkNotNullExpressionValue(switchStates, "device.device.states");
        // Switch devices are split by an exact deviceType match; any other type string, including
        // another version suffix, falls to the plain on/off branch.
        if (switchStates.containsKey("urn:upnp-org:serviceId:SwitchPower1")) {
          String deviceType = data.getDevice().deviceType;
          if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:WaterValve:1")) {
            Map<String, HttpDeviceState> map = data.getDevice().states.get("urn:upnp-org:serviceId:SwitchPower1");
            DeviceState state;
            String value;
            if (map == null || (state = map.get("Status")) == null || (value = state.value) == null
                || !ValueConverterKt.convertNumericToBoolean(value)) {
              pollData = 0;
            }
            // For the water valve a truthy Status means closed and is shown inactive; false or
            // missing means open and is shown active in red.
            if (pollData != 0) {
              viewData.getStatusText().set(context.getString(R.string.ui7_general_ucase_closed));
              viewData.getInactiveVisibility().set(0);
              if (isLightTheme) {
                viewData.getIsActive().set(false);
                viewData.getStatusColor().set(this.getColor(context, R.color.ezlo_black));
                viewData.getNameColor().set(this.getColor(context, R.color.ezlo_gray));
                viewData.getIconColor().set(this.getColor(context, R.color.ezlo_black));
              }
            } else {
              viewData.getStatusColor().set(this.getColor(context, R.color.status_red));
              viewData.getStatusText().set(context.getString(R.string.ui7_cmd_open));
              if (isLightTheme) {
                viewData.getIsActive().set(true);
                viewData.getStatusColor().set(this.getColor(context, R.color.white));
                viewData.getNameColor().set(this.getColor(context, R.color.white));
                viewData.getIconColor().set(this.getColor(context, R.color.white));
              }
            }
          } else if (Intrinsics.areEqual(deviceType, "urn:schemas-micasaverde-com:device:MotionSensor:1")) {
            // A motion sensor under SwitchPower1 takes its armed state from the SecuritySensor1
            // map, not from the switch map; a missing map counts as disarmed.
            Map<String, HttpDeviceState> map = data.getDevice().states.get("urn:micasaverde-com:serviceId:SecuritySensor1");
            DeviceState state;
            String value;
            if (map == null || (state = map.get("Armed")) == null || (value = state.value) == null
                || !ValueConverterKt.convertNumericToBoolean(value)) {
              pollData = 0;
            }
            if (pollData != 0) {
              viewData.getStatusText().set(context.getString(R.string.armed));
              viewData.getStatusColor().set(this.getColor(context, R.color.status_red));
              if (isLightTheme) {
                viewData.getIsActive().set(true);
                viewData.getStatusColor().set(this.getColor(context, R.color.white));
                viewData.getNameColor().set(this.getColor(context, R.color.white));
                viewData.getIconColor().set(this.getColor(context, R.color.white));
              }
            } else {
              viewData.getStatusText().set(context.getString(R.string.disarmed));
              viewData.getInactiveVisibility().set(0);
              if (isLightTheme) {
                viewData.getIsActive().set(false);
                viewData.getStatusColor().set(this.getColor(context, R.color.ezlo_black));
                viewData.getNameColor().set(this.getColor(context, R.color.ezlo_gray));
                viewData.getIconColor().set(this.getColor(context, R.color.ezlo_black));
              }
            }

            viewData.getSwitchVisibility().set(0);
          } else {
            Map<String, HttpDeviceState> map = data.getDevice().states.get("urn:upnp-org:serviceId:SwitchPower1");
            DeviceState state;
            String value;
            if (map == null || (state = map.get("Status")) == null || (value = state.value) == null
                || !ValueConverterKt.convertNumericToBoolean(value)) {
              pollData = 0;
            }
            // Truthy Status shows on in green; false or missing shows off with the inactive
            // indicator.
            if (pollData != 0) {
              viewData.getStatusText().set(context.getString(R.string.ui7_on));
              viewData.getStatusColor().set(this.getColor(context, R.color.status_green));
              if (isLightTheme) {
                viewData.getIsActive().set(true);
                viewData.getStatusColor().set(this.getColor(context, R.color.white));
                viewData.getNameColor().set(this.getColor(context, R.color.white));
                viewData.getIconColor().set(this.getColor(context, R.color.white));
              }
            } else {
              viewData.getStatusText().set(context.getString(R.string.off));
              viewData.getInactiveVisibility().set(0);
              if (isLightTheme) {
                viewData.getIsActive().set(false);
                viewData.getStatusColor().set(this.getColor(context, R.color.ezlo_black));
                viewData.getNameColor().set(this.getColor(context, R.color.ezlo_gray));
                viewData.getIconColor().set(this.getColor(context, R.color.ezlo_black));
              }
            }
          }

          // Runs for every SwitchPower1 device, whichever of the three variants ran.
          viewData.getSwitchVisibility().set(0);
        } else {
          Map<String, Map<String, HttpDeviceState>> temperatureStates = data.getDevice().states;
          Intrinsics.checkNotNullExpressionValue(temperatureStates, "device.device.states");
          if (temperatureStates.containsKey("urn:upnp-org:serviceId:TemperatureSensor1")) {
            Map<String, HttpDeviceState> map = data.getDevice().states.get("urn:upnp-org:serviceId:TemperatureSensor1");
            CharSequence value;
            DeviceState state;
            // A missing map or CurrentTemperature entry leaves value null.
            if (map != null && (state = map.get("CurrentTemperature")) != null) {
              value = state.value;
            } else {
              value = null;
            }

            // Nothing to show without a temperature value.
            if ((value != null && value.length() != 0 ? 0 : pollData) != 0) {
              // This return also skips the sensor visibility update, so the item keeps the black
              // default colour and its earlier text.
              return;
            }

            String unit;
            // Newer firmware takes the scale from the device's temperature item. A missing item or
            // scale defaults to fahrenheit, and any scale other than exactly "fahrenheit" is shown
            // as celsius.
            if (ControllerUtils.isOnNewFirmware()) {
              Item item = this.findTemperatureItem(data.getItems());
              String scale;
              if (item == null || (scale = item.getScale()) == null) {
                scale = "fahrenheit";
              }
              unit = context.getString(Intrinsics.areEqual(scale, "fahrenheit") ? R.string.fahrenheit : R.string.celsius);
            } else {
              // Older firmware uses the app-wide IS_FAHRENHEIT setting for every device.
              unit = context.getString(DataCoreManager.IS_FAHRENHEIT ? R.string.fahrenheit : R.string.celsius);
            }

            Intrinsics.checkNotNullExpressionValue(unit, "if (UnitUtils.isCurrentU\u2026elsius)\n                }");
            // Value, degree sign and unit string are joined with no spaces, unlike the lux and
            // humidity texts below.
            viewData.getStatusText().set(value + context.getString(R.string.ui7_degree_sign) + unit);
            viewData.getSensorValueVisibility().set(0);
          } else {
            Map<String, Map<String, HttpDeviceState>> lightStates = data.getDevice().states;
            Intrinsics.checkNotNullExpressionValue(lightStates, "device.device.states");
            if (lightStates.containsKey("urn:micasaverde-com:serviceId:LightSensor1")) {
              Map<String, HttpDeviceState> map = data.getDevice().states.get("urn:micasaverde-com:serviceId:LightSensor1");
              CharSequence value;
              DeviceState state;
              if (map != null && (state = map.get("CurrentLevel")) != null) {
                value = state.value;
              } else {
                value = null;
              }

              // pollData is still 1 here, so the test is 0 only for a non-empty value. An empty
              // reading leaves the text unchanged but still makes the sensor value visible.
              if ((value != null && value.length() != 0 ? 0 : pollData) == 0) {
                viewData.getStatusText().set(value + " " + context.getString(R.string.ui7_lux_sign));
              }

              viewData.getSensorValueVisibility().set(0);
            } else {
              Map<String, Map<String, HttpDeviceState>> humidityStates = data.getDevice().states;
              Intrinsics.checkNotNullExpressionValue(humidityStates, "device.device.states");
              // Humidity reads CurrentLevel like the light sensor and differs only in the unit;
              // here the percent sign follows a space, unlike the dimmer text.
              if (humidityStates.containsKey("urn:micasaverde-com:serviceId:HumiditySensor1")) {
                Map<String, HttpDeviceState> map = data.getDevice().states.get("urn:micasaverde-com:serviceId:HumiditySensor1");
                CharSequence value;
                DeviceState state;
                if (map != null && (state = map.get("CurrentLevel")) != null) {
                  value = state.value;
                } else {
                  value = null;
                }

                if ((value != null && value.length() != 0 ? 0 : pollData) == 0) {
                  viewData.getStatusText().set(value + " " + context.getString(R.string.percent_sign));
                }

                viewData.getSensorValueVisibility().set(0);
              } else {
                Map<String, Map<String, HttpDeviceState>> securityStates = data.getDevice().states;
                Intrinsics.checkNotNullExpressionValue(securityStates, "device.device.states");
                // Armed decides the state: truthy shows armed in red, while false or missing shows
                // disarmed with the inactive indicator.
                if (securityStates.containsKey("urn:micasaverde-com:serviceId:SecuritySensor1")) {
                  Map<String, HttpDeviceState> map = data.getDevice().states.get("urn:micasaverde-com:serviceId:SecuritySensor1");
                  DeviceState state;
                  String value;
                  if (map == null || (state = map.get("Armed")) == null || (value = state.value) == null
                      || !ValueConverterKt.convertNumericToBoolean(value)) {
                    pollData = 0;
                  }
                  if (pollData != 0) {
                    viewData.getStatusText().set(context.getString(R.string.armed));
                    viewData.getStatusColor().set(this.getColor(context, R.color.status_red));
                    if (isLightTheme) {
                      viewData.getIsActive().set(true);
                      viewData.getStatusColor().set(this.getColor(context, R.color.white));
                      viewData.getNameColor().set(this.getColor(context, R.color.white));
                      viewData.getIconColor().set(this.getColor(context, R.color.white));
                    }
                  } else {
                    viewData.getStatusText().set(context.getString(R.string.disarmed));
                    viewData.getInactiveVisibility().set(0);
                    if (isLightTheme) {
                      viewData.getIsActive().set(false);
                      viewData.getStatusColor().set(this.getColor(context, R.color.ezlo_black));
                      viewData.getNameColor().set(this.getColor(context, R.color.ezlo_gray));
                      viewData.getIconColor().set(this.getColor(context, R.color.ezlo_black));
                    }
                  }

                  viewData.getSwitchVisibility().set(0);
                } else {
                  // No known service matched: the text is cleared, the colour stays at the black
                  // default and no visibility is changed.
                  viewData.getStatusText().set("");
                }
              }
            }
          }
        }
      }
    }
  }

  static {
    // Runs once at class load, creating the shared instance and fixing the theme flag before any
    // bindStatus call.
    DeviceStatusBinder instance = new DeviceStatusBinder();
    INSTANCE = instance;
    isLightTheme = FeatureFlags.isNewDesignEnabled();
  }
}
