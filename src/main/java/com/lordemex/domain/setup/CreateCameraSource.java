/*
 * Builds the parameter map for a controller action that creates a camera device, then sends it
 * through the current controller's connection service and emits the reply as a String. Every
 * parameter, the random value included, is fixed in the constructor, so repeated execute calls on
 * one instance send identical maps.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDeviceVariable;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.pairing.PairingRequests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CreateCameraSource implements UseCase<String>
{
	/**
	 * Filled only by the constructor and read only by createCameraRequest.
	 */
	private final Map<String, String> params = new HashMap<>();

	public CreateCameraSource(
			final String pluginNumber,
			final String upnpDevFilename,
			final String ipAddress,
			final List<KitDeviceVariable> variableList,
			final String username,
			final String password,
			final String description,
			final String roomNum)
	{
		params.put("id", "lu_action");
		params.put("serviceId", "urn:micasaverde-com:serviceId:HomeAutomationGateway1");
		params.put("action", "CreateDevice");
		params.put("UpnpDevFilename", upnpDevFilename);
		params.put("Description", description);
		params.put("RoomNum", roomNum);
		params.put("PluginNum", pluginNumber);
		params.put("IpAddress", ipAddress);
		// variableList must not be null, because serializeVariables iterates over it; an empty
		// list gives an empty value.
		params.put("StateVariables", serializeVariables(variableList));
		params.put("Username", username);
		params.put("Password", password);
		params.put("Reload", "1");
		params.put("output_format", "json");
		params.put("rand", PairingRequests.randomFraction());
	}

	// one "service,variable=value" entry per line
	private String serializeVariables(final List<KitDeviceVariable> variables)
	{
		// For two variables (s1, v1, a) and (s2, v2, b) the result is "s1,v1=a\ns2,v2=b": the
		// newline goes before every entry but the first, so there is no trailing separator.
		String result = "";

		for(final KitDeviceVariable variable : variables)
		{
			if(result.length() > 0)
			{
				result += "\n";
			}

			result += variable.service + "," + variable.variable + "=" + variable.value;
		}

		return result;
	}

	private Observable<String> createCameraRequest(final ControllerRequests c)
	{
		return c.createCamera(params);
	}

	@Override
	public Observable<String> execute()
	{
		return Injection.provideController()
				.getControllerConnectionService()
				.executeControllerRequest(c -> createCameraRequest(c));
	}
}
