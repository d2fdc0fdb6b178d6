/*
 * Orders Room objects by name with case ignored, as a single shared raw Comparator. Reversed and
 * chained orderings are passed to Comparator's default methods, so they all build on compare.
 */
package com.prilenia.devices.views;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Orders rooms using the room comparison of {@link DeviceRoomItemLayout}.
 */
public final class RoomComparator implements Comparator {
    /**
     * The only instance, since the constructor is private.
     */
    public static final RoomComparator INSTANCE = new RoomComparator();

    private RoomComparator() {
    }

    /**
     * These defaults hand on to the default methods of Comparator, so reversed and chained
     * orderings follow its compare.
     */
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

    @Override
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
        // Both arguments are cast to Room, so other types throw ClassCastException, and a null
        // name throws NullPointerException. For example, "kitchen" against "Bedroom" gives a
        // positive result, and "Den" against "den" gives 0.
        return ((Room) a).name.compareToIgnoreCase(((Room) b).name);
    }
}
