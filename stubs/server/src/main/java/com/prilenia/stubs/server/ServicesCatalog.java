// Stand-in for the additional-services server (v1/list, v1/services/status, v1/tos): the services
// it offers with their plans, and each account's state in them. It takes no payment, so no account
// holds a paid service. Not the vendor's code.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;

/** The services the stand-in offers (MSPServiceID -> service) and their plans; synchronized on the cloud state. */
final class ServicesCatalog {

    /** AdditionalServiceState numbers the app reads. */
    static final int AVAILABLE = 0;

    final Map<Long, ObjectNode> services = new LinkedHashMap<>();
    final Map<Long, ArrayNode> plans = new LinkedHashMap<>();

    ServicesCatalog() {
        offer(1, "Monitoring", "Professional monitoring of the hub's alarms", "US,CA",
                new Object[][]{{"Monitoring monthly", "monitoring-monthly", 9.99}, {"Monitoring yearly", "monitoring-yearly", 99.0}});
        offer(2, "Video storage", "Camera recordings kept in the cloud", "",
                new Object[][]{{"Video storage monthly", "video-storage-monthly", 4.99}});
    }

    private void offer(long id, String name, String detail, String countries, Object[][] bundles) {
        ObjectNode s = CloudState.JSON.createObjectNode().put("MSPServiceName", name).put("MSPServiceID", id).put("BillingPlanPermission", 1);
        s.putObject("ShortDescription").put("Name", name).put("ShortDetail", detail).put("Description", detail)
                .put("PK_Service", Long.toString(id)).put("ServicePermission", 1).put("AllowedCountries", countries);
        s.putObject("LongDescription").put("Name", name).put("ShortDetail", detail).put("Description", detail);
        services.put(id, s);
        ArrayNode p = CloudState.JSON.createArrayNode();
        for (Object[] b : bundles) {
            p.addObject().put("msp_bundle_name", (String) b[0]).put("msp_stripe_plan_id", (String) b[1])
                    .put("msp_stripe_amount", (Double) b[2]).put("msp_stripe_currency", "usd");
        }
        plans.put(id, p);
    }

    /** v1/list/services: every service offered. */
    ArrayNode list() {
        ArrayNode a = CloudState.JSON.createArrayNode();
        services.values().forEach(s -> a.add(s.deepCopy()));
        return a;
    }

    /** v1/list/bundles/service/{id}: the plans of one service. */
    ArrayNode plansOf(long serviceId) {
        ArrayNode p = plans.get(serviceId);
        if (p == null) throw new IllegalArgumentException("No service " + serviceId);
        return p.deepCopy();
    }

    /** v1/tos/{id}: the terms of one service. */
    ObjectNode termsOf(long serviceId) {
        ObjectNode s = services.get(serviceId);
        if (s == null) throw new IllegalArgumentException("No service " + serviceId);
        return CloudState.JSON.createObjectNode().put("msp_service_id", serviceId)
                .put("tos", "Terms of " + s.path("MSPServiceName").asText() + " at the stand-in: no payment is taken.").put("last_update", 0);
    }

    /** The account's state in each service ("AdditionalServices" of v1/services/status/account): nothing paid, all available. */
    void statusOf(ObjectNode additionalServices) {
        for (ObjectNode s : services.values()) {
            String id = s.path("MSPServiceID").asText();
            ObjectNode status = additionalServices.putObject(id).put("id", id).put("state", AVAILABLE).put("plan", "")
                    .put("service_name", s.path("MSPServiceName").asText()).put("msp_service_id", s.path("MSPServiceID").asLong());
            status.putObject("trial").put("active", false);
            status.putArray("upgrades_to").addObject().put("plan", "false");
            status.putArray("downgrades_to").addObject().put("plan", "false");
        }
    }
}
