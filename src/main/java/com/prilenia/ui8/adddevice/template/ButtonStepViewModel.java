/*
 * Holds the bindable state of a template 9 step: the display items, the buttons, and the TxId
 * field's text and error.
 */
package com.prilenia.ui8.adddevice.template;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.DeviceImageItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.register.manual.FieldState;
import com.lordemex.android.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ButtonStepViewModel extends StepItemHolder
{
    /**
     * Each map entry pairs an item class with a binding variable id and a layout, and each item in
     * itemList is bound by its class.
     */
    public final OnItemBindClass<ItemViewModel> items = new OnItemBindClass<ItemViewModel>()
            .map(HtmlTextItemViewModel.class,17, R.layout.item_add_device_item_text)
            .map(DeviceImageItemViewModel.class,17, R.layout.item_add_device_item_image)
            .map(LabelItemViewModel.class,31, R.layout.item_add_device_item_headline);

    /**
     * Every button uses the same button layout.
     */
    public final OnItemBindClass<ButtonItemViewModel> buttons = new OnItemBindClass<ButtonItemViewModel>()
            .map(ButtonItemViewModel.class,17, R.layout.item_add_device_item_button);

    /**
     * Text and error of the TxId field. ButtonStepFragment reads the text on submit and copies
     * both values into each rebuilt model.
     */
    public final FieldState manualState = new FieldState();
    public final ObservableList<ItemViewModel> itemList = new ObservableArrayList<>();
    public final ObservableList<ButtonItemViewModel> buttonList = new ObservableArrayList<>();

    public ButtonStepViewModel(BaseStepItem step, List<ItemViewModel> items, List<ButtonItemViewModel> buttons) {
        super(step);
        // The lists are filled once, here, and keep the order the constructor is given.
        this.itemList.addAll(items);
        this.buttonList.addAll(buttons);
    }
}
