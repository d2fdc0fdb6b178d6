/*
 * Lists rooms as single-choice radio rows backed by ListAdapter, so the rows come from submitList
 * and changes are diffed with the callback the caller supplies. Each row binds its RoomItem as its
 * view model. A tap clears the selected flag on every item in the current list, turns the tapped
 * one on, rebinds all rows and reports the tapped item's Room. A RoomItem with a null room stands
 * for the no-room choice, and that null is passed to the callback as is.
 */
package com.prilenia.uipro.scenes.details.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.RadioOptionBinding;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RoomListAdapter extends ListAdapter<RoomListAdapter.RoomItem, RoomListAdapter.RoomViewHolder> {

    private final Function1<Room, Unit> onRoomSelected;

    public RoomListAdapter(DiffUtil.ItemCallback<RoomListAdapter.RoomItem> diffCallback, Function1<? super Room, Unit> onRoomSelected) {
        super(diffCallback);
        // The cast only narrows the declared wildcard; the function is stored as given and may be
        // null.
        this.onRoomSelected = (Function1<Room, Unit>) onRoomSelected;
    }

    @Override
    public void onBindViewHolder(@NonNull RoomViewHolder holder, int position) {
        // getItem reads from the list that ListAdapter last committed after submitList.
        RoomListAdapter.RoomItem item = this.getItem(position);
        holder.getBinding().setViewModel(item);
    }

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        RadioOptionBinding binding = (RadioOptionBinding) DataBindingUtil
            .inflate(layoutInflater, R.layout.select_room_item, parent, false);

        return new RoomViewHolder(binding);
    }

    public final class RoomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RadioOptionBinding binding;

        public RoomViewHolder(RadioOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public RadioOptionBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // The flags live on the item objects themselves, so this changes the shared instances
            // in the current list rather than submitting a new one; the diff callback plays no
            // part in a tap.
            for (RoomItem item : RoomListAdapter.this.getCurrentList()) {
                item.setSelected(false);
            }

            RoomItem item = RoomListAdapter.this.getItem(position);
            // All flags were just cleared, so this always ends with the tapped row on; tapping the
            // row that is already selected leaves it selected.
            item.setSelected(!item.isSelected());

            // Rebinds every row, because any previously selected row has just been turned off.
            RoomListAdapter.this.notifyDataSetChanged();

            if (onRoomSelected != null) {
                // For the no-room row this passes null.
                onRoomSelected.invoke(item.getRoom());
            }
        }
    }

    /**
     * Row model in which room is null for the no-room entry and name is the label the layout
     * shows. equals compares room and name null-safely, along with the flag, and RoomDiffCallback
     * uses it to decide whether a row's contents changed.
     */
    public static final class RoomItem {
        private final Room room;
        private final String name;
        private boolean selected;

        public RoomItem(Room room, String name, boolean selected) {
            this.room = room;
            this.name = name;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public Room getRoom() {
            return room;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof RoomItem)) {
                return false;
            }

            RoomItem otherItem = (RoomItem) other;

            if (!Intrinsics.areEqual(room, otherItem.room)) {
                return false;
            }

            if (!Intrinsics.areEqual(name, otherItem.name)) {
                return false;
            }

            if (selected != otherItem.selected) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // A null room hashes as 0, while name is hashed directly and so is expected to be
            // non-null.
            int result = room != null ? room.hashCode() : 0;
            result = 31 * result + name.hashCode();
            result = 31 * result + (selected ? 1 : 0);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "RoomItem(room=" + room + ", name=" + name + ", selected=" + selected + ')';
        }
    }
}
