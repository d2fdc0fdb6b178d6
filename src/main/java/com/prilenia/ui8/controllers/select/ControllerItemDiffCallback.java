/*
 * Tells DiffUtil whether two controller item view models are the same controller, by pkDevice, and
 * whether the fields a row shows have changed.
 */
package com.prilenia.ui8.controllers.select;

import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.core.viewmodel.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerItemDiffCallback extends DiffUtil.ItemCallback<ControllerItemViewModel> {
    ControllerItemDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(ControllerItemViewModel oldItem, ControllerItemViewModel newItem) {
        return Intrinsics.areEqual(oldItem.pkDevice, newItem.pkDevice);
    }

    @Override
    public boolean areContentsTheSame(ControllerItemViewModel oldItem, ControllerItemViewModel newItem) {
        // Reads each observable's current value at compare time, so selection, enabled state and
        // connection level never count as a content change.
        return CollectionUtils.areEqual(oldItem.controllerName.get(), newItem.controllerName.get()) && CollectionUtils.areEqual(oldItem.colorStatus.get(), newItem.colorStatus.get()) && CollectionUtils.areEqual(oldItem.controllerAddress.get(), newItem.controllerAddress.get()) && CollectionUtils.areEqual(oldItem.controllerId.get(), newItem.controllerId.get());
    }
}
