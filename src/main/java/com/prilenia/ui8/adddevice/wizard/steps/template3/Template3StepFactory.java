/*
 * Builds the view model for a wizard step. Template-3 steps get inline items and one button per
 * step button here, plus extra items chosen by device id, resource flags and stored preferences.
 * Any other template goes to the parent factory. Extra buttons are appended in a fixed order:
 * add-more-devices first, then associate-shade.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template3;

import android.content.Context;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ProgressItemViewModel;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory;
import com.lordemex.android.R;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class Template3StepFactory extends WizardStepItemFactory {

	public static StepItemHolder createStep(final Context context, final BaseStepItem stepItem, final ValueHandler<KitButton> nextHandler, final ValueHandler<KitButton> buttonHandler, Template3PresenterContract presenter) {

		// Only template 3 is built here; every other template falls through to
		// WizardStepItemFactory.createStep below.
		if (stepItem.stepTemplate == 3) {

			final List<ItemViewModel> itemViewModels = createInlineItems(context, stepItem, null, null);

			final List<ButtonItemViewModel> buttons = buildButtons(context, stepItem, nextHandler, buttonHandler);

			// Device id "1048" also gets a progress item bound to the presenter, after the inline
			// items.
			if(stepItem.pkDevice.equals("1048"))
				itemViewModels.add(new ProgressItemViewModel(presenter));

			if (context.getResources().getBoolean(R.bool.hasAddDeviceWizardTwoFinishButtons)) {

				// Relabelling runs before createAddMoreDevicesButton. The replacements keep the
				// same KitButton, so they still count as exit-wizard buttons when the add-more
				// button is created.
				replaceWithFinishButton(context, buttons);

				final ButtonItemViewModel addMoreButton = createAddMoreDevicesButton(context, buttons);

				if (addMoreButton != null) {
					buttons.add(addMoreButton);
				}
			}

			// The associate-shade button appears whenever any remote kit id is stored, whether or
			// not the two-finish-button resource is set.
			if (SharedPreferencePersister.getInstance().has(Persister.Keys.RemotePkKitDevice)) {

				final ButtonItemViewModel associateButton = createAssociateShadeButton(context, buttons);

				if (associateButton != null) {
					buttons.add(associateButton);
				}
			}

			return new Template3ViewModel(stepItem, itemViewModels, buttons, presenter);
		}

		return WizardStepItemFactory.createStep(context, stepItem, presenter);
	}

	private static void replaceWithFinishButton(final Context context, final List<ButtonItemViewModel> buttons) {
		for (final ButtonItemViewModel button : buttons) {
			if (isExitWizard(button.button)) {
				final ButtonItemViewModel finishButton = new ButtonItemViewModel(button.button,
																		context.getString(R.string.ui8_add_device_finish_flow),
																		button.itemBinding,
																		button.progress.get(),
																		button.layoutId);
				// set swaps an element in place without changing the list size, so the for-each
				// loop keeps going; indexOf finds the first element equal to the current one.
				buttons.set(buttons.indexOf(button), finishButton);
			}
		}
	}

	private static List<ButtonItemViewModel> buildButtons(final Context context, final BaseStepItem stepItem, final ValueHandler<KitButton> nextHandler, final ValueHandler<KitButton> buttonHandler) {
		return Observable.from(stepItem.step.buttons)
				.map(button -> createButton(context, !isExitWizard(button) ? buttonHandler : nextHandler, button))
				.toList()
				.toBlocking()
				.firstOrDefault(new ArrayList<>());
	}

	/**
	 * Copies the binding of the first exit-wizard button into a new button with id 201, or returns
	 * null when there is no exit-wizard button.
	 */
	private static ButtonItemViewModel createAssociateShadeButton(final Context context, final Iterable<ButtonItemViewModel> buttons) {
		for (final ButtonItemViewModel oldButton : buttons) {
			if (WizardStepItemFactory.isExitWizard(oldButton.button)) {
				final Text text = new Text("ui7_associate_shade", "Associate Shade");

				final KitButton kitButton = new KitButton(201, text, new ArrayList<>());
				final ButtonItemViewModel button = new ButtonItemViewModel(kitButton,
													context.getString(R.string.ui7_associate_shade),
													oldButton.itemBinding,
													R.drawable.button_dark_selector_background_ui8,
													R.color.text_dark_selector_ui8);
				return button;
			}
		}

		return null;
	}

	/**
	 * Gives a new button with id 200 that reuses the first exit-wizard button's label Text and
	 * binding but shows the add-more-devices string; returns null when there is no exit-wizard
	 * button.
	 */
	private static ButtonItemViewModel createAddMoreDevicesButton(final Context context, final Iterable<ButtonItemViewModel> oldButtons) {
		for (final ButtonItemViewModel oldButton : oldButtons) {
			if (isExitWizard(oldButton.button)) {
				final KitButton kitButton = new KitButton(200,
															oldButton.button.label,
															new ArrayList<>());
				return new ButtonItemViewModel(kitButton,
												context.getString(R.string.ui_add_device_add_more_devices),
												oldButton.itemBinding,
												R.drawable.button_dark_selector_background_ui8,
												R.color.text_dark_selector_ui8);
			}
		}
		return null;
	}
}
