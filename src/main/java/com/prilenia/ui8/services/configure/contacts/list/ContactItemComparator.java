/*
 * Singleton raw Comparator that casts both arguments to EmergencyContactItem and leaves the
 * ordering to EmergencyContactListFragment.compare; arguments of other types throw
 * ClassCastException.
 */
package com.prilenia.ui8.services.configure.contacts.list;

import java.util.Comparator;

public final class ContactItemComparator implements Comparator {
  public static final ContactItemComparator INSTANCE = new ContactItemComparator();

  private ContactItemComparator() { }

  @Override
  public final int compare(Object left, Object right) {
    return EmergencyContactListFragment.compare((EmergencyContactItem)left, (EmergencyContactItem)right);
  }
}
