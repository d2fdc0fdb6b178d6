package com.prilenia.dashboard.home;

import com.prilenia.dashboard.components.CardInfoComponent;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Singleton comparator for dashboard cards, delegating to DashboardPresenter.compareCards; the
 * casts throw for elements that are not CardInfoComponent.
 */
public final class DashboardComponentComparator implements Comparator, j$.util.Comparator {
  public static final DashboardComponentComparator INSTANCE = new DashboardComponentComparator();

  private DashboardComponentComparator() {}

  @Override
  public final int compare(Object o1, Object o2) {
    return DashboardPresenter.compareCards((CardInfoComponent) o1, (CardInfoComponent) o2);
  }

  /**
   * The remaining overrides forward to the desugared default methods so that this class satisfies
   * both Comparator interfaces.
   */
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
