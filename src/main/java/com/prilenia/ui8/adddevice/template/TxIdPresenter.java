/*
 * Presenter contract for the TxId button step: lifecycle, KitButton handling, receiving
 * KitInlineNavigation, and submitTxId, which ButtonStepFragment calls with the field's text.
 */
package com.prilenia.ui8.adddevice.template;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.prilenia.presenter.PresenterLifecycle;

public interface TxIdPresenter extends PresenterLifecycle, ValueHandler<KitButton>, ValueReceiver<KitInlineNavigation>
{
    void submitTxId(String txid);
}
