/*
 * Holds one agency's number, type and name. Jackson reads them through the constructor from
 * "AgencyNum", "AgencyType" and "Name", and ignores other fields.
 */
package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An emergency agency serving a postal code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AgencyDetails {
    public final String agencyNum;
    public final String agencyType;
    public final String name;

    /**
     * A key missing from the JSON leaves its field null.
     */
    public AgencyDetails(@JsonProperty("AgencyNum") String agencyNum,
                         @JsonProperty("AgencyType") String agencyType,
                         @JsonProperty("Name") String name) {
        this.agencyNum = agencyNum;
        this.agencyType = agencyType;
        this.name = name;
    }
}
