/*
 * Holds the full and visible device lists that the search layout binds to, plus a Filter that
 * narrows them by query. performFiltering copies every device for an empty query, and otherwise
 * keeps devices whose KeywordMatcher score against the tokenized query is at least 0.1.
 * publishResults then refills filteredDevices in sorted order.
 */
package com.prilenia.ui8.adddevice.ui;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.prilenia.ui8.utils.search.KeywordMatcher;
import com.lordemex.android.BR;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DeviceSearchFilter implements Filterable {
    public final ObservableList<DeviceItem> allDevices = new ObservableArrayList<>();
    /**
     * Binds each row to BR.viewModel in the item_search_device layout.
     */
    public final ItemBinding<DeviceItem> itemBinding = ItemBinding.of(
            (binding, position, item) -> binding.set(BR.viewModel, R.layout.item_search_device)
    );
    public final ObservableList<DeviceItem> filteredDevices = new ObservableArrayList<>();

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<DeviceItem> results = new ArrayList<>();
                // The query is lowercased before it is tokenized.
                String queryString = charSequence.toString().toLowerCase();
                if (queryString.isEmpty()) {
                    results.addAll(allDevices);
                } else {
                    final List<String> keys = KeywordMatcher.instance.tokenize(queryString);
                    for (DeviceItem deviceItem : allDevices) {
                        final double score = KeywordMatcher.instance.scoreDeviceViewModel(keys, deviceItem);
                        // Example: a score of 0.05 drops the device, while 0.1 keeps it.
                        if (score >= 0.1) {
                            results.add(deviceItem);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults.values != null) {
                    List<DeviceItem> results = (List<DeviceItem>) filterResults.values;
                    filteredDevices.clear();
                    // Sorted with DeviceItem.compareTo. Observable.from over a plain list emits
                    // synchronously, so filteredDevices is refilled before this method returns.
                    Observable.from(results).toSortedList().subscribe(filteredDevices::addAll);
                }
            }
        };
    }
}
