/*
 * Presenter operations the location setup screen calls: confirming or resetting the chosen
 * address, toggling the geofence flag, and starting the address lookup once permissions are
 * settled.
 */
package com.prilenia.ui8.register.account.location.setup;

import com.prilenia.ui8.register.account.SetupAccountStepView;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;

public interface SetupLocationActions extends SetupAccountStepView {

    void onHide();

    void openNextScreen();

    void onConfirm();

    void onReset();

    void setAddToGeofences(boolean addToGeofences);

    void onViewReady();

    void setSelectedAddress(AppAddress address);
}
