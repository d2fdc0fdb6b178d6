/*
 * Turns a picked warm, cold or RGB colour into a command for one device. onViewResumed keeps only
 * the device's picker-type tab controls and records where each colour kind sits, judged by the
 * control code of its first state. updateColor then writes parameters into that control's first
 * state and keeps the result in currentState. save sends currentState through the colour picker
 * component, shows the device info and closes the view. Calling updateColor before onViewResumed
 * finds no controls and leaves currentState null, so save then sends nothing.
 */
package com.prilenia.devices.colorpicker;

import com.prilenia.devices.components.DeviceColorPickerComponent;
import com.prilenia.presenter.BasePresenter;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.Display;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ColorPickerPresenter extends BasePresenter<ColorPickerView> implements ColorPickerContract
{
	@NotNull
	private final DeviceWithStaticData deviceWithStaticData;

	@NotNull
	private final DeviceColorPickerComponent colorPickerComponent;

	/**
	 * Parameter name under which the colour is written; warm and cold also store it as the value
	 * of "ControlKey".
	 */
	@NotNull
	private final String colorTargetKey;
	/**
	 * Picker-type controls only; null until onViewResumed runs or when static data, tab or control
	 * list is missing. The three indexes point into this filtered list.
	 */
	private List<? extends DeviceControl> controls;
	private int coldIndex = -1;
	private int warmIndex = -1;
	private int rgbIndex = -1;

	/**
	 * Set by every updateColor call, possibly to null, so only the latest pick is sent by save.
	 */
	@Nullable
	private DeviceControlState currentState;

	public ColorPickerPresenter(@NotNull ColorPickerView view, @NotNull DeviceWithStaticData deviceWithStaticData, @NotNull DeviceColorPickerComponent colorPickerComponent)
	{
		super(view);
		this.deviceWithStaticData = deviceWithStaticData;
		this.colorPickerComponent = colorPickerComponent;
		this.colorTargetKey = "newColorTarget";
	}

	/**
	 * Returns null when static data, tab or control list is absent, but an empty list when
	 * controls exist and none has a picker type. Order is kept, so positions match the indexes
	 * found in onViewResumed.
	 */
	private List<DeviceControl> getSupportedControls(DeviceWithStaticData data)
	{
		var staticData = data.getStaticDataItem();

		if (staticData != null)
		{
			var tab = staticData.tab;

			if (tab != null)
			{
				var deviceControls = tab.control;

				if (deviceControls != null)
				{
					var pickerControls = new ArrayList<DeviceControl>();
					for (var control : deviceControls)
					{
						if (ColorPickerDialogFragment.Companion.getPickerTypes().contains(control.controlType))
						{
							pickerControls.add(control);
						}
					}

					return pickerControls;
				}
			}
		}

		return null;
	}

	@NotNull
	public final DeviceColorPickerComponent getColorPickerComponent()
	{
		return colorPickerComponent;
	}

	/**
	 * Each case looks up the control by its stored index, takes its first state, writes the
	 * command parameters, then replaces currentState with a state rebuilt with a display holding
	 * the new value.
	 */
	@Override
	public void updateColor(@NotNull ColorMode commandType, @NotNull String newValue)
	{
		switch (commandType)
		{
			case COLOR_WARM:
			{
				// warmIndex stays -1 when no COLOR_WARM control was found, so no control is used.
				DeviceControl warmControl = controls != null && warmIndex >= 0 ? controls.get(warmIndex) : null;
				// Only the first state is used; its list is assumed non-empty.
				currentState = warmControl != null && warmControl.states != null ? warmControl.states.get(0) : null;

				// Example: newValue "50" writes newColorTarget=50, ControlKey=newColorTarget,
				// ControlCode=color_warm and Value=50.
				if (currentState != null && currentState.controlStateCommand != null)
				{
					currentState.controlStateCommand.updateParameter(colorTargetKey, newValue);
				}

				if (currentState != null && currentState.controlStateCommand != null)
				{
					currentState.controlStateCommand.updateParameter("ControlKey", colorTargetKey);
				}

				if (currentState != null && currentState.controlStateCommand != null)
				{
					currentState.controlStateCommand.updateParameter("ControlCode", "color_warm");
				}

				if (currentState != null && currentState.controlStateCommand != null)
				{
					currentState.controlStateCommand.updateParameter("Value", newValue);
				}

				if (currentState != null && currentState.display != null)
				{
					var display = new Display.Builder(currentState.display).setValue(newValue).build();
					currentState = new DeviceControlState.Builder(currentState).setDisplay(display).build();
				}

				break;
			}
			// Same steps as the warm case, with ControlCode "color_cold".
			case COLOR_COLD:
			{
				DeviceControl coldControl = controls != null && coldIndex >= 0 ? controls.get(coldIndex) : null;
				currentState = coldControl != null && coldControl.states != null ? coldControl.states.get(0) : null;

				if (currentState != null && currentState.controlStateCommand != null)
				{
					currentState.controlStateCommand.updateParameter(colorTargetKey, newValue);
				}

				if (currentState != null && currentState.controlStateCommand != null)
				{
					currentState.controlStateCommand.updateParameter("ControlKey", colorTargetKey);
				}

				if (currentState != null && currentState.controlStateCommand != null)
				{
					currentState.controlStateCommand.updateParameter("ControlCode", "color_cold");
				}

				if (currentState != null && currentState.controlStateCommand != null)
				{
					currentState.controlStateCommand.updateParameter("Value", newValue);
				}

				if (currentState != null && currentState.display != null)
				{
					var display = new Display.Builder(currentState.display).setValue(newValue).build();
					currentState = new DeviceControlState.Builder(currentState).setDisplay(display).build();
				}
				break;
			}
			case PICK_RGB:
			{
				// newValue holds "red,green,blue"
				var values = StringsKt.split(newValue, new String[]{","}, false, 0);

				// Fewer than three parts or non-numeric text throws here, before currentState is
				// replaced, so the earlier state stays in place.
				int red = Integer.parseInt(values.get(0));
				int green = Integer.parseInt(values.get(1));
				int blue = Integer.parseInt(values.get(2));

				DeviceControl rgbControl = controls != null && rgbIndex >= 0 ? controls.get(rgbIndex) : null;
				currentState = rgbControl != null && rgbControl.states != null ? rgbControl.states.get(0) : null;

				// Unlike warm and cold, RGB writes no ControlKey or ControlCode; for 10,20,30 the
				// colour is "R10,G20,B30" and Value is the indexed form.
				if (currentState != null && currentState.controlStateCommand != null)
				{
					currentState.controlStateCommand.updateParameter(colorTargetKey, toRgbString(red, green, blue));
				}

				if (currentState != null && currentState.controlStateCommand != null)
				{
					currentState.controlStateCommand.updateParameter("Value", toIndexedString(red, green, blue));
				}

				if (currentState != null && currentState.display != null)
				{
					var display = new Display.Builder(currentState.display).setValue(toIndexedString(red, green, blue)).build();
					currentState = new DeviceControlState.Builder(currentState).setDisplay(display).build();
				}
				break;
			}
		}
	}

	/**
	 * Example: 10, 20, 30 gives "R10,G20,B30".
	 */
	private String toRgbString(int red, int green, int blue)
	{
		return "R" + red + ",G" + green + ",B" + blue;
	}

	/**
	 * Positions 0 and 1 are always 0, and positions 2 to 4 carry red, green and blue: 10, 20, 30
	 * gives "0=0,1=0,2=10,3=20,4=30".
	 */
	private String toIndexedString(int red, int green, int blue)
	{
		return "0=" + 0 + "," + "1=" + 0 + "," + "2=" + red + "," + "3=" + green + "," + "4=" + blue;
	}


	@Override
	public void save()
	{
		// A command is sent only if an updateColor call produced a state; device info and close
		// run either way.
		if (currentState != null)
		{
			getColorPickerComponent().sendCommand(currentState);
		}

		presenterView.showDeviceInfo(deviceWithStaticData);
		close();
	}

	@Override
	public void onViewResumed()
	{
		super.onViewResumed();

		// Indexes are found again on every start; types not present keep their earlier value, -1 at
		// first.
		controls = getSupportedControls(deviceWithStaticData);

		if (controls != null)
		{
			// Counts positions in the filtered list, the same list updateColor indexes.
			int i = 0;
			for (var controlIt : controls)
			{
				// An empty code matches no mode, so a control without states or code is skipped.
				var controlType = "";

				if (controlIt.states != null)
				{
					var state = controlIt.states.get(0);

					if (state != null && state.controlCode != null)
					{
						// Upper-casing with Locale.ROOT turns "color_warm" into "COLOR_WARM", the
						// enum name, whatever the device locale.
						controlType = state.controlCode.toUpperCase(Locale.ROOT);
					}
				}

				// When several controls share a code, the last one found wins.
				if (Intrinsics.areEqual(controlType, ColorMode.COLOR_COLD.name()))
				{
					coldIndex = i;
				}
				else if (Intrinsics.areEqual(controlType, ColorMode.COLOR_WARM.name()))
				{
					warmIndex = i;
				}
				else if (Intrinsics.areEqual(controlType, ColorMode.PICK_RGB.name()))
				{
					rgbIndex = i;
				}

				i++;
			}
		}
	}

	@NotNull
	@Override
	public String getDeviceName()
	{
		return deviceWithStaticData.getDevice().name;
	}

	@Override
	public void close()
	{
		// Asks the view to close only while the presenter is started; otherwise the call has no
		// effect.
		if (isStarted())
		{
			presenterView.close();
		}
	}
}
