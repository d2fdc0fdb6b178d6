package com.prilenia.ui8.adddevice.discovery;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.prilenia.presenter.PresenterLifecycle;

/**
 * Step View interface (MVP).
 *
 */
public interface DiscoveryView extends PresenterLifecycle, ValueHandler<KitButton>, ValueReceiver<KitInlineNavigation> {
}
