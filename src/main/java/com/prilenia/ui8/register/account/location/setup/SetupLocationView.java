/*
 * Callbacks the location presenter uses to drive its screen: showing the chosen address and its
 * details, loading and error states, the geofence switch, navigation, and lookups of the host's
 * registration and mailing save flows.
 */
package com.prilenia.ui8.register.account.location.setup;

import com.prilenia.ui8.register.account.AccountDataWrapperSaver;
import com.prilenia.ui8.register.account.LocationSaveActions;
import com.prilenia.ui8.register.account.SetupAccountStepPresenter;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;

public interface SetupLocationView extends SetupAccountStepPresenter {
    void showAddress(AppAddress selectedAddress);

    void requestLocationPermission();

    void showError(int detailsErrorMessage);

    /**
     * Covers saving, separate from setLoadingMode, which covers the current-address lookup.
     */
    void setLoading(boolean isLoading);

    String getColor();

    AccountDataWrapperSaver getRegistrationFlow();

    void displayAddressDetails(AppAddress address);

    LocationSaveActions getMailingFlow();

    String getHomeName();

    void onFinished();

    void setLoadingMode(boolean loadingMode);

    void openControllers();

    void setSwitchChecked(boolean isChecked);

    /**
     * The fragment unboxes this value and combines it with a resource flag.
     */
    void setGeofenceEnabled(Boolean addedFromAccount);
}
