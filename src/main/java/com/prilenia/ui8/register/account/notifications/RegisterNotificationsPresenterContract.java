package com.prilenia.ui8.register.account.notifications;

import com.prilenia.ui8.register.account.SetupAccountStepView;
import com.prilenia.ui8.viewmodel.ActionCallback;
import com.lordemex.data.service.mios.models.info.CountryCode;

/**
 * Actions the notifications step fragment triggers on its presenter.
 */
public interface RegisterNotificationsPresenterContract extends SetupAccountStepView, ActionCallback {
    void loadDefaults();

    void navigateNext();

    void onCountryCodeSelected(CountryCode countryCode);

    /**
     * Receives the current switch values and search text whenever the fragment pushes user-driven
     * changes.
     */
    void updateNotifications(boolean phoneValidationEnabled, boolean countryCodeEnabled, boolean emailEnabled, String countrySearchText);

    /**
     * Tap on the bound email field. The fragment's ClickDispatcher already handles taps on its
     * input layouts, so the presenter has nothing more to do here.
     */
    default void onEmailFieldClicked() {
    }
}
