/*
 * Reads JSON stored in device state values into model objects. States are looked up first by
 * service id and then by variable name. parseBridgeScenes turns a keyed JSON object into a list of
 * light groups with org.json and Jackson. parsePersons reads a JSON array into a list of persons
 * with Jackson.
 */
package com.prilenia.devicegroups;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.prilenia.cameras.models.persons.Person;
import com.prilenia.scene.payload.LightGroup;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DeviceDataParser {

	/**
	 * Each top-level key becomes the id of its group, so {"a":{...},"b":{...}} yields two groups
	 * with ids "a" and "b". A missing service, variable or value returns an empty list. A parse
	 * error ends the loop but keeps the groups already added.
	 */
	public static List<LightGroup> parseBridgeScenes(HttpDevice device) {
		ArrayList<LightGroup> bridgeScenes = new ArrayList<>();
		Map<String, HttpDeviceState> bridgeStates = device.states.get("urn:micasaverde-com:serviceId:PhilipsHue1");

		if (bridgeStates != null && bridgeStates.get("BridgeScenes") != null
				&& bridgeStates.get("BridgeScenes").value != null) {

			String lightGroupStr = bridgeStates.get("BridgeScenes").value;

			try {
				JSONObject scenesJson = new JSONObject(lightGroupStr);
				Iterator<String> iterator = scenesJson.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// A new mapper is built for each key.
					ObjectMapper oMapper = new ObjectMapper();
					LightGroup lightGroup = oMapper.readValue(scenesJson.get(key).toString(), LightGroup.class);
					lightGroup.setId(key);
					bridgeScenes.add(lightGroup);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bridgeScenes;
	}

	/**
	 * The device must have the camera service and the personsJSON variable. If the JSON can't be
	 * read, the method returns null rather than an empty list.
	 */
	public static List<Person> parsePersons(HttpDevice device) {
		ObjectMapper mapper = new ObjectMapper();
		Map<String, HttpDeviceState> netatmoCameraStates = device.states.get("urn:orangelabs-com:NetatmoCamera:Informations1");
		HttpDeviceState personsJsonState = netatmoCameraStates.get("personsJSON");
		String personsJson = personsJsonState.value;
		List<Person> persons = null;
		try {
			persons = mapper.readValue(personsJson, TypeFactory.defaultInstance()
					.constructCollectionType(List.class, Person.class));
		} catch (IOException e) {
			e.printStackTrace();
		}

		return persons;
	}
}
