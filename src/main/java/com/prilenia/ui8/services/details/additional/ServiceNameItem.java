/*
 * Pairs a display name with its description item for the detail list; equals and hashCode cover
 * both fields.
 */
package com.prilenia.ui8.services.details.additional;

import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;

public class ServiceNameItem {

  public final String name;
  public final ParcelableServiceDescriptionListItem item;

  public ServiceNameItem(String name, ParcelableServiceDescriptionListItem item) {
    this.name = name;
    this.item = item;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || o.getClass() != ServiceNameItem.class)
      return false;
    ServiceNameItem that = (ServiceNameItem) o;
    // Names compare null-safely but item must be non-null, here and in hashCode; the getClass
    // check keeps subclasses from comparing equal.
    return !(name != null ? !name.equals(that.name) : that.name != null) && item.equals(that.item);
  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    return 31 * result + item.hashCode();
  }
}
