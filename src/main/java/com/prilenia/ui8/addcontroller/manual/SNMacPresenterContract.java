/*
 * Actions the fragment drives on its presenter: edits of both fields and the submit action, along
 * with the shared presenter lifecycle.
 */
package com.prilenia.ui8.addcontroller.manual;

import com.prilenia.presenter.PresenterLifecycle;

public interface SNMacPresenterContract extends PresenterLifecycle {
    void submit();
    void setSerialNumber(String serialNumber);
    void setMacAddress(String macAddress);
}
