/*
 * Holds the observable state the wizard layout binds to: step-number items, whether Next is
 * enabled, a busy flag, the heading string resource, and an optional message. WizardParentFragment
 * writes these fields, and itemBinding draws each ToggleItemState with the step-number item
 * layout.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class WizardParentViewModel {

    public final ObservableList<ToggleItemState> items = new ObservableArrayList<>();
    /**
     * Starts true; WizardParentFragment.setNextEnabled forces it to false while items is empty.
     */
    public final ObservableBoolean canProceed = new ObservableBoolean(true);
    public final ObservableBoolean busy = new ObservableBoolean(false);
    public final ObservableInt headingResId = new ObservableInt(R.string.ui7_setup_wizard_step_2_head);
    public final ObservableBoolean showMessage = new ObservableBoolean(false);
    public final ObservableField<String> messageText = new ObservableField<>("");
    // 31 is the data binding variable id of the step item
    public final OnItemBindClass<ToggleItemState> itemBinding = new OnItemBindClass<ToggleItemState>().map(ToggleItemState.class,
            31, R.layout.item_add_device_step_number);

}
