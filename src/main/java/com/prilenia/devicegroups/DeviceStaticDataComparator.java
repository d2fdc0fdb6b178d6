/*
 * Raw Comparator that orders device objects by the natural order of their room id. Every other
 * method only forwards to the Comparator interface default, so reversed and thenComparing chains
 * behave exactly as the interface defines them and still use compare below.
 */
package com.prilenia.devicegroups;

import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Stateless shared comparator that casts both arguments to DeviceWithStaticData and orders them by
 * room id, as RoomGroupLoader sorts its named-room devices; other element types throw
 * ClassCastException.
 */
public final class DeviceStaticDataComparator implements Comparator {
    /**
     * Holds no fields, so a single shared instance serves every sort.
     */
    public static final DeviceStaticDataComparator instance = new DeviceStaticDataComparator();

    private DeviceStaticDataComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Uses the room id's own compareTo. A null room on either argument, or a null id on the
        // first one, throws NullPointerException. Equal ids return 0, and a stable sort keeps
        // those devices in their input order.
        return ((DeviceWithStaticData) o1).getRoom().id.compareTo(((DeviceWithStaticData) o2).getRoom().id);
    }

    /**
     * This and the following overrides add no behaviour of their own; each one calls the interface
     * default.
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
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator.super.thenComparingDouble(function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator.super.thenComparingInt(function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator.super.thenComparingLong(function);
    }
}
