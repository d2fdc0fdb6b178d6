// Stand-in for the vendor's downloads server of the add-device wizard (atom32/v4/<environment> and
// atom32/v2): the device catalogue (categories and kit devices) per protocol, the starter kits and
// each kit device's wizard. Not the vendor's catalogue: a few devices of its own, each wizard made
// from its device (protocol, name), so answers follow the request.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Answers GET {@value #PATH}… with the catalogue, starter kits and wizards the app's AtomRequests name. */
final class WizardCatalog {

    /** Path prefix of every wizard file (the downloads server of the app's configuration is this server). */
    static final String PATH = "/atom32/";

    /** .../{oem}/wizard/[{protocol}/](KitDevice | wizard_{pkKitDevice} | kits/Kits).json */
    private static final Pattern FILE = Pattern.compile(
            "/atom32/v(?:4/[^/]+|2)/([^/]+)/wizard/(?:([^/]+)/)?(KitDevice|wizard_([^/.]+)|kits/Kits)\\.json");

    /** Categories: PK_DeviceWizardCategory, LS_DeviceWizardCategory. */
    private static final String[][] CATEGORIES = {
            {"21", "DEVICE_WIZARD_CATEGORY_DIMMERS_LIGHTS"},
            {"22", "DEVICE_WIZARD_DOOR_LOCKS"},
            {"23", "DEVICE_WIZARD_SENSORS"},
            {"24", "DEVICE_WIZARD_SECURITY_CAMERAS"},
    };

    /** Kit devices: PK_KitDevice, Manufacturer, Model, Name, PK_DeviceWizardCategory, Protocol, DeviceFile. */
    private static final String[][] DEVICES = {
            {"1", "Generic", "Z-Wave", "Generic Z-Wave device", "120", "1", null},
            {"1001", "Stand-in", "SD-100", "Plug-in Dimmer", "21", "1", "D_DimmableLight1.xml"},
            {"1002", "Stand-in", "SL-200", "Deadbolt Lock", "22", "1", "D_DoorLock1.xml"},
            {"1003", "Stand-in", "SS-300", "Door Window Sensor", "23", "1", "D_DoorSensor1.xml"},
            {"1004", "Stand-in", "ZM-400", "Motion Sensor", "23", "2", "D_MotionSensor1.xml"},
            {"1005", "Stand-in", "IC-500", "IP Camera", "24", "0", "D_DigitalSecurityCamera1.xml"},
            {"1006", "Stand-in", "ET-600", "Cloud Thermostat", "25", "99", null},
            {"1007", "Stand-in", "WC-700", "Wi-Fi Camera", "24", "0", "D_DigitalSecurityCamera1.xml"},
            {"1008", "Stand-in", "DC-800", "Door Contact", "23", "7", "D_DoorSensor1.xml"},
            {"1009", "Stand-in", "RM-900", "IR Blaster", "26", "4", null},
            {"1010", "Stand-in", "HC-1000", "Outdoor Camera", "24", "0", "D_DigitalSecurityCamera1.xml"},
            {"1011", "Stand-in", "WS-1100", "Weather Station", "25", "0", null},
            {"1048", "Stand-in", "VC-1200", "Video Doorbell", "24", "0", "D_DigitalSecurityCamera1.xml"},
    };

    /** The kit device that an old-firmware hub's plugin serves, and that plugin's number (its wizard installs it). */
    private static final String PLUGIN_DEVICE = "1011";
    private static final String PLUGIN = "8023";

    /**
     * Path prefix of an old-firmware hub's wizard files, asked of the relay server:
     * /www/{firmware}-{language}/kit/(KitDevice | wizard_{pkKitDevice}).json; its KitDevice.json is
     * the whole catalogue (the app keeps the kit devices of the protocols the hub serves).
     */
    static final String LEGACY_PATH = "/www/";
    private static final Pattern LEGACY_FILE = Pattern.compile("/www/[^/]+/kit/(?:KitDevice|wizard_([^/.]+))\\.json");

