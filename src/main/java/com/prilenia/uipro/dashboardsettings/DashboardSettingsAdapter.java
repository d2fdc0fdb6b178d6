/*
 * Shows dashboard settings items as radio-button rows in a RecyclerView and reports taps back
 * through a callback. ListAdapter diffs each submitted list with diffCallback, which matches rows
 * by id and rebinds a row when any of its fields differs. Each ItemViewHolder inflates the row
 * layout through data binding and sets the item as the binding's settings variable. On a
 * radio-button click, the holder hands that bound item to onItemClick.
 */
package com.prilenia.uipro.dashboardsettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.DashboardSettingsListItemBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardSettingsAdapter extends ListAdapter<DashboardSettingsItemView, DashboardSettingsAdapter.ItemViewHolder> {
   public static final DashboardSettingsAdapter.Companion Companion = new DashboardSettingsAdapter.Companion(null);
   /**
    * Rows with the same id count as the same item, so a change only in title or selection is shown
    * as an update of that row, not as a removal and an insert.
    */
   private static final DiffUtil.ItemCallback<DashboardSettingsItemView> diffCallback = new DiffUtil.ItemCallback<DashboardSettingsItemView>() {
      @Override
      public boolean areContentsTheSame(DashboardSettingsItemView oldItem, DashboardSettingsItemView newItem) {
         // Full field-wise equality, so a row whose selected flag flips is rebound.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(DashboardSettingsItemView oldItem, DashboardSettingsItemView newItem) {
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
   };
   private final Function1<DashboardSettingsItemView, Unit> onItemClick;

   public DashboardSettingsAdapter(Function1<? super DashboardSettingsItemView, Unit> onItemClick) {
      super(diffCallback);
      this.onItemClick = (Function1<DashboardSettingsItemView, Unit>)onItemClick;
   }

   /**
    * Static accessor that lets the holder's static click handler reach the callback.
    */
   public static final Function1 getOnItemClick(DashboardSettingsAdapter adapter) {
      return adapter.onItemClick;
   }

   @Override
   public void onBindViewHolder(ItemViewHolder holder, int position) {
      Object item = this.getItem(position);
      holder.bind((DashboardSettingsItemView)item);
   }

   @Override
   public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // attachToRoot is false because RecyclerView attaches the row view itself.
      DashboardSettingsListItemBinding binding = (DashboardSettingsListItemBinding)DataBindingUtil.inflate(inflater, R.layout.dashboard_settings_item, parent, false);
      return new DashboardSettingsAdapter.ItemViewHolder(binding);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public final class ItemViewHolder extends RecyclerView.ViewHolder {
      private final DashboardSettingsListItemBinding binding;
      private final RadioButton radioButton;

      public ItemViewHolder(DashboardSettingsListItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         RadioButton button = binding.radioButton;
         this.radioButton = button;
         // The handler reads the binding's settings at click time, so a recycled holder reports
         // the item it is bound to now, not the one it showed when it was created.
         this.radioButton.setOnClickListener(view -> onRadioButtonClicked(this, DashboardSettingsAdapter.this, view));
      }

      // Passes the item currently bound to the clicked row to the adapter's click callback.
      private static final void onRadioButtonClicked(ItemViewHolder holder, DashboardSettingsAdapter adapter, View view) {
         DashboardSettingsItemView settings = holder.getBinding().getSettings();
         // Before the first bind the binding holds no item, and the click is ignored.
         if (settings != null) {
            Function1 onItemClick = DashboardSettingsAdapter.getOnItemClick(adapter);
            if (onItemClick != null) {
               onItemClick.invoke(settings);
            }
         }

      }

      public final void bind(DashboardSettingsItemView itemViewData) {
         // The layout's expressions read title and selection from this variable, and the click
         // handler reads the same value back.
         this.binding.setSettings(itemViewData);
      }

      public final DashboardSettingsListItemBinding getBinding() {
         return this.binding;
      }
   }
}
