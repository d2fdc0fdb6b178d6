/*
 * Declares what the unit settings screen must do for its presenter: show the controller name,
 * device key, address text, timezone and format switches, enable or disable those switches, open
 * or close editors, and report network errors.
 */
package com.prilenia.ui8.unitsettings;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;

public interface UnitSettingsView extends MainView {
    void showAddressEditor();

    void showNetworkError();

    void closeNameEditor();

    void navigateToAddress(AppAddress address);

    void showPkDevice(String pkDevice);

    void showControllerName(String nameController);

    void setTimeFormat12h(boolean is12);

    void setSettingsEnabled(boolean isEnabled);

    void showTimezone(String timeZone);

    void setDateFormatUs(boolean isUS);

    void setFahrenheit(boolean isFahrenheit);

    void showAddressText(String addressText);
}
