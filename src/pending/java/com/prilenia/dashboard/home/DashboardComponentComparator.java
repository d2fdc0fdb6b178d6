package com.prilenia.dashboard.home;

import com.prilenia.dashboard.components.CardInfoComponent;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Singleton comparator for dashboard cards, delegating to CardComparator; the
 * casts throw for elements that are not CardInfoComponent.
 */
public final class DashboardComponentComparator implements Comparator {
  public static final DashboardComponentComparator INSTANCE = new DashboardComponentComparator();

  private DashboardComponentComparator() {}

  @Override
  public final int compare(Object o1, Object o2) {
    return CardComparator.INSTANCE.compare((CardInfoComponent) o1, (CardInfoComponent) o2);
  }

  /**
   * The remaining overrides forward to Comparator's default methods.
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
