package com.prilenia.dashboard.home;

import com.lordemex.data.service.mios.ws.atom_device.Item;

import rx.functions.Func1;

/**
 * Callback for an Rx mapping step: it applies the updated Item to the captured item and passes the
 * result through unchanged.
 */
public final class ItemUpdateFunc implements Func1 {
  public final Item item;

  public ItemUpdateFunc(Item item) {
    this.item = item;
  }

  @Override
  public final Object call(Object result) {
    Item updated = (Item) result;
    DashboardPresenter.updateItem(item, updated);
    return updated;
  }
}
