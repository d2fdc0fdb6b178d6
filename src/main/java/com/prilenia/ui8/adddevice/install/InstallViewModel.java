/*
 * Holds the bound content of the install step as observable lists of items and buttons, plus
 * adapters that map each item class to its layout. Unlike the discovery step, every button passed
 * in is kept, so the install buttons remain for InstallFragment to enable or disable.
 */
package com.prilenia.ui8.adddevice.install;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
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

/**
 * View model for Install step, passed from
 * {@link com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory} to
 * {@link InstallFragment}.
 *
 */
public class InstallViewModel extends StepItemHolder {
    /**
     * Text, checkbox input, device image and headline items are mapped; an item of any other class
     * has no layout here.
     */
    public final OnItemBindClass<ItemViewModel> itemAdapter = new OnItemBindClass<ItemViewModel>()
            .map(HtmlTextItemViewModel.class, 17, R.layout.item_add_device_item_text)
            .map(InputFieldItemViewModel.class, 31, R.layout.item_add_device_item_checkbox)
            .map(DeviceImageItemViewModel.class, 17, R.layout.item_add_device_item_image)
            .map(LabelItemViewModel.class, 31, R.layout.item_add_device_item_headline);
    public final OnItemBindClass<ButtonItemViewModel> buttonAdapter = new OnItemBindClass<ButtonItemViewModel>()
            .map(ButtonItemViewModel.class, 17, R.layout.item_add_device_item_button);
    public final ObservableList<ItemViewModel> items = new ObservableArrayList<>();
    public final ObservableList<ButtonItemViewModel> buttons = new ObservableArrayList<>();

    /**
     * Both argument lists are copied into the observable lists once, so later changes to the
     * argument lists are not seen, and a null argument throws from addAll.
     */
    public InstallViewModel(@NonNull BaseStepItem stepItem, List<ItemViewModel> itemViewModels, List<ButtonItemViewModel> buttonViewModels) {
        super(stepItem);
        items.addAll(itemViewModels);
        buttons.addAll(buttonViewModels);
    }
}
