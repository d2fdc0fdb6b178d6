/*
 * Keeps the full country list, the current search text and the selected code, and pushes a
 * filtered list sorted by name to the picker view. Query changes refilter. Filtering publishes at
 * once when the view has started; otherwise onViewResumed sends the latest list. Row taps arrive
 * through handle.
 */
package com.prilenia.ui.register.account.notifications.model;

import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;
import com.lordemex.data.service.mios.models.info.CountryCode;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CountryCodePresenter extends BasePresenter<CountryCodePickerView> implements NotificationsPresenter {
    private final List<CountryCode> allCountries;
    private List<CountryCode> filteredCountries = new ArrayList();
    private String searchText;
    private CountryCode selectedCode;

    /**
     * Filters right away, so filteredCountries is ready even if publishing has to wait for the
     * view to start.
     */
    protected CountryCodePresenter(CountryCodePickerView presenterView, List<CountryCode> allCountries, CountryCode selectedCode) {
        super(presenterView);
        this.allCountries = allCountries;
        this.selectedCode = selectedCode;
        filterCountries();
    }

    @Override
    public void onSearchStarted() {
        this.presenterView.setSearchActive(true);
    }

    @Override
    public void handle(CountryCode value) {
        if (!value.equals(this.selectedCode)) {
            this.selectedCode = value;
            this.presenterView.updateSelection(value);
            this.presenterView.onCountrySelected(this.selectedCode);
        }
    }

    @Override
    public void onSelectionConfirmed() {
        this.presenterView.onCountrySelected(this.selectedCode);
    }

    @Override
    public void onSelectionCleared() {
        this.presenterView.onCountrySelected(null);
    }

    @Override
    public void onSearchCleared() {
        this.presenterView.clearSearchQuery();
    }

    @Override
    public void onSearchQueryChanged(String newQuery) {
        if (!TextUtils.equals(newQuery, this.searchText)) {
            this.searchText = newQuery;
            filterCountries();
        }
    }

    @Override
    public void onSearchFinished() {
        this.presenterView.clearSearchQuery();
        this.presenterView.setSearchActive(false);
    }

    @Override
    public void onSearchFocused() {
        this.presenterView.setSearchActive(true);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        publishCountries();
    }

    /**
     * Null or empty search text matches every country; otherwise the text can appear anywhere in
     * the name, as "an" matches both France and Japan.
     */
    private Boolean matchesSearch(CountryCode item) {
        // Both the name and the query are lowercased, so matching ignores case.
        return Boolean.valueOf(TextUtils.isEmpty(this.searchText) || item.name.toLowerCase().contains(this.searchText.toLowerCase()));
    }

    private void filterCountries() {
        // Runs synchronously through toBlocking and sorts by name ignoring case, so "albania"
        // comes before "Brazil".
        this.filteredCountries = Observable.from(this.allCountries)
                .filter(country -> CountryCodePresenter.this.matchesSearch(country))
                .toSortedList((item1, item2) -> item1.name.compareToIgnoreCase(item2.name))
                .toBlocking().firstOrDefault(new ArrayList());
        publishCountries();
    }

    private void publishCountries() {
        // Changes made before start are held and then sent by onViewResumed.
        if (isStarted()) {
            this.presenterView.showCountryCodes(this.filteredCountries, this.selectedCode);
        }
    }
}
