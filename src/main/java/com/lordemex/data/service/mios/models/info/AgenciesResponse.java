package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The agencies found for a postal code; a missing list is empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AgenciesResponse {
    public final List<AgencyDetails> agencies;

    public AgenciesResponse(@JsonProperty("Agencies") List<AgencyDetails> agencies) {
        this.agencies = agencies != null ? agencies : new ArrayList<>();
    }
}
