/*
 * Describes one selectable device category by four strings: key, label, icon path and detail.
 * Static lookups map wizard category tags and numeric device categories to display resources. The
 * lookups use no instance. getTitleRes turns a tag into a string resource, getIconFileName turns a
 * tag into an icon file name, and getDeviceIconRes turns a category and subcategory pair into a
 * drawable. Both icon lookups read the isGraberFlavor boolean resource through
 * Injection.provideContext on each call, so that context must be available.
 */
package com.prilenia.ui8.adddevice.categories.items;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

public class DeviceCategoryItem extends CategoryItem {

    /**
     * Maps a tag to its title string resource, so every non-null tag yields a title. A null tag
     * throws NullPointerException, because a String switch hashes its argument. For example,
     * "DEVICE_WIZARD_SENSORS" gives ui7_wizard_categories_sensors_tag. Tags not listed, such as
     * DEVICE_WIZARD_OTHER, get the other-category title. The kitdevice_1 and kitdevice_2 tags map
     * to resources of the same names.
     */
    public static int getTitleRes(String tag) {
        switch (tag) {
            case "DEVICE_WIZARD_VOICE_ASSISTANTS":
                return R.string.ui7_category_voice_assistants;
            case "DEVICE_WIZARD_CATEGORY_ENERGY":
                return R.string.ui7_wizard_categories_energy_tag;
            case "DEVICE_WIZARD_SENSORS":
                return R.string.ui7_wizard_categories_sensors_tag;
            case "DEVICE_WIZARD_SECURITY_CAMERAS":
                return R.string.ui7_wizard_categories_security_cameras_tag;
            case "DEVICE_WIZARD_CATEGORY_THERMOSTAT":
                return R.string.ui7_wizard_categories_thermostat_tag;
            case "DEVICE_WIZARD_CATEGORY_DIMMERS_LIGHTS":
                return R.string.ui7_wizard_categories_dimmers_lights_tag;
            case "DEVICE_WIZARD_CATEGORY_KEYPADS":
                return R.string.ui7_wizard_category_keypads;
            case "DEVICE_WIZARD_APPLIANCES":
                return R.string.ui7_wizard_categories_appliances_tag;
            case "DEVICE_WIZARD_CATEGORY_ALARMS":
                return R.string.ui7_wizard_categories_alarms_tag;
            case "DEVICE_WIZARD_DOOR_LOCKS":
                return R.string.ui7_wizard_categories_door_locks_tag;
            case "DEVICE_WIZARD_DOORBELLS":
                return R.string.ui7_category_doorbells;
            case "DEVICE_WIZARD_CATEGORY_GARAGE_DOOR":
                return R.string.ui7_wizard_category_garage_door;
            case "DEVICE_WIZARD_CATEGORY_CONTROLLER":
                return R.string.ui7_general_ucase_controller;
            case "DEVICE_WIZARD_HAND_HELD":
                return R.string.ui7_wizard_categories_hand_held_tag;
            case "DEVICE_WIZARD_CATEGORY_DOORBELL_CAMERAS":
                return R.string.ui7_category_doorbell_cameras;
            case "kitdevice_1":
                return R.string.kitdevice_1;
            case "kitdevice_2":
                return R.string.kitdevice_2;
            default:
                return R.string.ui7_wizard_categories_other_tag;
        }
    }

    /**
     * Returns an icon file name for a tag, or an empty string when no case matches, so callers
     * must handle an empty result. Unlike getTitleRes, this lookup lists DEVICE_WIZARD_OTHER,
     * while kitdevice_1 has no case and falls to the default. The flavor flag is read on every
     * call, even for tags that ignore it.
     */
    public static String getIconFileName(String tag) {
        // Read from resources rather than a constant, so builds with different resource values
        // give different icons.
        boolean isGraberFlavor = Injection
                .provideContext()
                .getResources()
                .getBoolean(R.bool.isGraberFlavor);

        switch (tag) {
            case "DEVICE_WIZARD_VOICE_ASSISTANTS":
                return "voice_assistants_img.png";
            case "DEVICE_WIZARD_CATEGORY_ENERGY":
                return "meter_reader.png";
            case "DEVICE_WIZARD_SENSORS":
                return "motion_sensor.png";
            case "DEVICE_WIZARD_APPLIANCES":
                return "home_appliances.png";
            case "DEVICE_WIZARD_CATEGORY_CONTROLLER":
                // The only entry naming an XML file rather than a PNG, so whatever loads these
                // names must accept both.
                return "wizard_controller_icon.xml";
            case "DEVICE_WIZARD_SECURITY_CAMERAS":
                return "vistacam_hd.png";
            case "DEVICE_WIZARD_CATEGORY_THERMOSTAT":
                return "thermostat.png";
            case "DEVICE_WIZARD_CATEGORY_DIMMERS_LIGHTS":
                return "binary_light.png";
            case "DEVICE_WIZARD_CATEGORY_KEYPADS":
                return "wiz_keypads.png";
            case "DEVICE_WIZARD_DOOR_LOCKS":
                return "door_lock_numpad.png";
            case "DEVICE_WIZARD_DOORBELLS":
                return "wiz_doorbells.png";
            case "DEVICE_WIZARD_CATEGORY_ALARMS":
                return "alarm.png";
            case "DEVICE_WIZARD_CATEGORY_GARAGE_DOOR":
                return "garage_door.png";
            case "DEVICE_WIZARD_OTHER":
                // The only tag that depends on the flavor flag: when the flag is set it gets its
                // own image, otherwise the empty default.
                return isGraberFlavor ? "graber_products.png" : "";
            case "DEVICE_WIZARD_CATEGORY_DOORBELL_CAMERAS":
                // Shares its image with DEVICE_WIZARD_DOORBELLS.
                return "wiz_doorbells.png";
            case "DEVICE_WIZARD_HAND_HELD":
                return "handheld.png";
            case "kitdevice_2":
                return "generic-zigbee-device.png";
            default:
                return "";
        }
    }

