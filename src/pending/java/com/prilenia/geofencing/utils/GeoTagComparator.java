package com.prilenia.geofencing.utils;

import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Stateless comparator singleton; the default methods delegate to the desugared Comparator helpers
 * so it works on older runtimes.
 */
public final class GeoTagComparator implements Comparator, j$.util.Comparator {
    public static final GeoTagComparator INSTANCE = new GeoTagComparator();

    private GeoTagComparator() {
    }

    @Override // j$.util.Comparator
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override // java.util.Comparator, j$.util.Comparator
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }

    /**
     * Ordering is defined by GeofenceItemList.compareGeoTags: home first, then descending name.
     */
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return GeofenceItemList.compareGeoTags((GeoTag) obj, (GeoTag) obj2);
    }
}
