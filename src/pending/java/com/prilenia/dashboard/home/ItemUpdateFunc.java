package com.prilenia.dashboard.home;

import com.lordemex.data.service.mios.ws.atom_device.Item;

import rx.functions.Func1;

/**
 * Callback for an Rx mapping step: it applies the captured (updated) Item to the stored item that
 * the step emits, when there is one, and passes the stored item on.
 */
public final class ItemUpdateFunc implements Func1 {
  public final Item item;

  public ItemUpdateFunc(Item item) {
    this.item = item;
  }

  @Override
  public final Object call(Object result) {
    Item updated = (Item) result;
    if (updated != null) {
      updated.update(item);
    }
    return updated;
  }
}
