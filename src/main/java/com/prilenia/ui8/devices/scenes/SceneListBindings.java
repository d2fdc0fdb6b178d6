/*
 * Holds what a bound scene list needs: a title, the item list, and a binding that picks each row's
 * layout from the item's class.
 */
package com.prilenia.ui8.devices.scenes;

import androidx.databinding.ObservableField;

import com.prilenia.core.viewmodel.ObservableList;
import com.prilenia.ui8.scenes.list.item.SceneItemLabel;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public final class SceneListBindings {
    private final OnItemBindClass<Object> itemBinding;
    private final ObservableList<Object> items;

    private final ObservableField<String> title;

    public SceneListBindings() {
        // Label items get the title row layout and scene view models get the device scene row, and
        // both bind through the same variable id 31.
        OnItemBindClass<Object> bindings = new OnItemBindClass<>()
                .map(
                        SceneItemLabel.class,
                        31,
                        R.layout.scenes_title_list_item_ui8)

                .map(
                        DeviceSceneItemViewModel.class,
                        31,
                        R.layout.scene_of_device_list_item_ui8);

        itemBinding = bindings;
        items = new ObservableList<>(true);

        // The title starts as an empty string rather than null.
        title = new ObservableField<>("");
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public OnItemBindClass<Object> getItemBinding() {
        return itemBinding;
    }

    public ObservableList<Object> getItems() {
        return items;
    }
}
