/*
 * Models rapid-response site settings as JSON: a Response holds a Sites list of Address entries,
 * each Address holds Contacts, and each Contact holds a PhoneList of Phone entries. Every
 * list-valued constructor turns a null argument into an empty list, so code reading a parsed
 * Response can loop over sites, contacts and phones without null checks. All fields are public and
 * final and set only through the constructors, whose @JsonProperty parameters match the JSON keys.
 * The toString methods render nested objects through their children's toString, so printing a
 * Response shows the whole tree.
 */
package com.lordemex.data.service.mios.models.services;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public class RapidResponseSettingsRequest {
    /**
     * Int codes from -1 to 3. The permit fields of Address are boxed Integers, so checking one
     * against these codes needs a null check first: unboxing a null in a == comparison throws
     * NullPointerException.
     */
    public static final int PERMIT_TYPE_IS_NULL = -1;
    public static final int NO_PERMIT_REQUIRED = 0;
    public static final int CONSTELLATION_IS_RESPONSIBLE = 1;
    public static final int RAPID_RESPONSE_IS_RESPONSIBLE = 2;
    public static final int CUSTOMER_IS_RESPONSIBLE = 3;

    /**
     * One contact of a site, with a contact number, name, pass code and any number of phones.
     */
    public final static class Contact {

        @JsonProperty("ContactNum")
        public final String contactNum;
        @JsonProperty("FirstName")
        public final String firstName;
        @JsonProperty("LastName")
        public final String lastName;
        @JsonProperty("PassCode")
        public final String passCode;
        @JsonProperty("PhoneList")
        public final List<Phone> phoneList;

        public Contact(
                @JsonProperty("ContactNum") String contactNum,
                @JsonProperty("FirstName") String firstName,
                @JsonProperty("LastName") String lastName,
                @JsonProperty("PassCode") String passCode,
                @JsonProperty("PhoneList") List<Phone> phoneList) {
            this.contactNum = contactNum;
            this.firstName = firstName;
            this.lastName = lastName;
            this.passCode = passCode;
            // Null becomes an immutable empty list, so adding to phoneList fails in that case; a
            // non-null list is kept as the caller's own reference.
            this.phoneList = phoneList == null ? Collections.<Phone>emptyList() : phoneList;
        }

        /**
         * Lists phones through Phone.toString, so an empty PhoneList prints as [].
         */
        @Override
        public String toString() {
            return "Contact{" +
                    "contactNum='" + contactNum + '\'' +
                    ", firstName='" + firstName + '\'' +
                    ", lastName='" + lastName + '\'' +
                    ", passCode='" + passCode + '\'' +
                    ", phoneList=" + phoneList +
                    '}';
        }
    }

    /**
     * One phone number with its type code, as an element of PhoneList.
     */
    public final static class Phone {
        @JsonProperty("Phone")
        public final String phone;
        @JsonProperty("PhoneType")
        public final String phoneType;

        public Phone(
                @JsonProperty("Phone") String phone,
                @JsonProperty("PhoneType") String phoneType) {
            this.phone = phone;
            this.phoneType = phoneType;
        }

        @Override
        public String toString() {
            return "Phone{" +
                    "phone='" + phone + '\'' +
                    ", phoneType='" + phoneType + '\'' +
                    '}';
        }
    }

    /**
     * Full site record with permit state, location, site phone, contacts and agencies; the permit
     * and test fields are boxed Integers, so an absent value stays null instead of 0.
     */
    public final static class Address {
        @JsonProperty("PermitTypeRequired")
        public final Integer permitTypeRequired;
        @JsonProperty("PermitInfoAccepted")
        public final Integer permitInfoAccepted;
        @JsonProperty("ValidPermit")
        public final Integer validPermit;
        @JsonProperty("TestMode")
        public final Integer testMode;
        @JsonProperty("Address1")
        public final String address1;
        @JsonProperty("Address2")
        public final String address2;
        @JsonProperty("AlarmFlag")
        public final boolean alarmFlag;
        @JsonProperty("City")
        public final String city;
        @JsonProperty("DevNum")
        public final String devNum;
        @JsonProperty("Phone")
        public final String phone;
        @JsonProperty("Region")
        public final String region;
        @JsonProperty("SiteName")
        public final String siteName;
        @JsonProperty("SiteNum")
        public final String siteNum;
        @JsonProperty("SiteType")
        public final String siteType;
        @JsonProperty("State")
        public final String state;
        @JsonProperty("TransmitterCode")
        public final String transmitterCode;
        @JsonProperty("PK_Device")
        public final String pkDevice;
        @JsonProperty("PostalCode")
        public final String postalCode;
        @JsonProperty("CrossStreet")
        public final String crossStreet;
        @JsonProperty("Directions")
        public final String directions;
        @JsonProperty("TimeZoneNum")
        public final String timezoneNum;
        @JsonProperty("SitePhone")
        public final String sitePhone;
        @JsonProperty("SitePhoneType")
        public final String sitePhoneType;
        @JsonProperty("Contacts")
        public final List<Contact> contacts;
        /**
         * Elements are typed Object, so Jackson fills them with generic values such as maps,
         * lists, strings and numbers rather than a dedicated agency class.
         */
        @JsonProperty("SiteAgencyList")
        public final List<Object> siteAgencies;


        /**
         * Every parameter is bound to its JSON key by annotation, so Jackson can create an Address
         * directly from a site object; object-typed parameters whose keys are absent arrive as
         * null.
         */
        public Address(
                @JsonProperty("PermitTypeRequired") Integer permitTypeRequired,
                @JsonProperty("PermitInfoAccepted") Integer permitInfoAccepted,
                @JsonProperty("ValidPermit") Integer validPermit,
                @JsonProperty("TestMode") Integer testMode,
                @JsonProperty("Address1") String address1,
                @JsonProperty("Address2") String address2,
                @JsonProperty("AlarmFlag") boolean alarmFlag,
                @JsonProperty("City") String city,
                @JsonProperty("DevNum") String devNum,
                @JsonProperty("Phone") String phone,
                @JsonProperty("Region") String region,
                @JsonProperty("SiteName") String siteName,
                @JsonProperty("SiteNum") String siteNum,
                @JsonProperty("SiteType") String siteType,
                @JsonProperty("State") String state,
                @JsonProperty("TransmitterCode") String transmitterCode,
                @JsonProperty("PK_Device") String pkDevice,
                @JsonProperty("PostalCode") String postalCode,
                @JsonProperty("CrossStreet") String crossStreet,
                @JsonProperty("Directions") String directions,
                @JsonProperty("TimeZoneNum") String timezoneNum,
                @JsonProperty("SitePhone") String sitePhone,
                @JsonProperty("SitePhoneType") String sitePhoneType,
                @JsonProperty("Contacts") List<Contact> contacts,
                @JsonProperty("SiteAgencyList") List<Object> siteAgencies) {
            this.permitTypeRequired = permitTypeRequired;
            this.permitInfoAccepted = permitInfoAccepted;
            this.validPermit = validPermit;
            this.testMode = testMode;
            this.address1 = address1;
            this.address2 = address2;
            this.alarmFlag = alarmFlag;
            this.city = city;
            this.devNum = devNum;
            this.phone = phone;
            this.region = region;
            this.siteName = siteName;
            this.siteNum = siteNum;
            this.siteType = siteType;
            this.state = state;
            this.transmitterCode = transmitterCode;
            this.pkDevice = pkDevice;
            this.postalCode = postalCode;
            this.crossStreet = crossStreet;
            this.directions = directions;
            this.timezoneNum = timezoneNum;
            this.sitePhone = sitePhone;
            this.sitePhoneType = sitePhoneType;
            // Both lists fall back to an immutable empty list on null, so a site with no Contacts
            // or SiteAgencyList key still iterates, with zero passes.
            this.contacts = contacts == null ? Collections.<Contact>emptyList() : contacts;
            this.siteAgencies = siteAgencies == null ? Collections.<Object>emptyList() : siteAgencies;
        }

        /**
         * Prints the site's fields in declaration order, with contacts expanded through
         * Contact.toString, so a single call dumps the whole site.
         */
        @Override
        public String toString() {
            return "Address{" +
                    "permitTypeRequired='" + permitTypeRequired + '\'' +
                    "validPermit='" + validPermit + '\'' +
                    "testMode='" + testMode + '\'' +
                    "address1='" + address1 + '\'' +
                    ", address2='" + address2 + '\'' +
                    ", alarmFlag=" + alarmFlag +
                    ", city='" + city + '\'' +
                    ", devNum='" + devNum + '\'' +
                    ", phone='" + phone + '\'' +
                    ", region='" + region + '\'' +
                    ", siteName='" + siteName + '\'' +
                    ", siteNum='" + siteNum + '\'' +
                    ", siteType='" + siteType + '\'' +
                    ", state='" + state + '\'' +
                    ", transmitterCode='" + transmitterCode + '\'' +
                    ", pkDevice='" + pkDevice + '\'' +
                    ", postalCode='" + postalCode + '\'' +
                    ", crossStreet='" + crossStreet + '\'' +
                    ", directions='" + directions + '\'' +
                    ", timezoneNum='" + timezoneNum + '\'' +
                    ", sitePhone='" + sitePhone + '\'' +
                    ", sitePhoneType='" + sitePhoneType + '\'' +
                    ", contacts=" + contacts +
                    ", siteAgencies=" + siteAgencies +
                    '}';
        }
    }

    /**
     * Wrapper for a reply carrying a Sites array.
     */
    public final static class Response {
        public final List<Address> sites;

        @JsonCreator
        public Response(@JsonProperty("Sites") List<Address> sites) {
            this.sites = sites == null ? Collections.<Address>emptyList() : sites;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "sites=" + sites +
                    '}';
        }
    }
}
