/*
 * Reads PIN data that the PIN management center plugin device keeps as a JSON string in a state
 * variable, and turns it into a PinsAndDevicesManagementModel. execute() fetches the HTTP device
 * list, finds the first plugin device, parses its PinData and then marks one-time PINs. No
 * schedulers are applied here; PinsAndDevicesLoader combines this stream with its own.
 */
package com.lordemex.domain.pincodes;

import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinsAndDevicesManagementModel;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.utils.Json;
import com.lordemex.domain.devices.HttpDevicesUseCase;
import com.lordemex.domain.usecase.UseCase;

import java.io.IOException;
import java.util.List;

import rx.Observable;

public class PinManagementLoader implements UseCase<PinsAndDevicesManagementModel>
{
	/**
	 * If parsing throws an IOException, the stack trace is printed and an empty model is returned
	 * instead of an error, so subscribers get a normal emission in that case.
	 */
	private PinsAndDevicesManagementModel parsePinsAndDevices(String input)
	{
		try
		{
			return Json.get().fromJson(input, PinsAndDevicesManagementModel.class);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return new PinsAndDevicesManagementModel();
	}

	private PinsAndDevicesManagementModel findPinManagementDevice(List<HttpDevice> devices)
	{
		// Only the first matching device is used. If the loop finds none, the thrown error reaches
		// subscribers through onError.
		for (HttpDevice device : devices)
		{
			// Both conditions must hold: the device type must match, ignoring case, and the device
			// must have a state map for the plugin's service.
			if (device.deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:PinManagementCenter:1")
					&& device.states.containsKey("urn:micasaverde-com:serviceId:PinManagementCenter"))
			{
				String pinJSON = device.states.get("urn:micasaverde-com:serviceId:PinManagementCenter").get("PinData").value;
				return parsePinsAndDevices(pinJSON);
			}
		}
		//Plugin is not installed.
		throw rx.exceptions.Exceptions.propagate(new RuntimeException("Plugin is not installed."));
	}

	private PinsAndDevicesManagementModel applyPinRestrictions(PinsAndDevicesManagementModel pinsModel)
	{
		return applyOneTimeRestrictions(pinsModel);
	}

	private PinsAndDevicesManagementModel applyOneTimeRestrictions(PinsAndDevicesManagementModel pinsModel)
	{
		// Replaces the list with a new list of the mapped items. toBlocking().first() returns at
		// once because Observable.from over an in-memory list emits everything synchronously.
		pinsModel.pinCodes = Observable.from(pinsModel.pinCodes)
				.map(this::markOneTimeRestriction)
				.toList()
				.toBlocking()
				.first();
		return pinsModel;
	}

	private PinCode markOneTimeRestriction(PinCode pin)
	{
		// For example, a PIN with once=true and two restrictions ends with both restriction
		// entries and the PIN itself set to "One Time". PINs with once=false are returned
		// unchanged.
		if (pin.once)
		{
			for (PinCodeRestrictionModel p : pin.pinCodeRestriction)
			{
				p.typeRestriction = "One Time";
			}
			pin.restrictionType = "One Time";
		}
		return pin;
	}

	@Override
	public Observable<PinsAndDevicesManagementModel> execute()
	{
		return new HttpDevicesUseCase().execute()
				.map(this::findPinManagementDevice)
				.map(this::applyPinRestrictions);
	}
}
