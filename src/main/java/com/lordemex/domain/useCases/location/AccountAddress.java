/*
 * Immutable address value built only through its Builder, combining mailing fields with boxed
 * coordinates. Nothing is validated, so any field left unset in the Builder is null in the result.
 */
package com.lordemex.domain.useCases.location;

/**
 * The account's address: mailing fields and the coordinates of the home geo tag. Any field may be
 * null when its source was not available.
 */
public final class AccountAddress {

    private final String address1;
    private final String city;
    private final String state;
    private final String postalCode;
    private final String country;
    /**
     * Boxed so that a missing coordinate is null rather than 0.0, which is a real position.
     */
    private final Double latitude;
    private final Double longitude;

    /**
     * Copies each Builder field once, so changing the Builder after build() does not alter an
     * address already built.
     */
    private AccountAddress(Builder builder) {
        this.address1 = builder.address1;
        this.city = builder.city;
        this.state = builder.state;
        this.postalCode = builder.postalCode;
        this.country = builder.country;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public static final class Builder {

        private String address1;
        private String city;
        private String state;
        private String postalCode;
        private String country;
        private Double latitude;
        private Double longitude;

        public Builder setAddress1(String address1) {
            this.address1 = address1;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        /**
         * The primitive is boxed on assignment, so once set the latitude cannot be cleared back to
         * null through this Builder; the same holds for setLongitude.
         */
        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new address with the Builder's current
         * values.
         */
        public AccountAddress build() {
            return new AccountAddress(this);
        }
    }
}
