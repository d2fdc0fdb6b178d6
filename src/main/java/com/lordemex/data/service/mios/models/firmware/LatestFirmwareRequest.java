package com.lordemex.data.service.mios.models.firmware;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Latest firmware release query (firmware/firmware/release).
 */
public final class LatestFirmwareRequest {

    private LatestFirmwareRequest() {
    }

    /**
     * The newest release: its version and where to download it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Response {
        public final String version;
        public final String url;

        public Response(@JsonProperty("Version") String version, @JsonProperty("URL") String url) {
            this.version = version;
            this.url = url;
        }
    }
}
