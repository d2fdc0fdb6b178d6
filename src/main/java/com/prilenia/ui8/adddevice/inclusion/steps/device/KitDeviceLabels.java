/*
 * Builds a display label for a kit device from its name text and its model.
 */
package com.prilenia.ui8.adddevice.inclusion.steps.device;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

public final class KitDeviceLabels {

	public static String displayName(KitDevice device) {
		// A null name or null name text becomes empty, so a device with only a model still gets a
		// label.
		String name = device.name != null && device.name.text != null ? device.name.text : "";
		StringBuilder displayName = new StringBuilder(name);
		// A non-empty model is appended after a dash, so name Hub with model X1 gives "Hub - X1",
		// and no name with model X1 gives " - X1".
		if (!TextUtils.isEmpty(device.model)) {
			displayName.append(" - ").append(device.model);
		}
		return displayName.toString();
	}
}
