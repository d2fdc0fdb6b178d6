/*
 * Lazily creates one process-wide Jackson ObjectMapper and wraps common parse and serialize calls
 * around it. The mapper is configured once in the private constructor and exposed by getMapper, so
 * the custom deserializers share the same settings. The "IgnoreExceptions" variants turn a null
 * input or an IOException into a null result after printing the stack trace. The other variants
 * propagate failures.
 */
package com.lordemex.data.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.io.IOException;
import java.util.List;

public class Json {
    private static Json instance;
    /**
     * Package-private and mutable; every caller of getMapper shares this instance, so changing its
     * configuration affects all parsing.
     */
    ObjectMapper mapper;

    private Json() {
        mapper = new ObjectMapper();

        // Unknown JSON properties are skipped rather than failing the bind.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // Raw control characters such as tabs and newlines inside string literals are accepted
        // instead of rejected.
        mapper.enable(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature());
        // An empty string "" where an object is expected binds to null.
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
        // Adds support for Kotlin classes, such as constructor parameters and default values, when
        // binding.
        mapper.registerModule(new KotlinModule.Builder().build());
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized Json get(){
        if(instance == null) instance = new Json();

        return Json.instance;
    }

    public <T> T fromJson(String json, Class<T> valueType) throws IOException {
        return mapper.readValue(json, valueType);
    }

    /**
     * Only IOException is caught, so runtime exceptions from binding still propagate.
     */
    public <T> T fromJsonIgnoreExceptions(byte[] json, Class<T> valueType)  {
        T object = null;
        if(json != null) {
            try {
                object = mapper.readValue(json, valueType);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return object;
    }

    public ObjectMapper getMapper(){
        return mapper;
    }

    public <T> List<T> listFromJson(String json, Class<T> valueType) throws IOException {
        // A Class<List<T>> cannot carry the element type, so an explicit collection type is built
        // to make Jackson bind each element as valueType.
        return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, valueType));
    }

    public String toJson(Object object) throws JsonProcessingException {
        return mapper.writeValueAsString(object);
    }

    /**
     * Returns null instead of throwing when serialization fails.
     */
    public String toJsonIgnoreExceptions(Object object) {
        try
        {
            return mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> T fromJson(byte[] json, Class<T> valueType) throws IOException {
        return mapper.readValue(json, valueType);
    }

    public <T> T fromJson(String json, TypeReference<T> typeReference) throws IOException {
        return mapper.readValue(json, typeReference);
    }

    public <T> T fromJsonIgnoreExceptions(String json, Class<T> valueType) {
        T object = null;

        if(json != null) {
            try
            {
                object = fromJson(json, valueType);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return object;
    }

    public <T> List<T> listFromJson(byte[] json, Class<T> valueType) throws IOException {
        return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, valueType));
    }
}
