/*
 * Holds the observable state the template 7 layout binds to: text fields, flags, and two lists of
 * item and button view models, each drawn through a class-to-layout binding. The constructor
 * copies the given step items and buttons into the observable lists. Template7Fragment later
 * updates counterText, showProgress and loading, so bound views change without a manual refresh.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template7;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.DeviceImageItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.android.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class Template7ViewModel extends StepItemHolder {
    public final ObservableField<String> counterText = new ObservableField<>();
    /**
     * Starts false; showCameraImage sets it to true.
     */
    public final ObservableBoolean showProgress = new ObservableBoolean(false);
    public final ObservableField<String> statusText = new ObservableField<>("");
    /**
     * Image items and headline items each get their own layout; the number given with each class
     * is the binding variable the item is set into.
     */
    public final OnItemBindClass<ItemViewModel> itemAdapter = new OnItemBindClass<ItemViewModel>()
            .map(DeviceImageItemViewModel.class, 17, R.layout.item_add_device_item_image)
            .map(LabelItemViewModel.class, 31, R.layout.item_add_device_item_headline);
    /**
     * Buttons use a single layout with the same variable id as the items.
     */
    public final OnItemBindClass<ButtonItemViewModel> buttonAdapter = new OnItemBindClass<ButtonItemViewModel>()
            .map(ButtonItemViewModel.class, 17, R.layout.item_add_device_item_button);
    public final ObservableList<ItemViewModel> items = new ObservableArrayList<>();
    public final ObservableList<ButtonItemViewModel> buttons = new ObservableArrayList<>();
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>("");
    public final ObservableField<String> footer = new ObservableField<>("");
    /**
     * Starts false; showCameraImage sets it to false again once an image is requested.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableBoolean ready = new ObservableBoolean();
    public final ObservableBoolean noteVisible = new ObservableBoolean();
    /**
     * The given lists are copied into the observable lists once; later changes to them are not
     * reflected here.
     */
    public Template7ViewModel(BaseStepItem stepItem,
                              List<ItemViewModel> stepItems,
                              List<ButtonItemViewModel> stepButtons) {
        super(stepItem);
        items.addAll(stepItems);
        buttons.addAll(stepButtons);
    }
}
