/*
 * Holds the option list and the chosen option for ParameterListView. loadSetting turns a device
 * setting's enum map into one ParameterRadioButtonItemViewData per entry and publishes the list
 * through items. selectItem, called from adapter clicks, publishes the choice through
 * selectedItem. The diff callback handed to the adapter is kept here so that every adapter built
 * from this view model compares rows by the same rules.
 */
package com.prilenia.ui8.zwavesettings.parameterlist;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.data.service.mios.models.Text;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ParameterListViewModel extends BaseViewModel {
    private final DiffUtil.ItemCallback<ParameterRadioButtonItemViewData> diffCallback = new DiffCallback();
    /**
     * Starts as an empty list rather than null, so an observer attached before loading submits an
     * empty list.
     */
    private final MutableLiveData<List<ParameterRadioButtonItemViewData>> items = new MutableLiveData<>(CollectionsKt.emptyList());
    private final MutableLiveData<ParameterRadioButtonItemViewData> selectedItem = new MutableLiveData<>();

    public final LiveData<ParameterRadioButtonItemViewData> getSelectedItem() {
        return this.selectedItem;
    }

    public final DiffUtil.ItemCallback<ParameterRadioButtonItemViewData> getDiffCallback() {
        return this.diffCallback;
    }

    public final void loadSetting(DeviceSetting deviceSetting) {
        Intrinsics.checkNotNullParameter(deviceSetting, "deviceSetting");
        populateItems(deviceSetting);
    }

    /** Builds one item per enum entry of the setting, or an empty list when it has none. */
    private final void populateItems(DeviceSetting deviceSettings) {
        MutableLiveData<List<ParameterRadioButtonItemViewData>> items = this.items;
        Map<String, Text> map = deviceSettings.getEnum();
        List<ParameterRadioButtonItemViewData> list = null;
        Set<Map.Entry<String, Text>> entrySet = map == null ? null : map.entrySet();
        if (entrySet != null) {
            // collectionSizeOrDefault returns the entry count for a collection, so the list is
            // sized exactly.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entrySet, 10));
            for (Map.Entry<String, Text> entry : entrySet) {
                // Each map key becomes the option's value and its Text becomes the label; for
                // example, {"0"→Off, "1"→On} gives two rows in the map's iteration order. A null
                // key or Text fails the item's null check.
                list.add(new ParameterRadioButtonItemViewData(entry.getKey(), entry.getValue()));
            }
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // setValue delivers synchronously and must be called on the main thread.
        items.setValue(list);
    }

    public final void selectItem(ParameterRadioButtonItemViewData parameterRadioButtonItemViewData) {
        Intrinsics.checkNotNullParameter(parameterRadioButtonItemViewData, "itemViewData");
        // postValue hands the value to the main thread later; if several posts arrive before
        // dispatch, observers see only the last one.
        this.selectedItem.postValue(parameterRadioButtonItemViewData);
    }

    public final MutableLiveData<List<ParameterRadioButtonItemViewData>> getItems() {
        return this.items;
    }

    public ParameterListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
