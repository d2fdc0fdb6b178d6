/*
 * Row model for the dashboard selection list, holding an id, a title, a selected flag and click
 * callbacks that receive the id. The constructor derives the icon, an observable selected flag and
 * the remove-action flag from its arguments. copy and copy$default rebuild through that
 * constructor, so derived values stay consistent. equals and hashCode cover the five constructor
 * arguments, so rows with the same id and title still differ when their callback objects differ.
 */
package com.prilenia.uipro.customdashboard.selection;

import androidx.databinding.ObservableBoolean;

import com.lordemex.android.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectDashboardViewData {

    private final String id;
    private final String title;
    private final boolean isSelected;
    private final ObservableBoolean selectedObservable;
    private final int iconRes;
    private final Function1<String, Unit> onSelectClicked;
    private final Function1<String, Unit> onRemoveClicked;
    /**
     * True exactly when onRemoveClicked was non-null at construction.
     */
    private final boolean hasRemoveAction;

    /**
     * @param id Id of the dashboard.
     * @param onRemoveClicked May be null, in which case no remove action is offered.
     */
    public SelectDashboardViewData(
        String id,
        String title,
        boolean isSelected,
        Function1<? super String, Unit> onSelectClicked,
        Function1<? super String, Unit> onRemoveClicked
    ) {
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
        // Unchecked cast from a function accepting a supertype of String. It is still called only
        // with the String id.
        this.onSelectClicked = (Function1<String, Unit>) onSelectClicked;
        this.onRemoveClicked = (Function1<String, Unit>) onRemoveClicked;
        selectedObservable = new ObservableBoolean(isSelected);
        hasRemoveAction = onRemoveClicked != null;
        // Selected rows get the selected selector drawable, all others the unselected one.
        iconRes = isSelected ? R.drawable.device_selected_selector :
                R.drawable.device_unselected_selector;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean hasRemoveClicked() {
        return hasRemoveAction;
    }

    public final void removeClicked() {
        Function1<String, Unit> callback;

        // Does nothing when no remove callback was given.
        if (onRemoveClicked != null) {
            callback = onRemoveClicked;
            callback.invoke(id);
        }
    }

    public final void selectClicked() {
        // Not null-checked, so onSelectClicked must always be supplied.
        onSelectClicked.invoke(id);
    }

    // Default-argument constructor: bit 0x10 of mask leaves onRemoveClicked out.
    public SelectDashboardViewData(
        String id,
        String title,
        boolean isSelected,
        Function1 onSelectClicked,
        Function1 onRemoveClicked,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // For example, mask 0x10 passes null for onRemoveClicked, so hasRemoveClicked reports
        // false. Other mask bits are ignored here.
        this(id, title, isSelected, onSelectClicked, (mask & 0x10) != 0 ? null : onRemoveClicked);
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 keep the existing id, title, isSelected, onSelectClicked and
     * onRemoveClicked. For example, mask 20 (4 | 16) keeps isSelected and onRemoveClicked and
     * takes id, title and onSelectClicked from the arguments.
     */
    public static /* synthetic */ SelectDashboardViewData copy$default(SelectDashboardViewData selectDashboardViewData,
    String id,
    String title,
    boolean isSelected,
    Function1 onSelectClicked,
    Function1 onRemoveClicked,
    int mask,
    Object marker) {

        if ((mask & 1) != 0) {
            id = selectDashboardViewData.id;
        }
        if ((mask & 2) != 0) {
            title = selectDashboardViewData.title;
        }
        if ((mask & 4) != 0) {
            isSelected = selectDashboardViewData.isSelected;
        }
        if ((mask & 8) != 0) {
            onSelectClicked = selectDashboardViewData.onSelectClicked;
        }
        if ((mask & 16) != 0) {
            onRemoveClicked = selectDashboardViewData.onRemoveClicked;
        }

        return selectDashboardViewData.copy(id, title, isSelected, onSelectClicked, onRemoveClicked);
    }

    public final SelectDashboardViewData copy(
        String id,
        String title,
        boolean isSelected,
        Function1<? super String, Unit> onSelectClicked,
        Function1<? super String, Unit> onRemoveClicked
    ) {
        // Goes through the constructor, so iconRes, hasRemoveAction and the observable are
        // recomputed from the new arguments.
        return new SelectDashboardViewData(id, title, isSelected, onSelectClicked, onRemoveClicked);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SelectDashboardViewData)) {
            return false;
        }

        SelectDashboardViewData that = (SelectDashboardViewData) other;

        if (!Objects.equals(this.id, that.id)) {
            return false;
        }

        if (!Objects.equals(this.title, that.title)) {
            return false;
        }

        if (this.isSelected != that.isSelected) {
            return false;
        }

        // Callbacks compare by Objects.equals, so rows built with different callback instances are
        // unequal unless the callbacks define equals.
        if (!Objects.equals(this.onSelectClicked, that.onSelectClicked)) {
            return false;
        }

        if (!Objects.equals(this.onRemoveClicked, that.onRemoveClicked)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // id, title and onSelectClicked are dereferenced and must be non-null. A missing
        // onRemoveClicked contributes 0, matching equals on null.
        int hash = id.hashCode();
        hash = hash * 31 + title.hashCode();
        hash = hash * 31 + (isSelected ? 1 : 0);
        hash = hash * 31 + onSelectClicked.hashCode();
        hash = hash * 31 + (onRemoveClicked == null ? 0 : onRemoveClicked.hashCode());

        return hash;
    }

    @Override
    public String toString() {
        return "SelectDashboardViewData(" +
                "id=" + id +
                ", " +
                "title=" + title +
                ", " +
                "isSelected=" + isSelected +
                ", " +
                "onSelectClicked=" + onSelectClicked +
                ", " +
                "onRemoveClicked=" + onRemoveClicked +
                ')';
    }
}
