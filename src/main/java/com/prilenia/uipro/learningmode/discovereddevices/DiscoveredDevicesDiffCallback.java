/*
 * Tells DiffUtil how to match items in the discovered-devices list. Two items are the same entry
 * when their view data are equal. They are unchanged when the items themselves are equal.
 */
package com.prilenia.uipro.learningmode.discovereddevices;

import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.learningmode.discovereddevices.items.DiscoveredDevicesItem;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoveredDevicesDiffCallback extends DiffUtil.ItemCallback<DiscoveredDevicesItem<?>> {
    /**
     * Package-private, so only code in this package can create one; DiscoveredDevicesViewModel
     * holds one.
     */
    DiscoveredDevicesDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(DiscoveredDevicesItem<?> oldItem, DiscoveredDevicesItem<?> newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(DiscoveredDevicesItem<?> oldItem, DiscoveredDevicesItem<?> newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Uses equals on the view data, so for a plain Object payload, as on the LINE item, only
        // the very same instance matches.
        return Intrinsics.areEqual(oldItem.getViewData(), newItem.getViewData());
    }
}
