/*
 * Actions that the location-permission layout and fragment call on the presenter; onSuccess and
 * onFailure report permission outcomes back to it.
 */
package com.prilenia.ui8.register.account.location.permission;

import com.prilenia.ui8.register.account.SetupAccountStepView;

public interface LocationPermissionPresenter extends SetupAccountStepView {
    void navigateNext();

    void requestPermission();

    void onSuccess();

    void onFailure();
}
