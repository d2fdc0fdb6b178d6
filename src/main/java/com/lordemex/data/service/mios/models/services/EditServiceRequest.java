/*
 * Builds the JSON body for editing gateways, shaped like the activation request with one addition:
 * each Address also carries a TransmitterCode. A caller sets values on an AddressBuilder, calls
 * createAddress, and wraps the Address list in a Request written under "Gateways". Address itself
 * sets status "I", alarm flag false, an empty device type and site type "R", and copies State into
 * Region. Contact and Agency here are types of their own, so lists built for the activation
 * request cannot be passed in without rebuilding them.
 */
package com.lordemex.data.service.mios.models.services;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class EditServiceRequest {
    /**
     * Contact entry for the Contacts list; every instance made by this constructor has PhoneType
     * "C", and unlike the emergency-contact model it has no ContactNum.
     */
    public static class Contact {
        @JsonProperty("PhoneType")
        public final String phoneType;
        @JsonProperty("FirstName")
        public final String firstName;
        @JsonProperty("LastName")
        public final String lastName;
        @JsonProperty("Phone")
        public final String phone;
        @JsonProperty("PIN")
        public final String pin;

        public Contact(
                @JsonProperty("FirstName") String firstName,
                @JsonProperty("LastName") String lastName,
                @JsonProperty("Phone") String phone,
                @JsonProperty("PIN") String pin) {
            this.phoneType = "C";
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
            this.pin = pin;
        }
    }

    /**
     * Single-field holder written as an object with one AgencyNum key inside Agencies.
     */
    public static class Agency {
        @JsonProperty("AgencyNum")
        public final String agencyNum;

        public Agency(@JsonProperty("AgencyNum") String agencyNum) {
            this.agencyNum = agencyNum;
        }
    }

    /**
     * Collects fourteen optional values; setters return this for chaining, and any value not set
     * reaches Address as null, which NON_NULL then leaves out of the JSON.
     */
    public static class AddressBuilder {
        private String state;
        private String crossStreet;
        private List<Agency> agencies;
        private String postalCode;
        private String address1;
        private String address2;
        private String county;
        private String siteName;
        private String pkDevice;
        private String city;
        private List<Contact> contacts;
        private String timezoneNum;
        private String directions;
        private String transmitterCode;

        /**
         * Argument order must match the Address constructor exactly, with transmitterCode last;
         * since several neighbouring parameters are Strings, a misordering would compile and move
         * values to the wrong keys.
         */
        public Address createAddress() {
            return new Address(state, crossStreet, agencies, postalCode, address1, address2, county,
                    siteName, pkDevice, city, contacts, timezoneNum, directions, transmitterCode);
        }

        public AddressBuilder setAddress1(String address1) {
            this.address1 = address1;
            return this;
        }

        public AddressBuilder setAddress2(String address2) {
            this.address2 = address2;
            return this;
        }

        /**
         * Keeps the caller's list reference, so the Address and the caller share one list; changes
         * made to it before serialization appear in the JSON.
         */
        public AddressBuilder setAgencies(List<Agency> agencies) {
            this.agencies = agencies;
            return this;
        }

        public AddressBuilder setCity(String city) {
            this.city = city;
            return this;
        }

        public AddressBuilder setContacts(List<Contact> contacts) {
            this.contacts = contacts;
            return this;
        }

        public AddressBuilder setCounty(String county) {
            this.county = county;
            return this;
        }

        public AddressBuilder setCrossStreet(String crossStreet) {
            this.crossStreet = crossStreet;
            return this;
        }

        public AddressBuilder setDirections(String directions) {
            this.directions = directions;
            return this;
        }

        public AddressBuilder setPkDevice(String pkDevice) {
            this.pkDevice = pkDevice;
            return this;
        }

        public AddressBuilder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public AddressBuilder setSiteName(String siteName) {
            this.siteName = siteName;
            return this;
        }

        public AddressBuilder setState(String state) {
            this.state = state;
            return this;
        }

        public AddressBuilder setTimezoneNum(String timezoneNum) {
            this.timezoneNum = timezoneNum;
            return this;
        }

        /**
         * The only setter not present in the activation builder; leaving it unset omits
         * TransmitterCode from the Address JSON.
         */
        public AddressBuilder setTransmitterCode(String transmitterCode) {
            this.transmitterCode = transmitterCode;
            return this;
        }
    }

    /**
     * Null fields are skipped on output, but the four fixed fields are always present because they
     * are never null; DeviceType is written as an empty string.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Address {
        //our fixed values
        @JsonProperty("SiteStatus")
        public final String siteStatus;
        @JsonProperty("AlarmFlag")
        public final boolean alarmFlag;
        @JsonProperty("DeviceType")
        public final String deviceType;
        @JsonProperty("SiteType")
        public final String siteType;
        //end our fixed values
        @JsonProperty("State")
        public final String state;
        @JsonProperty("Region")
        public final String region;
        @JsonProperty("CrossStreet")
        public final String crossStreet;
        @JsonProperty("Agencies")
        public final List<Agency> agencies;
        @JsonProperty("PostalCode")
        public final String postalCode;
        @JsonProperty("Address1")
        public final String address1;
        @JsonProperty("Address2")
        public final String address2;
        @JsonProperty("County")
        public final String county;
        @JsonProperty("SiteName")
        public final String siteName;
        @JsonProperty("PK_Device")
        public final String pkDevice;
        @JsonProperty("City")
        public final String city;
        @JsonProperty("Contacts")
        public final List<Contact> contacts;
        @JsonProperty("TimeZoneNum")
        public final String timezoneNum;
        @JsonProperty("Directions")
        public final String directions;
        @JsonProperty("TransmitterCode")
        public final String transmitterCode;

        /**
         * Positional constructor without parameter annotations, called by createAddress in the
         * builder.
         */
        public Address(String state, String crossStreet, List<Agency> agencies, String postalCode,
                       String address1, String address2, String county, String siteName, String pkDevice,
                       String city, List<Contact> contacts, String timezoneNum, String directions,
                       String transmitterCode) {
            this.siteStatus = "I";
            this.alarmFlag = false;
            this.deviceType = "";
            this.siteType = "R";
            this.state = state;
            // Region always takes the state value, so e.g. setState("CA") produces both
            // "State":"CA" and "Region":"CA".
            this.region = state;
            this.crossStreet = crossStreet;
            this.agencies = agencies;
            this.postalCode = postalCode;
            this.address1 = address1;
            this.address2 = address2;
            this.county = county;
            this.siteName = siteName;
            this.pkDevice = pkDevice;
            this.city = city;
            this.contacts = contacts;
            this.timezoneNum = timezoneNum;
            this.directions = directions;
            this.transmitterCode = transmitterCode;
        }
    }

    /**
     * Top-level body; one Gateways entry per Address, in list order.
     */
    public static class Request {
        @JsonProperty("Gateways")
        public final List<Address> addresses;

        public Request(@JsonProperty("Gateways") List<Address> addresses) {
            this.addresses = addresses;
        }
    }
}
