package com.prilenia.devicegroups;

import com.prilenia.devices.components.DeviceTypeGroupComponent;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Singleton comparator for device groups; the remaining methods only forward to the desugared
 * default methods.
 */
public final class DeviceTypeGroupComparator extends Object implements Comparator, j$.util.Comparator {
    public static final DeviceTypeGroupComparator INSTANCE = new DeviceTypeGroupComparator();

    private DeviceTypeGroupComparator() {}

    // Delegates to the group ordering defined in DeviceGroupsController.
    @Override
    public final int compare(Object a, Object b) {
        return DeviceGroupsController.access$2900((DeviceTypeGroupComponent) a, (DeviceTypeGroupComponent) b);
    }

    @Override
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

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }
}
