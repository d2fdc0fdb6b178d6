package com.prilenia.devicegroups;

import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Stateless shared comparator that casts both arguments to DeviceWithStaticData and delegates to
 * RoomGroupLoader.access$2500; other element types throw ClassCastException.
 */
public final class DeviceStaticDataComparator implements Comparator, j$.util.Comparator {
    public static final DeviceStaticDataComparator instance = new DeviceStaticDataComparator();

    private DeviceStaticDataComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return RoomGroupLoader.access$2500((DeviceWithStaticData) o1, (DeviceWithStaticData) o2);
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
