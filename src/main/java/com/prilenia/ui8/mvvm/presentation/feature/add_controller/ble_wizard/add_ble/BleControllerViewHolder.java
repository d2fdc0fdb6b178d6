/*
 * Binds one discovered controller to a list row and reports clicks on it. The click listener is
 * attached once in the constructor, while bind only swaps the stored controller and the texts. A
 * recycled row therefore always reports the controller it currently shows.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.BleDiscoveredItemBinding;
import com.lordemex.data.ezlo.hub.nma.connection.local.BleControllerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class BleControllerViewHolder extends RecyclerView.ViewHolder {

    private final BleDiscoveredItemBinding binding;
    private final Function1<BleControllerInfo, Unit> clickListener;
    /**
     * Null until the first bind; a click that arrives before then is ignored.
     */
    private BleControllerInfo controllerInfo;

    public BleControllerViewHolder(@NotNull BleDiscoveredItemBinding binding, @NotNull Function1<? super BleControllerInfo, Unit> clickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.clickListener = (Function1<BleControllerInfo, Unit>) clickListener;
        this.binding.container.setOnClickListener(view -> onItemClicked(this, view));
    }

    public final void bind(@NotNull BleControllerInfo controllerInfo) {
        this.controllerInfo = controllerInfo;
        BleDiscoveredItemBinding binding = this.binding;
        binding.detailText.setText(controllerInfo.getSerial());
        binding.nameText.setText(controllerInfo.getMac());
    }

    private static final void onItemClicked(BleControllerViewHolder bleControllerViewHolder, View view) {
        BleControllerInfo controllerInfo = bleControllerViewHolder.controllerInfo;
        if (controllerInfo != null) {
            // The constructor parameter is annotated non-null, but Java does not enforce that, so
            // a null passed from Java code is skipped here.
            final Function1<BleControllerInfo, Unit> listener = bleControllerViewHolder.clickListener;
            if (listener != null) {
                listener.invoke(controllerInfo);
            }
        }
    }
}
