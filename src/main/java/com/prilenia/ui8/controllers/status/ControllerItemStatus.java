/*
 * Each status pairs a color resource with a display label. Constant order matters because
 * ControllerItemData parcels the status by its ordinal.
 */
package com.prilenia.ui8.controllers.status;

import com.lordemex.android.R;

public enum ControllerItemStatus {
	ONLINE ( R.color.status_green, "Online"),
	OFFLINE ( R.color.status_red, "Offline"),

	RESTRICTED ( R.color.status_gray, "Restricted"),
	UNIT_2G_NETWORK(R.color.status_orange, "2G Network"),
	UPDATE_FIRMWARE(R.color.status_yellow, "Updating"),
	/**
	 * Used for no status: a transparent color and an empty label.
	 */
	NONE(R.color.transparent_color, "");

	public final int colorResId;
	public final String label;

	ControllerItemStatus(int colorResId, String label) {
		this.colorResId = colorResId;
		this.label = label;
	}
}
