package com.prilenia.ui8.account.users.list;

import androidx.core.util.ObjectsCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.DiffUtil;

import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class UsersListBindings
{
  // A null item is bound to the header layout, every other item to a user row.
  public final DiffObservableList<SelectableUserListItem> items = new DiffObservableList<>(new DiffUtil.ItemCallback<SelectableUserListItem>()
  {
    // Items are matched by their user only, so a changed selection state on the same user updates
    // the row instead of replacing it.
    @Override
    public boolean areItemsTheSame(final SelectableUserListItem oldItem, final SelectableUserListItem newItem)
    {
      // The null header item only matches another null header item.
      if (oldItem == null || newItem == null)
      {
        return oldItem == newItem;
      }
      return oldItem.user.equals(newItem.user);
    }

    @Override
    public boolean areContentsTheSame(final SelectableUserListItem oldItem, final SelectableUserListItem newItem)
    {
      // Null-tolerant equality, since the header slot is a null item.
      return ObjectsCompat.equals(oldItem, newItem);
    }
  });

  // 31 is the data binding variable id of the item layouts
  public final ItemBinding<SelectableUserListItem> itemBinding = ItemBinding.of((binding, position, item) ->
    binding.set(
      31,
      item == null
        ? R.layout.users_list_header_view
        : R.layout.users_list_item
    )
  );

  public final ObservableBoolean isLoading = new ObservableBoolean(false);
  public final ObservableBoolean isEmpty = new ObservableBoolean(false);
  /**
   * Holds the currently selected user row for the screen's bindings.
   */
  public final ObservableField<UserListItem> selectedUser = new ObservableField<>();
}
