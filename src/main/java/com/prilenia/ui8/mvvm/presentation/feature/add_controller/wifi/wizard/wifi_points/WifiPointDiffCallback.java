/*
 * Tells the data-binding DiffObservableList how to match Wi-Fi point rows between two scan
 * results, keyed only on each item's getSsidState() value.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class WifiPointDiffCallback implements DiffObservableList.Callback<WifiPointItemViewModel> {
    WifiPointDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(WifiPointItemViewModel oldItem, WifiPointItemViewModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual is a null-safe equals, so two items whose values are both null also
        // count as the same row.
        return Intrinsics.areEqual(oldItem.getSsidState(), newItem.getSsidState()) == true;
    }

    @Override
    public boolean areContentsTheSame(WifiPointItemViewModel oldItem, WifiPointItemViewModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Content equality uses the same key as identity, so any other change to an item with a
        // matching key is not reported as a content change.
        return Intrinsics.areEqual(oldItem.getSsidState(), newItem.getSsidState()) == true;
    }
}
