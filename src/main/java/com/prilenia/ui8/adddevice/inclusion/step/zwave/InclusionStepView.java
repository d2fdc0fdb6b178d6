/*
 * Presenter contract for an inclusion step. It receives button clicks and inline navigations, and
 * lets the view switch command bypass on or off; ZWaveStepPresenter uses that flag to gate command
 * dispatch.
 */
package com.prilenia.ui8.adddevice.inclusion.step.zwave;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.prilenia.presenter.PresenterLifecycle;

public interface InclusionStepView extends PresenterLifecycle, ValueHandler<KitButton>, ValueReceiver<KitInlineNavigation> {
    void enableBypass();

    void disableBypass();
}
