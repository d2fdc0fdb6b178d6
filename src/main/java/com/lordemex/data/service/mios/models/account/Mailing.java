/*
 * Holds a mailing address that Jackson reads from and writes to JSON. The annotated constructor
 * fills the named fields. Any key it does not map goes to setAdditionalProperty, which stores it
 * in a map, and getAdditionalProperties writes those pairs back as top-level keys, so unknown data
 * survives a round trip. equals and hashCode include that map, so two addresses differ whenever
 * their extra keys differ.
 */
package com.lordemex.data.service.mios.models.account;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Mailing address of a controller's owner; unknown JSON fields are kept in additionalProperties.
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "FirstName",
        "LastName",
        "Address1",
        "City",
        "State",
        "PostalCode"
})
public class Mailing {

    @JsonProperty("FirstName")
    public final String firstName;

    @JsonProperty("LastName")
    public final String lastName;

    @JsonProperty("Address1")
    public final String address1;

    @JsonProperty("City")
    public final String city;

    @JsonProperty("State")
    public final String state;

    @JsonProperty("PostalCode")
    public final String postalCode;

    // Boxed, so an absent PK_Country stays null and, under NON_NULL, is left out of the output;
    // PK_Country and Country are not in the declared order, so they are written after the six
    // listed keys.
    @JsonProperty("PK_Country")
    public final Long pkCountry;

    @JsonProperty("Country")
    public final String country;

    // Ignored as a named property, so the map is not written under its own key; the any-getter
    // emits its entries flat instead. It is created here and is final, so both constructors share
    // it and it starts empty.
    @JsonIgnore
    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonCreator
    public Mailing(@JsonProperty("FirstName") String firstName,
                   @JsonProperty("LastName") String lastName,
                   @JsonProperty("Address1") String address1,
                   @JsonProperty("City") String city,
                   @JsonProperty("State") String state,
                   @JsonProperty("PostalCode") String postalCode,
                   @JsonProperty("PK_Country") Long pkCountry,
                   @JsonProperty("Country") String country
    ) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.address1 = address1;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.pkCountry = pkCountry;
        this.country = country;
    }

    // Builds an address from code together with extra keys; the entries are copied into the
    // object's own map, and a null map is treated as empty.
    public Mailing(String firstName, String lastName, String address1, String city,
                   String state, String postalCode, Long pkCountry, String country, Map<String, Object> additionalProperties) {
        this(firstName, lastName, address1, city, state, postalCode, pkCountry, country);
        if (additionalProperties != null) {
            this.additionalProperties.putAll(additionalProperties);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because it compares getClass, a subclass instance never equals a Mailing.
        if (o == null || getClass() != o.getClass()) return false;

        Mailing mailing = (Mailing) o;

        // Extra keys are compared first, then each named field with a null-aware equals in which
        // two nulls match.
        if (additionalProperties != null ? !additionalProperties.equals(mailing.additionalProperties) : mailing.additionalProperties != null)
            return false;
        if (firstName != null ? !firstName.equals(mailing.firstName) : mailing.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(mailing.lastName) : mailing.lastName != null)
            return false;
        if (address1 != null ? !address1.equals(mailing.address1) : mailing.address1 != null)
            return false;
        if (city != null ? !city.equals(mailing.city) : mailing.city != null) return false;
        if (state != null ? !state.equals(mailing.state) : mailing.state != null) return false;
        if (postalCode != null ? !postalCode.equals(mailing.postalCode) : mailing.postalCode != null)
            return false;
        if (pkCountry != null ? !pkCountry.equals(mailing.pkCountry) : mailing.pkCountry != null)
            return false;
        return country != null ? country.equals(mailing.country) : mailing.country == null;

    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so changes made through it alter later
        // serialization, equals and hashCode.
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        // Starts from the map's hash, then mixes in each field as 31 * result plus its hash, with
        // 0 for null, over the same fields as equals.
        int result = additionalProperties != null ? additionalProperties.hashCode() : 0;
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (address1 != null ? address1.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (pkCountry != null ? pkCountry.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        return result;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each unmatched key; a repeated key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Lists the six address fields and the extra map; pkCountry and country are not shown.
        return "Mailing{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", address1='" + address1 + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
