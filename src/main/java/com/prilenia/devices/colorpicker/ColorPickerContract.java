/*
 * Actions a colour picker presenter offers its view: apply a colour, save, close and name the
 * device.
 */
package com.prilenia.devices.colorpicker;

import com.prilenia.presenter.PresenterLifecycle;

public interface ColorPickerContract extends PresenterLifecycle
{
	void updateColor(ColorMode mode, String value);

	void close();

	void save();

	String getDeviceName();
}
