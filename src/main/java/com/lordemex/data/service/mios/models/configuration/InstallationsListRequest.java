/*
 * Models the installations-list exchange. Response holds lists of Installation and Device objects,
 * and each Installation keeps its own device list. All three types are immutable after
 * construction and define value equality, so lists of them compare element by element.
 */
package com.lordemex.data.service.mios.models.configuration;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class InstallationsListRequest {

    /**
     * One installation with its contact fields, country key and nested devices.
     */
    public static class Installation {

        public final long installationPK;
        public final String firstName;
        public final String lastName;
        public final String address1;
        public final String address2;
        public final String city;
        public final String postalCode;
        public final long countryPK;
        public final String company;
        public final String msisdn;
        public final String imei;
        public final List<Device> devices;

        @JsonCreator
        public Installation(@JsonProperty("PK_Installation") long installationPK,
                            @JsonProperty("FirstName") String firstName,
                            @JsonProperty("LastName") String lastName,
                            @JsonProperty("Address1") String address1,
                            @JsonProperty("Address2") String address2,
                            @JsonProperty("City") String city,
                            @JsonProperty("PostalCode") String postalCode,
                            @JsonProperty("PK_Country") long countryPK,
                            @JsonProperty("Company") String company,
                            @JsonProperty("Msisdn") String msisdn,
                            @JsonProperty("Imei") String imei,
                            @JsonProperty("Devices") List<Device> devices) {
            this.installationPK = installationPK;
            this.firstName = firstName;
            this.lastName = lastName;
            this.address1 = address1;
            this.address2 = address2;
            this.city = city;
            this.postalCode = postalCode;
            this.countryPK = countryPK;
            this.company = company;
            this.msisdn = msisdn;
            this.imei = imei;
            this.devices = devices;
        }

        /**
         * Compares every field except devices, so two installations that differ only in their
         * device lists are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Installation that = (Installation) o;

            if (installationPK != that.installationPK) return false;
            if (countryPK != that.countryPK) return false;
            // Each string check is null-safe: both null counts as equal, and one null counts as
            // different.
            if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) return false;
            if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) return false;
            if (address1 != null ? !address1.equals(that.address1) : that.address1 != null) return false;
            if (address2 != null ? !address2.equals(that.address2) : that.address2 != null) return false;
            if (city != null ? !city.equals(that.city) : that.city != null) return false;
            if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null) return false;
            if (company != null ? !company.equals(that.company) : that.company != null) return false;
            if (msisdn != null ? !msisdn.equals(that.msisdn) : that.msisdn != null) return false;
            return imei != null ? imei.equals(that.imei) : that.imei == null;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit key into an int by XOR of its halves. For example, installationPK
            // 4294967297 (high half 1, low half 1) folds to 0, and 5 stays 5.
            int result = (int) (installationPK ^ (installationPK >>> 32));
            // Each step multiplies by 31 and adds the next field's hash, with a null field adding
            // 0. devices is left out so the hash stays consistent with equals.
            result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
            result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
            result = 31 * result + (address1 != null ? address1.hashCode() : 0);
            result = 31 * result + (address2 != null ? address2.hashCode() : 0);
            result = 31 * result + (city != null ? city.hashCode() : 0);
            result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
            result = 31 * result + (int) (countryPK ^ (countryPK >>> 32));
            result = 31 * result + (company != null ? company.hashCode() : 0);
            result = 31 * result + (msisdn != null ? msisdn.hashCode() : 0);
            result = 31 * result + (imei != null ? imei.hashCode() : 0);
            return result;
        }
    }

    /**
     * Identified by devicePK alone; equal keys give equal devices and the same hash.
     */
    public static class Device {

        public final long devicePK;

        public Device(@JsonProperty("PK_Device") long devicePK) {
            this.devicePK = devicePK;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Device device = (Device) o;

            return devicePK == device.devicePK;
        }

        @Override
        public int hashCode() {
            // Uses the same XOR fold of the two halves of the long key as Installation.
            return (int) (devicePK ^ (devicePK >>> 32));
        }
    }


    /**
     * Top-level lists of installations and of devices; the devices here are separate from those
     * nested in each Installation.
     */
    public static class Response {

        public final List<Installation> installations;
        public final List<Device> devices;

        @JsonCreator
        public Response(@JsonProperty("Installations") List<Installation> installations,
                        @JsonProperty("Devices") List<Device> devices) {
            // Both lists are stored as given, not copied.
            this.installations = installations;
            this.devices = devices;
        }

        /**
         * Lists are equal only with the same elements in the same order, compared by
         * Installation.equals and Device.equals. A null list is equal only to null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Response response = (Response) o;

            if (installations != null ? !installations.equals(response.installations) : response.installations != null)
                return false;
            return devices != null ? devices.equals(response.devices) : response.devices == null;
        }

        @Override
        public int hashCode() {
            // A null list hashes as 0, matching how equals handles null.
            int result = installations != null ? installations.hashCode() : 0;
            result = 31 * result + (devices != null ? devices.hashCode() : 0);
            return result;
        }
    }

}
