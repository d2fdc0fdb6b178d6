/*
 * Immutable model of one service entry, filled by Jackson through the constructor's capitalised
 * JSON keys, that links the service's identity and plan permission to its short and long
 * descriptions.
 */
package com.lordemex.data.service.mios.models.services.list;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of the additional services list (v1/list/services).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Service {
    public final String mspServiceName;
    /**
     * Primitive, so with Jackson's default settings a missing or null MSPServiceID becomes 0
     * rather than null; the same holds for billingPlanPermission.
     */
    public final long mspServiceId;
    public final int billingPlanPermission;
    public final ShortDescription shortDescription;
    public final LongDescription longDescription;

    public Service(
            @JsonProperty("MSPServiceName") String mspServiceName,
            @JsonProperty("MSPServiceID") long mspServiceId,
            @JsonProperty("BillingPlanPermission") int billingPlanPermission,
            @JsonProperty("ShortDescription") ShortDescription shortDescription,
            @JsonProperty("LongDescription") LongDescription longDescription) {
        this.mspServiceName = mspServiceName;
        this.mspServiceId = mspServiceId;
        this.billingPlanPermission = billingPlanPermission;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
    }
}
