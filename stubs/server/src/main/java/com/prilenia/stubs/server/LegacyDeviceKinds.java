// Stand-in: the further kinds of device an old-firmware hub (LegacyHub) serves, with the state
// variables and device type descriptions the app's screens for them read, and the actions those
// screens send: a window blind (SWF blinds: commands that name the blind's item to set), a scene
// controller (its buttons' shortcuts), an RGB bulb (Color1), a Philips Hue bridge with its scenes
// and one of its lamps. Not the vendor's firmware; it commands no device.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Adds these devices to an old-firmware hub, describes their types and runs their actions. */
final class LegacyDeviceKinds {

    static final String SCENE_CONTROLLER_SERVICE = "urn:micasaverde-com:serviceId:SceneController1";
    static final String COLOR_SERVICE = "urn:micasaverde-com:serviceId:Color1";
    static final String HUE_SERVICE = "urn:micasaverde-com:serviceId:PhilipsHue1";
    private static final Pattern CHANNEL = Pattern.compile("([WDRGB])(\\d{1,3})");

    private LegacyDeviceKinds() {
    }

    /** The devices of these kinds, in the given room. */
    static void addTo(LegacyHub hub, String room) {
        ObjectNode blinds = kind(hub.addDevice("Bedroom Blinds", "window_covering", room), "urn:schemas-micasaverde-com:device:WindowCovering:1", 8, 1);
        LegacyHub.putState(blinds, LegacyHub.DIMMING_SERVICE, "LoadLevelStatus", "0");
        LegacyHub.putState(blinds, LegacyHub.DIMMING_SERVICE, "shutter_command", "idle");

        ObjectNode controller = kind(hub.addDevice("Wall Controller", "scene_controller", room), "urn:schemas-micasaverde-com:device:SceneController:1", 14, 0);
        // four shortcuts: press and hold of two buttons ("<shortcut>-<kind>=<label string>"; mapping "<button>-<shortcut>")
        LegacyHub.putState(controller, SCENE_CONTROLLER_SERVICE, "NumButtons", "4,1-press=ui7_button,2-hold=ui7_button,3-press=ui7_button,4-hold=ui7_button");
        LegacyHub.putState(controller, SCENE_CONTROLLER_SERVICE, "ButtonMapping", "1-1,1-2,2-3,2-4");
        LegacyHub.putState(controller, SCENE_CONTROLLER_SERVICE, "SceneShortcuts", "");

        ObjectNode bulb = kind(hub.addDevice("Desk Lamp", "rgb_bulb", room), "urn:schemas-upnp-org:device:DimmableRGBLight:1", 2, 4);
        LegacyHub.putState(bulb, LegacyHub.SWITCH_SERVICE, "Status", "1");
        LegacyHub.putState(bulb, COLOR_SERVICE, "SupportedColors", "W,D,R,G,B");
        LegacyHub.putState(bulb, COLOR_SERVICE, "CurrentColor", "0=0,1=0,2=255,3=255,4=255");

        ObjectNode bridge = kind(hub.addDevice("Hue Bridge", "hue_bridge", room), "urn:schemas-micasaverde-com:device:PhilipsHue:1", 26, 0);
        ObjectNode scenes = CloudState.JSON.createObjectNode();
        scenes.putObject("relax01").put("name", "Relax");
        scenes.putObject("read02").put("name", "Read");
        scenes.putObject("night03").put("name", "Nightlight");
        LegacyHub.putState(bridge, HUE_SERVICE, "BridgeScenes", scenes.toString());
        LegacyHub.putState(bridge, HUE_SERVICE, "BridgeFavoriteScenes", "read02,relax01");
        LegacyHub.putState(bridge, HUE_SERVICE, "LastHuePreset", "");
        ObjectNode lamp = kind(hub.addDevice("Hue Lamp", "hue_lamp", room), "urn:schemas-micasaverde-com:device:PhilipsHueLamp:1", 2, 4);
        lamp.put("id_parent", bridge.path("id").asText());
        LegacyHub.putState(lamp, LegacyHub.SWITCH_SERVICE, "Status", "0");
        LegacyHub.putState(lamp, LegacyHub.DIMMING_SERVICE, "LoadLevelStatus", "80");
        LegacyHub.putState(lamp, HUE_SERVICE, "LampValues", "ct:300");
    }

    private static ObjectNode kind(ObjectNode device, String type, int category, int subcategory) {
        String file = type.split(":")[3] + "1";
        return device.put("device_type", type).put("category_num", category).put("subcategory_num", subcategory)
                .put("device_file", "D_" + file + ".xml").put("device_json", "D_" + file + ".json");
    }

