/*
 * Holds the bound content of the discovery step: an item list shown as text and headlines, and a
 * button list narrowed to buttons that can leave the wizard. Both lists are ObservableArrayLists
 * filled once in the constructor, and the adapters below tell the binding which layout each entry
 * uses.
 */
package com.prilenia.ui8.adddevice.discovery;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommandAction;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * View model for Discovery step, passed from
 * {@link com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory} to
 * {@link DiscoveryFragment}.
 *
 */
public class DiscoveryViewModel extends StepItemHolder {
    /**
     * Only HtmlTextItemViewModel and LabelItemViewModel are mapped, so an item view model of any
     * other class has no layout here.
     */
    public final OnItemBindClass<ItemViewModel> itemAdapter = new OnItemBindClass<ItemViewModel>()
            .map(HtmlTextItemViewModel.class, 17, R.layout.item_add_device_item_text)
            .map(LabelItemViewModel.class, 31, R.layout.item_add_device_item_headline);

    public final OnItemBindClass<ButtonItemViewModel> buttonAdapter = new OnItemBindClass<ButtonItemViewModel>()
            .map(ButtonItemViewModel.class, 17, R.layout.item_add_device_item_button);

    public final ObservableList<ItemViewModel> items = new ObservableArrayList<>();
    public final ObservableList<ButtonItemViewModel> buttons = new ObservableArrayList<>();

    public DiscoveryViewModel(@NonNull BaseStepItem stepItem, List<ItemViewModel> itemViewModels, List<ButtonItemViewModel> buttonViewModels) {
        super(stepItem);
        items.addAll(itemViewModels);
        // Only buttons with a command that exits the wizard are shown
        for (ButtonItemViewModel buttonViewModel : buttonViewModels) {
            if (buttonViewModel.button.buttonCommand == null) continue;
            for (VeraWizardCommand action : buttonViewModel.button.buttonCommand) {
                if (action.action.type == VeraWizardCommandAction.WizardCommandActionType.ACTION_EXIT_WIZARD) {
                    this.buttons.add(buttonViewModel);
                    break;
                }
            }
        }
    }
}
