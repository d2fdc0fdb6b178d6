package com.prilenia.dashboard.home;

import com.lordemex.data.service.mios.ws.atom_device.Item;

import rx.functions.Func1;

/**
 * Callback for an Rx mapping step: it refreshes the captured item from the emitted Item and
 * returns the emitted Item unchanged.
 */
public final class ItemRefreshFunc implements Func1 {
  public final Item item;

  public ItemRefreshFunc(Item item) {
    this.item = item;
  }

  @Override
  public final Object call(Object result) {
    Item refreshed = (Item) result;
    DashboardPresenter.refreshItem(item, refreshed);
    return refreshed;
  }
}
