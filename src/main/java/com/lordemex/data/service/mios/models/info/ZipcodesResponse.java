/*
 * Wraps the "ZipSelectAutoComplete" JSON array of ZipcodeDetails, using an empty list when the
 * array is absent or null.
 */
package com.lordemex.data.service.mios.models.info;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ZipcodesResponse {
    @JsonProperty("ZipSelectAutoComplete")
    public final List<ZipcodeDetails> zipcodes;

    public ZipcodesResponse(@JsonProperty("ZipSelectAutoComplete") final List<ZipcodeDetails> zipcodes) {
        this.zipcodes = zipcodes == null ? new ArrayList<>() : zipcodes;
    }

    @Override
    public String toString() {
        // Delegates to the list, whose output includes each ZipcodeDetails.toString.
        return "ZipcodesResponse{" +
                "zipcodes=" + zipcodes +
                '}';
    }
}
