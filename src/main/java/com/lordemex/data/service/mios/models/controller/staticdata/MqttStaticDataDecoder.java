/*
 * Turns the static data JSON string into an MqttStaticData tree. decode hands the whole string to
 * the project's Json helper. GenericProductDeserializer, attached to GenericProductDefinition by
 * annotation, picks each product entry's concrete class from its keys and recurses through the
 * same mapper for category children. One decoder is created lazily and shared through getInstance.
 */
package com.lordemex.data.service.mios.models.controller.staticdata;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.ArrayList;

import app.logging.Logger;

public class MqttStaticDataDecoder implements com.lordemex.data.service.MqttStaticDataDecoder {

    private static MqttStaticDataDecoder INSTANCE;

    /**
     * Synchronized so two threads calling at once cannot each create an instance; every later call
     * returns the same object.
     */
    public static synchronized MqttStaticDataDecoder getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MqttStaticDataDecoder();
        }
        return INSTANCE;
    }

    @Override
    public MqttStaticData decode(String staticData) throws IOException {
        return Json.get().fromJson(staticData, MqttStaticData.class);
    }

    final static class GenericProductDeserializer extends JsonDeserializer<GenericProductDefinition> {

        @Override
        public GenericProductDefinition deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
            final JsonNode node = jp.getCodec().readTree(jp);
            // "children" is checked before "product", so an entry with both keys becomes a
            // category and its product object is ignored.
            if (node.has("children")) {
                final ArrayList<GenericProductDefinition> children = new ArrayList<>();
                final JsonNode childrenNode = node.get("children");
                // A "children" value that is not an array leaves the list empty instead of
                // failing.
                if (childrenNode.getNodeType() == JsonNodeType.ARRAY && childrenNode instanceof ArrayNode) {
                    final int childCount = childrenNode.size();
                    for (int i = 0; i < childCount; i++) {
                        final JsonNode child = childrenNode.get(i);
                        try {
                            // treeToValue with the base type re-enters this deserializer, so
                            // categories can nest to any depth. A child that fails to parse is
                            // logged and skipped, while one with neither key comes back null and
                            // is still added.
                            children.add(Json.get().getMapper().treeToValue(child, GenericProductDefinition.class));
                        } catch (JsonProcessingException e) {
                            Logger.error("could not deserialize product " + child + ": " + e.getMessage());
                        }
                    }
                }
                return new CategoryProductDefinition(getNodeValue(node,"option_name"),
                        getNodeValue(node,"option_ref"),
                        children);
            } else if(node.has("product")){
                final JsonNode productDetailNode = node.get("product");
                // The wizard key is looked up inside the product object, not at the entry's top
                // level, and its presence alone selects the garage-door subclass.
                if (productDetailNode.has("wizard")) {
                    return new GarageDoorProductDefinition(getNodeValue(node,"option_name"),
                            getNodeValue(node,"option_ref"),
                            Json.get().getMapper().treeToValue(productDetailNode, ProductDetails.class),
                            productDetailNode.get("wizard").asText());
                } else {
                    return new ProductDefinition(getNodeValue(node,"option_name"),
                            getNodeValue(node,"option_ref"),
                            Json.get().getMapper().treeToValue(productDetailNode, ProductDetails.class));
                }
            } else {
                Logger.error("could not deserialize product " + node + ": null root");
                // An entry with neither key yields null instead of an exception.
                return null;
            }
        }

        private static String getNodeValue(JsonNode node, String property) {
            if (node != null) {
                // A missing property resolves to a missing node, whose text is empty.
                return node.path(property).asText();
            }
            return "";
        }
    }
}
