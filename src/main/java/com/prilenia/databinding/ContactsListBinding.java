/*
 * Binds a RecyclerView of emergency contacts to a list view model (listState) and a presenter
 * contract (listItem), whose setters subclasses implement.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactsListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  protected com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListViewModel listState;

  protected com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListPresenterContract listItem;

  /**
   * The constructor stores only the RecyclerView, so listState and listItem start null. Both
   * setters accept null.
   */
  protected ContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setListState(@Nullable
      com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListViewModel listState);

  public abstract void setListItem(@Nullable
      com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListPresenterContract listItem);
}
