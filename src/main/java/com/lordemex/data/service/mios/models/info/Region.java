/*
 * Models one region record from JSON. The four known keys come in through the constructor, and any
 * other key is kept in a side map so it is written back out when the object is serialized again.
 * NON_EMPTY leaves null and empty-string values out of the output, and the property order fixes
 * the order of the four known keys.
 */
package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({
        "PK_Region",
        "Name",
        "Code",
        "AMD1"
})
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class Region {
    public final String pKRegion;
    public final String name;
    public final String code;
    public final String aMD1;

    // Shared placeholder whose four fields are all empty strings; its additionalProperties map is
    // a single instance shared by everyone who uses EMPTY.
    public static final Region EMPTY = new Region("", "", "", "");

    @JsonCreator
    public Region(@JsonProperty(value = "PK_Region") final String pKRegion,
                  @JsonProperty(value = "Name") final String name,
                  @JsonProperty(value = "Code") final String code,
                  @JsonProperty(value = "AMD1") final String aMD1) {
        this.pKRegion = pKRegion;
        this.name = name;
        this.code = code;
        this.aMD1 = aMD1;
    }

    @JsonIgnore
    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns the live map, not a copy, so a caller's changes show up in this object and in its
    // JSON output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // With code "01" and name "North" this gives "(01)North"; a null code gives "" whatever
        // the name is.
        return code == null ? "" : "(" + code + ")" + name;
    }
}
