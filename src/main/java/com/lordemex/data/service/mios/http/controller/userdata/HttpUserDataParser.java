/*
 * Turns raw JSON response bodies into models: status responses map straight to HttpStatusUpdate,
 * while full user data is read as a generic JSON object tree and handed to the injected decoder.
 * Both throw IOException on malformed JSON, which the polling handler wraps as errors.
 */
package com.lordemex.data.service.mios.http.controller.userdata;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lordemex.data.service.DataDecoder;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.utils.Json;

import java.io.IOException;

public class HttpUserDataParser {

    private final DataDecoder<HttpUserData> userDataDecoder;

    public HttpUserDataParser(final DataDecoder<HttpUserData> userDataDecoder) {
        this.userDataDecoder = userDataDecoder;
    }

    public HttpStatusUpdate parseStatusData(final String jsonString) throws IOException {
        return Json.get().fromJson(jsonString, HttpStatusUpdate.class);
    }

    public HttpUserData parseUserData(final String jsonString) throws IOException {
        final ObjectNode objectNode = Json.get().fromJson(jsonString, ObjectNode.class);
        return userDataDecoder.decode(objectNode);
    }

}
