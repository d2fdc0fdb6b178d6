/*
 * Presenter contract for the country picker: lifecycle, search callbacks and a CountryCode value
 * handler for row taps, plus search focus, query changes, clearing and confirming.
 */
package com.prilenia.ui.register.account.notifications.model;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.utils.search.SearchCallbacks;
import com.lordemex.data.service.mios.models.info.CountryCode;

public interface NotificationsPresenter extends PresenterLifecycle, SearchCallbacks, ValueHandler<CountryCode> {
    void onSearchFocused();

    void onSearchQueryChanged(String query);

    void onSelectionCleared();

    void onSelectionConfirmed();
}
