/*
 * Maps light-style device commands to ModeOption entries with labels, including open/close, power
 * and several heating-mode codes. A static table is indexed by mode name and by control code.
 * createModeItems picks a lookup strategy for ControlItemsBuilder: devices AppUtils recognises are
 * filtered by their command set, and others are matched by control code or label text.
 */
package com.prilenia.housemode.settings;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.core.AppUtils;
import com.prilenia.model.ModeOption;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.LightMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LightModeItemFactory {
  private static final Map<String /* mode name */, ModeOption> modesByName;
  private static final Map<String /* control code */, ModeOption> modesByControlCode;

  static {
    final List<ModeOption> items = new ArrayList<>();
    // The null control code puts this row under the code map's null key. The lookups below avoid
    // asking for a null key, so a device state is never mapped to it.
    items.add(new ModeOption(LightMode.MODE_UNCHANGED.name(), R.string.ui7_general_no_change, null));

    items.add(new ModeOption(LightMode.MODE_OFF.name(), R.string.ui7_general_off, "close"));
    items.add(new ModeOption(LightMode.MODE_ON.name(), R.string.ui7_general_on, "open"));

    items.add(new ModeOption(LightMode.MODE_OFF.name(), R.string.ui7_general_off, "power_off"));
    items.add(new ModeOption(LightMode.MODE_ON.name(), R.string.ui7_general_on, "power_on"));

    // This reuses the codes "close" and "open" from the first pair, so the code map resolves them
    // to the upper-case labels. In the name map, MODE_OFF and MODE_ON end up as the wc_close and
    // wc_open rows.
    items.add(new ModeOption(LightMode.MODE_OFF.name(), R.string.ui7_general_ucase_close, "close"));
    items.add(new ModeOption(LightMode.MODE_ON.name(), R.string.ui7_general_ucase_open, "open"));

    items.add(new ModeOption(LightMode.MODE_OFF.name(), R.string.ui7_cmd_close, "wc_close"));
    items.add(new ModeOption(LightMode.MODE_ON.name(), R.string.ui7_cmd_open, "wc_open"));

    items.add(new ModeOption(LightMode.MODE_CONFORT.name(), R.string.ui7_qubino_mode_confort, "mode_confort"));
    items.add(new ModeOption(LightMode.MODE_CONFORT_1.name(), R.string.ui7_qubino_mode_confort_1, "mode_confort_1"));
    items.add(new ModeOption(LightMode.MODE_CONFORT_2.name(),R.string.ui7_qubino_mode_confort_2, "mode_confort_2"));
    items.add(new ModeOption(LightMode.MODE_ECO.name(), R.string.ui7_qubino_mode_eco, "mode_eco"));
    items.add(new ModeOption(LightMode.MODE_FROST.name(), R.string.ui7_qubino_mode_frost, "mode_frost"));
    items.add(new ModeOption(LightMode.MODE_STOP.name(), R.string.ui7_qubino_mode_stop, "mode_stop"));

    // region Indexing
    Map<String /* mode name */, ModeOption> itemsByName = new HashMap<>();
    Map<String /* control code */, ModeOption> itemsByState = new HashMap<>();

    for (int i=0, z=items.size(); i < z; i++) {
        ModeOption item = items.get(i);
        itemsByName.put(item.modeName, item);
        itemsByState.put(item.controlCode, item);
    }

    modesByName = Collections.unmodifiableMap(itemsByName);
    modesByControlCode = Collections.unmodifiableMap(itemsByState);
    // endregion
  }

  public static ArrayList<ChoiceItem> createModeItems(HttpDevice httpDevice, Context context) {
      // Known devices are limited to the commands they report, while unknown ones fall back to
      // matching by code or by label.
      ControlItemsBuilder.StateLookup lookup = AppUtils.isKnownHttpDevice(httpDevice)
          ? new ControlCodeFilter(httpDevice)
          : new DefaultLightModeResolver();

      return ControlItemsBuilder.buildItems(
            httpDevice, context
          , modesByName.get(LightMode.MODE_UNCHANGED.name())
          , lookup
      );
  }

  /**
   * Accepts a state only when its code is non-null and is either in the device's command set or
   * the set is empty, which means no restriction.
   */
  private static final class ControlCodeFilter implements ControlItemsBuilder.StateLookup {
      private final Set<String> allowedControlCodes;

      private ControlCodeFilter(HttpDevice httpDevice) {
          // The command set is read once when the filter is built and reused for every state.
          this.allowedControlCodes = AppUtils.getCommands(httpDevice);
      }

      @Override
      public ModeOption findItem(DeviceControlState deviceControlState) {
          String controlCode = deviceControlState.controlCode;

          if (
              controlCode != null
              &&
              (allowedControlCodes.isEmpty() || allowedControlCodes.contains(controlCode))
          ) {
              // A code that passes the filter but has no row in the table still gives null.
              return modesByControlCode.get(controlCode);
          }

          return null;
      }
  }

  private static class DefaultLightModeResolver implements ControlItemsBuilder.StateLookup {

      @Override
      public ModeOption findItem(DeviceControlState deviceControlState) {
          // With no control code, the label text is lower-cased and used as the key. Example:
          // label "Open" gives "open", which finds the ucase_open row.
          String key = deviceControlState.controlCode;

          if (TextUtils.isEmpty(key)) {
              Text label = deviceControlState.label;
              if (label != null) {
                  key = label.text.toLowerCase();
              }
          }

          return findByControlCode(key);
      }

      /**
       * Null or empty keys and unknown codes give null; the empty check also keeps the no-change
       * row under the null key from being matched.
       */
      static ModeOption findByControlCode(String key) {
          return TextUtils.isEmpty(key) || !modesByControlCode.containsKey(key)
              ? null
              : modesByControlCode.get(key);
      }
  }

}
