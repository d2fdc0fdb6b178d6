/*
 * Builds and holds the checkbox items for one device setting and reports which of them are
 * checked. setDeviceSetting turns each entry of the setting's enum map into an item, marked
 * selected when the setting's current value is a list holding that key, and publishes the list
 * through items. Toggling flips an item's ObservableBoolean in place without publishing a new
 * list. getCheckedNames reads those flags back and returns the keys of checked items in list
 * order.
 */
package com.prilenia.ui8.zwavesettings.parametercheckbox;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.data.service.mios.models.Text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ParameterCheckBoxViewModel extends BaseViewModel {
    private final DiffUtil.ItemCallback<ParameterCheckBoxItemViewData> diffCallback = new ParameterCheckBoxDiffCallback();

    /**
     * Starts as an empty list, so getCheckedNames returns nothing before a setting is loaded.
     */
    private final MutableLiveData<List<ParameterCheckBoxItemViewData>> items = new MutableLiveData(CollectionsKt.emptyList());

    private final List<String> getCheckedItemNames() {
        // Falls back to an empty list when items was set to null because the setting had no enum
        // map.
        Iterable<ParameterCheckBoxItemViewData> source = this.items.getValue();
        if (source == null) {
            source = CollectionsKt.emptyList();
        }

        List<ParameterCheckBoxItemViewData> selectedItems = new ArrayList<>();
        Iterator<ParameterCheckBoxItemViewData> sourceIterator = source.iterator();

        while (sourceIterator.hasNext()) {
            ParameterCheckBoxItemViewData item = sourceIterator.next();
            // Reads the live selectedState rather than the constructor flag, so toggles made after
            // loading are counted.
            if (item.getSelectedState().get()) {
                selectedItems.add(item);
            }
        }

        // collectionSizeOrDefault only presizes the list; for example, 3 checked items give an
        // initial capacity of 3.
        List<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
        Iterator<ParameterCheckBoxItemViewData> selectedIterator = selectedItems.iterator();

        while (selectedIterator.hasNext()) {
            names.add(selectedIterator.next().getValue());
        }

        return names;
    }

    // True when the setting's value is a list that holds the given key.
    private final boolean containsValue(Object value, String selected) {
        // Any value that is not a List, including null or a single string, yields false. For
        // example, value ["a", "c"] with key "c" gives true, and with key "b" gives false.
        List values = value instanceof List ? (List) value : null;
        boolean found = false;
        if (values != null && !values.isEmpty()) {
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual((String) iterator.next(), selected)) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    private final void populateItems(DeviceSetting setting) {
        MutableLiveData<List<ParameterCheckBoxItemViewData>> liveItems = this.items;
        Map<String, Text> enumValues = setting.getEnum();
        List<ParameterCheckBoxItemViewData> newItems = null;
        // With no enum map, newItems stays null and items is set to null.
        if (enumValues != null) {
            Iterable<Map.Entry<String, Text>> entries = enumValues.entrySet();
            if (entries != null) {
                newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));

                Iterator<Map.Entry<String, Text>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Text> entry = iterator.next();
                    newItems.add(
                            new ParameterCheckBoxItemViewData(this.containsValue(setting.getValue(),
                                    entry.getKey()),
                                    entry.getKey(),
                                    entry.getValue())
                    );
                }
            }
        }

        // Per LiveData rules this must run on the main thread. The new list replaces the old one
        // wholesale, and the adapter then diffs the two.
        liveItems.setValue(newItems);
    }

    public final List<String> getCheckedNames() {
        return this.getCheckedItemNames();
    }

    public final DiffUtil.ItemCallback<ParameterCheckBoxItemViewData> getDiffCallback() {
        return this.diffCallback;
    }

    public final void setDeviceSetting(DeviceSetting deviceSetting) {
        this.populateItems(deviceSetting);
    }

    public final void toggleItem(ParameterCheckBoxItemViewData itemViewData) {
        // Mutating the flag in place emits nothing on items; only listeners of this
        // ObservableBoolean are notified.
        itemViewData.getSelectedState().set(!itemViewData.getSelectedState().get());
    }

    public final MutableLiveData<List<ParameterCheckBoxItemViewData>> getItems() {
        return this.items;
    }

    public ParameterCheckBoxViewModel(Application application) {
        super(application);
    }

}
