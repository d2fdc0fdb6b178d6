/*
 * Keeps string settings in a private preferences file and mirrors them in an in-memory map loaded
 * once at first use. Reads come from the map. Writes update the map first and then the file
 * through apply. Keys are enum names, optionally followed by an underscore and an extra string,
 * and objects are stored as JSON.
 */
package com.lordemex.data.persistence

import android.content.Context
import android.content.SharedPreferences
import com.lordemex.data.application.Injection
import com.lordemex.data.utils.Json

object SharedPreferenceFixedPersister {

    enum class Keys {
        DashboardConfiguration,
        SelectedDashboardId,
        GeoFenceActivated,
        UserRestrictions,
        FullScreenActivated,
        GeoFenceCacheList,
        AlwaysOnActivated
    }

    private val preferences: SharedPreferences
    private val dataSet = HashMap<String, String?>()

    const val PREF_FILE = "FIXED_PREF"

    /**
     * Every stored entry is read with getString, so the file is expected to hold strings only.
     */
    init {
        preferences = Injection.provideContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
        preferences.all.keys.forEach {
            dataSet[it] = preferences.getString(it, null)
        }
    }

    operator fun get(key: Keys): String? = dataSet[key.name]
    operator fun get(key: Keys, keyExtra: String) = dataSet["${key.name}_$keyExtra"]

    /**
     * Returns null when nothing is stored under the combined key.
     */
    fun <T> getObject(key: Keys, keyExtra: String, clazz: Class<T>): T? {
        return get(key, keyExtra)?.let { Json.get().fromJson(it, clazz) }
    }

    fun has(key: Keys): Boolean = dataSet.containsKey(key.name)

    fun has(key: Keys, keyExtra: String): Boolean = dataSet.containsKey("${key.name}_$keyExtra")

    operator fun set(key: Keys, value: String?) {
        val name = key.name
        // A null value removes the entry from both the map and the file, so has() then reports
        // false.
        if (value == null) {
            dataSet.remove(name)
            preferences.edit().remove(name).apply()
        } else {
            dataSet[name] = value
            preferences.edit().putString(name, value).apply()
        }
    }

    operator fun set(key: Keys, keyExtra: String, value: String?) {
        // Works like the one-key set, but under the combined name, for example
        // GeoFenceCacheList_home.
        val name = key.name + "_" + keyExtra
        if (value == null) {
            dataSet.remove(name)
            preferences.edit().remove(name).apply()
        } else {
            dataSet[name] = value
            preferences.edit().putString(name, value).apply()
        }
    }

    fun setObject(key: Keys, keyExtra: String, value: Any) {
        set(key, keyExtra, Json.get().toJson(value))
    }
}
