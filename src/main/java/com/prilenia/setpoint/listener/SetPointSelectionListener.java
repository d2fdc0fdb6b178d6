package com.prilenia.setpoint.listener;

import com.prilenia.devices.components.SetPointComponent;

/**
 * Notified when a set point has been picked on the arc.
 */
public interface SetPointSelectionListener
{
	/**
	 * The parameter carries the selected set point, not a heat flag.
	 */
	void onSetPointSelected(SetPointComponent isHeat);
}
