/*
 * Abstract data-binding holder for a layout with a TextInputLayout wrapping a TextInputEditText, a
 * RecyclerView, an emptyView and two included layouts exposed as searchBar and listContent. It is
 * tied to a SelectTimezoneViewModel through the abstract setViewModel; the constructor forwards
 * setup to ViewDataBinding and stores each reference.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.ui8.register.account.location.selectTimezone.SelectTimezoneViewModel;

public abstract class SelectTimezoneBinding extends ViewDataBinding {

    /**
     * Declared as a plain View, so no specific widget type is required from the layout.
     */
    public final View emptyView;
    public final IncludedLayoutHolder searchBar;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInput;
    public final RecyclerView recyclerView;

    /**
     * Binding object of an included layout, not a View; its own views are reached through it.
     */
    public final ItemRowBinding listContent;

    protected SelectTimezoneViewModel mViewModel;

    /**
     * Parameter order matches the field order here, from emptyView through listContent.
     */
    protected SelectTimezoneBinding(Object bindingComponent, View root, int localFieldCount, View emptyView, IncludedLayoutHolder searchBar, TextInputLayout textInputLayout, TextInputEditText textInput, RecyclerView recyclerView, ItemRowBinding listContent) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.searchBar = searchBar;
        this.textInputLayout = textInputLayout;
        this.textInput = textInput;
        this.recyclerView = recyclerView;
        this.listContent = listContent;
    }

    public abstract void setViewModel(SelectTimezoneViewModel viewModel);
}
