// Stand-in for the additional-services server (v1/list, v1/services/status, v1/tos): the services
// it offers with their plans, and each account's state in them. It takes no payment, so no account
// holds a paid service unless a test's own call pays (StandInServer.payForService). Not the vendor's code.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The services the stand-in offers (MSPServiceID -> service) and their plans, fixed at construction;
 * the accounts' states in them, read and changed under the cloud state's lock.
 */
final class ServicesCatalog {

    /** AdditionalServiceState numbers the app reads. */
    static final int AVAILABLE = 0;
    static final int PENDING_USER = 3;
    static final int ACTIVE = 5;
    /** The monitoring service, which the rapid-response endpoints serve once it is paid for. */
    static final long MONITORING = 1;

    final Map<Long, ObjectNode> services = new LinkedHashMap<>();
    final Map<Long, ArrayNode> plans = new LinkedHashMap<>();
    /** PK_Account -> MSPServiceID -> state; absent = available (not paid for). */
    private final Map<Long, Map<Long, Integer>> states = new LinkedHashMap<>();
    /** PK_Account -> MSPServiceID -> when it was paid for (epoch seconds). */
    private final Map<Long, Map<Long, Long>> paidAt = new LinkedHashMap<>();

    ServicesCatalog() {
        offer(1, "Monitoring", "Professional monitoring of the hub's alarms", "US,CA",
                new Object[][]{{"Monitoring monthly", "monitoring-monthly", 9.99, "month"}, {"Monitoring yearly", "monitoring-yearly", 99.0, "year"}});
        offer(2, "Video storage", "Camera recordings kept in the cloud", "",
                new Object[][]{{"Video storage monthly", "video-storage-monthly", 4.99, "month"}});
        // the bundle the welcome screen offers by default (its service 4)
        offer(4, "Energy bundle", "Energy plan with the hub's services", "US",
                new Object[][]{{"Energy bundle monthly", "energy-bundle-monthly", 14.99, "month"}});
    }

    private void offer(long id, String name, String detail, String countries, Object[][] bundles) {
        ObjectNode s = CloudState.JSON.createObjectNode().put("MSPServiceName", name).put("MSPServiceID", id).put("BillingPlanPermission", 1);
        s.putObject("ShortDescription").put("Name", name).put("ShortDetail", detail).put("Description", detail)
                .put("PK_Service", Long.toString(id)).put("ServicePermission", 1).put("AllowedCountries", countries);
        s.putObject("LongDescription").put("Name", name).put("ShortDetail", detail).put("Description", detail);
        services.put(id, s);
        ArrayNode p = CloudState.JSON.createArrayNode();
        for (Object[] b : bundles) {
            ObjectNode plan = p.addObject().put("msp_bundle_name", (String) b[0]).put("msp_stripe_plan_id", (String) b[1])
                    .put("msp_stripe_amount", (Double) b[2]).put("msp_stripe_currency", "usd");
            plan.putObject("legacy_data").put("CyclePeriod", (String) b[3]).putObject("Description")
                    .put("mobile_android", b[0] + ", billed every " + b[3]).put("billing_plan_extra_title", "");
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

    /** A payment made outside the stand-in (a test's own call): the service waits for the user's configuration. */
    void pay(long account, long serviceId) {
        if (!services.containsKey(serviceId)) throw new IllegalArgumentException("No service " + serviceId);
        states.computeIfAbsent(account, a -> new LinkedHashMap<>()).put(serviceId, PENDING_USER);
        paidAt.computeIfAbsent(account, a -> new LinkedHashMap<>()).put(serviceId, System.currentTimeMillis() / 1000);
    }

    boolean paidFor(long account, long serviceId) {
        int state = states.getOrDefault(account, Map.of()).getOrDefault(serviceId, AVAILABLE);
        return state == PENDING_USER || state == ACTIVE;
    }

    /** The user configured a paid service (e.g. the monitored site): it is active now. */
    void activate(long account, long serviceId) {
        states.computeIfAbsent(account, a -> new LinkedHashMap<>()).put(serviceId, ACTIVE);
    }

    /** The account's state in each service ("AdditionalServices" of v1/services/status/account). */
    void statusOf(long account, ObjectNode additionalServices) {
        for (ObjectNode s : services.values()) {
            String id = s.path("MSPServiceID").asText();
            int state = states.getOrDefault(account, Map.of()).getOrDefault(s.path("MSPServiceID").asLong(), AVAILABLE);
            ObjectNode status = additionalServices.putObject(id).put("id", id).put("state", state).put("plan", "")
                    .put("service_name", s.path("MSPServiceName").asText()).put("msp_service_id", s.path("MSPServiceID").asLong());
            Long paid = paidAt.getOrDefault(account, Map.of()).get(s.path("MSPServiceID").asLong());
            if (paid != null) paidPlan(status, account, plans.get(s.path("MSPServiceID").asLong()).get(0), paid);
            status.putObject("trial").put("active", false);
            status.putArray("upgrades_to").addObject().put("plan", "false");
            status.putArray("downgrades_to").addObject().put("plan", "false");
        }
    }

    /** The plan a paid service runs on (its first plan): its price, cycle and period, dated as the app reads them (MM/dd/yyyy). */
    private static void paidPlan(ObjectNode status, long account, com.fasterxml.jackson.databind.JsonNode plan, long paid) {
        String cycle = plan.path("legacy_data").path("CyclePeriod").asText();
        long end = paid + ("year".equals(cycle) ? 365L : 30L) * 24 * 3600;
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US);
        day.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        status.put("plan", plan.path("msp_stripe_plan_id").asText()).put("plan_name", plan.path("msp_bundle_name").asText())
                .put("billingCycle", cycle).put("currency", plan.path("msp_stripe_currency").asText())
                .put("totalAmount", plan.path("msp_stripe_amount").asDouble())
                .put("subscription_id", "sub_" + account + "_" + status.path("msp_service_id").asLong())
                .put("purchaseDate", paid).put("renewalDate", paid).put("currentPeriodEnd", end)
                .put("ff_purchaseDate", day.format(new java.util.Date(paid * 1000))).put("ff_renewalDate", day.format(new java.util.Date(paid * 1000)))
                .put("ff_currentPeriodEnd", day.format(new java.util.Date(end * 1000)));
    }
}
