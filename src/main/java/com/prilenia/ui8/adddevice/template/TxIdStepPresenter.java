/*
 * Validates a typed TxId and, if it is valid, hands its digits to the step controller.
 */
package com.prilenia.ui8.adddevice.template;

import android.text.TextUtils;

import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.android.R;

public class TxIdStepPresenter extends BaseStepPresenter<ButtonStepView> implements TxIdPresenter
{
    TxIdStepPresenter(ButtonStepView stepView, WizardCallbackHub wizardCallbackHub, BaseStepItem stepItem) {
        super(stepView, wizardCallbackHub, stepItem);
    }

    //region parent override
    @Override
    public void submitTxId(String txid) {
        // Input made only of whitespace fails here with the mandatory-TxId error.
        if(TextUtils.isEmpty((CharSequence)txid.trim())) {
            presenterView.showError(R.string.ui7_lprf_txid_mandatory);
            return;
        }
        // Dashes and spaces are removed. For example, 12-34 56 becomes 123456, which passes the
        // digit check and goes to onInput, while 12a4 gets the numeric error.
        String txtId = txid.replace("-", "").replace(" ", "");
        if(!TextUtils.isDigitsOnly((CharSequence)txtId)) {
            presenterView.showError(R.string.ui7_lprf_numeric_txid);
            return;
        }
        stepController.onInput(txtId, stepItem.stepId);
    }
    //endregion parent override
}
