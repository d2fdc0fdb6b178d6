/*
 * Bindable state for a wizard step made of buttons, plus a message text and a busy flag that start
 * as empty and false.
 */
package com.prilenia.ui8.adddevice.authorization;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.android.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;

public final class ButtonsStepViewModel extends StepItemHolder {

    /**
     * Only ButtonItemViewModel is mapped, so every button in the list is drawn with the button
     * layout under the same binding variable id.
     */
    private final OnItemBindClass<ButtonItemViewModel> itemBinding = new OnItemBindClass<ButtonItemViewModel>()
            .map(ButtonItemViewModel.class, 17, R.layout.item_add_device_item_button);
    private final ObservableList<ButtonItemViewModel> buttons = new ObservableArrayList<>();
    /**
     * Nothing in this class changes the message or the busy flag; the getters let other code and
     * the layout share these same observable instances.
     */
    private final ObservableField<String> message = new ObservableField<>("");
    private final ObservableBoolean busy = new ObservableBoolean(false);

    public ButtonsStepViewModel(BaseStepItem baseStepItem,
                                List<? extends ItemViewModel> itemList,
                                List<? extends ButtonItemViewModel> buttons) {
        super(baseStepItem);

        // The elements are copied in, so later edits to the passed list do not reach the binding;
        // a null list throws.
        this.buttons.addAll(buttons);
    }

    public OnItemBindClass<ButtonItemViewModel> getItemBinding() {
        return itemBinding;
    }

    public ObservableList<ButtonItemViewModel> getButtons() {
        return buttons;
    }

    public ObservableField<String> getMessage() {
        return message;
    }

    public ObservableBoolean getBusy() {
        return busy;
    }
}
