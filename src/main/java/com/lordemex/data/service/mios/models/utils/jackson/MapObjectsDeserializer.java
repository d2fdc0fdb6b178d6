/*
 * Deserializes a JSON object whose values are keyed by id into a HashMap of T, copying each field
 * name into its value before conversion. Each field name becomes the map key, and if the value is
 * itself an object, the same name is also written into it under provideIdKey(). The value is then
 * converted with the shared Json mapper. Subclasses supply T's class through the constructor and
 * may override the id property name.
 */
package com.lordemex.data.service.mios.models.utils.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Abstract, so each concrete subclass fixes T by passing its class to the protected constructor.
 */
public abstract class MapObjectsDeserializer<T> extends StdDeserializer<HashMap<String, T>> {
    private final Class<T> objectClass;

    protected MapObjectsDeserializer(final Class<T> objectClass) {
        super(objectClass);
        this.objectClass = objectClass;
    }

    @Override
    public HashMap<String, T> deserialize(final JsonParser parser, final DeserializationContext context)
            throws IOException, JsonProcessingException {
        final ObjectMapper mapper = Json.get().getMapper();
        // The whole value is read as a tree so entries can be edited before binding; a non-object
        // root yields no fields and so an empty map.
        final JsonNode rootNode = mapper.readTree(parser);

        final HashMap<String, T> map = new HashMap<>();
        final Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            final Map.Entry<String, JsonNode> entry = fieldsIterator.next();
            final String key = entry.getKey();
            final JsonNode node = entry.getValue();
            // Only object values get the id: {"a":{"n":1}} binds T from {"n":1,"id":"a"},
            // overwriting any existing "id"; scalar or array values are bound unchanged.
            if (node.isObject()) {
                ((ObjectNode) node).put(provideIdKey(), key);
            }

            final T item = mapper.treeToValue(node, objectClass);
            // HashMap does not keep the JSON field order, and a later duplicate key replaces the
            // earlier item.
            map.put(key, item);
        }

        return map;
    }

    /**
     * Name of the property that receives each entry's key; subclasses override it when T's id
     * field has another name.
     */
    protected String provideIdKey() {
        return "id";
    }
}
