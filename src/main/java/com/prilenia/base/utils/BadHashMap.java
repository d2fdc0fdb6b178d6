/*
 * Holds a map in its JSON list form, an array of objects with Key and Value properties bound
 * through Jackson, and converts that list into a HashMap.
 */
package com.prilenia.base.utils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;

public class BadHashMap<Key, Value>
        extends ArrayList<BadHashMap.KeyValuePair<Key, Value>> {

    public static class KeyValuePair<TKey, TValue> {
        @JsonProperty("Key")
        public TKey Key;
        @JsonProperty("Value")
        public TValue Value;
    }

    /**
     * Copies pairs in list order, so a repeated key keeps its last value; an empty list gives an
     * empty map.
     */
    public HashMap<Key, Value> toHashMap() {
        HashMap<Key, Value> hashMap = new HashMap<>();
        for (KeyValuePair<Key, Value> keyValuePair : this) {
            hashMap.put(keyValuePair.Key, keyValuePair.Value);
        }

        return hashMap;
    }

    /**
     * type names a concrete subclass, such as GeofenceBadMap, whose fixed type arguments give the
     * pair types.
     */
    public static <TKey, TValue> HashMap<TKey, TValue> parseToHashMap(String jsonData, Class< ? extends BadHashMap <TKey, TValue>> type) {
        BadHashMap<TKey, TValue> badHashMap = DeviceUtils2.parseJson(jsonData, type);
        return badHashMap.toHashMap();
    }
}
