/*
 * Calls the country picker presenter makes on its screen: show a filtered list, move the
 * highlight, toggle search, clear the query, report a pick.
 */
package com.prilenia.ui.register.account.notifications.model;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.info.CountryCode;

import java.util.List;

public interface CountryCodePickerView extends MainView {
    void clearSearchQuery();

    void onCountrySelected(CountryCode countryCode);

    void setSearchActive(boolean active);

    void showCountryCodes(List<CountryCode> list, CountryCode countryCode);

    void updateSelection(CountryCode countryCode);
}
