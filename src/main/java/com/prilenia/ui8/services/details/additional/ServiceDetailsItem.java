/*
 * Immutable row model pairing a service description item with its value handler and the text shown
 * for it; the constructor stores all three as given.
 */
package com.prilenia.ui8.services.details.additional;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;

public class ServiceDetailsItem {

  public final ParcelableServiceDescriptionListItem item;
  public final ValueHandler<ParcelableServiceDescriptionListItem> itemBinding;
  public final CharSequence text;

  public ServiceDetailsItem(ParcelableServiceDescriptionListItem item, ValueHandler<ParcelableServiceDescriptionListItem> itemBinding, CharSequence text) {
    this.item = item;
    this.itemBinding = itemBinding;
    this.text = text;
  }
}
