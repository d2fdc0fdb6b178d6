/*
 * Deserializes a JSON value into a List of T whether it arrives as an array or as an object keyed
 * by arbitrary names. Arrays are converted element by element in index order. For objects, each
 * field value is converted and the keys are dropped. Both paths convert with the shared Json
 * mapper, so its settings apply to every element.
 */
package com.lordemex.data.service.mios.models.utils.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The constructor is protected, so instances come from subclasses or this package, each fixing T's
 * class.
 */
public class MapOrListToListDeserializer<T> extends StdDeserializer<List<T>> {
    private final Class<T> objectClass;

    protected MapOrListToListDeserializer(final Class<T> objectClass) {
        super(objectClass);
        this.objectClass = objectClass;
    }

    @Override
    public List<T> deserialize(final JsonParser parser, final DeserializationContext context)
            throws IOException, JsonProcessingException {
        final ObjectMapper mapper = Json.get().getMapper();
        final JsonNode rootNode = mapper.readTree(parser);
        final List<T> resultList = new ArrayList<>();

        // Example: [{"n":1},{"n":2}] and {"x":{"n":1},"y":{"n":2}} both give two items in the
        // order shown, since object fields are iterated in document order.
        if (rootNode.isArray()) {
            final int size = rootNode.size();
            for (int i = 0; i < size; i++) {
                final JsonNode child = rootNode.get(i);
                resultList.add(mapper.treeToValue(child, objectClass));
            }

        } else {
            // A scalar or null root has no fields, so this path returns an empty list rather than
            // failing.
            final Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                final Map.Entry<String, JsonNode> entry = fieldsIterator.next();
                final JsonNode node = entry.getValue();
                // Unlike MapObjectsDeserializer, the key is discarded and not written into the
                // value.
                resultList.add(mapper.treeToValue(node, objectClass));
            }
        }

        return resultList;
    }
}
