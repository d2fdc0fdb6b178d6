/*
 * Holds observable values for a storage screen layout to bind to: status, button text and message
 * strings, four visibility flags, a button text resource id and an image resource. There are no
 * setters; holders change values through the returned observables, and the final fields keep each
 * binding attached to the same object.
 */
package com.prilenia.devices.activities.storageCameraSettings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public final class StorageCameraUiState {

	private final ObservableField<String> status = new ObservableField<>("");
	private final ObservableField<String> buttonText = new ObservableField<>("");
	private final ObservableField<String> message = new ObservableField<>("");

	/**
	 * All four flags start false, so every section is hidden until something sets them.
	 */
	private final ObservableBoolean formatVisible = new ObservableBoolean(false);
	private final ObservableBoolean messageVisible = new ObservableBoolean(false);
	private final ObservableBoolean buttonVisible = new ObservableBoolean(false);
	private final ObservableBoolean progressVisible = new ObservableBoolean(false);

	/**
	 * Boxed Integer rather than ObservableInt, so unlike the image resource it can be set to null;
	 * it starts at 0.
	 */
	private final ObservableField<Integer> buttonTextResId = new ObservableField<>(0);

	/**
	 * The drawable shown for the storage; 0 when none was passed.
	 */
	private final ObservableInt imageResource = new ObservableInt(0);

	public final ObservableInt getImageResource() {
		return imageResource;
	}

	public final ObservableField<String> getButtonText() {
		return buttonText;
	}

	public final ObservableField<Integer> getButtonTextResId() {
		return buttonTextResId;
	}

	public final ObservableField<String> getStatus() {
		return status;
	}

	public final ObservableBoolean getProgressVisible() {
		return progressVisible;
	}

	public final ObservableBoolean getButtonVisible() {
		return buttonVisible;
	}

	public final ObservableField<String> getMessage() {
		return message;
	}

	public final ObservableBoolean getMessageVisible() {
		return messageVisible;
	}

	public final ObservableBoolean getFormatVisible() {
		return formatVisible;
	}
}
