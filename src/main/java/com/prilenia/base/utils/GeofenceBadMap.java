/*
 * Fixes the pair types to Integer keys and GeoFence values, giving parseToHashMap a concrete class
 * to parse into.
 */
package com.prilenia.base.utils;

import com.prilenia.backend.geofence.GeoFence;

public class GeofenceBadMap extends BadHashMap<Integer, GeoFence> { }
