/*
 * Supplies the room list's data: a diff-backed observable list of row models and an item binding
 * that picks a layout by position.
 */
package com.prilenia.ui8.rooms.select;

import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class RoomListAdapters {

    /**
     * Rows count as the same item when their name fields are equal, and as unchanged when
     * CollectionUtils finds their rooms equal.
     */
    public final DiffObservableList<RoomItemViewModel> roomItems = new DiffObservableList<>(new DiffUtil.ItemCallback<RoomItemViewModel>() {
        @Override
        public boolean areItemsTheSame(RoomItemViewModel oldItem, RoomItemViewModel newItem) {
            return oldItem.name.equals(newItem.name);
        }

        @Override
        public boolean areContentsTheSame(RoomItemViewModel oldItem, RoomItemViewModel newItem) {
            // For the header row both rooms are null, since the header never holds a room.
            return CollectionUtils.areEqual(oldItem.room, newItem.room);
        }
    });

    // The first item is the "no room" header and uses its own layout.
    public final ItemBinding<RoomItemViewModel> itemBinding = ItemBinding.of(
        (itemBinding, position, item) ->
            itemBinding.set(31, position == 0 ? R.layout.select_room_header_list_item_ui8 : R.layout.select_room_list_item_ui8)
    );

}
