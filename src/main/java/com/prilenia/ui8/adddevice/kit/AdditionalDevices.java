/*
 * Loads an optional, bundled list of extra kit devices and their wizard step definitions from raw
 * JSON resources, gated by the hasAdditionalDevices boolean resource. loadAdditionalDevices yields
 * the device list, toWizardKey turns a device file name into the raw resource name that
 * loadWizardSteps reads and parses, and containsDevice checks an id against a loaded list. Parse
 * failures are logged and swallowed, so callers get an empty list or null instead of an exception.
 */
package com.prilenia.ui8.adddevice.kit;

import android.content.Context;
import android.content.res.Resources;

import com.prilenia.core.AppUtils;
import com.prilenia.util.DataUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevicesList;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class AdditionalDevices {
  /**
   * LITERAL makes "-" match as plain text; compiled once and reused by every toWizardKey call.
   */
  private static final Pattern DASH_PATTERN = Pattern.compile("-", Pattern.LITERAL);

  public static List<KitDevice> loadAdditionalDevices() {
    Context context = Injection.provideContext();
    Resources resources = context.getResources();
    // With the flag off the raw resource is never read and callers get a new empty list.
    if (!resources.getBoolean(R.bool.hasAdditionalDevices)) {
      return new ArrayList<>();
    }
    KitDevicesList devicesList = null;
    byte[] bytes = DataUtils.readRawResource(resources, R.raw.additional_plugins);
    if (bytes != null) {
      try {
        devicesList = Json.get().fromJson(bytes, KitDevicesList.class);
      } catch (IOException e) {
        Timber.e("error parsing additional plugins kit device: %s", e.getMessage());
      }
    }
    // Returns the parsed object's own list field, not a copy.
    return devicesList == null ? new ArrayList<>() : devicesList.kitDeviceVariables;
  }

  public static String toWizardKey(String deviceFile) {
    // Every dash becomes an underscore, e.g. "D_Foo-Bar-2" gives "wizard_D_Foo_Bar_2";
    // quoteReplacement keeps "_" literal in the replacement.
    return "wizard_" + DASH_PATTERN.matcher(deviceFile).replaceAll(Matcher.quoteReplacement("_"));
  }

  public static HttpWizardSteps loadWizardSteps(String deviceFile) {
    HttpWizardSteps parseData = null;

    String key = toWizardKey(deviceFile);
    int resId = AppUtils.getResourceId(key, com.lordemex.android.R.raw.class);
    byte[] bytes = DataUtils.readRawResource(Injection.provideContext().getResources(), resId);
    if (bytes != null) {
      try {
        parseData = Json.get().fromJson(bytes, HttpWizardSteps.class);
      } catch (IOException e) {
        Timber.e("error parsing additional plugins wizard parameters: %s", e.getMessage());
      }
    }
    // Null when no bytes were read or the JSON failed to parse.
    return parseData;
  }

  public static boolean containsDevice(List<KitDevice> devices, String deviceId) {
    for (KitDevice d : devices) {
      // Ids are compared case-insensitively, and the first match ends the scan.
      if (d.pkKitDevice.equalsIgnoreCase(deviceId)) {
        return true;
      }
    }
    return false;
  }
}
