/*
 * View contract for the TxId button step: it shows steps and errors, and handles gateway buttons
 * as a KitButton ValueHandler.
 */
package com.prilenia.ui8.adddevice.template;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.inclusion.step.StepView;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

public interface ButtonStepView extends StepView, ValueHandler<KitButton>
{
    void showError(int resId);
}
