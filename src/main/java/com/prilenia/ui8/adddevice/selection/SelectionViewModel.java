/*
 * Holds the content of the selection step as plain lists plus two adapters, all exposed through
 * getters for data binding. The lists are the ones the caller passed in, not copies. They are not
 * ObservableLists, so later edits to them send no change notifications to the bound views.
 */
package com.prilenia.ui8.adddevice.selection;

import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.DeviceImageItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.InputFieldItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.android.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * View model for Selection step, used in wizard.
 *
 */
public final class SelectionViewModel extends StepItemHolder {
    private final List<ItemViewModel> items;
    private final List<ButtonItemViewModel> buttons;
    private final OnItemBindClass<ItemViewModel> adapter;
    private final OnItemBindClass<ButtonItemViewModel> buttonAdapter;

    /**
     * Constructor.
     * @param baseStepItem baseStepItem
     * @param items items
     * @param buttons buttons
     */
    public SelectionViewModel(BaseStepItem baseStepItem, List<? extends ItemViewModel> items,
                              List<? extends ButtonItemViewModel> buttons) {
        super(baseStepItem);
        // The unchecked casts widen the wildcard types so the lists can be returned as
        // List<ItemViewModel> and List<ButtonItemViewModel>; no element is checked or copied.
        this.items = (List<ItemViewModel>) items;
        this.buttons = (List<ButtonItemViewModel>) buttons;
        // The adapters are built per instance and map text, checkbox input, image and headline
        // items, plus buttons, to their layouts; an item of any other class has no layout here.
        this.adapter = (new OnItemBindClass<ItemViewModel>())
                .map(HtmlTextItemViewModel.class, 17, R.layout.item_add_device_item_text)
                .map(InputFieldItemViewModel.class, 31, R.layout.item_add_device_item_checkbox)
                .map(DeviceImageItemViewModel.class, 17, R.layout.item_add_device_item_image)
                .map(LabelItemViewModel.class, 31, R.layout.item_add_device_item_headline);
        this.buttonAdapter = (new OnItemBindClass<ButtonItemViewModel>())
                .map(ButtonItemViewModel.class, 17, R.layout.item_add_device_item_button);
    }

    public final OnItemBindClass<ButtonItemViewModel> getButtonAdapter() {
        return this.buttonAdapter;
    }

    public final List<ButtonItemViewModel> getButtons() {
        return this.buttons;
    }

    public final List<ItemViewModel> getItems() {
        return this.items;
    }

    public final OnItemBindClass<ItemViewModel> getAdapter() {
        return this.adapter;
    }
}
