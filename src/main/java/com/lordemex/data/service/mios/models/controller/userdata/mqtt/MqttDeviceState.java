/*
 * A device state value that is either text or an integer, kept both in its typed form and as the
 * base class's string form. The Jackson constructor reads a JSON value node together with an
 * update time, while the other constructor builds states directly, as MqttDevice does for
 * defaults.
 */
package com.lordemex.data.service.mios.models.controller.userdata.mqtt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.lordemex.data.service.mios.models.controller.userdata.device.DeviceState;

public class MqttDeviceState extends DeviceState {
    public final long updatedAt;
    public final String stringValue;
    public final long longValue;

    public MqttDeviceState(long updatedAt, long longValue, String stringValue) {
        // The base string is the text when there is one, otherwise the number's digits, so (0, 7,
        // null) gives "7".
        super(stringValue != null ? stringValue : String.valueOf(longValue));
        this.updatedAt = updatedAt;
        this.longValue = longValue;
        this.stringValue = stringValue;
    }

    @JsonCreator
    public MqttDeviceState(
            @JsonProperty("value") JsonNode value,
            @JsonProperty("updated_at") long updatedAt) {
        super(parseValue(value));

        this.updatedAt = updatedAt;
        // Text nodes keep longValue at 0, and numeric nodes store JsonNode.longValue, so 3.9
        // becomes 3.
        if (value.isTextual()) {
            this.stringValue = value.textValue();
            this.longValue = 0;
        } else {
            this.stringValue = null;
            this.longValue = value.longValue();
        }
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public Object getValue() {
        return stringValue != null ? stringValue:longValue;
    }

    private static String parseValue(JsonNode value) {
        return value.isTextual() ? value.textValue() : String.valueOf(value.longValue());
    }

    /**
     * Any nonzero number reads as true, and a text state has longValue 0 and so reads as false.
     */
    public boolean asBoolean() {
        return longValue != 0;
    }

    public int asInt() {
        return (int) longValue;
    }

    public long asLong() {
        return longValue;
    }
}
