/*
 * Jackson-mapped support contact details, nested under the JSON key en, all held as plain strings.
 * They cover dealer identity and logo, postal address, phone numbers, email addresses, social
 * links, website and opening hours. Null fields are left out when the object is written back to
 * JSON.
 */
package com.lordemex.data.service.mios.models.support;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ContactSupport {

    @JsonProperty("en")
    public en contactInfo;

    /**
     * Non-static, so every en instance is bound to an enclosing ContactSupport; it carries its own
     * NON_NULL setting because the outer class annotation covers only the outer class's own
     * properties.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public class en {

        @JsonProperty("dealer_name")
        public String dealerName;

        @JsonProperty("logo_image")
        public String logoImage;

        @JsonProperty("logo_type")
        public String logoType;

        @JsonProperty("mailing_address")
        public String mailingAddress;

        @JsonProperty("other_address")
        public String otherAddress;

        @JsonProperty("city")
        public String city;

        @JsonProperty("state")
        public String state;

        @JsonProperty("zip_code")
        public String zipCode;

        @JsonProperty("country")
        public String country;

        @JsonProperty("main_phone_number")
        public String mainPhoneNumber;

        @JsonProperty("general_email")
        public String generalEmail;

        @JsonProperty("technical_support_email")
        public String technicalSupportEmail;

        @JsonProperty("billing_support_email")
        public String billingSupportEmail;

        @JsonProperty("twitter")
        public String twitter;

        @JsonProperty("facebook")
        public String facebook;

        @JsonProperty("youtube")
        public String youtube;

        @JsonProperty("instagram")
        public String instagram;

        @JsonProperty("website")
        public String website;

        @JsonProperty("general_hours")
        public String generalHours;

        /**
         * These two fields drop the technical prefix of their keys, unlike technicalSupportEmail:
         * supportHours reads technical_support_hours and supportPhoneNumber reads
         * technical_support_phone_number.
         */
        @JsonProperty("technical_support_hours")
        public String supportHours;

        @JsonProperty("technical_support_phone_number")
        public String supportPhoneNumber;
    }

}
