/*
 * Camera control that carries its device and can be written to and rebuilt from a Parcel. On first
 * request it builds a list of camera events from two JSON state values of a camera information
 * service and caches it.
 */
package com.prilenia.devices.components;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.prilenia.cameras.models.CameraEvent;
import com.prilenia.cameras.models.events.EventsValue;
import com.prilenia.cameras.models.persons.Person;
import com.prilenia.devicegroups.CameraEventMapper;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeviceCameraComponent extends DeviceCustomControlComponent {
	private static final long serialVersionUID = 102L;

	/**
	 * Rebuilds instances through the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<DeviceCameraComponent> CREATOR = new Parcelable.Creator<DeviceCameraComponent>() {
		@Override
		public DeviceCameraComponent createFromParcel(Parcel source) {
			return new DeviceCameraComponent(source);
		}

		@Override
		public DeviceCameraComponent[] newArray(int size) {
			return new DeviceCameraComponent[size];
		}
	};

	/**
	 * The same object as the deviceWithStaticData passed to the base constructor, and also written
	 * to the parcel.
	 */
	private final DeviceWithStaticData cameraComponent;
	private ArrayList<CameraEvent> cameraEventList;

	public DeviceCameraComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
		super(deviceWithStaticData, deviceControl);
		cameraComponent = deviceWithStaticData;
	}

	public DeviceWithStaticData getCameraComponent() {
		return cameraComponent;
	}

	/**
	 * Returns the cached list once it is built. The list stays null, and is rebuilt on the next
	 * call, when the service is absent, either JSON value is missing, or parsing throws.
	 */
	public ArrayList<CameraEvent> getCameraEvents() {
		if (cameraEventList != null) return cameraEventList;

		ObjectMapper mapper = new ObjectMapper();
		// If the service is present but lacks eventsJSON or personsJSON, the get returns null and
		// that JSON is treated as missing.
		if (getCameraComponent().getDevice().states.containsKey("urn:orangelabs-com:NetatmoCamera:Informations1")) {
			String eventsJSON = getCameraComponent().getDevice().states.get("urn:orangelabs-com:NetatmoCamera:Informations1").get("eventsJSON") != null
					? getCameraComponent().getDevice().states.get("urn:orangelabs-com:NetatmoCamera:Informations1").get("eventsJSON").value : null;
			String personsJSON = getCameraComponent().getDevice().states.get("urn:orangelabs-com:NetatmoCamera:Informations1").get("personsJSON") != null
					? getCameraComponent().getDevice().states.get("urn:orangelabs-com:NetatmoCamera:Informations1").get("personsJSON").value : null;
			if (eventsJSON != null && personsJSON != null) {
				try {
					// Both lists must parse before CameraEventMapper combines them; an IOException
					// from either one leaves the cache unset.
					List<EventsValue> events = mapper.readValue(eventsJSON, TypeFactory.defaultInstance().constructCollectionType(List.class, EventsValue.class));
					List<Person> persons = mapper.readValue(personsJSON, TypeFactory.defaultInstance().constructCollectionType(List.class, Person.class));
					cameraEventList = CameraEventMapper.buildEvents(events, persons);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return cameraEventList;
	}

	/**
	 * The write order must match the Parcel constructor: base fields first, then the device, then
	 * the event list.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.cameraComponent, flags);
		dest.writeTypedList(this.cameraEventList);
	}

	/**
	 * Reads the values back in the same order that writeToParcel wrote them.
	 */
	protected DeviceCameraComponent(Parcel in) {
		super(in);
		this.cameraComponent = in.readParcelable(DeviceWithStaticData.class.getClassLoader());
		this.cameraEventList = in.createTypedArrayList(CameraEvent.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
