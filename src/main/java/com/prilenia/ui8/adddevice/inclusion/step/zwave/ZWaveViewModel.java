/*
 * Bindable model for a Z-Wave step screen, built from a step item plus ready-made item and button
 * view models. Content items and buttons are kept in two observable lists, each paired with an
 * OnItemBindClass that picks the row layout from the item's class. The other observables hold the
 * loading flag, the countdown title, the detail area with its message, and the status color; the
 * step fragment updates these as the step progresses.
 */
package com.prilenia.ui8.adddevice.inclusion.step.zwave;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.DeviceImageItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.InlineNavigationItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.InputFieldItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.android.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ZWaveViewModel extends StepItemHolder {
    /**
     * Each content view model class maps to its own layout and binding variable id; input fields
     * use the checkbox layout. An item of a class not listed here has no layout to bind.
     */
    public final OnItemBindClass<ItemViewModel> listItems = new OnItemBindClass<ItemViewModel>()
            .map(HtmlTextItemViewModel.class, 17, R.layout.item_add_device_item_text)
            .map(InlineNavigationItemViewModel.class, 17, R.layout.item_add_device_item_inline_navigation)
            .map(DeviceImageItemViewModel.class, 17, R.layout.item_add_device_item_image)
            .map(InputFieldItemViewModel.class, 31, R.layout.item_add_device_item_checkbox)
            .map(LabelItemViewModel.class, 31, R.layout.item_add_device_item_headline);

    /**
     * Buttons use a single class and a single layout.
     */
    public final OnItemBindClass<ButtonItemViewModel>
            buttonItems = new OnItemBindClass<ButtonItemViewModel>().map(ButtonItemViewModel.class, 17, R.layout.item_add_device_item_button);

    public final ObservableList<ItemViewModel> itemsObservable = new ObservableArrayList<>();
    public final ObservableList<ButtonItemViewModel> buttonsObservable = new ObservableArrayList<>();
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean showDetail = new ObservableBoolean(false);
    public final ObservableField<String> message = new ObservableField<>();
    /**
     * Starts as the color resource id; the fragment later writes color values resolved through
     * ContextCompat.
     */
    public final ObservableInt statusColor = new ObservableInt(R.color.status_green);



    public ZWaveViewModel(BaseStepItem item,
                          List<ItemViewModel> itemViewModels,
                          List<ButtonItemViewModel> buttonItemViewModels,
                          boolean isLoading) {
        super(item);

        // Items and buttons are copied into the observable lists in the given order, and the
        // starting loading state comes from the caller.
        itemsObservable.addAll(itemViewModels);
        buttonsObservable.addAll(buttonItemViewModels);
        loading.set(isLoading);
    }
}
