/*
 * Shows the access-point choices as a RecyclerView list of NetworkSelectionViewData items, with
 * ListAdapter and the caller's DiffUtil callback handling list updates. Each row is inflated from
 * its data-binding layout. Binding a row sets its view data and installs a click listener. A click
 * makes the tapped item the only selected one in the adapter's current list, then fires whichever
 * of its encryption or channel callbacks are set.
 */
package com.prilenia.uipro.settings.network.ap.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.NetworkAccessPointItemBinding;
import com.prilenia.uipro.settings.network.ap.selection.data.NetworkSelectionViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class NetworkSelectionAdapter extends ListAdapter<NetworkSelectionViewData, NetworkSelectionAdapter.NetworkSelectionViewHolder> {

   public NetworkSelectionAdapter(@NotNull DiffUtil.ItemCallback<NetworkSelectionViewData> diffCallback) {
      super(diffCallback);
   }

   @Override
   public void onBindViewHolder(@NotNull NetworkSelectionViewHolder holder, int position) {
      // getItem reads from the list that was last submitted to the ListAdapter.
      NetworkSelectionViewData viewData = this.getItem(position);
      holder.bind(viewData);
   }

   @NotNull
   @Override
   public NetworkSelectionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // attachToParent is false because RecyclerView adds the row view itself.
      NetworkAccessPointItemBinding binding = NetworkAccessPointItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new NetworkSelectionViewHolder(binding);
   }

   public final class NetworkSelectionViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final NetworkAccessPointItemBinding binding;

      public NetworkSelectionViewHolder(@NotNull NetworkAccessPointItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bind(@NotNull NetworkSelectionViewData viewData) {
         this.binding.setViewData(viewData);
         // The listener is replaced on every bind, so a recycled row always reports the data it
         // currently shows.
         this.binding.getRoot().setOnClickListener((view) -> {
            handleItemClick(NetworkSelectionAdapter.this, viewData, view);
         });
      }

      // Marks only the clicked item as selected, then runs its click callbacks.
      private static final void handleItemClick(NetworkSelectionAdapter adapter, NetworkSelectionViewData clickedData, View view) {
         // Both the plain flag and its observable are cleared, so the model and the bound views
         // agree. Only items in the current list are affected.
         for (NetworkSelectionViewData item : adapter.getCurrentList()) {
            item.setSelected(false);
            item.getSelectedObs().set(Boolean.FALSE);
         }

         clickedData.setSelected(true);
         clickedData.getSelectedObs().set(Boolean.TRUE);
         Function0<Unit> onEncryptionTypeClicked = clickedData.getOnEncryptionTypeClicked();
         // Either callback may be null. If both are set, the encryption callback runs first.
         if (onEncryptionTypeClicked != null) {
            onEncryptionTypeClicked.invoke();
         }

         Function0<Unit> onChannelClicked = clickedData.getOnChannelClicked();
         if (onChannelClicked != null) {
            onChannelClicked.invoke();
         }

      }
   }
}
