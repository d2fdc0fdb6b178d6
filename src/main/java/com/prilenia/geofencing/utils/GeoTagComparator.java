/*
 * Orders GeoTag values for GeofenceItemList's sort by delegating compare to
 * GeofenceItemList.compareGeoTags, so the ordering rules live there. As a raw Comparator it
 * reaches Comparator<GeoTag> through an unchecked conversion.
 */
package com.prilenia.geofencing.utils;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Stateless comparator singleton; the default methods delegate to Comparator's defaults.
 */
public final class GeoTagComparator implements Comparator {
    public static final GeoTagComparator INSTANCE = new GeoTagComparator();

    private GeoTagComparator() {
    }

    @Override
    public Comparator reversed() {
        return Comparator.super.reversed();
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator.super.thenComparingDouble(toDoubleFunction);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator.super.thenComparingInt(toIntFunction);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator.super.thenComparingLong(toLongFunction);
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return GeofenceItemList.compareGeoTags((GeoTag) a, (GeoTag) b);
    }
}