    /**
     * Picks a drawable for a numeric category and subcategory. The category is matched first, and
     * only categories 2, 3, 4 and 50 look at the subcategory. For example, category 3 with
     * subCategory 7 yields detected_valve, with 4 yields detected_binary, and with anything else
     * yields detected_switch. A category not listed, such as 1 or 10, falls back to
     * zwave_extender.
     */
    public static int getDeviceIconRes(int category, int subCategory) {
        boolean isGraberFlavor = Injection
                .provideContext()
                .getResources()
                .getBoolean(R.bool.isGraberFlavor);

        switch (category) {
            case 2: // DIMMER
                // Subcategory 4 switches to the dimmable-light icon; every other subcategory keeps
                // detected_dimmer.
                return (subCategory != 4)
                        ? R.drawable.detected_dimmer
                        : R.drawable.dimmable_light_default;
            case 3: // SWITCH
                return (subCategory != 4)
                        ? (subCategory == 7 ? R.drawable.detected_valve : R.drawable.detected_switch)
                        : R.drawable.detected_binary;
            case 4: // SENSOR
                // Subcategories 4 and 5 share the smoke icon; unlisted subcategories, such as 0 or
                // 7, take the default branch.
                switch (subCategory) {
                    case 1: // DOOR
                        return R.drawable.detected_dw;
                    case 2: // FLOOD
                        return R.drawable.detected_floods;
                    case 3: // MOTION
                        return R.drawable.detected_motion;
                    case 4:
                    case 5: // SMOKE
                        return R.drawable.detected_smokes;
                    case 6: // GLASS BREAK
                        return R.drawable.detected_glass_break_sensor;
                    default:
                        return R.drawable.detected_thermostat;
                }
            case 5: // THERMOSTAT
                return R.drawable.detected_thermostat;
            case 6: // CAMERA
                return R.drawable.detected_camera;
            case 7: // DOOR LOCK
                return R.drawable.detected_doorlock;
            case 8: // WINDOW COVER
                return R.drawable.detected_window_covering;
            // Categories 9 and 14 share one choice that depends only on the flavor flag.
            case 9:
            case 14:
                return isGraberFlavor
                        ? R.drawable.detected_keypad
                        : R.drawable.scene_controller_default;
            case 12: // MOTION SENSOR
                return R.drawable.detected_motion;
            case 16: // FLOOD
                return R.drawable.detected_floods;
            case 17: // TEMPERATURE
                return R.drawable.temperature_sensor_default;
            case 21: // POWER
                return R.drawable.detected_pmeter;
            case 24: // SIREN
                return R.drawable.detected_siren;
            case 26:
                return R.drawable.detected_binary;
            case 30: // DOOR BELL
                return R.drawable.detected_doorbell;
            case 31: // CENTRALITE KEYPAD
                return R.drawable.detected_centralite_keypad;
            case 32: // GARAGE DOOR
                return R.drawable.detected_garagedoor;
            // Subcategories 1 and 2 get their own device icons; any other value shares category
            // 51's virtual-device icon.
            case 50:
                if (subCategory == 1) {
                    return R.drawable.amazon_alexa_device_ic;
                } else if (subCategory == 2) {
                    return R.drawable.google_home_device_ic;
                }
                return R.drawable.ic_virtual_device;
            case 51:
                return R.drawable.ic_virtual_device;
            default:
                return R.drawable.zwave_extender;
        }
    }

    public final String key;
    public final String label;
    public final String iconPath;
    public final String detail;

    /**
     * All four values must be non-null, because equals and hashCode call methods on each of them.
     */
    public DeviceCategoryItem(String key, String label, String iconPath, String detail) {
        this.key = key;
        this.label = label;
        this.iconPath = iconPath;
        this.detail = detail;
    }

    /**
     * Requires the exact same runtime class, so a KitDeviceCategoryItem never equals a plain
     * DeviceCategoryItem even when all four strings match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeviceCategoryItem that = (DeviceCategoryItem) o;

        if (!key.equals(that.key)) {
            return false;
        }
        if (!label.equals(that.label)) {
            return false;
        }
        if (!iconPath.equals(that.iconPath)) {
            return false;
        }
        return detail.equals(that.detail);
    }

    /**
     * Combines the four field hashes with multiplier 31, in the order equals compares them.
     */
    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + iconPath.hashCode();
        result = 31 * result + detail.hashCode();
        return result;
    }
}
