/*
 * Builds the ButtonStepViewModel for a template 9 step from inline display items and one button
 * view model per step button. Each button is wired to one of two handlers.
 */
package com.prilenia.ui8.adddevice.template;

import android.content.Context;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class ButtonStepModelFactory extends WizardStepItemFactory
{
    /**
     * Each step button gets gatewayHandler when isGatewayInclude is true for it, otherwise defaultHandler; the
     * order of stepItem.step.buttons is kept.
     */
    private static List<ButtonItemViewModel> buildButtons(Context context, BaseStepItem stepItem, ValueHandler<KitButton> gatewayHandler, ValueHandler<KitButton> defaultHandler) {
        // Observable.from emits the list synchronously, so toBlocking returns at once, and an
        // empty button list yields an empty list.
        return Observable.from(stepItem.step.buttons).map(kitButton->{
            ValueHandler<KitButton> buttonHandler;
            if(!WizardStepItemFactory.isGatewayInclude(kitButton))
                buttonHandler = defaultHandler;
            else
                buttonHandler = gatewayHandler;
            return WizardStepItemFactory.createButton(context, buttonHandler, kitButton);
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    public static ButtonStepViewModel create(Context context, BaseStepItem stepItem, ValueHandler<KitButton> gatewayHandler, ValueHandler<KitButton> defaultHandler) {
        // Any other template number fails fast with a RuntimeException before anything is built.
        if(stepItem.stepTemplate != 9)
            throw new RuntimeException("Invalid template!");
        List<ItemViewModel> list = WizardStepItemFactory.createInlineItems(context, stepItem, null, null);
        List<ButtonItemViewModel> buttons = buildButtons(context, stepItem, gatewayHandler, defaultHandler);
        // The view model copies both lists into its observable lists.
        return new ButtonStepViewModel(stepItem, list, buttons);
    }
}
