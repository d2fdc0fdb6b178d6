/*
 * Bundles presenter lifecycle callbacks, handling of KitButton values, receipt of
 * KitInlineNavigation values and device refresh into the single type the step fragment holds.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template7;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.prilenia.presenter.PresenterLifecycle;

public interface Template7Contract extends PresenterLifecycle, ValueHandler<KitButton>, ValueReceiver<KitInlineNavigation>, Template7Refresher {

}
