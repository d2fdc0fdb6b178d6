/*
 * Bindable state for a wizard button step. It holds an observable list of content items and one of
 * buttons, both filled once in the constructor, plus headline and subtitle fields that start
 * empty. Item bindings choose a layout by the item's class, so one list can show text, checkbox,
 * image and headline rows. Buttons use a single button layout.
 */
package com.prilenia.ui8.adddevice.step.buttons;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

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

public final class ButtonStepViewModel extends StepItemHolder {

    /**
     * Copies the given lists rather than keeping them, so later changes to the caller's lists do
     * not reach the bound ones.
     */
    public ButtonStepViewModel(@NonNull BaseStepItem baseStepItem, @NonNull List<? extends ItemViewModel> itemList, @NonNull List<? extends ButtonItemViewModel> buttons) {
        super(baseStepItem);
        // Field initializers run before this body even though the fields are declared below, so
        // both lists already exist here.
        items.addAll(itemList);
        this.buttons.addAll(buttons);
    }

    /**
     * ObservableArrayList reports additions and removals, so bound adapters refresh when the list
     * changes.
     */
    @NonNull
    private final ObservableList<ButtonItemViewModel> buttons = new ObservableArrayList<>();

    @NonNull
    private final ObservableList<ItemViewModel> items = new ObservableArrayList<>();

    /**
     * Starts as an empty string rather than null, so bound text shows nothing until a value is
     * set.
     */
    @NonNull
    private final ObservableField<String> headline = new ObservableField<>("");
    @NonNull
    private final ObservableField<String> subtitle = new ObservableField<>("");
    // The middle arguments are raw data-binding variable ids
    @NonNull
    private final OnItemBindClass<ItemViewModel> itemBinding = new OnItemBindClass<ItemViewModel>()
            .map(HtmlTextItemViewModel.class, 17, R.layout.item_add_device_item_text)
            .map(InputFieldItemViewModel.class, 31, R.layout.item_add_device_item_checkbox)
            .map(DeviceImageItemViewModel.class, 17, R.layout.item_add_device_item_image)
            .map(LabelItemViewModel.class, 31, R.layout.item_add_device_item_headline);
    /**
     * One layout for every button, bound through the same variable id as the text and image items.
     */
    @NonNull
    private final OnItemBindClass<ButtonItemViewModel> buttonBinding = new OnItemBindClass<ButtonItemViewModel>().
            map(ButtonItemViewModel.class, 17, R.layout.item_add_device_item_button);

    @NonNull
    public OnItemBindClass<ButtonItemViewModel> getButtonBinding() {
        return buttonBinding;
    }

    @NonNull
    public ObservableList<ButtonItemViewModel> getButtons() {
        return buttons;
    }

    @NonNull
    public ObservableList<ItemViewModel> getItems() {
        return items;
    }

    @NonNull
    public OnItemBindClass<ItemViewModel> getItemBinding() {
        return itemBinding;
    }

    @NonNull
    public ObservableField<String> getHeadline() {
        return headline;
    }

    @NonNull
    public ObservableField<String> getSubtitle() {
        return subtitle;
    }
}
