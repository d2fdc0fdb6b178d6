// Stand-in: an old-firmware hub's system scripts reached through the legacy relay (cgi-bin/cmh/*.sh
// under relay/relay/relay/device/{pk}/, the secure unit one also under session/{key}/): sysinfo.sh
// (the hub's system information, from its state) and services.sh?service=secure_unit (turns the
// hub's secure unit mode on or off); its upgrade scripts are LegacyFirmware's. Not the vendor's firmware.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.regex.Pattern;

/** One old-firmware hub's system state and the scripts that read and change it. */
final class LegacyHubSystem {

    /** relay/relay/relay/device/{pk}/[session/{key}/]cgi-bin/cmh/{script}.sh */
    static final Pattern PATH = Pattern.compile("/relay/relay/relay/device/([^/]+)/(?:session/[^/]+/)?cgi-bin/cmh/(\\w+)\\.sh");

    private final CloudState.Controller controller;
    final LegacyFirmware firmware = new LegacyFirmware();
    private boolean secureUnit;

    LegacyHubSystem(CloudState.Controller controller) {
        this.controller = controller;
    }

    /** The script's answer (JSON or text); IllegalArgumentException for a script or service it does not have. */
    synchronized String run(String script, Map<String, String> p) {
        switch (script) {
            case "sysinfo": {
                ObjectNode o = CloudState.JSON.createObjectNode();
                o.put("installation_number", controller.pkDevice).put("hwaddr", controller.mac).put("platform", "Sercomm G450")
                        .put("firmware_version", firmware.version()).put("secure_unit", secureUnit ? "1" : "0").put("remote_only", "0")
                        .put("timezone", "UTC").put("ui_language", "en");
                return o.toString();
            }
            case "services": {
                if (!"secure_unit".equals(p.get("service"))) throw new IllegalArgumentException("No service " + p.get("service"));
                String state = p.getOrDefault("state", "");
                if (!state.equals("enable") && !state.equals("disable")) throw new IllegalArgumentException("state is enable or disable");
                secureUnit = state.equals("enable");
                return "OK";
            }
            default: return firmware.run(script, p);
        }
    }

    /** Whether the hub's secure unit mode is on, for checks in tests. */
    synchronized boolean secureUnit() {
        return secureUnit;
    }
}
