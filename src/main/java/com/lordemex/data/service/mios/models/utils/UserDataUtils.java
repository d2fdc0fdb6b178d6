package com.lordemex.data.service.mios.models.utils;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AllowedArgumentValue;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.StaticDataTab;
import com.lordemex.data.utils.Json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

/**
 * Provides utility methods to handle UserData business logic.
 */
public final class UserDataUtils {

    public static final String ALLOWED_TAB = "flash";

    private UserDataUtils() {

    }

    /**
     * Converts a list into a map
     *
     * @param list The list to convert
     * @param map  The mapping function
     * @return Map instance
     */
    public static <B,T extends B, K> Map<K, B> convertListToMap(List<T> list, Func1<T, K> map) {
        Map<K, B> data = new HashMap<>();
        if(list != null && list.size() > 0) {
            T instance;
            K key;
            for(int i = 0, l = list.size(); i < l; i++) {
                instance = list.get(i);
                key = map.call(instance);
                if (key != null) {
                    data.put(key, instance);
                }
            }
        }
        return data;
    }

    /**
     * Converts a map (that can be null) into a list
     *
     * @param map The map to convert
     * @return The list instance
     */
    public static <T> List<T> convertMapToList(Map<String, T> map){
        List<T> list = new ArrayList<>();
        if(map != null) {
            // The values are copied into a new list, so later changes to the map do not show up in
            // it.
            list.addAll(map.values());
        }
        return list;
    }

    /**
     * Filter the all elements in which the filter function returns true but return the first
     * element.
     *
     * @param filter The filter
     * @return The result of the filter
     */
    public static <T> Func1<T, Boolean> getFilterAllowFirstResultPredicate(final Func1<T, Boolean> filter) {
        return new Func1<T, Boolean>() {
            private int count = 0;

            @Override
            public Boolean call(T item) {
                boolean include = count == 0 || filter.call(item);
                count++;
                return include;
            }
        };
    }

    /**
     * Returns a non-null list that is not modifiable
     *
     * @param list The list to non null and not modifiable
     * @return The unmodifiable list
     */
    public static <T> List<T> getNonNullUnmodifiableList(List<T> list) {
        // The unmodifiable list is a view, so changes made through the original list still show up
        // in it.
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }

    /**
     * Returns the first tab with tabType = allowedTab
     *
     * @param tabs The tabs to validate and parse
     * @return The valid tab
     */
    public static StaticDataTab getValidTab(List<StaticDataTab> tabs) {
        if (tabs != null) {
            for(int i = 0, l = tabs.size(); i < l; i++) {
                StaticDataTab staticDataTab = tabs.get(i);
                // Comparison is exact and case-sensitive. A null tabType never matches, but a null
                // element in the list throws.
                if (UserDataUtils.ALLOWED_TAB.equals(staticDataTab.tabType)) {
                    return staticDataTab;
                }
            }
        }
        return null;
    }

    /**
     * Parse event functions allowed values
     *
     * @param allowedValues The allowed values
     * @return The parsed allowed values
     */
    public static List<AllowedArgumentValue> parseEventArgumentAllowedValues(Iterable<Map<String, Object>> allowedValues) {
        String key;
        Text name;
        String value;
        List<AllowedArgumentValue> values = new ArrayList<>();
        if(allowedValues != null) {
            for (Map<String, Object> map : allowedValues) {
                key = null;
                name = null;
                value = null;
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    if ("HumanFriendlyText".equalsIgnoreCase(entry.getKey())) {
                        name = parseText(entry.getValue());
                        // Stop once both the text and a key/value pair are known
                        if (!TextUtils.isEmpty(key)) {
                            break;
                        }
                    } else if (entry.getValue() instanceof String) {
                        key = entry.getKey();
                        value = (String) entry.getValue();
                        if (name != null) {
                            break;
                        }
                    }
                }
                if (key != null) {
                    values.add(new AllowedArgumentValue(key, value, name));
                }
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static Text parseText(Object text) {
        Text t = null;
        if (text instanceof Map) {
            try {
                t = Text.fromJsonMap((Map<String, String>) text);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else {
            // Values that are not maps are turned into a string and parsed as JSON; failures give
            // null rather than throwing.
            t = Json.get().fromJsonIgnoreExceptions(text != null ? text.toString() : null, Text.class);
        }
        return t;
    }

    /**
     * Copies a map into a map typed by a supertype of its values; a null map gives an empty one.
     */
    public static <B, T extends B> HashMap<String, B> mapToSuperTypeMap(Map<String, T> map) {
        HashMap<String, B> result = new HashMap<>();
        if (map != null) {
            result.putAll(map);
        }
        return result;
    }
}
