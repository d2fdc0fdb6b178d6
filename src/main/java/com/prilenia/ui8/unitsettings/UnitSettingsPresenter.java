/*
 * Lists the actions a unit settings screen sends to its presenter: renaming the controller,
 * editing the address, and switching date, time and temperature formats, plus the lifecycle calls
 * it inherits.
 */
package com.prilenia.ui8.unitsettings;

import com.prilenia.presenter.PresenterLifecycle;

public interface UnitSettingsPresenter extends PresenterLifecycle {
    void saveControllerName(String nameController);

    void openAddressEditor();

    void submitAddress();

    void setDateFormatUs(boolean isUS);

    void setTimeFormat12Hours(boolean is12h);

    void resetControllerName();

    void setTemperatureFahrenheit(boolean isFahrenheit);
}
