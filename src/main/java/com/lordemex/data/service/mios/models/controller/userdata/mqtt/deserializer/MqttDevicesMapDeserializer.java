package com.lordemex.data.service.mios.models.controller.userdata.mqtt.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttDevice;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the "devices" of the MQTT user data, an object keyed by device id (or a list of devices,
 * keyed by their id), into a map. Entries that are not device objects are left out.
 */
public class MqttDevicesMapDeserializer extends JsonDeserializer<HashMap<String, MqttDevice>> {

    @Override
    public HashMap<String, MqttDevice> deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        ObjectMapper mapper = (ObjectMapper) parser.getCodec();
        JsonNode node = mapper.readTree(parser);
        HashMap<String, MqttDevice> devices = new HashMap<>();
        if (node == null) {
            return devices;
        }
        if (node.isArray()) {
            for (JsonNode deviceNode : node) {
                if (deviceNode.isObject()) {
                    MqttDevice device = mapper.treeToValue(deviceNode, MqttDevice.class);
                    devices.put(device.id, device);
                }
            }
        } else {
            Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (field.getValue().isObject()) {
                    devices.put(field.getKey(), mapper.treeToValue(field.getValue(), MqttDevice.class));
                }
            }
        }
        return devices;
    }
}
