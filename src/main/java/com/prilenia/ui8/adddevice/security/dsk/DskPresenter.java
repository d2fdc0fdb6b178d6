/*
 * Presenter operations for the DSK screen: stop inclusion, check a scanned code, store the
 * expected codes.
 */
package com.prilenia.ui8.adddevice.security.dsk;

import com.prilenia.presenter.PresenterLifecycle;

public interface DskPresenter extends PresenterLifecycle {
    void loadDsk();
    void validateDsk(String dsk);
    void setDskCodes(String[] dskCodes);
}
