/*
 * Backs a dialog that lists toggle items grouped under sorted headers, lets the user narrow them
 * by keyword and returns the chosen ids. The caller supplies the items and a selection callback.
 * setFilter stores the grouping kind and text and starts ItemFilter, which copies and
 * keyword-filters the items off the main thread and then publishes grouped rows into listItems
 * through buildItems. onResult reapplies the stored text under a new grouping kind, and onConfirm
 * hands the ids of selected items to the callback and closes the view.
 */
package com.prilenia.uipro.dashboard.sections.toggleitems;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Filter;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.models.FilterType;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.uipro.common.views.ResultCallback;
import com.prilenia.ui8.utils.search.KeywordMatcher;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleItemsViewModel extends BaseViewModel implements ResultCallback {

    private final ObservableField<String> selectLabel = new ObservableField<>(getString(R.string.kSelect));
    /**
     * Receives the ids from onConfirm; when it is null, confirming only closes the view.
     */
    private Function1<? super List<String>, Unit> selectionCallback;
    /**
     * Source list for filtering; ItemFilter copies it before removing entries, so this list itself
     * keeps every item.
     */
    private List<DashboardToggleItemViewData> toggleItems;
    private MutableLiveData<List<DashboardDialogItem<?>>> listItems = new MutableLiveData<>();
    private MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>();
    /**
     * Kept so that onResult can rerun the last search under a new grouping kind.
     */
    private CharSequence filterText;
    /**
     * Given to every header so that the no-room group sorts last.
     */
    private final String noRoomLabel;
    private final ItemFilter filter = new ItemFilter();
    private FilterType filterType = FilterType.ROOM;
    /**
     * Rows match by id, where a header's id is its name and a toggle's id is its own id. Matching
     * rows then compare their contents with equals.
     */
    private final DiffUtil.ItemCallback<DashboardDialogItem<?>> diffCallback = new DiffUtil.ItemCallback<DashboardDialogItem<?>>() {
        @Override
        public boolean areItemsTheSame(DashboardDialogItem<?> oldItem, DashboardDialogItem<?> newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(DashboardDialogItem<?> oldItem, DashboardDialogItem<?> newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    /**
     * Returns ids, not names, of the items whose isSelected is true, in source order. With no
     * source list the result is empty.
     */
    private List<String> selectedNames() {

        if (toggleItems == null) {
            return CollectionsKt.emptyList();
        } else {

            List<DashboardToggleItemViewData> list = new ArrayList<>();
            for (DashboardToggleItemViewData item : toggleItems) {
                if (item.isSelected()) {
                    list.add(item);
                }
            }
            ArrayList<String> selectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<DashboardToggleItemViewData> it = list.iterator();
            while (it.hasNext()) {
                selectedIds.add(it.next().getId());
            }
            return selectedIds;
        }
    }

    public ToggleItemsViewModel(Application application) {
        super(application);
        emptyVisible.setValue(false);
        noRoomLabel = getAppContext().getString(R.string.ui7_general_ucase_no_room);
    }

    @Override
    public void onResult(FilterType filterType) {
        // Example: flags 2 is binary 10, so bit 1 is clear and the given filterType is used, while
        // bit 2 swaps in the stored text.
        updateFilter(this, filterType, null, 2, null);
    }

    public final void setFilter(FilterType filterType, CharSequence filterText) {
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        this.filterType = filterType;
        this.filterText = filterText;
        // Filter.filter is asynchronous: performFiltering runs on a worker thread and
        // publishResults runs later on the main thread, so listItems has not changed yet when this
        // returns. The fields are stored first because publishResults and later onResult calls
        // read them.
        filter.filter(filterText);
    }

    public static final FilterType getFilterType(ToggleItemsViewModel viewModel) {
        return viewModel.filterType;
    }

    private List<DashboardDialogItem<?>> buildItems(List<DashboardToggleItemViewData> list, FilterType filterType) {

        if (list == null) {
            return CollectionsKt.emptyList();
        } else {

            Iterable<String> objects;
            ArrayList<String> arrayList;
            // Chooses the header keys: distinct non-null types for TYPE and LIST, and distinct
            // rooms for ROOM. Any other value throws.
            switch (filterType) {
                case TYPE:
                case LIST:

                    arrayList = new ArrayList<>();
                    Iterator<DashboardToggleItemViewData> arrayIterator = list.iterator();

                    while(arrayIterator.hasNext()) {
                        String type = arrayIterator.next().getType();
                        if (type != null) {
                            arrayList.add(type);
                        }
                    }

                    // toSet is applied to the collected names before they become headers; in the ROOM
                    // case nulls are kept here, unlike the type case, and reach the header
                    // constructor's null check.
                    objects = CollectionsKt.toSet(arrayList);
                    break;
                case ROOM:

                    arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

                    Iterator<DashboardToggleItemViewData> roomIterator = list.iterator();

                    while(roomIterator.hasNext()) {
                        arrayList.add(roomIterator.next().getRoom());
                    }

                    objects = CollectionsKt.toSet(arrayList);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            ArrayList<DeviceHeaderViewData> headers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(objects, 10));
            Iterator<String> nameIterator = objects.iterator();

            while(nameIterator.hasNext()) {
                String name = nameIterator.next();
                headers.add(new DeviceHeaderViewData(name, this.noRoomLabel, false));
            }

            // compareValues delegates to DeviceHeaderViewData.compareTo. Example: rooms Kitchen,
            // the no-room label and Hall become the headers Hall, Kitchen and then the no-room
            // one.
            List<DeviceHeaderViewData> sortedRoomViewData = CollectionsKt.sortedWith(headers, (first, second) -> ComparisonsKt.compareValues(first, second));
            List<DashboardDialogItem<?>> items = new ArrayList<>();
            Iterator<DeviceHeaderViewData> headerIterator = sortedRoomViewData.iterator();

            // Emits each header row followed by the rows whose type or room equals its name, so
            // every header rescans the whole list. An item with a null type matches no header
            // under TYPE or LIST grouping and is dropped.
            while(headerIterator.hasNext()) {

                DeviceHeaderViewData header = headerIterator.next();
                DashboardDialogItem<?> item = new DashboardDialogItem<>(header.getName(), ItemType.HEADER, header);
                items.add(item);

                ArrayList<DashboardToggleItemViewData> dataList;
                switch (filterType) {
                    case TYPE:
                    case LIST:
                        dataList = new ArrayList<>();

                        for (DashboardToggleItemViewData data : list) {
                            if (Intrinsics.areEqual(data.getType(), header.getName())) {
                                dataList.add(data);
                            }
                        }
                        break;
                    case ROOM:
                        dataList = new ArrayList<>();
                        for (DashboardToggleItemViewData data : list) {
                            if (Intrinsics.areEqual(data.getRoom(), header.getName())) {
                                dataList.add(data);
                            }
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                ArrayList<DashboardDialogItem<?>> itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataList, 10));

                for (DashboardToggleItemViewData toggle : dataList) {
                    DashboardDialogItem<?> dialogItem = new DashboardDialogItem<>(toggle.getId(), ItemType.ITEM, toggle);
                    itemList.add(dialogItem);
                }

                items.addAll(itemList);
            }

            return items;
        }
    }

    public final ObservableField<String> getSelectLabel() {
        return this.selectLabel;
    }

    public final DiffUtil.ItemCallback<DashboardDialogItem<?>> getDiffCallback() {
        return this.diffCallback;
    }

    public final List<DashboardToggleItemViewData> getToggleItems() {
        return this.toggleItems;
    }

    public final MutableLiveData<List<DashboardDialogItem<?>>> getListItems() {
        return this.listItems;
    }

    public final MutableLiveData<Boolean> getEmptyVisible() {
        return this.emptyVisible;
    }

    public final void dismiss() {
        closeView();
    }

    /**
     * The callback, if one is set, runs before closeView, and the view closes either way.
     */
    public final void onConfirm() {
        Function1<? super List<String>, Unit> callback = this.selectionCallback;
        if (callback != null) {
            callback.invoke(this.selectedNames());
        }
        this.closeView();
    }

    // flags bit 1 keeps the current filter type, bit 2 keeps the current filter text
    public static void updateFilter(ToggleItemsViewModel viewModel, FilterType filterType, CharSequence filterText, int flags, Object obj) {

        if ((flags & 1) != 0) {
            filterType = ToggleItemsViewModel.getFilterType(viewModel);
        }
        if ((flags & 2) != 0) {
            filterText = viewModel.filterText;
        }

        viewModel.setFilter(filterType, filterText);
    }

    /**
     * Static bridge that lets ItemFilter call the private buildItems.
     */
    public static final List buildListItems(ToggleItemsViewModel viewModel, List list, FilterType filterType) {
        return viewModel.buildItems(list, filterType);
    }

    public final void setToggleItems(List<DashboardToggleItemViewData> toggleItems) {
        this.toggleItems = toggleItems;
    }

    public final void setSelectionCallback(Function1<? super List<String>, Unit> callback) {
        this.selectionCallback = callback;
    }

    public final class ItemFilter extends Filter {

        public ItemFilter() {
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {

            List<DashboardToggleItemViewData> items;
            List<DashboardToggleItemViewData> list = getToggleItems();
            if (list == null) {
                items = null;
            } else {
                // Copies the list so that removeAll below never touches the source list. A null
                // source stays null and yields no rows.
                items = CollectionsKt.toMutableList(list);
            }

            if (!TextUtils.isEmpty(constraint)) {

                String input = String.valueOf(constraint).toLowerCase();
                if (input.length() > 0) {
                    List<String> tokens = KeywordMatcher.instance.tokenize(input);
                    if (items != null) {
                        // Drops an item when the keyword score of its name against the lowercased
                        // tokens is 0.1 or less. Example: a score of 0.1 is removed and 0.25 is
                        // kept. An empty constraint skips this step and keeps every item.
                        CollectionsKt.removeAll(items, item -> KeywordMatcher.instance.score(tokens, item.getName()) <= 0.1);
                    }
                }
            }

            Filter.FilterResults results = new Filter.FilterResults();
            results.values = items;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

            List<DashboardToggleItemViewData> list;
            if (results == null) {
                list = null;
            } else {
                // Null results give a null list, which buildItems turns into an empty list.
                list = (List<DashboardToggleItemViewData>) results.values;
            }

            MutableLiveData<List<DashboardDialogItem<?>>> listItems = getListItems();
            // Reads the grouping kind at publish time, not from when filtering began.
            listItems.setValue(buildListItems(ToggleItemsViewModel.this, list, getFilterType(ToggleItemsViewModel.this)));
        }
    }

}
