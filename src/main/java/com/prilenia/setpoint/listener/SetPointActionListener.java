package com.prilenia.setpoint.listener;

import com.prilenia.devices.components.DeviceArcComponent;

/**
 * Notified when a set point is confirmed or the set point dialog is dismissed.
 */
public interface SetPointActionListener
{
	/**
	 * saveHeat is true when the heat set point was the one being edited.
	 */
	void onSetPointConfirmed(DeviceArcComponent deviceArcComponent, boolean saveHeat);

	void onCancelled();
}
