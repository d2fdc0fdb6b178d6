/*
 * Maps device data to localized labels through Android string resources. getRoomName gives a
 * room's name or a no-room fallback, and getCategoryName turns a numeric category id plus a
 * subcategory into a category label. The class is a stateless singleton reached through INSTANCE,
 * and each public method checks its non-null parameters with Kotlin Intrinsics before it reads any
 * resource. Every lookup ends in a return, so no path falls through from one switch case to the
 * next.
 */
package com.prilenia.devicegroups;

import android.content.Context;

import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final and built only through INSTANCE, so callers go through DeviceLabels.INSTANCE.
 */
public final class DeviceLabels {
    /**
     * The only instance. It holds no fields, so every caller shares the same stateless object.
     */
    public static final DeviceLabels INSTANCE = new DeviceLabels();

    /**
     * Private so that INSTANCE stays the only object.
     */
    private DeviceLabels() {
    }

    /**
     * Returns the no-room label for a null room, a null name or an empty name. Any other name,
     * including one made only of spaces, is returned unchanged.
     */
    public String getRoomName(Context context, Room room) {
        // Throws for a null context before any resource is read; room itself may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        // The instanceof test is false for a null name, so a null name skips equals here and is
        // caught by the null check further down instead of throwing.
        if (room == null || (room.name instanceof Object ? room.name.equals("") : false)) {
            // Each getString result passes through checkNotNullExpressionValue, which throws if
            // the lookup gave null; the second argument is only the message text.
            String noRoomLabel = context.getString(R.string.ui7_general_ucase_no_room);
            Intrinsics.checkNotNullExpressionValue(noRoomLabel, "context.getString(R.stri…i7_general_ucase_no_room)");
            return noRoomLabel;
        }
        String roomName;
        // By this point room is non-null, so its name is copied as it is.
        if (room == null) {
            roomName = null;
        } else {
            roomName = room.name;
        }
        String noRoomLabel;
        // Only a null name reaches this branch, because an empty one has already returned above.
        if (roomName == null) {
            noRoomLabel = context.getString(R.string.ui7_general_ucase_no_room);
            Intrinsics.checkNotNullExpressionValue(noRoomLabel, "context.getString(R.stri…i7_general_ucase_no_room)");
            roomName = noRoomLabel;
        }
        return roomName;
    }