    MockResponse handle(RecordedRequest request) {
        Matcher legacy = LEGACY_FILE.matcher(request.getRequestUrl().encodedPath());
        if ("GET".equals(request.getMethod()) && legacy.matches()) {
            if (legacy.group(1) == null) return json(catalogue(null));
            String[] device = device(legacy.group(1));
            return device == null ? notFound() : json(wizard(device));
        }
        Matcher m = FILE.matcher(request.getRequestUrl().encodedPath());
        if (!"GET".equals(request.getMethod()) || !m.matches()) return notFound();
        String protocol = m.group(2);
        if (m.group(4) != null) {
            String[] device = device(m.group(4));
            return device == null || (protocol != null && !protocol.equals(device[5])) ? notFound() : json(wizard(device));
        }
        if (m.group(3).equals("kits/Kits")) return json(WizardStarterKits.kits(DEVICES));
        return json(catalogue(protocol));
    }

    /** The categories and kit devices of one protocol (all of them without one, as v2 asks). */
    private static JsonNode catalogue(String protocol) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ArrayNode categories = o.putArray("DeviceWizardCategory");
        ArrayNode devices = o.putArray("KitDevice");
        for (String[] d : DEVICES) {
            if (protocol != null && !protocol.equals(d[5])) continue;
            ObjectNode device = devices.addObject().put("PK_KitDevice", d[0]).put("Manufacturer", d[1]).put("Model", d[2])
                    .put("PK_DeviceWizardCategory", d[4]).put("Protocol", d[5]).put("DeviceFile", d[6]);
            if (d[0].equals(PLUGIN_DEVICE)) device.put("Plugin", PLUGIN);
            text(device.putObject("Name"), d[0].equals("1") ? "kitdevice_1" : "kitdevice_" + d[0], d[3]);
            for (String[] c : CATEGORIES) {
                if (c[0].equals(d[4]) && !categories.toString().contains("\"" + c[1] + "\"")) {
                    categories.addObject().put("PK_DeviceWizardCategory", c[0]).put("LS_DeviceWizardCategory", c[1]);
                }
            }
        }
        return o;
    }

    /**
     * A device's wizard: get it ready (Next), put the hub in inclusion (Start; the pairing step,
     * the last counted one), then name the device the hub added (template 3; Done saves the name).
     */
    private static JsonNode wizard(String[] device) {
        if ("99".equals(device[5])) return cloudWizard(device);
        if ("WC-700".equals(device[2])) return wifiQrWizard(device);
        if ("HC-1000".equals(device[2])) return accessPointWizard(device);
        if (PLUGIN_DEVICE.equals(device[0])) return pluginWizard(device);
        if ("7".equals(device[5])) return txIdWizard(device);
        if ("4".equals(device[5])) return discoveryWizard(device);
        if ("1048".equals(device[0])) return cameraSearchWizard(device);
        if ("IC-500".equals(device[2])) return ipCameraWizard(device);
        ObjectNode o = CloudState.JSON.createObjectNode().put("category_id", device[4]);
        ObjectNode wizard = o.putObject("wizard").put("name", device[3]).put("countable_steps", 3).put("delete_step", 0);
        ArrayNode steps = wizard.putArray("steps");
        ObjectNode prepare = step(steps, 1, 1, "Get your " + device[3] + " ready",
                "Power the " + device[3] + " on within reach of the hub.");
        button(prepare, 1, "Next", "navigation", "action_go_to_step", "2");
        ObjectNode pair = step(steps, 2, 1, "Pair your " + device[3],
                "Tap Start, then press the " + device[3] + "'s button once.");
        button(pair, 1, "Start", "gateway", "include_mode", "");
        ObjectNode name = step(steps, 3, 3, "Name your " + device[3], "The hub added your " + device[3] + ".");
        button(name, 1, "Done", "navigation", "action_exit_wizard", "-1");
        return o;
    }

    /** A cloud device's wizard (protocol 99): link its account on the hub's authorisation page (template 20). */
    private static JsonNode cloudWizard(String[] device) {
        ObjectNode o = CloudState.JSON.createObjectNode().put("category_id", device[4]);
        ObjectNode wizard = o.putObject("wizard").put("name", device[3]).put("countable_steps", 1).put("delete_step", 0);
        ObjectNode link = step(wizard.putArray("steps"), 1, 20, "Link your " + device[3], "Sign in to allow the hub to reach it.");
        button(link, 1, "Done", "navigation", "action_exit_wizard", "-1");
        return o;
    }

    /**
     * A Wi-Fi camera's wizard: the phone's network and its password make a QR code (template 703),
     * which the next step shows for the camera to read (its image named generatedCameraQR).
     */
    private static JsonNode wifiQrWizard(String[] device) {
        ObjectNode o = CloudState.JSON.createObjectNode().put("category_id", device[4]);
        ObjectNode wizard = o.putObject("wizard").put("name", device[3]).put("countable_steps", 2).put("delete_step", 0);
        ArrayNode steps = wizard.putArray("steps");
        ObjectNode network = step(steps, 1, 703, "Connect your " + device[3], "Type the password of your Wi-Fi network.");
        button(network, 1, "Show code", "navigation", "action_generate_qr_image", "2");
        ObjectNode code = step(steps, 2, 1, "Show the code to your " + device[3], "Hold the phone in front of its lens.");
        code.putArray("images").addObject().put("static_group", 1).put("group_image", "generatedCameraQR.png").put("type", "image");
        button(code, 1, "Done", "navigation", "action_exit_wizard", "-1");
        return o;
    }

    /**
     * A HikVision camera's wizard: the phone joins the camera's own access point, the camera's list of
     * home networks is shown (template 30; step 2, where its errors send the wizard back), and the
     * network picked with its key is handed to the camera.
     */
    private static JsonNode accessPointWizard(String[] device) {
        ObjectNode o = CloudState.JSON.createObjectNode().put("category_id", device[4]);
        ObjectNode wizard = o.putObject("wizard").put("name", device[3]).put("countable_steps", 3).put("delete_step", 0);
        ArrayNode steps = wizard.putArray("steps");
        ObjectNode join = step(steps, 1, 1, "Join your " + device[3] + "'s Wi-Fi", "Connect the phone to the camera's network.");
        button(join, 1, "Next", "navigation", "action_go_to_step", "2");
        step(steps, 2, 30, "Choose a network for your " + device[3], "Pick your home Wi-Fi and type its key.");
        ObjectNode done = step(steps, 3, 1, "Your " + device[3] + " is joining your Wi-Fi", "Its light turns blue once it is on.");
        button(done, 1, "Done", "navigation", "action_exit_wizard", "-1");
        return o;
    }

    /** A plugin device's wizard: Install has the hub install the device's plugin (template 5), then the wizard ends. */
    private static JsonNode pluginWizard(String[] device) {
        ObjectNode o = CloudState.JSON.createObjectNode().put("category_id", device[4]);
        ObjectNode wizard = o.putObject("wizard").put("name", device[3]).put("countable_steps", 2).put("delete_step", 0);
        ArrayNode steps = wizard.putArray("steps");
        ObjectNode install = step(steps, 1, 5, "Install the " + device[3] + " plugin", "The hub downloads and installs it.");
        button(install, 1, "Install", "install_plugin", "action_go_to_step", "2");
        ObjectNode done = step(steps, 2, 1, "The " + device[3] + " plugin is installing", "Its device appears on the hub when it is done.");
        button(done, 1, "Done", "navigation", "action_exit_wizard", "-1");
        return o;
    }

    /** A 2GIG sensor's wizard (protocol 7): scan the TX id on its label (template 9), then name it. */
    private static JsonNode txIdWizard(String[] device) {
        ObjectNode o = CloudState.JSON.createObjectNode().put("category_id", device[4]);
        ObjectNode wizard = o.putObject("wizard").put("name", device[3]).put("countable_steps", 2).put("delete_step", 0);
        ArrayNode steps = wizard.putArray("steps");
        ObjectNode scan = step(steps, 1, 9, "Scan the code on your " + device[3], "The TX id is on the label inside its cover.");
        button(scan, 1, "Add", "gateway", "include_mode_lprf", "");
        ObjectNode name = step(steps, 2, 3, "Name your " + device[3], "The hub added your " + device[3] + ".");
        button(name, 1, "Done", "navigation", "action_exit_wizard", "-1");
        return o;
    }

    /** A LAN device's wizard (protocol 4): the hub looks for it on the network (template 55), then it is named. */
    private static JsonNode discoveryWizard(String[] device) {
        ObjectNode o = CloudState.JSON.createObjectNode().put("category_id", device[4]);
        ObjectNode wizard = o.putObject("wizard").put("name", device[3]).put("countable_steps", 2).put("delete_step", 0);
        ArrayNode steps = wizard.putArray("steps");
        step(steps, 1, 55, "Looking for your " + device[3], "Keep it powered on and connected to your Wi-Fi.");
        ObjectNode name = step(steps, 2, 3, "Name your " + device[3], "The hub added your " + device[3] + ".");
        button(name, 1, "Done", "navigation", "action_exit_wizard", "-1");
        return o;
    }

    /**
     * A camera's wizard whose kit id the app knows as a VistaCam 1200: the hub searches the network
     * for it (template 7), then it is named.
     */
    private static JsonNode cameraSearchWizard(String[] device) {
        ObjectNode o = CloudState.JSON.createObjectNode().put("category_id", device[4]);
        ObjectNode wizard = o.putObject("wizard").put("name", device[3]).put("countable_steps", 2).put("delete_step", 0);
        ArrayNode steps = wizard.putArray("steps");
        // a camera step shows its headline and images only: no text
        step(steps, 1, 7, "Searching for your " + device[3], "").putArray("text_content");
        ObjectNode name = step(steps, 2, 3, "Name your " + device[3], "The hub added your " + device[3] + ".");
        button(name, 1, "Done", "navigation", "action_exit_wizard", "-1");
        return o;
    }

    /**
     * An IP camera's wizard: once it is on the network, its address and login are typed into the
     * camera form (template 60; the hub tests them and adds the camera, which is then named), or
     * "Add manually" lists the addresses the hub saw on the network (camera_manual_install).
     */
    private static JsonNode ipCameraWizard(String[] device) {
        ObjectNode o = CloudState.JSON.createObjectNode().put("category_id", device[4]);
        ObjectNode wizard = o.putObject("wizard").put("name", device[3]).put("countable_steps", 2).put("delete_step", 0);
        ArrayNode steps = wizard.putArray("steps");
        ObjectNode ready = step(steps, 1, 1, "Get your " + device[3] + " ready", "Connect it to your home network.");
        button(ready, 1, "Next", "navigation", "action_go_to_step", "2");
        button(ready, 2, "Add manually", "navigation", "camera_manual_install", "");
        step(steps, 2, 60, "Add your " + device[3], "Type its address and login.");
        return o;
    }

    private static ObjectNode step(ArrayNode steps, int id, int template, String headline, String text) {
        ObjectNode step = steps.addObject().put("id", id).put("step_count", id).put("reset_step", 0).put("template", template);
        text(step.putObject("step_headline"), "", headline);
        ObjectNode content = step.putArray("text_content").addObject().put("static_group", 1).put("group_type", "text").put("target", "");
        text(content.putArray("group_text").addObject(), "", text);
        step.putArray("buttons");
        return step;
    }

    private static void button(ObjectNode step, int id, String label, String commandType, String action, String argument) {
        ObjectNode button = ((ArrayNode) step.get("buttons")).addObject().put("button_id", id);
        text(button.putObject("label"), "", label);
        ObjectNode command = button.putArray("button_command").addObject().put("command_type", commandType);
        command.putObject("action").put("blocking", false).put("type", action).put("argument", argument);
    }

    private static void text(ObjectNode node, String langTag, String text) {
        node.put("lang_tag", langTag).put("text", text);
    }

    /** The IP cameras of the catalogue (protocol 0, a camera device file). */
    static java.util.List<String[]> cameras() {
        java.util.List<String[]> cameras = new java.util.ArrayList<>();
        for (String[] d : DEVICES) if ("0".equals(d[5]) && "D_DigitalSecurityCamera1.xml".equals(d[6])) cameras.add(d);
        return cameras;
    }

    private static String[] device(String pkKitDevice) {
        for (String[] d : DEVICES) if (d[0].equals(pkKitDevice)) return d;
        return null;
    }

    private static MockResponse json(JsonNode body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json").setBody("{\"Error\":\"Not found\"}");
    }
}
