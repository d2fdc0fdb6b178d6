/*
 * Lists discovered BLE controllers in a RecyclerView. ListAdapter compares each submitted list
 * with BleControllerDiffCallback, and every row is inflated from BleDiscoveredItemBinding. The
 * click callback given at construction is passed to every view holder, and the holder calls it
 * with the controller it has bound.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.prilenia.databinding.BleDiscoveredItemBinding;
import com.lordemex.data.ezlo.hub.nma.connection.local.BleControllerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class BleControllerAdapter extends ListAdapter<BleControllerInfo, BleControllerViewHolder> {

    private final Function1<BleControllerInfo, Unit> onControllerClickListener;

    public BleControllerAdapter(@NotNull Function1<? super BleControllerInfo, Unit> onBleControllerClickListener) {
        super(new BleControllerDiffCallback());
        // The unchecked cast only narrows the generic wildcard; generics are erased, so nothing is
        // checked at runtime.
        this.onControllerClickListener = (Function1<BleControllerInfo, Unit>) onBleControllerClickListener;
    }

    @Override
    public void onBindViewHolder(@NotNull final BleControllerViewHolder holder, int position) {
        final Object item = getItem(position);
        // The holder keeps this item, so a later click reports the controller that this row
        // currently shows.
        holder.bind((BleControllerInfo) item);
    }

    @Override
    @NotNull
    public BleControllerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final BleDiscoveredItemBinding binding = BleDiscoveredItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        final Function1<BleControllerInfo, Unit> listener = this.onControllerClickListener;
        return new BleControllerViewHolder(binding, listener);
    }
}
