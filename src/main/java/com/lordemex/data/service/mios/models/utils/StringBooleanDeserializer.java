package com.lordemex.data.service.mios.models.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/**
 * Reads a flag that the controller sends as a boolean, a number or a string ("1", "0", "true",
 * "false"): any non-zero number or "true" is true.
 */
public class StringBooleanDeserializer extends JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        JsonToken token = parser.getCurrentToken();
        if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
            return parser.getBooleanValue();
        }
        if (token == JsonToken.VALUE_NUMBER_INT) {
            return parser.getLongValue() != 0;
        }
        String text = parser.getValueAsString();
        if (text == null) {
            return null;
        }
        text = text.trim();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        try {
            return Long.parseLong(text) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
