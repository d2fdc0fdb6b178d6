/*
 * Immutable model that Jackson fills from a place details JSON reply through annotated
 * constructors. It holds a result with address parts and a formatted address, and a geometry with
 * a latitude and longitude. The top constructor normalises its input, so callers can read result
 * and geometry without null checks.
 */
package com.lordemex.data.service.google;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.utils.UserDataUtils;

import java.util.List;

public class PlaceDetails {

    public final Result result;
    public final Geometry geometry;

    /**
     * A missing result or geometry object is replaced by an empty instance, but geometry.location
     * can still be null afterwards.
     */
    public PlaceDetails(@JsonProperty("result") Result result,
                        @JsonProperty("geometry") Geometry geometry) {
        this.result = result != null ? result : new Result(null, null);
        this.geometry = geometry != null ? geometry : new Geometry(null);
    }

    public static class Result {

        public final List<AddressComponent> addressComponents;
        public final String formattedAddress;

        public Result(@JsonProperty("address_components") List<AddressComponent> addressComponents,
                      @JsonProperty("formatted_address") String formattedAddress) {
            this.addressComponents = UserDataUtils.getNonNullUnmodifiableList(addressComponents);
            this.formattedAddress = formattedAddress;
        }
    }

    public static class AddressComponent {

        public final String longName;
        public final String shortName;
        public final List<String> types;

        public AddressComponent(@JsonProperty("long_name") String longName,
                                @JsonProperty("short_name") String shortName,
                                @JsonProperty("types") List<String> types) {
            this.longName = longName;
            this.shortName = shortName;
            this.types = UserDataUtils.getNonNullUnmodifiableList(types);
        }
    }

    public static class Geometry {

        public final Location location;

        public Geometry(@JsonProperty("location") Location location) {
            this.location = location;
        }
    }

    public static class Location {

        public final double latitude;
        public final double longitude;

        /**
         * The coordinates are primitive doubles, so an absent lat or lng is left at 0.0 under
         * Jackson's default settings and cannot be told apart from a real zero coordinate.
         */
        public Location(@JsonProperty("lat") double latitude,
                        @JsonProperty("lng") double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
