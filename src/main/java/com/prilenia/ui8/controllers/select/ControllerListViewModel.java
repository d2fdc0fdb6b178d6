/*
 * Holds what a controller list screen binds to: a LiveData list of item view models that starts
 * empty, a diff callback that matches items by device id, and a loading flag.
 */
package com.prilenia.ui8.controllers.select;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The list of controllers.
 */
public final class ControllerListViewModel {
    private final MutableLiveData<List<ControllerItemViewModel>> items = new MutableLiveData<>(CollectionsKt.emptyList());

    private final DiffUtil.ItemCallback<ControllerItemViewModel> diffCallback = new ControllerItemDiffCallback();

    private final ObservableBoolean loading = new ObservableBoolean(false);

    public final MutableLiveData<List<ControllerItemViewModel>> getItems() {
        return this.items;
    }

    public final DiffUtil.ItemCallback<ControllerItemViewModel> getDiffCallback() {
        return this.diffCallback;
    }

    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    @SuppressWarnings("unchecked")
    public final void setItems(List<? extends ControllerItemViewModel> list) {
        // postValue lets any thread replace the list; observers get it later on the main thread,
        // and if several posts arrive before that, only the last is delivered.
        this.items.postValue((List<ControllerItemViewModel>) list);
    }
}
