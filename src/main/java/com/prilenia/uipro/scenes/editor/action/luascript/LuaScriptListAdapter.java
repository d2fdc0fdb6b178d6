/*
 * Shows the loaded Lua scripts as a list of radio buttons in which at most one is checked.
 * Selection lives in the adapter as a position. The holder's bind preselects the row whose id
 * matches the id passed in at construction. A click moves the position, reports the item through
 * onItemClick and rebinds every row. The static accessors let the inner holder read and write that
 * state.
 */
package com.prilenia.uipro.scenes.editor.action.luascript;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.LuaScriptRadioItemBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LuaScriptListAdapter extends ListAdapter<LuaScriptItem, RecyclerView.ViewHolder> {
   /**
    * Set once the initial id has been matched, so later binds no longer move the selection back to
    * it.
    */
   private boolean selectionMade;
   private String selectedId;
   /**
    * Starts at -1, which matches no bound row, so nothing is checked until a match or a click.
    */
   private int selectedPosition;
   private final Function1<LuaScriptItem, Unit> onItemClick;

   public final String getSelectedId() {
      return this.selectedId;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      LuaScriptViewHolder viewHolder = (LuaScriptViewHolder) holder;
      viewHolder.bind(this.getItem(position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The item layout is inflated without attaching to the parent, as RecyclerView adds the view
      // itself.
      ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.scene_lua_script_action_item, parent, false);
      LuaScriptRadioItemBinding binding = (LuaScriptRadioItemBinding) inflated;
      return new LuaScriptViewHolder(binding);
   }

   public static final LuaScriptItem getItemAt(LuaScriptListAdapter adapter, int position) {
      return adapter.getItem(position);
   }

   public static final Function1 getOnItemClick(LuaScriptListAdapter adapter) {
      return adapter.onItemClick;
   }

   public static final boolean isSelectionMade(LuaScriptListAdapter adapter) {
      return adapter.selectionMade;
   }

   public static final int getSelectedPosition(LuaScriptListAdapter adapter) {
      return adapter.selectedPosition;
   }

   public static final void setSelectionMade(LuaScriptListAdapter adapter, boolean selectionMade) {
      adapter.selectionMade = selectionMade;
   }

   public static final void setSelectedPosition(LuaScriptListAdapter adapter, int selectedPosition) {
      adapter.selectedPosition = selectedPosition;
   }

   @SuppressWarnings("unchecked")
   public LuaScriptListAdapter(DiffUtil.ItemCallback<LuaScriptItem> itemDiffCallback, String selectedId,
         Function1<? super LuaScriptItem, Unit> onItemClick) {
      super(itemDiffCallback);
      this.selectedId = selectedId;
      this.onItemClick = (Function1<LuaScriptItem, Unit>) onItemClick;
      this.selectedPosition = -1;
   }

   public final class LuaScriptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private final LuaScriptRadioItemBinding binding;
      private final RadioButton radioButton;

      public final void bind(LuaScriptItem itemViewData) {
         this.binding.setItem(itemViewData);
         // Preselect the row matching the initial selected id, only once
         if (!LuaScriptListAdapter.isSelectionMade(LuaScriptListAdapter.this) && Intrinsics.areEqual(LuaScriptListAdapter.getItemAt(LuaScriptListAdapter.this, this.getAdapterPosition()).getId(), LuaScriptListAdapter.this.getSelectedId())) {
            CharSequence selected = LuaScriptListAdapter.this.getSelectedId();
            // An empty or null initial id never preselects, so the trailing item with an empty id
            // is not checked when no id was given.
            if (selected != null && selected.length() != 0) {
               LuaScriptListAdapter.setSelectionMade(LuaScriptListAdapter.this, true);
               LuaScriptListAdapter.setSelectedPosition(LuaScriptListAdapter.this, this.getAdapterPosition());
            }
         }

         // Every row is rebound after a click, so this leaves only the row at selectedPosition
         // checked.
         this.radioButton.setChecked(LuaScriptListAdapter.getSelectedPosition(LuaScriptListAdapter.this) == this.getAdapterPosition());
      }

      @Override
      public void onClick(View view) {
         // A row that is being removed or not yet laid out has no position and is ignored.
         if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
         }
         // The position is stored before the callback and refresh so the rebind that follows
         // checks this row.
         LuaScriptListAdapter.setSelectedPosition(LuaScriptListAdapter.this, this.getAdapterPosition());
         LuaScriptItem viewData = LuaScriptListAdapter.getItemAt(LuaScriptListAdapter.this, this.getAdapterPosition());
         LuaScriptListAdapter.getOnItemClick(LuaScriptListAdapter.this).invoke(viewData);
         // A full refresh rebinds all rows so the previously checked radio button is cleared.
         LuaScriptListAdapter.this.notifyDataSetChanged();
      }

      public LuaScriptViewHolder(LuaScriptRadioItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         RadioButton button = binding.mRadio;
         this.radioButton = button;
         // Only the radio button reacts to clicks, not the whole row.
         this.radioButton.setOnClickListener(this);
      }
   }
}