    /**
     * The panel controls of these device types (into the description LegacyHub began); false for
     * a type this class does not know.
     */
    static boolean describe(String name, ArrayNode controls) {
        switch (name) {
            case "WindowCovering":
                // each button sets one of the blind's items (a Dimming1 variable) to "Value"
                String[][] buttons = {{"wc_open", "dimmer_down", "0"}, {"wc_close", "dimmer_up", "100"}, {"wc_stop", "dimmer_stop", "0"},
                        {"dim", "dimmer", "0"}, {"wc_favorite", "dimmer", "255"}, {"wc_set_state", "shutter_command", "255"}};
                for (String[] b : buttons) {
                    ObjectNode state = controls.addObject().put("ControlGroup", "1").put("ControlType", "button").putArray("states").addObject();
                    state.put("ControlCode", b[0]).put("ControlType", "button");
                    ArrayNode parameters = state.putObject("Command").put("Service", LegacyHub.DIMMING_SERVICE).put("Action", "SetLoadLevelTarget").putArray("Parameters");
                    parameters.addObject().put("Name", "item").put("Value", b[1]);
                    parameters.addObject().put("Name", "Value").put("Value", b[2]);
                }
                return true;
            case "DimmableRGBLight":
            case "PhilipsHueLamp":
                // an RGB picker, then warm and cold white pickers
                for (String code : new String[]{"pick_rgb", "color_warm", "color_cold"}) {
                    String type = "pick_rgb".equals(code) ? "color_picker" : "color_temperature_picker";
                    ObjectNode state = controls.addObject().put("ControlGroup", "2").put("ControlType", type).putArray("states").addObject()
                            .put("ControlCode", code).put("ControlType", type);
                    state.putObject("Display").put("Service", COLOR_SERVICE).put("Variable", "CurrentColor");
                    state.putObject("Command").put("Service", COLOR_SERVICE).put("Action", "SetColorTarget")
                            .putArray("Parameters").addObject().put("Name", "newColorTarget");
                }
                return true;
            case "SceneController":
            case "PhilipsHue":
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs an action of these kinds: a command naming an item sets that variable of the device
     * (under the command's service) to its Value; SetColorTarget, RunHueScene, a Hue lamp's
     * SetHueAndSaturation and SetColorTemperature (its LampValues). False for any other.
     */
    static boolean run(ObjectNode device, String service, String action, Map<String, String> arguments) {
        String item = arguments.get("item");
        if (item != null && !item.isEmpty()) {
            String value = arguments.get("Value");
            if (value == null) throw new IllegalArgumentException("Value is required");
            LegacyHub.putState(device, service, item, value);
            return true;
        }
        switch (action) {
            case "SetColorTarget": LegacyHub.putState(device, COLOR_SERVICE, "CurrentColor", color(arguments.get("newColorTarget"))); return true;
            case "RunHueScene": LegacyHub.putState(device, HUE_SERVICE, "LastHuePreset", hueScene(device, arguments.get("Scene"))); return true;
            case "SetHueAndSaturation":
                LegacyHub.putState(device, HUE_SERVICE, "LampValues", "hue:" + number(arguments, "Hue", 65535) + ";sat:" + number(arguments, "Saturation", 255));
                return true;
            case "SetColorTemperature": LegacyHub.putState(device, HUE_SERVICE, "LampValues", "ct:" + number(arguments, "ColorTemperature", 500)); return true;
            default: return false;
        }
    }

    /** A whole-number argument from 0 to max. */
    private static int number(Map<String, String> arguments, String name, int max) {
        try {
            int n = Integer.parseInt(arguments.getOrDefault(name, ""));
            if (n >= 0 && n <= max) return n;
        } catch (NumberFormatException e) {
            // below
        }
        throw new IllegalArgumentException(name + " takes 0 to " + max);
    }

    /** "R255,G128,B0" (or "W200", "D90": warm, cold white) as the Color1 form "0=w,1=d,2=r,3=g,4=b". */
    private static String color(String target) {
        if (target == null || target.isEmpty()) throw new IllegalArgumentException("newColorTarget is required");
        int[] slots = new int[5];
        String order = "WDRGB";
        for (String part : target.split(",")) {
            Matcher m = CHANNEL.matcher(part.trim());
            if (!m.matches() || Integer.parseInt(m.group(2)) > 255) throw new IllegalArgumentException("Bad colour " + part);
            slots[order.indexOf(m.group(1))] = Integer.parseInt(m.group(2));
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < slots.length; i++) s.append(i == 0 ? "" : ",").append(i).append('=').append(slots[i]);
        return s.toString();
    }

    private static String hueScene(ObjectNode bridge, String scene) {
        for (com.fasterxml.jackson.databind.JsonNode s : bridge.path("states")) {
            if (!s.path("variable").asText().equals("BridgeScenes")) continue;
            try {
                if (scene != null && CloudState.JSON.readTree(s.path("value").asText()).has(scene)) return scene;
            } catch (Exception e) {
                break;
            }
        }
        throw new IllegalArgumentException("No Hue scene " + scene);
    }
}
