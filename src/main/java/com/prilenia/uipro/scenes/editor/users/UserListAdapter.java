/*
 * Shows the picker's users in a RecyclerView through a ListAdapter, which diffs each submitted
 * list with the callback given to the constructor. Each row binds its SelectUserViewData as the
 * layout's view model. A tap anywhere on the row flips that item's selected flag and pushes the
 * new state into the row's switch, whose own clicks are turned off.
 */
package com.prilenia.uipro.scenes.editor.users;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.SceneSelectUserItemBinding;
import com.prilenia.uipro.common.views.ControlSwitch;

public final class UserListAdapter
extends ListAdapter<SelectUserViewData, UserListAdapter.UserViewHolder> {
    public UserListAdapter(DiffUtil.ItemCallback<SelectUserViewData> diffCallback) {
        super(diffCallback);
    }

    /**
     * Static route to the protected getItem, so the holder's static click handler can read an
     * item.
     */
    public static final SelectUserViewData getUserAt(UserListAdapter userListAdapter, int position) {
        return userListAdapter.getItem(position);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        SelectUserViewData selectUserViewData = this.getItem(position);
        // A rebind only replaces the binding's view model. The click listener set in the holder
        // stays and looks up the position when the tap happens.
        holder.getBinding().setViewModel(selectUserViewData);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SceneSelectUserItemBinding binding = SceneSelectUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserViewHolder(binding);
    }

    public final class UserViewHolder
    extends RecyclerView.ViewHolder {
        private final SceneSelectUserItemBinding binding;

        public UserViewHolder(SceneSelectUserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            UserViewHolder holder = this;
            // The lambda captures the enclosing adapter and this holder, so the handler can look
            // up the current item for the row.
            binding.rootLayout.setOnClickListener(view -> onRowClicked(UserListAdapter.this, holder, view));
            // The row handles the toggle, not the switch itself
            binding.selectionSwitch.setClickable(false);
        }

        private static final void onRowClicked(UserListAdapter adapter, UserViewHolder holder, View view) {
            // getAdapterPosition can return NO_POSITION during layout changes; the click is then
            // ignored.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            SelectUserViewData user = UserListAdapter.getUserAt(adapter, holder.getAdapterPosition());
            // Changes the item object in place instead of submitting a new list, so no diff runs.
            // That is why the switch is updated by hand below.
            user.setSelected(!user.isSelected());
            ControlSwitch controlSwitch = holder.getBinding().selectionSwitch;
            // Given the value just stored, so after the tap the switch shows the same state as the
            // item.
            controlSwitch.setCheckedAndNotify(user.isSelected(), true);
        }

        public final SceneSelectUserItemBinding getBinding() {
            return this.binding;
        }

    }
}
