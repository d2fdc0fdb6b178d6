/*
 * Abstract base binding for a room selection list item that keeps the RoomItemViewModel in a
 * protected field for subclasses.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.rooms.select.RoomItemViewModel;

/**
 * Base for a room selection item; subclasses bind viewModel.
 */
public abstract class SelectRoomListItemUi8Binding extends ViewDataBinding {
    protected RoomItemViewModel mViewModel;

    protected SelectRoomListItemUi8Binding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    /**
     * Subclasses decide how the stored model reaches the item's views.
     */
    public abstract void setViewModel(RoomItemViewModel roomItemViewModel);
}
