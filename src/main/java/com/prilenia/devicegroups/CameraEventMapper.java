/*
 * Turns a camera device's state map into display-ready data. getEvents pulls two JSON strings from
 * one service's states and parses them with Jackson into event and person lists, then buildEvents
 * makes one CameraEvent per event and uses findPerson to attach photo data. Separate checks read
 * the two-way audio flag, and areCameraButtonsEnabled combines a permission check, a boolean
 * resource and the comm-failure flag. Every member is static and nothing is kept between calls.
 */
package com.prilenia.devicegroups;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.prilenia.cameras.models.CameraEvent;
import com.prilenia.cameras.models.events.EventsValue;
import com.prilenia.cameras.models.persons.Person;
import com.prilenia.permission.PermissionChecker;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CameraEventMapper {
    /**
     * Held as a CharSequence because it is only compared through TextUtils.equals, which is
     * case-sensitive, so only the exact lowercase status counts.
     */
    private static final CharSequence AVAILABLE_VIDEO_STATUS = "available";

    /**
     * Treats the value as epoch seconds. Widening to long before multiplying keeps a value such as
     * 1,700,000,000 from overflowing int when it is scaled to milliseconds. A new formatter is
     * built on each call and uses the default locale and time zone.
     */
    private static String formatEventTime(Integer seconds) {
        return new SimpleDateFormat("MM/dd/yy HH:mm:ss", Locale.getDefault()).format(new Date(((long) seconds.intValue()) * 1000));
    }

    /**
     * Returns an empty list when the service key is absent, when either JSON value is null, or
     * when parsing throws IOException, which for Jackson also covers malformed JSON. Both strings
     * must parse before buildEvents runs, so a bad persons string discards valid events as well.
     */
    public static ArrayList<CameraEvent> getEvents(DeviceWithStaticData deviceWithStaticData) {
        ArrayList<CameraEvent> cameraEvents = new ArrayList<>();
        ObjectMapper objectMapper = new ObjectMapper();
        if (deviceWithStaticData.getDevice().states.containsKey("urn:orangelabs-com:NetatmoCamera:Informations1")) {
            Map<String, HttpDeviceState> map = deviceWithStaticData.getDevice().states.get("urn:orangelabs-com:NetatmoCamera:Informations1");
            String eventsJson = map.get("eventsJSON").value;
            String personsJson = map.get("personsJSON").value;
            if (!(eventsJson == null || personsJson == null)) {
                try {
                    return buildEvents((List) objectMapper.readValue(eventsJson, TypeFactory.defaultInstance().constructCollectionType(List.class, EventsValue.class)), (List) objectMapper.readValue(personsJson, TypeFactory.defaultInstance().constructCollectionType(List.class, Person.class)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cameraEvents;
    }

    /**
     * Linear scan that returns the first person whose id matches, or null. TextUtils.equals treats
     * two nulls as equal, so an event with no person id matches a person with no id.
     */
    private static Person findPerson(List<Person> persons, String personId) {
        for (Person person : persons) {
            if (TextUtils.equals(personId, person.getPersonId())) {
                return person;
            }
        }
        return null;
    }

    /**
     * Gives true only when the TwoWayAudio value is "1". A missing service, a missing key, or a
     * null or empty value gives false.
     */
    public static boolean hasTwoWayAudio(DeviceWithStaticData deviceWithStaticData) {
        if (deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:Camera1")) {
            Map<String, HttpDeviceState> map = deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:Camera1");
            if (map != null && map.containsKey("TwoWayAudio")) {
                String value = map.get("TwoWayAudio").value;
                if (value != null && value.length() > 0) {
                    return value.equalsIgnoreCase("1");
                }
            }
        }
        return false;
    }

    /**
     * Any CommFailure value other than "0" (compared ignoring case) counts as a failure, so "1"
     * and "2" both return true. A missing service or key returns false.
     */
    private static boolean hasCommFailure(DeviceWithStaticData deviceWithStaticData) {
        if (deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:HaDevice1")) {
            Map<String, HttpDeviceState> map = deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:HaDevice1");
            if (map.containsKey("CommFailure")) {
                return !map.get("CommFailure").value.equalsIgnoreCase("0");
            }
        }
        return false;
    }

    /**
     * Keeps the input order. Person data is applied only when a matching person exists. A
     * non-empty image sets the photo flag, the image and the unknown-face flag, while an empty
     * image only clears the photo flag.
     */
    public static ArrayList<CameraEvent> buildEvents(List<EventsValue> events, List<Person> persons) {
        ArrayList<CameraEvent> cameraEvents = new ArrayList<>();
        for (EventsValue event : events) {
            CameraEvent cameraEvent = new CameraEvent();
            // An event type that matches neither PERSON nor MOVEMENT leaves setTypes uncalled.
            if (TextUtils.equals(event.getType(), CameraEvent.Types.PERSON.getType())) {
                cameraEvent.setTypes(CameraEvent.Types.PERSON);
            }
            if (TextUtils.equals(event.getType(), CameraEvent.Types.MOVEMENT.getType())) {
                cameraEvent.setTypes(CameraEvent.Types.MOVEMENT);
            }
            cameraEvent.setId(event.getId());
            cameraEvent.setEventName(stripBoldTags(event.getMessage()));
            cameraEvent.setDate(formatEventTime(event.getTime()));
            if (TextUtils.equals(event.getVideoStatus(), AVAILABLE_VIDEO_STATUS)) {
                cameraEvent.setHaveVideo(true);
            } else {
                cameraEvent.setHaveVideo(false);
            }
            cameraEvent.setVideoId(event.getVideoId());
            Person person = findPerson(persons, event.getPersonId());
            if (person != null) {
                if (!TextUtils.isEmpty(person.getPersonImage())) {
                    cameraEvent.setUnKnowFace(isUnknownPerson(person.getUsername()));
                    cameraEvent.setPhoto(true);
                    cameraEvent.setPersonImage(person.getPersonImage());
                } else {
                    cameraEvent.setPhoto(false);
                }
            }
            cameraEvents.add(cameraEvent);
        }
        return cameraEvents;
    }

    /**
     * Removes only exact lowercase bold tags, e.g. "<b>Guest</b> seen" becomes "Guest seen"; any
     * other markup stays.
     */
    private static String stripBoldTags(String message) {
        return message.replace("<b>", "").replace("</b>", "");
    }

    /**
     * True whenever PermissionChecker.allowAlwaysB() is false. Otherwise it is true only when the
     * disable_camera_buttons_when_failed resource is true and hasCommFailure reports a failure;
     * hasCommFailure is evaluated only when that resource is true.
     */
    public static boolean areCameraButtonsEnabled(DeviceWithStaticData deviceWithStaticData, Context context) {
        return !PermissionChecker.allowAlwaysB() || (context.getResources().getBoolean(R.bool.disable_camera_buttons_when_failed) && hasCommFailure(deviceWithStaticData));
    }

    // A person without a user name counts as an unknown face
    private static boolean isUnknownPerson(String username) {
        return TextUtils.isEmpty(username);
    }
}
