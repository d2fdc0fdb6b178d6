/*
 * Models the JSON body for replacing the emergency contacts of one transmitter: a Request pairs a
 * TransmitterCode with a Contacts list of Contact entries.
 */
package com.lordemex.data.service.mios.models.services;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class EditEmergencyContactsRequest {
    /**
     * NON_NULL omits null fields, so a contact built with a null contactNum is written without a
     * ContactNum key; PhoneType is set to "C" for every contact the constructor builds.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Contact {
        public Contact(@JsonProperty("FirstName") String firstName,
                       @JsonProperty("LastName") String lastName,
                       @JsonProperty("Phone") String phone,
                       @JsonProperty("PIN") String pin,
                       @JsonProperty("ContactNum") String contactNum) {
            this.phoneType = "C";
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
            this.pin = pin;
            this.contactNum = contactNum;
        }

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
        @JsonProperty("ContactNum")
        public final String contactNum;

    }

    /**
     * Unlike the gateway requests, the contacts sit at the top level next to the transmitter code
     * rather than inside an address.
     */
    public final static class Request {
        @JsonProperty("TransmitterCode")
        public final String transmitterCode;
        @JsonProperty("Contacts")
        public final List<Contact> contacts;

        public Request(@JsonProperty("TransmitterCode") String transmitterCode,
                       @JsonProperty("Contacts") List<Contact> contacts) {
            this.transmitterCode = transmitterCode;
            this.contacts = contacts;
        }
    }
}
