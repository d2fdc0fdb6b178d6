/*
 * Models the "weather" entry of a controller's stored data for both writing and reading. SaveData
 * wraps a WeatherData under the fixed key "weather" for writing. GetData is a JSON array of
 * GetWeatherData items for reading. On read, the weather value is itself a JSON string, which
 * GetWeatherData parses into WeatherData through the shared Json helper.
 */
package com.lordemex.data.service.mios.models.account;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Models for saving and reading the "weather" data key of a controller.
 */
public class ControllerWeatherRequest {

    public static final class SaveData {

        public SaveData(WeatherData data) {
            this.value = data;
        }

        /**
         * Fixed to "weather" for every instance; only the value varies.
         */
        @JsonProperty("Key")
        public final String key = "weather";

        @JsonProperty("Value")
        public final WeatherData value;

    }

    /**
     * An empty subclass that gives Jackson a concrete element type, so a JSON array deserializes
     * into GetWeatherData items without a type reference.
     */
    public static final class GetData extends ArrayList<GetWeatherData> {

    }

    /**
     * Coordinates are kept as strings exactly as they arrive; nothing here converts or checks
     * them.
     */
    public static final class Location {

        public Location(@JsonProperty("latitude") String latitude,
                        @JsonProperty("longitude") String longitude,
                        @JsonProperty("city") String city,
                        @JsonProperty("region") String region,
                        @JsonProperty("country") String country) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.region = region;
            this.country = country;
        }

        @JsonProperty("latitude")
        public final String latitude;

        @JsonProperty("longitude")
        public final String longitude;

        @JsonProperty("city")
        public final String city;

        @JsonProperty("region")
        public final String region;

        @JsonProperty("country")
        public final String country;
    }

    public static final class WeatherData {

        public WeatherData(@JsonProperty("Mode") String mode,
                           @JsonProperty("Timestamp") long timeStamp,
                           @JsonProperty("TempFormat") String tempFormat,
                           @JsonProperty("timezoneConfigured") String timezoneConfigured,
                           @JsonProperty("Location")Location location) {
            this.mode = mode;
            this.timestamp = timeStamp;
            this.tempFormat = tempFormat;
            this.timezoneConfigured = timezoneConfigured;
            this.location = location;
        }

        @JsonProperty("Mode")
        public final String mode;

        /**
         * Primitive, so a missing Timestamp gives 0 rather than null.
         */
        @JsonProperty("Timestamp")
        public final long timestamp;

        @JsonProperty("TempFormat")
        public final String tempFormat;

        @JsonProperty("timezoneConfigured")
        public final String timezoneConfigured;

        @JsonProperty("Location")
        public final Location location;

    }

    public static final class GetWeatherData {

        /**
         * Builds an item from an already parsed WeatherData, for use from code rather than from
         * JSON.
         */
        public GetWeatherData(@JsonProperty("weather") WeatherData weather) {
            this.weather = weather;
        }

        /**
         * The weather value arrives as a JSON string and is parsed here.
         */
        @JsonCreator
        public GetWeatherData(@JsonProperty("weather") String weather) {
            WeatherData data = null;
            try {
                // If the text cannot be parsed, the IOException is printed and weather stays null,
                // so readers must be ready for a null weather.
                data = Json.get().fromJson(weather, WeatherData.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.weather = data;
        }

        @JsonProperty("weather")
        public final WeatherData weather;

    }

}
