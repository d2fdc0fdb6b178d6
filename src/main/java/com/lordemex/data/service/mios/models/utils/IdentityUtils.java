package com.lordemex.data.service.mios.models.utils;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;

public final class IdentityUtils {

    private IdentityUtils() {
    }

    /**
     * Transforms a permissions list to a Pair containing a set with all the features keys and
     * a SparseArray containing a set of all allowed devices/scenes for that particular feature.
     *
     * @param identityPermissions The permissions list
     * @return The feature permission
     */
    public static Pair<Set<Integer>, SparseArray<List<Integer>>> parsePermissions(Iterable<Object> identityPermissions) {
        Set<Integer> keys = new HashSet<>();
        SparseArray<List<Integer>> allowedDevices = new SparseArray<>();
        if(identityPermissions != null) {
            Integer pk;
            JSONArray arguments;
            for (Object obj : identityPermissions) {
                // Duplicate keys collapse because keys is a set.
                if(obj instanceof Integer){
                    keys.add((Integer) obj);
                } else if(obj instanceof Map){
                    try {
                        Map map = (Map) obj;
                        // Arguments is a JSON array string, for example "[3,7]" gives [3, 7]. A
                        // null PK or a malformed entry is caught below, so that one entry is
                        // dropped and the rest continue.
                        pk = (Integer) map.get("PK");
                        arguments = new JSONArray((String) map.get("Arguments"));
                        List<Integer> allowedDevicesList = new ArrayList<>();
                        for (int i = 0, l = arguments.length(); i < l; i++) {
                            allowedDevicesList.add(arguments.getInt(i));
                        }
                        // A repeated PK replaces the earlier list.
                        allowedDevices.put(pk, allowedDevicesList);
                    } catch (JSONException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // A null input gives an empty set and an empty array, never null.
        return new Pair<>(keys, allowedDevices);
    }

}
