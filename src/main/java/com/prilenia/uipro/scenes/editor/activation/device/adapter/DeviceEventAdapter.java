/*
 * Shows a list of SceneDeviceEventViewData rows in a RecyclerView. The ListAdapter base uses the
 * supplied DiffUtil callback to work out which rows changed when a new list is submitted.
 * onCreateViewHolder inflates one ActivationEventItemBinding per row, and onBindViewHolder passes
 * the item at that position to the holder. The holder binds the view data and fills the row's two
 * spinners.
 */
package com.prilenia.uipro.scenes.editor.activation.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.dropdown.DropDownAdapter;
import com.prilenia.databinding.ActivationEventItemBinding;
import com.prilenia.uipro.scenes.editor.activation.device.model.SceneDeviceEventViewData;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceEventAdapter extends ListAdapter<SceneDeviceEventViewData, DeviceEventAdapter.DeviceEventViewHolder> {
   public DeviceEventAdapter(DiffUtil.ItemCallback<SceneDeviceEventViewData> itemDiffCallback) {
      super(itemDiffCallback);
      Intrinsics.checkNotNullParameter(itemDiffCallback, "itemDiffCallback");
   }

   @Override
   public void onBindViewHolder(DeviceEventAdapter.DeviceEventViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      SceneDeviceEventViewData eventViewData = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(eventViewData, "eventViewData");
      holder.bind(eventViewData);
   }

   @Override
   public DeviceEventAdapter.DeviceEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Passing false keeps the inflated row unattached, because RecyclerView adds the view to the
      // parent itself.
      ActivationEventItemBinding binding = ActivationEventItemBinding.inflate(inflater, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
      return new DeviceEventAdapter.DeviceEventViewHolder(binding);
   }

   public final class DeviceEventViewHolder extends RecyclerView.ViewHolder {
      private final ActivationEventItemBinding binding;

      public DeviceEventViewHolder(ActivationEventItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bind(SceneDeviceEventViewData viewData) {
         Intrinsics.checkNotNullParameter(viewData, "viewData");
         // Sets the row's data-binding variable; the two spinners below are filled by hand from
         // the same object.
         this.binding.setViewModel(viewData);
         Spinner spinner = this.binding.endSpinner;
         Context context = this.binding.getRoot().getContext();
         List comparisonItems = viewData.getComparisonItems();
         // A new ArrayAdapter is built on every bind, so a recycled holder never keeps the
         // previous row's comparison items.
         spinner.setAdapter(new ArrayAdapter(context, R.layout.scene_drop_down_item, comparisonItems));
         spinner = this.binding.startSpinner;
         Context rootContext = this.binding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(rootContext, "binding.root.context");
         // The start spinner gets a TriggerDetailsAdapter, used through its DropDownAdapter type
         // and built from the row's context.
         DropDownAdapter dropDownAdapter = new TriggerDetailsAdapter(rootContext);
         // Copies the allowed arguments into a new ArrayList before handing them over, so the
         // drop-down adapter gets its own list rather than the view data's.
         dropDownAdapter.setItems(new ArrayList(viewData.getAllowedArguments()));
         Unit unit = Unit.INSTANCE;
         spinner.setAdapter(dropDownAdapter);
      }
   }
}
