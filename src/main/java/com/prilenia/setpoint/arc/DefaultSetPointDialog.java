package com.prilenia.setpoint.arc;

import android.content.Context;

import com.prilenia.devices.components.DeviceArcComponent;
import com.prilenia.devices.components.SetPointComponent;
import com.prilenia.devices.colorpicker.SetPointDialog;

/**
 * A {@link SetPointDialog} that starts in cool mode and hides both the heat and cool buttons.
 * A selection on the arc is not stored in the arc component; the action listener is notified
 * with the arc component and heat mode off.
 */
public class DefaultSetPointDialog extends SetPointDialog
{

	public DefaultSetPointDialog(Context context, DeviceArcComponent deviceArcComponent)
	{
		// Passing false starts the dialog in cool mode, so the arc shows the right cool point
		// first.
		super(context, deviceArcComponent, false);
	}

	@Override
	public void onSetPointSelected(SetPointComponent setPointComponent)
	{
		// The component is not stored in the arc, unlike the base class, and the listener is told
		// heat mode is off.
		if (getActionListener() != null)
		{
			getActionListener().onSetPointConfirmed(getArcComponent(), false);
		}
	}

	/**
	 * Both buttons stay hidden whatever the arc component's modes are.
	 */
	@Override
	protected boolean canSelectHeat()
	{
		return false;
	}

	@Override
	protected boolean canSelectCool()
	{
		return false;
	}
}
