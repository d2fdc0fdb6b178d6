/*
 * Turns a scene trigger into display text. describeTrigger finds the trigger's device through
 * DeviceLookup, then the device's static data and the event whose id equals the trigger template.
 * It joins the localized texts of the trigger arguments and falls back to the event label or the
 * device name when that yields nothing. replaceComparison and formatDeviceName fill the
 * placeholders for device name, argument value and above/below comparison. Some device types then
 * get a type-specific pass that rewrites the text. describeSchedule separately builds the day and
 * time restriction sentence from the trigger's days and start and stop times.
 */
package com.prilenia.actionbuilder;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.cameras.models.persons.Person;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.devicegroups.DeviceDataParser;
import com.prilenia.scene.constants.TriggerConstants;
import com.prilenia.scene.payload.LightGroup;
import com.prilenia.util.DateFormats;
import com.prilenia.util.DayNames;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Argument;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AllowedArgumentValue;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.EventArgument;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.StaticDataEvent;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class TriggerText {

    /**
     * Static-data argument ids are converted with String.valueOf and compared as strings. For
     * example, id 2 matches "2" but not "02".
     */
    public static EventArgument findEventArgument(final String argumentId, final StaticDataEvent event) {
        if (event == null) {
            return null;
        }
        if (event.argumentList == null) {
            return null;
        }
        for (EventArgument argument : event.argumentList) {
            String id = String.valueOf(argument.id);
            if (id.equals(argumentId)) {
                return argument;
            }
        }
        return null;
    }

    /**
     * value is the receiver of equals, so it must be non-null. allowedArgumentValues must be
     * non-null whenever argument is.
     */
    public static AllowedArgumentValue findAllowedValue(final EventArgument argument, final String value) {
        if (argument == null) {
            return null;
        }
        for (AllowedArgumentValue allowedValue : argument.allowedArgumentValues) {
            if (value.equals(allowedValue.value)) {
                return allowedValue;
            }
        }
        return null;
    }

    /**
     * Events are matched by exact id against the trigger template. A null data item or event list
     * yields null instead of throwing.
     */
    private static StaticDataEvent findEvent(final StaticDataItem staticData, final String template) {
        if (staticData == null) {
            return null;
        }
        if (staticData.eventsList == null) {
            return null;
        }
        for (StaticDataEvent event : staticData.eventsList) {
            if (event.id.equals(template)) {
                return event;
            }
        }
        return null;
    }

    /**
     * For each argument, the allowed value's text is preferred and the argument's human-friendly
     * text is the fallback. Either one needs a non-empty langTag. The chosen text is resolved
     * through ResourceUtils and its placeholders are filled. Arguments that give no text add
     * nothing.
     */
    private static String buildArgumentsText(final Context context,
                                             final List<Argument> arguments, final StaticDataEvent event,
                                             final String deviceName) {
        final StringBuilder description = new StringBuilder();
        for (int i = 0; i < arguments.size(); i++) {
            Argument argument = arguments.get(i);
            Text text = null;
            if (argument != null) {
                final EventArgument eventArgument = findEventArgument(argument.getId(), event);
                AllowedArgumentValue allowedArgumentValue = findAllowedValue(eventArgument, argument.getValue());
                if (allowedArgumentValue != null && allowedArgumentValue.text != null && !TextUtils.isEmpty(allowedArgumentValue.text.langTag)) {
                    text = allowedArgumentValue.text;
                } else if (eventArgument != null && eventArgument.humanFriendlyText != null && !TextUtils.isEmpty(eventArgument.humanFriendlyText.langTag)) {
                    text = eventArgument.humanFriendlyText;
                }
            }
            String argText = null;
            if(text != null) {
               argText = ResourceUtils.resolveString(context, text.langTag, text.text);
            }
            if (!TextUtils.isEmpty(argText)) {
                // argument cannot be null here, because text is only set inside the non-null
                // branch and argText is empty without text.
                argText = replaceComparison(context, argText, deviceName, argument.getValue(), argument.getComparison());
            }
            if (!TextUtils.isEmpty(argText)) {
                description.append(argText);
                if (i < arguments.size() - 1) {
                    description.append(", ");
                }
            }
        }
        return description.toString();
    }

    /**
     * The fallback used when no argument produced text: the event label with its placeholders
     * filled, else the device name, else the unnamed-device string.
     */
    private static String eventLabelOrName(final Context context,
      final StaticDataEvent event, final String deviceName) {
        if (event != null && event.label != null && !TextUtils.isEmpty(event.label.langTag)) {
            final String label = ResourceUtils.resolveString(context, event.label.langTag, event.label.text);
            // An empty comparison matches neither "<" nor ">", so a label with the comparison
            // placeholder gets the generic above/below wording.
            return replaceComparison(context, label, deviceName, "", "");
        }

        return TextUtils.isEmpty(deviceName)
          ? context.getString(R.string.ui7_unnamed_device)
          : deviceName;
    }

    public static String describeTrigger(final Context context, final Trigger trigger) {
        // An unknown device leaves the data item, type and event null and the name empty. The
        // description then falls back to the unnamed-device string.
        HttpDevice device = DeviceLookup.findDeviceById(trigger.getDeviceId());
        StaticDataItem dataItem = null;
        String deviceType = null;
        if (device != null) {
            dataItem = DeviceLookup.findStaticData(device.deviceJsonFilename);
            deviceType = device.deviceType;
        }
        String deviceName = "";
        if (device != null) {
            deviceName = device.name;
        }

        StaticDataEvent event = findEvent(dataItem, trigger.getTemplate());
        String description = buildArgumentsText(context, trigger.getArguments(), event, deviceName);
        if (TextUtils.isEmpty(description)) {
            description = eventLabelOrName(context, event, deviceName);
        }

        // Without a device type none of the type-specific passes apply.
        if (TextUtils.isEmpty(deviceType)) {
            return description;
        }

        // The thermostat pass only fills the argument value placeholder with the first argument's
        // value.
        if (deviceType.equalsIgnoreCase("urn:schemas-orangelabs-com:device:OrangeLabs_WISER_THERMOSTAT:1")) {
            description = describeThermostat(trigger, description);
        }
        if (deviceType.equalsIgnoreCase("urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1")) {
            description = describePersonEvent(device, event, trigger, description);
        } else if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:PhilipsHue:1")) {
            description = describeHueEvent(device, event, trigger, description);
        }
        // The relay check runs after the others and, when it matches, replaces the whole
        // description with the trigger's own name formatted with the device name.
        if (deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:Relay:1")) {
            description = describeRelay(context, trigger, deviceName);
        }

        return description;
    }

    /**
     * Returns "" when the device is not in the cached list.
     */
    public static String getDeviceName(final Trigger trigger){
        Device triggerDevice = DeviceLookup.findDeviceById(trigger.getDeviceId());
        return (triggerDevice != null) ? triggerDevice.name : "";
    }

    /**
     * An empty day list yields "", so the restriction text is omitted entirely. Otherwise the
     * resource template's _DAYS_OF_WEEK_, _START_TIME_ and _STOP_TIME_ placeholders are filled in
     * turn.
     */
    public static String describeSchedule(final Context context, final Trigger trigger) {
        if (TextUtils.isEmpty(trigger.getDaysOfWeek())) {
            return "";
        }

        String descriptionBefore = context.getString(R.string.ui7_trigger_restriction_description);
        String[] split = trigger.getDaysOfWeek().split(",");

        StringBuilder daysOfWeek = new StringBuilder();

        // Non-numeric entries are logged and skipped. The separator follows each parsed day except
        // the last entry, so "1,3" becomes the short name of day 1, ", ", then the short name of
        // day 3.
        for (int i = 0; i < split.length; i++) {
            String day = split[i];

            try {
                daysOfWeek.append(DayNames.dayShortName(context, Integer.parseInt(day)));
                if (i != split.length - 1) {
                    daysOfWeek.append(", ");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        descriptionBefore = descriptionBefore.replace("_DAYS_OF_WEEK_", daysOfWeek.toString());

        String startTime = trigger.getStartTime();
        try {
            // A missing start time defaults to 00:00 today and a missing stop time to 23:59. If
            // formatting throws IllegalArgumentException, the raw string is kept.
            Calendar beginningOfDay = buildTriggerCalendar(0, 0, trigger.getStartTime());
            startTime = DateFormats.time24h.format(beginningOfDay.getTime());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        String stopTime = trigger.getStopTime();
        try {
            Calendar endOfTheDay = buildTriggerCalendar(23, 59, trigger.getStopTime());
            stopTime = DateFormats.time24h.format(endOfTheDay.getTime());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        String descriptionAfter = descriptionBefore.replace("_START_TIME_", startTime);
        descriptionAfter = descriptionAfter.replace("_STOP_TIME_", stopTime);
        return descriptionAfter;
    }

    /**
     * HOUR is the 12-hour field, but the lenient Calendar with AM turns hour 23 into 23:00, so 23
     * and 59 give 23:59. Seconds and milliseconds keep their current values. A non-empty dateTime
     * is parsed as today's shortDate, a space and dateTime. A parse failure is logged and the
     * default time is kept.
     */
    public static Calendar buildTriggerCalendar(int hour, int minute, String dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        if (!TextUtils.isEmpty(dateTime)) {
            try {
                calendar.setTime(DateFormats.dateTimeMinutes.parse(String.format("%s %s", DateFormats.shortDate.format(calendar.getTime()), dateTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }

    /**
     * Exposes the private template lookup to callers outside this class.
     */
    public static StaticDataEvent findEventForTrigger(Trigger trigger, StaticDataItem staticDataItem) {
        return findEvent(staticDataItem, trigger.getTemplate());
    }

    /**
     * The device name is filled first, then the argument value key, then the comparison. "<" gives
     * the below text, ">" the above text and anything else the generic text. specificComparison
     * must be non-null. For example, "_DEVICE_NAME_ is _COMPARISON_ABOVE_BELOW_" with device
     * "Lamp" and ">" becomes "Lamp is " followed by the above string.
     */
    private static String replaceComparison(Context context, String text, String deviceName, String value, String specificComparison) {
        String finalText;
        final String deviceFormattedName = formatDeviceName(context, text, deviceName);
        finalText = deviceFormattedName.replace(TriggerConstants.ARGUMENT_VALUE_KEY, value);
        if (finalText.contains("_COMPARISON_ABOVE_BELOW_")) {
            final String comparison = specificComparison.equals("<") ? context.getString(R.string.ui7_event_comparison_below) :
                    (specificComparison.equals(">") ? context.getString(R.string.ui7_event_comparison_above) :
                            context.getString(R.string.ui7_event_comparison_above_below));
            finalText = finalText.replace("_COMPARISON_ABOVE_BELOW_", comparison);
        }
        return finalText;
    }

    /**
     * Swaps in the camera person's username when the first trigger argument equals a person id.
     * The text comes from the event's second argument, so the event needs at least two arguments
     * for the swap to apply, and the trigger needs at least one, or this throws.
     */
    private static String describePersonEvent(HttpDevice device, StaticDataEvent staticDataEvent, Trigger trigger, String description) {
        if (staticDataEvent != null && staticDataEvent.argumentList != null && staticDataEvent.argumentList.size() >= 2) {
            // device is non-null here, because a non-null event needs static data, which is only
            // looked up for a found device. The first person whose id matches case-insensitively
            // wins.
            List<Person> persons = DeviceDataParser.parsePersons(device);
            for (Person person : persons) {
                int firstArgument = 0;
                if (person.getPersonId().equalsIgnoreCase(trigger.getArguments().get(firstArgument).getValue())) {
                    return staticDataEvent.argumentList.get(1).humanFriendlyText.text.replace(TriggerConstants.ARGUMENT_VALUE_KEY, person.getUsername());
                }
            }
        }
        return description;
    }

    private static String describeRelay(Context context, Trigger trigger, String deviceName) {
        return formatDeviceName(context, trigger.getName(), deviceName);
    }

    /**
     * Only the first argument's value is used. With no arguments the description is returned
     * unchanged.
     */
    private static String describeThermostat(Trigger trigger, String description) {
        if (!trigger.getArguments().isEmpty()) {
            return description.replace(TriggerConstants.ARGUMENT_VALUE_KEY,
                    trigger.getArguments().get(0).getValue());
        }

        return description;
    }

    /**
     * Like the person pass, this needs at least two event arguments and at least one trigger
     * argument. The first trigger argument is compared case-insensitively to each parsed light
     * group id. On a match, the event's second argument text is returned with the value key
     * replaced by the group name.
     */
    private static String describeHueEvent(HttpDevice device, StaticDataEvent staticDataEvent, Trigger trigger, String description) {
        if (staticDataEvent != null && staticDataEvent.argumentList != null && staticDataEvent.argumentList.size() >= 2) {
            List<LightGroup> hueScenes = DeviceDataParser.parseBridgeScenes(device);
            for (LightGroup hueScene : hueScenes) {
                int firstArgument = 0;
                if (hueScene.getId().equalsIgnoreCase(trigger.getArguments().get(firstArgument).getValue())) {
                    return staticDataEvent.argumentList.get(1).humanFriendlyText.text.replace(TriggerConstants.ARGUMENT_VALUE_KEY, hueScene.getName());
                }
            }
        }
        return description;
    }

    /**
     * When text lacks the _DEVICE_NAME_ placeholder, the name is prefixed instead. For example,
     * "Motion detected" with device "Hall" becomes "Hall: Motion detected", and an empty name uses
     * the unnamed-device string. text must be non-null.
     */
    private static String formatDeviceName(Context context, String text, String deviceName) {
        final String name;
        if (TextUtils.isEmpty(deviceName)) {
            name = context.getString(R.string.ui7_unnamed_device);
        } else {
            name = deviceName;
        }
        if (text.contains("_DEVICE_NAME_")) {
            text = text.replace("_DEVICE_NAME_", name);
        } else {
            text = name + ": " + text;
        }
        return text;
    }

}