    /**
     * categoryId must be a non-null decimal string. The parsed number picks the label, and
     * subcategory only refines categories 2, 3, 4, 5, 8, 10, 11 and 12. A result of -1, the second
     * argument handed to NumberUtils.parseInt, has no case and gets the unknown-category label.
     */
    public String getCategoryName(Context context, String categoryId, int subcategory) {
        Intrinsics.checkNotNullParameter(context, "context");
        // categoryId is checked as well, so a null id throws instead of falling back to the
        // unknown label.
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        String string;
        // Numbers 30 and 33 through 49 have no case, nor does anything above 51, so they go to
        // default along with negatives.
        switch (NumberUtils.parseInt(categoryId, -1)) {
            // Ids 0 and 1 share the misc interface label and ignore subcategory.
            case 0:
            case 1:
                string = context.getString(R.string.ui7_category_misc_interface);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_category_misc_interface)");
                return string;
            case 2:
                // Dimmable lights: subcategories 1 to 4 pick bulb, plugged, in-wall and colored.
                // Every other value, such as 0 or 5, gets the generic dimmable light label.
                if (subcategory == 1) {
                    string = context.getString(R.string.ui7_category_dimmer_bulb);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ui7_category_dimmer_bulb)");
                    return string;
                } else if (subcategory == 2) {
                    string = context.getString(R.string.ui7_category_dimmable_light_plugged);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…y_dimmable_light_plugged)");
                    return string;
                } else if (subcategory == 3) {
                    string = context.getString(R.string.ui7_category_in_wall_dimmer);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_category_in_wall_dimmer)");
                    return string;
                } else if (subcategory != 4) {
                    string = context.getString(R.string.ui7_category_dimmable_light);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_category_dimmable_light)");
                    return string;
                } else {
                    string = context.getString(R.string.ui7_category_dimmable_light_colored);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…y_dimmable_light_colored)");
                    return string;
                }

            // Switches: 1 to 5 pick indoor, outdoor, in-wall, refrigerator and garage door, and 7
            // picks water valve. Anything else, such as 6, gets the plain switch label.
            case 3:
                if (subcategory == 1) {
                    string = context.getString(R.string.ui7_category_indoor_switch);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…7_category_indoor_switch)");
                    return string;
                } else if (subcategory == 2) {
                    string = context.getString(R.string.ui7_category_outdoor_switch);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_category_outdoor_switch)");
                    return string;
                } else if (subcategory == 3) {
                    string = context.getString(R.string.ui7_category_in_wall);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_in_wall)");
                    return string;
                } else if (subcategory == 4) {
                    string = context.getString(R.string.ui7_category_refrigerator);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…i7_category_refrigerator)");
                    return string;
                } else if (subcategory == 5) {
                    string = context.getString(R.string.ui7_category_garage_door);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ui7_category_garage_door)");
                    return string;
                } else if (subcategory != 7) {
                    string = context.getString(R.string.ui7_category_switch);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_switch)");
                    return string;
                } else {
                    string = context.getString(R.string.ui7_category_water_valve);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ui7_category_water_valve)");
                    return string;
                }
            // Sensors: 1 to 6 pick door/window, flood, motion, smoke, CO and glass break. Other
            // subcategories get ui7_device_type_flood_sensor, which is a different resource from
            // the ui7_category_flood_sensor used for 2.
            case 4:
                if (subcategory == 1) {
                    string = context.getString(R.string.ui7_category_dw_sensor);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_dw_sensor)");
                    return string;
                } else if (subcategory == 2) {
                    string = context.getString(R.string.ui7_category_flood_sensor);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…i7_category_flood_sensor)");
                    return string;
                } else if (subcategory == 3) {
                    string = context.getString(R.string.ui7_category_motion_sensor);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…7_category_motion_sensor)");
                    return string;
                } else if (subcategory == 4) {
                    string = context.getString(R.string.ui7_category_smoke_sensor);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…i7_category_smoke_sensor)");
                    return string;
                } else if (subcategory == 5) {
                    string = context.getString(R.string.ui7_category_co_sensor);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_co_sensor)");
                    return string;
                } else if (subcategory != 6) {
                    string = context.getString(R.string.ui7_device_type_flood_sensor);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…device_type_flood_sensor)");
                    return string;
                } else {
                    string = context.getString(R.string.ui7_category_glassBreak_sensor);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…tegory_glassBreak_sensor)");
                    return string;
                }

            // Subcategory 2 alone yields heater. Subcategory 1 and every other value share the
            // hvac label, so the first branch gives the same result as the fallback.
            case 5:
                if (subcategory == 1) {
                    string = context.getString(R.string.ui7_category_hvac);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_hvac)");
                    return string;
                } else if (subcategory != 2) {
                    string = context.getString(R.string.ui7_category_hvac);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_hvac)");
                    return string;
                } else {
                    string = context.getString(R.string.ui7_category_heater);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_heater)");
                    return string;
                }

            // Cameras and door locks have one label each, whatever the subcategory.
            case 6:
                string = context.getString(R.string.ui7_category_camera);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_camera)");
                return string;
            case 7:
                string = context.getString(R.string.ui7_category_door_lock);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_door_lock)");
                return string;
            // Window coverings: only subcategory 2 switches to ui7_category_zrtsi. All other
            // values, 1 included, keep the window covering label.
            case 8:
                if (subcategory == 1) {
                    string = context.getString(R.string.ui7_category_window_covering);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…category_window_covering)");
                    return string;
                } else if (subcategory != 2) {
                    string = context.getString(R.string.ui7_category_window_covering);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…category_window_covering)");
                    return string;
                } else {
                    string = context.getString(R.string.ui7_category_zrtsi);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_zrtsi)");
                    return string;
                }

            // Remote controls take one label for any subcategory.
            case 9:
                string = context.getString(R.string.ui7_category_remote_control);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_category_remote_control)");
                return string;
            // Subcategory 1 gives ir_transmitter and 2 gives usb_uirt. Any other value, such as 0,
            // gets ui7_category_ir_tx.
            case 10:
                if (subcategory == 1) {
                    string = context.getString(R.string.ui7_category_ir_transmitter);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_category_ir_transmitter)");
                    return string;
                } else if (subcategory != 2) {
                    string = context.getString(R.string.ui7_category_ir_tx);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_ir_tx)");
                    return string;
                } else {
                    string = context.getString(R.string.ui7_category_usb_uirt);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_usb_uirt)");
                    return string;
                }

            // Subcategory 2 gives repeater; every other value gives generic I/O.
            case 11:
                if (subcategory == 1) {
                    string = context.getString(R.string.ui7_category_generic_io);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….ui7_category_generic_io)");
                    return string;
                } else if (subcategory != 2) {
                    string = context.getString(R.string.ui7_category_generic_io);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….ui7_category_generic_io)");
                    return string;
                } else {
                    string = context.getString(R.string.ui7_category_repeater);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_repeater)");
                    return string;
                }

            // Only subcategory 3 is singled out, and it reuses the motion sensor label from
            // category 4. So (12, 3) and (4, 3) return the same text, while (12, 0) is a generic
            // sensor.
            case 12:
                if (subcategory == 3) {
                    string = context.getString(R.string.ui7_category_motion_sensor);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…7_category_motion_sensor)");
                    return string;
                }
                // Every subcategory except 3 ends here.
                string = context.getString(R.string.ui7_category_generic_sensor);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_category_generic_sensor)");
                return string;

            // From here on, each id maps to a single label and subcategory is ignored.
            case 13:
                string = context.getString(R.string.ui7_category_serial_port);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ui7_category_serial_port)");
                return string;
            case 14:
                string = context.getString(R.string.ui7_category_scene_controller);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ategory_scene_controller)");
                return string;
            case 15:
                string = context.getString(R.string.ui7_category_audio_video);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ui7_category_audio_video)");
                return string;
            case 16:
                string = context.getString(R.string.ui7_category_humidity_sensor);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…category_humidity_sensor)");
                return string;
            case 17:
                string = context.getString(R.string.ui7_category_temperature_sensor);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…egory_temperature_sensor)");
                return string;
            case 18:
                string = context.getString(R.string.ui7_category_light_sensor);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…i7_category_light_sensor)");
                return string;
            case 19:
                string = context.getString(R.string.kZWaveInterior);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.kZWaveInterior)");
                return string;
            case 20:
                string = context.getString(R.string.kInsteonInterior);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.kInsteonInterior)");
                return string;
            case 21:
                string = context.getString(R.string.ui7_category_power_meter);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ui7_category_power_meter)");
                return string;
            // Ids 21 through 29 each have one label; 22 to 24 cover the alarm panel, partition and
            // siren.
            case 22:
                string = context.getString(R.string.ui7_category_alarm_panel);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ui7_category_alarm_panel)");
                return string;
            case 23:
                string = context.getString(R.string.ui7_category_alarm_partition);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…category_alarm_partition)");
                return string;
            case 24:
                string = context.getString(R.string.ui7_category_alarm_siren);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ui7_category_alarm_siren)");
                return string;
            case 25:
                string = context.getString(R.string.ui7_category_weather_station);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…category_weather_station)");
                return string;
            case 26:
                string = context.getString(R.string.category_philips_controller);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…egory_philips_controller)");
                return string;
            case 27:
                string = context.getString(R.string.ui7_category_appliance);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_appliance)");
                return string;
            case 28:
                string = context.getString(R.string.ui7_category_uv_sensor);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_uv_sensor)");
                return string;
            case 29:
                string = context.getString(R.string.ui7_category_mouse_traps);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ui7_category_mouse_traps)");
                return string;
            // 31 is the first id after the gap at 30. 32 reuses the garage door label that
            // category 3 gives for subcategory 5, so (32, 0) and (3, 5) return the same text.
            case 31:
                string = context.getString(R.string.ui7_category_security_keypad);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…category_security_keypad)");
                return string;
            case 32:
                string = context.getString(R.string.ui7_category_garage_door);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ui7_category_garage_door)");
                return string;
            // 50 and 51 stand apart from the contiguous range and use the voice assistant and
            // virtual device resources.
            case 50:
                string = context.getString(R.string.ui8_voice_assistants);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui8_voice_assistants)");
                return string;
            case 51:
                string = context.getString(R.string.category_device_virtual_device);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ry_device_virtual_device)");
                return string;

            // Reached for -1, for the gaps, for ids over 51 and for negatives; the label here
            // never depends on subcategory.
            default:
                string = context.getString(R.string.ui7_category_unknown);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ui7_category_unknown)");
                return string;
        }
    }
}
