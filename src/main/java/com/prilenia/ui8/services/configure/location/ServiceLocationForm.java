/*
 * Mutable holder for the service location form values, converted to and from ServiceLocationData.
 * Setters return this so calls chain. build makes a ServiceLocationData from the current values,
 * and fillFrom copies every field of an existing one back in, including the paired state and
 * timezone codes.
 */
package com.prilenia.ui8.services.configure.location;

import java.util.List;

public class ServiceLocationForm {

    private String firstName;
    private String lastName;
    private String zipCode;
    private String timezone;
    /**
     * Timezone id kept next to its display name; only setTimezone writes it, always together with
     * the name.
     */
    private String timezoneId;
    private String address;
    private String address2;
    private String city;
    private String state;
    /**
     * Region code paired with the state name; only setState writes it, always together with the
     * name.
     */
    private String stateCode;
    private String county;
    private String crossStreet;
    private String specialInstructions;
    /**
     * Agency numbers; the presenter treats null and an empty list alike as no agencies.
     */
    private List<String> agencies;

    public ServiceLocationForm() {
    }

    public List<String> getAgencies() {
        return agencies;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    /**
     * Each call creates a new ServiceLocationData from the current field values, passed in
     * constructor argument order.
     */
    public ServiceLocationData build() {
        return new ServiceLocationData(firstName,
                lastName,
                zipCode,
                timezone,
                timezoneId,
                address,
                address2,
                city,
                state,
                stateCode,
                county,
                crossStreet,
                specialInstructions,
                agencies);
    }

    /**
     * Overwrites every field from data, nulls included, so the form ends up matching data exactly;
     * data itself must be non-null because its fields are read directly.
     */
    public ServiceLocationForm fillFrom(ServiceLocationData data) {
        return this.setAgencies(data.agencies)
                .setFirstName(data.firstName)
                .setLastName(data.lastName)
                .setZipCode(data.zipCode)
                .setTimezone(data.timezone, data.timezoneId)
                .setAddress(data.address)
                .setAddress2(data.address2)
                .setCity(data.city)
                .setState(data.state, data.stateCode)
                .setCounty(data.county)
                .setCrossStreet(data.crossStreet)
                .setSpecialInstructions(data.specialInstructions);
    }

    public ServiceLocationForm setAddress(String address) {
        this.address = address;
        return this;
    }

    public ServiceLocationForm setAddress2(String address2) {
        this.address2 = address2;
        return this;
    }

    public ServiceLocationForm setAgencies(List<String> agencies) {
        this.agencies = agencies;
        return this;
    }

    public ServiceLocationForm setCity(String city) {
        this.city = city;
        return this;
    }

    public ServiceLocationForm setCounty(String county) {
        this.county = county;
        return this;
    }

    public ServiceLocationForm setCrossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
        return this;
    }

    public ServiceLocationForm setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
        return this;
    }

    public ServiceLocationForm setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public ServiceLocationForm setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * Name and code go in as a pair, so neither can be changed alone; the presenter passes a null
     * code when no region matches.
     */
    public ServiceLocationForm setState(String state, String code) {
        this.state = state;
        this.stateCode = code;
        return this;
    }

    public ServiceLocationForm setTimezone(String timezone, String id) {
        this.timezone = timezone;
        this.timezoneId = id;
        return this;
    }

    public ServiceLocationForm setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }
}
