/*
 * Marker contract that combines presenter lifecycle, handling of wizard button values and receipt
 * of inline navigation values, with no members of its own.
 */
package com.prilenia.ui8.adddevice.authorization;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

public interface AuthorizationView extends PresenterLifecycle, ValueHandler<KitButton>, ValueReceiver<KitInlineNavigation> {
}
