/*
 * Calls the presenter makes on the location-permission fragment to set visibility and the icon
 * drawable, and to start the permission request.
 */
package com.prilenia.ui8.register.account.location.permission;

import androidx.annotation.DrawableRes;

import com.prilenia.ui8.register.account.SetupAccountStepPresenter;

public interface LocationPermissionView extends SetupAccountStepPresenter {
    void setSkipVisible(boolean visible);

    void setDescriptionVisible(boolean visible);

    void setIconResource(@DrawableRes int iconResource);

    void requestLocationPermission();
}
