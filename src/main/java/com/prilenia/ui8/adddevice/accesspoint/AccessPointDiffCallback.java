/*
 * Tells a diffing list whether two access point rows show the same network, and whether their data
 * or selection changed, so that only the rows that changed get rebound.
 */
package com.prilenia.ui8.adddevice.accesspoint;

import com.prilenia.core.viewmodel.CollectionUtils;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class AccessPointDiffCallback implements DiffObservableList.Callback<AccessPointItem> {

    AccessPointDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(AccessPointItem oldItem, AccessPointItem newItem) {
        // Contents match only when both the access point objects and the selected
        // ObservableBoolean objects compare equal through CollectionUtils.areEqual.
        return  CollectionUtils.areEqual(oldItem.getAccessPoint(), newItem.getAccessPoint()) &&
                CollectionUtils.areEqual(oldItem.getSelected(), newItem.getSelected());
    }

    // Items are the same access point when their SSIDs match; a missing new SSID counts as empty
    @Override
    public boolean areItemsTheSame(AccessPointItem oldItem, AccessPointItem newItem) {
        final String oldData = oldItem.getAccessPoint().getSsid();
        // An old row without an SSID never matches, not even another row that also has no SSID.
        if (oldData == null) {
            return false;
        }

        final String newData = newItem.getAccessPoint().getSsid();
        return oldData.contentEquals(newData == null ? "" : newData);
    }
}
