package com.prilenia.ui8.services.configure.contacts.list;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Singleton comparator that sorts contact items through the list fragment's compare method.
 */
public final class ContactItemComparator implements Comparator, j$.util.Comparator {
  public static final ContactItemComparator INSTANCE = new ContactItemComparator();

  private ContactItemComparator() { }

  @Override
  public final int compare(Object left, Object right) {
    return EmergencyContactListFragment.compare((EmergencyContactItem)left, (EmergencyContactItem)right);
  }

  @Override
  public /* synthetic */ Comparator reversed() {
    return Comparator$_CC.$default$reversed(this);
  }

  @Override
  public /* synthetic */ Comparator thenComparing(Function function) {
    return Comparator$_CC.$default$thenComparing(this, function);
  }

  @Override
  public /* synthetic */ Comparator thenComparing(Function function, Comparator comparator) {
    return Comparator$_CC.$default$thenComparing(this, function, comparator);
  }

  @Override
  public /* synthetic */ Comparator thenComparing(Comparator comparator) {
    return Comparator$_CC.$default$thenComparing(this, comparator);
  }

  @Override
  public /* synthetic */ Comparator thenComparingDouble(ToDoubleFunction function) {
    return Comparator$_CC.$default$thenComparingDouble(this, function);
  }

  @Override
  public /* synthetic */ Comparator thenComparingInt(ToIntFunction function) {
    return Comparator$_CC.$default$thenComparingInt(this, function);
  }

  @Override
  public /* synthetic */ Comparator thenComparingLong(ToLongFunction function) {
    return Comparator$_CC.$default$thenComparingLong(this, function);
  }
}
