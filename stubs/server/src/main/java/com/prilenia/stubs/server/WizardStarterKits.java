// Stand-in for the starter kits of the vendor's downloads server (atom32 .../wizard/kits/Kits.json).
// Not the vendor's kits: one kit made from the stand-in catalogue's own devices, so the answer
// follows the catalogue.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** The starter kit: one of each Z-Wave device of the catalogue that has a device file. */
final class WizardStarterKits {

    private WizardStarterKits() {
    }

    /** devices: PK_KitDevice, Manufacturer, Model, Name, PK_DeviceWizardCategory, Protocol, DeviceFile. */
    static JsonNode kits(String[][] devices) {
        ObjectNode o = CloudState.JSON.createObjectNode();
        ObjectNode kit = o.putArray("Kits").addObject().put("PK_Kit", "1");
        ArrayNode kitDevices = kit.putArray("Devices");
        for (String[] d : devices) {
            if (!"1".equals(d[5]) || d[6] == null) continue;
            ObjectNode device = kitDevices.addObject().put("Qty", 1).put("PK_KitDevice", d[0]).put("Manufacturer", d[1])
                    .put("Model", d[2]).put("PK_DeviceWizardCategory", d[4]).put("Protocol", d[5]).put("DeviceFile", d[6]);
            device.putObject("Name").put("lang_tag", "kitdevice_" + d[0]).put("text", d[3]);
        }
        return o;
    }
}
