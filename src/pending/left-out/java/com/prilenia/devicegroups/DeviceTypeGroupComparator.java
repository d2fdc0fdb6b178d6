/*
 * Orders DeviceTypeGroupComponent values by casting both arguments and returning the result of
 * DeviceGroupsController.compareGroups, with one shared INSTANCE.
 */
package com.prilenia.devicegroups;

import com.prilenia.devices.components.DeviceTypeGroupComponent;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Singleton comparator for device groups; the remaining methods only forward to the
 * default methods of Comparator.
 */
public final class DeviceTypeGroupComparator extends Object implements Comparator {
    /**
     * The only instance this class creates, since the constructor is private; use it wherever
     * groups are sorted.
     */
    public static final DeviceTypeGroupComparator INSTANCE = new DeviceTypeGroupComparator();

    private DeviceTypeGroupComparator() {}

    // Delegates to the group ordering defined in DeviceGroupsController.
    @Override
    public final int compare(Object a, Object b) {
        // Arguments that are not DeviceTypeGroupComponent throw ClassCastException here; the raw
        // Comparator type lets the compiler accept any objects.
        return DeviceGroupsController.compareGroups((DeviceTypeGroupComponent) a, (DeviceTypeGroupComponent) b);
    }

    @Override
    public Comparator reversed() {
        // The reversed comparator swaps the arguments, so compareGroups still decides, in the
        // opposite order.
        return Comparator.super.reversed();
    }

    @Override
    public Comparator thenComparing(Function function) {
        // A chained comparator uses its second key only when compareGroups returns 0 for a pair.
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
        // The Double, Int and Long variants also break ties with an extracted primitive key, which
        // avoids boxing.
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
