/*
 * Builds the view model for a wizard button step. It checks that the step uses template 703, turns
 * the step's inline content into item view models and its buttons into button view models, and
 * bundles both with the step item. Every button gets the same default click handler.
 */
package com.prilenia.ui8.adddevice.step.buttons;

import android.content.Context;

import androidx.annotation.NonNull;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class ButtonStepFactory extends WizardStepItemFactory {

    /**
     * The single shared builder, exposed under the name Companion. The private constructor keeps
     * it the only instance.
     */
    @NonNull
    public static final ButtonStepFactory.StepBuilder Companion = new ButtonStepFactory.StepBuilder();

    public static final class StepBuilder {
        private StepBuilder() {
        }

        @NonNull
        public final ButtonStepViewModel build(@NonNull final Context context, @NonNull BaseStepItem stepItem, @NonNull final ValueHandler<KitButton> defaultClickListener) {

            // Any other template fails at once with a RuntimeException rather than building a
            // mismatched model.
            if (stepItem.stepTemplate != 703) {
                throw new RuntimeException("Invalid template!");
            }

            // The two null arguments are passed through to
            // WizardStepItemFactory.createInlineItems as they are.
            return new ButtonStepViewModel(stepItem,
                    WizardStepItemFactory.createInlineItems(context, stepItem, null, null),
                    createButtons(context, stepItem, defaultClickListener)
            );
        }

        @NonNull
        private final List<ButtonItemViewModel> createButtons(@NonNull Context context, @NonNull BaseStepItem stepItem, @NonNull ValueHandler<KitButton> defaultClickListener) {

            // Maps each button through createButton, collects them in source order and blocks for
            // the list. No scheduler is set, so this completes on the caller's thread. A step with
            // no buttons still yields an empty list from toList.
            List buttons = Observable.from(stepItem.step.buttons)
                    .map((button) -> WizardStepItemFactory.createButton(context, defaultClickListener, button))
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<ButtonItemViewModel>());

            return buttons;
        }
    }
}
