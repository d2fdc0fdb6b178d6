// Stand-in for the api cloud's "get_user_limits" call: what the account's plan lets it have (global
// scenes, their actions and triggers, dashboards, voice integrations) and how many scenes its hubs
// hold. The stand-in takes no payment, so every account is on the free plan and its limits hold.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

final class CloudUserLimits {

    static final String CALL = "get_user_limits";

    /** The free plan's maxima, by limit name. */
    private static final Object[][] FREE_PLAN = {{"global_scenes", 10}, {"global_scenes_actions", 10}, {"global_scenes_triggers", 5},
            {"dashboards", 1}, {"integration_voi_link_limit", 1}, {"virtual_devices", 5}};

    private CloudUserLimits() {
    }

    /** {"data": {"limits": {name: {max, total, unlimited}}}} for the user's account. */
    static ObjectNode answer(ObjectNode envelope, CloudState cloud, CloudState.User user) {
        int scenes = 0;
        for (CloudState.Controller c : cloud.controllersOf(user.account)) {
            if (c.hub != null) {
                synchronized (c.hub) {
                    scenes += c.hub.scenes.size();
                }
            }
        }
        ObjectNode limits = envelope.putObject("data").putObject("limits");
        for (Object[] limit : FREE_PLAN) {
            limits.putObject((String) limit[0]).put("max", (Integer) limit[1]).put("unlimited", 0)
                    .put("total", "global_scenes".equals(limit[0]) ? scenes : 0);
        }
        envelope.put("status", "1");
        return envelope;
    }
}
