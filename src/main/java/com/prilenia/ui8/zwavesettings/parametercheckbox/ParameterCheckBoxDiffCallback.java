/*
 * Tells DiffUtil how checkbox rows match across lists. Two rows are the same row when their value
 * keys are equal, and unchanged when their whole view data is equal, which compares selected,
 * value and text.
 */
package com.prilenia.ui8.zwavesettings.parametercheckbox;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterCheckBoxDiffCallback extends DiffUtil.ItemCallback<ParameterCheckBoxItemViewData> {

    @Override
    public boolean areItemsTheSame(ParameterCheckBoxItemViewData oldItem, ParameterCheckBoxItemViewData newItem) {
        return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
    }

    @Override
    public boolean areContentsTheSame(ParameterCheckBoxItemViewData oldItem, ParameterCheckBoxItemViewData newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    ParameterCheckBoxDiffCallback() {
    }
}
