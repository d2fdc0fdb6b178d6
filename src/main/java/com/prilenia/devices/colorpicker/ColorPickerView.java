/*
 * Screen the colour picker presenter drives: it shows device information and closes on request.
 */
package com.prilenia.devices.colorpicker;

import com.prilenia.presenter.MainView;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public interface ColorPickerView extends MainView
{
	void showDeviceInfo(DeviceWithStaticData dataWithStaticData);

	void close();
}
