/*
 * Holds the views of an infrared code entry form: two text inputs, a title and a subtitle text, a
 * save button, a divider and an included row binding used as the toolbar. It also keeps the
 * view-model slot that a concrete subclass fills through setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfraredAddCodeBinding extends ViewDataBinding {

    public final EditText codeInput;
    public final EditText nameInput;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button saveButton;
    public final View divider;
    /**
     * This is the nested binding of an included layout, not a plain view, so the toolbar's own
     * views are reached through it.
     */
    public final ItemRowBinding toolbar;
    protected com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeViewModel mViewModel;

    public abstract void setViewModel(com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeViewModel viewModel);

    protected AbstractInfraredAddCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText codeInput
        , EditText nameInput
        , TextView titleText
        , TextView subtitleText
        , Button saveButton
        , View divider
        , ItemRowBinding toolbar
    ) {
        // Base setup runs first, and the seven view references are then assigned once and never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.saveButton = saveButton;
        this.divider = divider;
        this.toolbar = toolbar;
    }
}
