/*
 * Shows network interfaces in a RecyclerView, one data-bound row per NetworkItem, and reports a
 * tap on a row back to the caller. The adapter gets its diff callback and click callback from
 * outside, and the ListAdapter base holds the current list and uses that callback to work out row
 * changes. onCreateViewHolder inflates a row binding, and onBindViewHolder fetches the item at the
 * position and hands it to the holder. The holder then sets the binding's view model, colors the
 * name and wires the click.
 */
package com.prilenia.uipro.settings.network.networks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.ItemNetworkSettingBinding;
import com.prilenia.uipro.settings.network.networks.viewdata.NetworkItem;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NetworkListAdapter extends ListAdapter<NetworkItem, NetworkListAdapter.NetworkViewHolder> {
    @NotNull
    private final Function1<Interface, Unit> onSettingClicked;

    public NetworkListAdapter(@NotNull DiffUtil.ItemCallback<NetworkItem> diffCallback, @NotNull Function1<? super Interface, Unit> onSettingClicked) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        Intrinsics.checkNotNullParameter(onSettingClicked, "onSettingClicked");
        // Any function that accepts a supertype of Interface also accepts an Interface, so this
        // unchecked cast only narrows the declared type.
        this.onSettingClicked = (Function1<Interface, Unit>) onSettingClicked;
    }

    @Override
    public void onBindViewHolder(@NotNull NetworkViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NetworkItem networkItem = getItem(position);
        Intrinsics.checkNotNullExpressionValue(networkItem, "viewData");
        holder.bind(networkItem);
    }

    @NotNull
    @Override
    public NetworkViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemNetworkSettingBinding binding = ItemNetworkSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new NetworkViewHolder(binding);
    }

    /**
     * Static accessor the holder uses to reach the outer adapter's private callback.
     */
    public static final Function1 getOnSettingClicked(NetworkListAdapter networkListAdapter) {
        return networkListAdapter.onSettingClicked;
    }

    public final class NetworkViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final ItemNetworkSettingBinding binding;

        public NetworkViewHolder(@NotNull ItemNetworkSettingBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(NetworkListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@NotNull NetworkItem viewData) {
            Intrinsics.checkNotNullParameter(viewData, "viewData");
            this.binding.setViewModel(viewData);

            Context context = this.binding.getRoot().getContext();
            int colorDefault = ContextCompat.getColor(context, R.color.dark_gray_uipro);
            int colorError = ContextCompat.getColor(context, R.color.error_uipro);
            // The name takes the error color whenever the interface reports any error, otherwise
            // the default dark gray.
            this.binding.nameText.setTextColor(viewData.getNetworkInterface().getError() != null ? colorError : colorDefault);

            // The listener is replaced on every bind, so a recycled row reports the item it shows
            // now, not one it showed earlier.
            this.binding.getRoot().setOnClickListener(view -> handleItemClick(NetworkListAdapter.this, viewData, view));
        }

        private void handleItemClick(NetworkListAdapter networkListAdapter, NetworkItem viewData, View it) {
            Intrinsics.checkNotNullParameter(networkListAdapter, "this$0");
            Intrinsics.checkNotNullParameter(viewData, "$viewData");
            // Passes the row's Interface, not the NetworkItem, to the callback given to the
            // adapter.
            getOnSettingClicked(networkListAdapter).invoke(viewData.getNetworkInterface());
        }
    }
}
