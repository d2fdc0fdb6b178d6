/*
 * Holds the state of one dashboard section in which the user picks and orders items from a full
 * catalogue. setAllItems supplies the catalogue and initSelectedIds or updateItems supply the
 * selected ids. updateItems then derives the title, the hasTitle flag and the ordered list of
 * selected items that the UI observes. buildToggleItemViewData produces the edit list of all items
 * with selection flags, and reorderItems keeps the shown list and the id list in the same order.
 * Edit mode drives saveEnabled, which is recomputed whenever the catalogue changes.
 */
package com.prilenia.uipro.dashboard.sections;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.uipro.dashboard.sections.toggleitems.DashboardToggleItemViewData;
import com.lordemex.domain.util.AppRxSchedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class DashboardSectionViewModel<T extends DashboardItem> extends BaseViewModel {

    private final SingleLiveEvent<String> sectionTitle;
    private final MutableLiveData<Boolean> editMode;
    private final MutableLiveData<List<T>> items;
    private final MutableLiveData<Boolean> sectionExpanded;
    private final MutableLiveData<Boolean> saveEnabled;
    private final MutableLiveData<Boolean> hasTitle;
    private final MutableLiveData<Boolean> refreshing;
    private final AppRxSchedulers rxSchedulers;
    /**
     * The full catalogue, replaced by setAllItems; it starts empty, so the title logic sees the
     * empty case until items arrive.
     */
    private List<T> allItems;
    /**
     * Selected ids in display order; null means no selection has been received yet, which lets
     * initSelectedIds take the first one.
     */
    private List<String> selectedIds;

    public DashboardSectionViewModel(
            @NonNull Application application,
            @NonNull AppRxSchedulers rxSchedulers
    ) {
        super(application);
        this.rxSchedulers = rxSchedulers;
        items = new MutableLiveData<>();
        sectionTitle = new SingleLiveEvent<>();
        editMode = new MutableLiveData<>();
        sectionExpanded = new MutableLiveData<>();
        saveEnabled = new MutableLiveData<>();
        // saveEnabled and refreshing start as false; the other LiveData hold no value until first
        // set.
        saveEnabled.setValue(false);
        hasTitle = new MutableLiveData<>();
        allItems = new ArrayList<>();
        refreshing = new MutableLiveData<>();
        refreshing.setValue(false);
    }

    protected final AppRxSchedulers getRxSchedulers() {
        return rxSchedulers;
    }

    public abstract String getEmptyTitle();

    public abstract String getDefaultTitle();

    public final MutableLiveData<Boolean> getSaveEnabled() {
        return saveEnabled;
    }

    public final MutableLiveData<Boolean> getEditModeLiveData() {
        return editMode;
    }

    public final MutableLiveData<Boolean> getRefreshingLiveData() {
        return refreshing;
    }

    public final MutableLiveData<List<T>> getItemsLiveData() {
        return items;
    }

    public final SingleLiveEvent<String> getSectionTitleLiveData() {
        return sectionTitle;
    }

    public final List<T> getAllItems() {
        return allItems;
    }

    public final List<String> getSelectedIds() {
        return selectedIds;
    }

    public final boolean isEditMode() {
        // An unset value counts as not editing.
        return editMode.getValue() == null ? false : editMode.getValue();
    }

    public final MutableLiveData<Boolean> getSectionExpandedLiveData() {
        return sectionExpanded;
    }

    public final void initSelectedIds(List<String> ids) {
        // Only the first non-null selection is stored; later calls keep the current one but still
        // rebuild the section.
        if (selectedIds == null) {
            this.selectedIds = ids == null ? null : CollectionsKt.toMutableList(ids);
        }
        updateItems();
    }

    public void updateItems(List<String> ids) {
        // Copies into a new mutable list so reorderItems can move entries without touching the
        // caller's list.
        this.selectedIds = ids == null ? null : CollectionsKt.toMutableList(ids);
        SingleLiveEvent<String> sectionTitle = this.sectionTitle;
        List<String> allItemIds = new ArrayList<>();
        for (T item : allItems) {
            allItemIds.add(item.getId());
        }
        // Title rule: an empty catalogue gives getEmptyTitle, a selection with no id in the
        // catalogue gives getDefaultTitle, otherwise the title is empty; e.g. catalogue [a, b]
        // with ids [c] yields the default title and an empty item list.
        sectionTitle.setValue(allItems.isEmpty()
                ? getEmptyTitle()
                : ((ids == null || ids.isEmpty()) || CollectionsKt.intersect(ids, allItemIds).isEmpty()
                ? getDefaultTitle()
                : ""));
        MutableLiveData<Boolean> mutableLiveData = this.hasTitle;
        // setValue is synchronous, so the title just set can be read back here.
        CharSequence sectionTitleString = this.sectionTitle.getValue();
        mutableLiveData.setValue(!(sectionTitleString == null || sectionTitleString.length() == 0));
        // postValue delivers later on the main thread, so getItemsLiveData().getValue() may still
        // hold the old list right after this call.
        items.postValue(CollectionsKt.toMutableList(buildSelectedItems()));
        setRefreshing(true);
    }

    // Calls updateItems with the current selection
    public void updateItems() {
        updateItems(this.selectedIds);
    }

    // Orders selected items before unselected ones
    private static final class SelectedFirstComparator implements Comparator<DashboardToggleItemViewData> {

        @Override
        public int compare(DashboardToggleItemViewData a, DashboardToggleItemViewData b) {
            // Negating the flags puts selected items first, because false orders before true.
            return ComparisonsKt.compareValues(!a.isSelected(), !b.isSelected());
        }
    }

    /**
     * Maps each selected id, in selection order, to the first catalogue item with that id; ids
     * missing from the catalogue are dropped, and a null selection yields an empty list.
     */
    protected final List<T> buildSelectedItems() {
        List<T> selectedItems = null;
        if (selectedIds != null) {
            selectedItems = new ArrayList<>();
            for (String id : selectedIds) {
                T match = null;
                for (T item : this.getAllItems()) {
                    if (Intrinsics.areEqual(item.getId(), id)) {
                        match = item;
                        break;
                    }
                }
                if (match != null) {
                    selectedItems.add(match);
                }
            }
        }
        if (selectedItems == null) {
            selectedItems = CollectionsKt.emptyList();
        }
        return selectedItems;
    }

    public final List<DashboardToggleItemViewData> buildToggleItemViewData() {
        List<T> selectedItems = null;
        if (selectedIds != null) {
            selectedItems = new ArrayList<>();
            for (String id : selectedIds) {
                T match = null;
                for (T item : this.getAllItems()) {
                    if (Intrinsics.areEqual(item.getId(), id)) {
                        match = item;
                        break;
                    }
                }
                if (match != null) {
                    selectedItems.add(match);
                }
            }
        }
        if (selectedItems == null) {
            selectedItems = CollectionsKt.emptyList();
        }
        // The set keeps insertion order: selected items come first in selection order, then the
        // rest of the catalogue, and items already present are not added twice.
        Set<T> newSection = CollectionsKt.toMutableSet(selectedItems);
        newSection.addAll(this.allItems);
        ArrayList<DashboardToggleItemViewData> items = new ArrayList<>();
        for (T selectedItem : newSection) {
            List<String> ids = getSelectedIds();
            // With no selection every item is shown unselected.
            boolean isSelected = ids == null
                    ? false
                    : ids.contains(selectedItem.getId());
            items.add(
                    new DashboardToggleItemViewData(
                            selectedItem.getId(),
                            selectedItem.getName(),
                            isSelected,
                            selectedItem.getDescription(),
                            selectedItem.getType(),
                            selectedItem.getComponent()
                    )
            );
        }
        // The sort is stable, so selected items keep selection order and the rest keep catalogue
        // order; e.g. catalogue [a, b, c] with selection [c, a] gives c, a, b, with the first two
        // flagged.
        return CollectionsKt.sortedWith(items, new SelectedFirstComparator());
    }


    /**
     * Moves an entry within the current list in place and emits no new value, so observers are not
     * notified; it returns false before any list has been delivered. The same indices are applied
     * to selectedIds, which matches the shown list position for position when every selected id
     * found an item.
     */
    public final boolean reorderItems(int from, int to) {
        List<T> items = this.items.getValue();

        if (items == null) {
            return false;
        }

        ListMoveKt.moveItem(items, from, to);

        if (selectedIds != null) {
            ListMoveKt.moveItem(selectedIds, from, to);
        }

        return true;
    }

    public void setSectionExpanded(boolean expanded) {
        sectionExpanded.postValue(expanded);
    }

    public final void setAllItems(List<T> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        allItems = value;
        // Re-applies the current edit mode only to recompute saveEnabled for the new catalogue;
        // items and title stay as they are until updateItems runs.
        setEditMode(this.editMode.getValue() == null ? false : editMode.getValue());
    }

    public void setEditMode(boolean isEditMode) {
        // The LiveData is set only on a real change, so observers are not woken twice; saveEnabled
        // is recomputed every time and is true only while editing with a non-empty catalogue.
        if (!Intrinsics.areEqual(isEditMode, editMode.getValue())) {
            editMode.setValue(isEditMode);
        }
        saveEnabled.setValue(isEditMode && !allItems.isEmpty());
    }

    public void setRefreshing(boolean isRefreshing) {
        refreshing.setValue(isRefreshing);
    }
}
