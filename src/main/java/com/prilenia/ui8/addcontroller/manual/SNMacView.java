/*
 * Calls the presenter makes on the form: flag invalid fields through the enum selection listener,
 * toggle busy state, reset tints, refill inputs and report a detected controller.
 */
package com.prilenia.ui8.addcontroller.manual;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.baseviews.EnumSelectionListener;

public interface SNMacView extends MainView, EnumSelectionListener<ManualEntryField> {
    void notifyControllerDetected(String serial, String mac, String type);
    void setInputsEnabled(boolean enabled);
    void tintInputFields();
    void setInputValues(String serial, String mac);
}
