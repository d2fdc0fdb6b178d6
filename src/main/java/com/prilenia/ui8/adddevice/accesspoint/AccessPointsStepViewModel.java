/*
 * Holds the bindable state of a Wi-Fi selection step: static content items, action buttons, a
 * diffed list of access point rows and a scanning flag. Layouts read these through the getters,
 * and each list has its own class-to-layout binding so that each item type inflates its own
 * template. The content and button lists are filled only at construction, while the access point
 * list and the scanning flag are left for other code to change.
 */
package com.prilenia.ui8.adddevice.accesspoint;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.DeviceImageItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.InputFieldItemViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.lordemex.android.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class AccessPointsStepViewModel extends StepItemHolder {

    private final ObservableBoolean scanning = new ObservableBoolean(false);
    /**
     * Each map entry pairs a content class with a binding variable id and a layout, so the runtime
     * class of an item picks how it is drawn; only these four classes are mapped here.
     */
    private final OnItemBindClass<ItemViewModel> itemBinding = new OnItemBindClass<ItemViewModel>()
            .map(HtmlTextItemViewModel.class, 17, R.layout.item_add_device_item_text)
            .map(InputFieldItemViewModel.class, 31, R.layout.item_add_device_item_checkbox)
            .map(DeviceImageItemViewModel.class, 17, R.layout.item_add_device_item_image)
            .map(LabelItemViewModel.class, 31, R.layout.item_add_device_item_headline);
    private final OnItemBindClass<ButtonItemViewModel> buttonBinding = new OnItemBindClass<ButtonItemViewModel>()
            .map(ButtonItemViewModel.class, 17, R.layout.item_add_device_item_button);
    private final OnItemBindClass<AccessPointItem> accessPointBinding = new OnItemBindClass<AccessPointItem>()
            .map(AccessPointItem.class, 17, R.layout.item_add_device_step_template30_item_wifi);
    private final ObservableList<ItemViewModel> items = new ObservableArrayList<>();
    private final ObservableList<ButtonItemViewModel> buttons = new ObservableArrayList<>();
    /**
     * Starts empty; AccessPointDiffCallback lets replacements of its contents become per-row
     * inserts, removals and changes, keyed by SSID.
     */
    private final DiffObservableList<AccessPointItem> accessPointsAdapter = new DiffObservableList<>(new AccessPointDiffCallback());

    public AccessPointsStepViewModel(BaseStepItem baseStepItem,
                                     List<? extends ItemViewModel> itemList,
                                     List<? extends ButtonItemViewModel> buttons) {
        super(baseStepItem);

        // The elements of the arguments are copied in, so later edits to the passed lists do not
        // reach the bindings.
        this.items.addAll(itemList);
        this.buttons.addAll(buttons);
    }

    public OnItemBindClass<ButtonItemViewModel> getButtonBinding() {
        return buttonBinding;
    }

    public ObservableList<ButtonItemViewModel> getButtons() {
        return buttons;
    }

    public ObservableList<ItemViewModel> getItems() {
        return items;
    }

    public DiffObservableList<AccessPointItem> getAccessPointsAdapter() {
        return accessPointsAdapter;
    }

    public OnItemBindClass<AccessPointItem> getAccessPointBinding() {
        return accessPointBinding;
    }

    public OnItemBindClass<ItemViewModel> getItemBinding() {
        return itemBinding;
    }

    public ObservableBoolean getScanning() {
        return scanning;
    }
}
