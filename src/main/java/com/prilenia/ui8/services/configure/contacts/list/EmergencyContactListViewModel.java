/*
 * Bindable state for the contact list screen: a diffed list of rows, a layout chooser per row, and
 * flags for the list, progress bar and add button.
 */
package com.prilenia.ui8.services.configure.contacts.list;

import androidx.core.util.ObjectsCompat;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DiffUtil;

import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class EmergencyContactListViewModel {

  public final DiffObservableList<EmergencyContactItem> diffCallback = new DiffObservableList<>(
      new DiffUtil.ItemCallback<EmergencyContactItem>() {
        @Override
        public boolean areItemsTheSame(EmergencyContactItem oldItem, EmergencyContactItem newItem) {
          // Rows whose contacts are equal count as the same row, so the row is updated in place
          // rather than removed and inserted again.
          return oldItem.contact.equals(newItem.contact);
        }

        @Override
        public boolean areContentsTheSame(EmergencyContactItem oldItem,
                                          EmergencyContactItem newItem) {
          // EmergencyContactItem declares no equals, so this compares references, and a row
          // rebuilt for the same contact always counts as changed.
          return ObjectsCompat.equals(oldItem, newItem);
        }
      });

  /**
   * renderer for list items.
   */
  public final ItemBinding<EmergencyContactItem> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
    // A null entry renders as the list header and any other entry as a contact row.
    int resource = item == null
        ? R.layout.emergency_contact_list_header_layout
        : R.layout.emergency_contact_list_item_layout;
    itemBinding.set(31, resource);
  });

  /**
   * true if the list of contacts should be rendered.
   */
  public final ObservableBoolean showList = new ObservableBoolean(true);

  /**
   * true if the progress bar should be rendered.
   */
  public final ObservableBoolean showProgress = new ObservableBoolean(false);

  /**
   * true if the add button should be rendered
   */
  public final ObservableBoolean showAddButton = new ObservableBoolean(true);

}
