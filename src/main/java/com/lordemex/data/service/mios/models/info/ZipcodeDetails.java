/*
 * Holds one postal-code autocomplete match as six string fields read from capitalised JSON keys,
 * and renders all of them in toString.
 */
package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ZipcodeDetails {
    public final String zipSelect;
    public final String zipSelectDescription;
    public final String city;
    public final String county;
    public final String state;
    public final String postalCode;

    /**
     * Jackson binds each value by the JsonProperty name on these parameters. The class does not
     * ignore unknown keys, so an extra key in the response fails binding unless the mapper is
     * configured to ignore such keys.
     */
    public ZipcodeDetails(@JsonProperty("ZipSelect") final String zipSelect,
                          @JsonProperty("ZipSelectDescription") final String zipSelectDescription,
                          @JsonProperty("City") final String city,
                          @JsonProperty("County") final String county,
                          @JsonProperty("State") final String state,
                          @JsonProperty("PostalCode") final String postalCode) {
        this.zipSelect = zipSelect;
        this.zipSelectDescription = zipSelectDescription;
        this.city = city;
        this.county = county;
        this.state = state;
        this.postalCode = postalCode;
    }

    @Override
    public String toString() {
        // Quotes each string, so a null field prints as the word null inside quotes, e.g.
        // city='null'.
        return "ZipcodeDetails{" +
                "zipSelect='" + zipSelect + '\'' +
                ", zipSelectDescription='" + zipSelectDescription + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", state='" + state + '\'' +
                ", postalCode='" + postalCode + '\'' +
                '}';
    }
}
