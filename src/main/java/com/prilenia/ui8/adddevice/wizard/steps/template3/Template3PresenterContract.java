/*
 * Declares the presenter side of the template-3 step. It gathers the lifecycle, button,
 * inline-navigation, item, room-name validation, text-input and action callbacks into one type, so
 * a single presenter object can be handed to the fragment, the step factory and the room dialog.
 * The fragment forwards exit-wizard taps to onButtonSelected and sends every trimmed name edit to
 * setDeviceName.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template3;

import com.prilenia.dialog.ActionListener;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.devices.colorpicker.RoomNameDialog;
import com.prilenia.fragments.TextInputCallback;
import com.prilenia.ui8.adddevice.inclusion.step.item.ItemListener;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;

public interface Template3PresenterContract
		extends PresenterLifecycle, ValueHandler<KitButton>, ValueReceiver<KitInlineNavigation>, ItemListener, RoomNameDialog.NameValidator, TextInputCallback, ActionListener {
	void onButtonSelected(KitButton button);

	void setDeviceName(String name);
}
