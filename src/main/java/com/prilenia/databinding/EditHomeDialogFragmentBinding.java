/*
 * Keeps the icon, title, list and action views that a subclass passes to the constructor, plus a
 * list model field. Only a subclass can assign that field, through setListModel, and getListModel
 * reads it back.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.edithome.EditHomeViewModel;

/**
 * Base binding for a titled device list with icon, recycler and action icon. The subclass supplies
 * setListModel.
 */
public abstract class EditHomeDialogFragmentBinding extends ViewDataBinding {

    public final  ImageView iconView;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final ImageView actionIcon;

    /**
     * Stays null until a subclass assigns it, so getListModel returns null before then.
     */
    protected EditHomeViewModel listModel;

    /**
     * Stores each view argument as given, so the subclass decides which mapped view fills each
     * slot.
     */
    protected EditHomeDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, RecyclerView recyclerView, ImageView actionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.actionIcon = actionIcon;
    }

    public abstract void setListModel(EditHomeViewModel listModel);

    public EditHomeViewModel getListModel() {
        return listModel;
    }
}
