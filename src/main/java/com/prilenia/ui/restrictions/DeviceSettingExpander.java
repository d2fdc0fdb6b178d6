/*
 * Turns a device's general setting, whose value holds a list of custom settings, into separate
 * DeviceSetting entries. expandGeneralSettings is the public entry and delegates to the private
 * expander. The expander finds the first general setting and drops it from a copy of the list. It
 * then appends one built setting per custom entry, and each one carries the Z-Wave size and
 * parameter number through zwaveParameters.
 */
package com.prilenia.ui.restrictions;

import com.lordemex.data.ezlo.hub.nma.models.pojo.CustomDeviceSetting;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.data.service.mios.models.Text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class DeviceSettingExpander {
    public static final List<DeviceSetting> expandGeneralSettings(List<DeviceSetting> list) {
        return expandGeneralSetting(list);
    }

    // Replaces the general setting by one "int" setting per custom setting it holds
    private static final List<DeviceSetting> expandGeneralSetting(List<DeviceSetting> list) {
        // Works on a mutable copy, so the caller's list is never changed.
        List<DeviceSetting> settings = CollectionsKt.toMutableList(list);
        DeviceSetting generalSetting;
        Iterator<DeviceSetting> it = settings.iterator();
        while (true) {
            if (!it.hasNext()) {
                generalSetting = null;
                break;
            }
            generalSetting = it.next();
            // Only the first non-null general setting is taken; any later ones stay in the list
            // untouched.
            if (generalSetting != null && generalSetting.isGeneralSetting()) {
                break;
            }
        }
        if (generalSetting != null) {
            settings.remove(generalSetting);
        }
        if (generalSetting == null) {
            // With no general setting, the original list itself is returned, not the copy.
            return list;
        }
        Object value = generalSetting.getValue();
        if (!(value instanceof List)) {
            value = null;
        }
        List customSettings = (List) value;
        if (customSettings == null) {
            // A general setting whose value is not a List is dropped and nothing is added in its
            // place.
            return settings;
        }
        ArrayList expandedSettings = new ArrayList(CollectionsKt.collectionSizeOrDefault(customSettings, 10));
        Iterator customIterator = customSettings.iterator();
        while (customIterator.hasNext()) {
            CustomDeviceSetting customDeviceSetting = (CustomDeviceSetting) customIterator.next();
            DeviceSetting deviceSetting = new DeviceSetting(customDeviceSetting.getKey(), generalSetting.getDeviceId(), customDeviceSetting.getStatus(), zwaveParameters(customDeviceSetting), new Text(null, customDeviceSetting.getName()), new Text(null, customDeviceSetting.getDescription()), "int", null, null, Integer.valueOf(customDeviceSetting.getValue()), null, null, null, null, null, false, customDeviceSetting.getFormat());
            expandedSettings.add(deviceSetting);
        }
        // Remaining settings keep their order and the expanded ones follow: [A, G holding C1 and
        // C2, B] becomes [A, B, C1, C2].
        return CollectionsKt.plus(settings, expandedSettings);
    }

    private static final Map<String, String> zwaveParameters(CustomDeviceSetting setting) {
        return MapsKt.mapOf(new Pair<>("zwave.parameter_size", String.valueOf(setting.getSize())),
                new Pair<>("zwave.parameter_number", String.valueOf(setting.getParameterId())));
    }
}
