/*
 * Holds the bindable state of the scene list: an adapter, a class-to-layout mapping and an
 * observable item list, plus loading, empty and refreshing flags that all start false. Items are
 * mixed objects, and viewTypes picks each row's layout by its class: header, title label, scene
 * row or empty item. A class not listed in viewTypes has no layout mapped.
 */
package com.prilenia.ui8.scenes.list;

import androidx.databinding.ObservableBoolean;

import com.prilenia.core.viewmodel.ObservableList;
import com.prilenia.ui8.scenes.list.item.SceneItemLabel;
import com.prilenia.ui8.scenes.list.item.SceneItemViewModel;
import com.prilenia.ui8.scenes.list.item.SceneListEmptyItem;
import com.prilenia.ui8.scenes.list.item.SceneListHeader;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ScenesListViewModel {
    public final BindingRecyclerViewAdapter itemBinding;
    public final OnItemBindClass viewTypes;
    public final ObservableList<Object> items;
    public final ObservableBoolean isLoading;
    public final ObservableBoolean isEmpty;
    public final ObservableBoolean isRefreshing;

    public ScenesListViewModel() {
        itemBinding = new BindingRecyclerViewAdapter();
        viewTypes = new OnItemBindClass<>()
                .map(SceneListHeader.class, 0, R.layout.scene_help_header_ui8)
                .map(SceneItemLabel.class, 31, R.layout.scenes_title_list_item_ui8)
                .map(SceneItemViewModel.class, 31, R.layout.scene_list_item_ui8)
                .map(SceneListEmptyItem.class, 0, R.layout.empty_list_item);
        items = new ObservableList<>(true);
        isLoading = new ObservableBoolean(false);
        isEmpty = new ObservableBoolean(false);
        isRefreshing = new ObservableBoolean(false);
    }
}
