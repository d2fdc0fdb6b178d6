/*
 * Implements Persister as a process-wide singleton over the private "PREF" SharedPreferences file,
 * keeping a HashMap copy of the values stored under Keys names. The constructor fills that copy
 * once; get and has read only the map, set updates map and file together, and the custom-key
 * methods bypass the map and use the file directly.
 */
package com.lordemex.data.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordemex.data.application.Injection;

import java.util.HashMap;

public class SharedPreferencePersister implements Persister {
    public static final String PREF_FILE = "PREF";
    private static Persister instance;

    private SharedPreferences preferences;

    public static synchronized Persister getInstance() {
        if (instance == null) {
            instance = new SharedPreferencePersister(Injection.provideContext());
        }
        return instance;
    }

    /**
     * Initialized before the constructor body runs, so the loading loop can fill it even though it
     * is declared after getInstance.
     */
    private HashMap<Keys, String> dataSet = new HashMap<>();

    private SharedPreferencePersister(Context context) {
        preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        for (Keys key : Keys.values()) {
            if (preferences.contains(key.name())) {
                dataSet.put(key, preferences.getString(key.name(), null));
            }
        }
    }

    @Override
    public void clearAll() {
        dataSet.clear();
        // apply() writes asynchronously; clearing the map first means get and has already see
        // nothing once this call returns.
        preferences.edit().clear().apply();
    }

    @Override
    public String get(Keys tag) {
        return dataSet.get(tag);
    }

    @Override
    public String getWithCustomKey(String tag) {
        return preferences.getString(tag, null);
    }

    @Override
    public boolean has(Keys tag) {
        return dataSet.containsKey(tag);
    }

    @Override
    public void set(Keys tag, String data) {
        if (data == null) {
            dataSet.remove(tag);
            preferences.edit().remove(tag.name()).apply();
        } else {
            dataSet.put(tag, data);
            preferences.edit().putString(tag.name(), data).apply();
        }
    }
    @Override
    public void setWithCustomKey(String tag, String data) {
        if (data == null) {
            preferences.edit().remove(tag).apply();
        } else {
            preferences.edit().putString(tag, data).apply();
        }
    }
}
