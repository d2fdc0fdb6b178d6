/*
 * Builds the bindable lists for the step's screen: the content items followed by the name item,
 * with any chime-type progress item moved to the end, and the step's buttons in reversed order.
 * itemBinding and buttonBinding map each item class to a layout and a binding variable, so the
 * collection adapter inflates the right row. nameText, chimeIndex and visible are observable
 * fields for bound state.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template3;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.DeviceImageItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ProgressItemViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.inclusion.step.item.StepViewModel;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.android.R;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class Template3ViewModel extends StepItemHolder {

    /**
     * Each map call takes the item class, the generated binding variable id the row binds the item
     * to, and the layout to inflate.
     */
    public final OnItemBindClass<ItemViewModel> itemBinding = new OnItemBindClass<ItemViewModel>()
            .map(HtmlTextItemViewModel.class, 17, R.layout.item_add_device_item_text)
            .map(DeviceImageItemViewModel.class, 17, R.layout.item_add_device_item_image)
            .map(LabelItemViewModel.class, 31, R.layout.item_add_device_item_headline)
            .map(StepViewModel.class, 31, R.layout.item_add_device_item_detected_device_details)
            .map(ProgressItemViewModel.class, 17, R.layout.item_add_device_item_chime_type);

    public final OnItemBindClass<ButtonItemViewModel> buttonBinding = new OnItemBindClass<ButtonItemViewModel>()
            .map(ButtonItemViewModel.class, 17, R.layout.item_add_device_item_button);

    public final ObservableList<ItemViewModel> items = new ObservableArrayList<>();
    public final ObservableList<ButtonItemViewModel> buttons = new ObservableArrayList<>();
    public final ObservableField<String> nameText = new ObservableField<>("");
    public final ObservableField<Integer> chimeIndex = new ObservableField<>();
    public final ObservableField<Boolean> visible = new ObservableField<>();
    public final StepViewModel nameItem;

    public Template3ViewModel(BaseStepItem stepItem, Collection<ItemViewModel> addItems, Collection<ButtonItemViewModel> addButtons, Template3PresenterContract presenter) {
        super(stepItem);

        // Only pkDevice "99997", compared ignoring case, passes true as the third flag; the other
        // arguments are the same.
        if (stepItem.pkDevice.equalsIgnoreCase("99997")) {
            nameItem = new StepViewModel(R.string.ui7_devicesim_name_your_device, false, true, presenter);
        } else {
            nameItem = new StepViewModel(R.string.ui7_devicesim_name_your_device, false, false, presenter);
        }

        items.addAll(addItems);
        items.add(nameItem);
        // Only the first ProgressItemViewModel is moved, and the break stops the loop from
        // reaching it again. For example, [text, progress, image, name] becomes [text, image,
        // name, progress].
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ProgressItemViewModel) {
                ItemViewModel progress = items.get(i);
                items.remove(i);
                items.add(progress);
                break;
            }
        }

        // reverse works in place on the caller's collection and needs a List; any other collection
        // type fails the cast.
        Collections.reverse((List<?>) addButtons);
        buttons.addAll(addButtons);
    }

}
