package com.prilenia.devices.views;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Orders rooms using the room comparison of {@link DeviceRoomItemLayout}.
 */
public final class RoomComparator implements Comparator, j$.util.Comparator {
    /**
     * Holds no state, so one shared instance serves every sort.
     */
    public static final RoomComparator INSTANCE = new RoomComparator();

    private RoomComparator() {
    }

    /**
     * These defaults pass this comparator to the j$ helper methods, so reversed and chained
     * orderings follow its compare.
     */
    @Override // j$.util.Comparator
    public Comparator reversed() {
        return j$.util.Comparator$_CC.$default$reversed(this);
    }

    @Override // j$.util.Comparator
    public Comparator thenComparing(Function function) {
        return j$.util.Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override // j$.util.Comparator
    public Comparator thenComparing(Function function, Comparator comparator) {
        return j$.util.Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override // j$.util.Comparator
    public Comparator thenComparing(Comparator comparator) {
        return j$.util.Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override // j$.util.Comparator
    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return j$.util.Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override // j$.util.Comparator
    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return j$.util.Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override // j$.util.Comparator
    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return j$.util.Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to Room, so any other type throws ClassCastException; ordering
        // comes from DeviceRoomItemLayout.
        return DeviceRoomItemLayout.access$3100((Room) obj, (Room) obj2);
    }
}
