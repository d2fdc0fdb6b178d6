/*
 * Actions the button step UI can call on its presenter: button clicks, close and going back to the
 * first step. It also brings in lifecycle hooks and callbacks for button and inline navigation
 * values.
 */
package com.prilenia.ui8.adddevice.step.buttons;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

public interface ButtonStepView extends PresenterLifecycle, ValueHandler<KitButton>, ValueReceiver<KitInlineNavigation> {
    void onButtonClick(KitButton button);

    void onCloseClicked();

    void navigateToFirstStep();
}
