/*
 * Wraps the "Regions" JSON array; a missing or null array becomes an empty list, so callers can
 * iterate without a null check.
 */
package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class RegionsResponse {
    @JsonProperty("Regions")
    public final List<Region> regions;

    public RegionsResponse(@JsonProperty("Regions") final List<Region> regions) {
        this.regions = regions == null ? new ArrayList<>() : regions;
    }
}
