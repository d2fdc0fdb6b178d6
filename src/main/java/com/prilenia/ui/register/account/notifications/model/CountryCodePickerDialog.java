/*
 * Shows a full-screen, searchable list of country codes and reports the chosen one to a parent
 * that implements CountryCodeSelectionListener. The presenter built in createViewModel from the
 * fragment arguments filters and sorts the countries and hands them back through showCountryCodes.
 * Each code is then mapped to a cached row view model, and the bound list is replaced only when
 * the sequence of codes differs. Typing flows from the bound query field to the presenter, and
 * back press leaves search mode first. A pick ends in onCountrySelected, which notifies the
 * listener and dismisses.
 */
package com.prilenia.ui.register.account.notifications.model;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.collection.LongSparseArray;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.CountryCodePickerDialogUi8Binding;
import com.prilenia.devicegroups.KeyboardUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.info.CountryCode;
import com.lordemex.data.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CountryCodePickerDialog extends BaseScreenFragment<NotificationsPresenter> implements CountryCodePickerView {
    private CountryCodePickerDialogUi8Binding binding;
    /**
     * Row view models cached by pkCountry, so refiltering reuses the same objects instead of
     * rebuilding labels and flags; this class only adds entries and never removes them.
     */
    private final LongSparseArray<CountryItemViewModel> countryItems = new LongSparseArray<>();
    private Subscription countriesSubscription;
    private CountryCodeSelectionListener listener;
    private boolean showCountryPrefix = true;
    private final CountryCodeListViewModel viewModel = new CountryCodeListViewModel();

    public interface CountryCodeSelectionListener {
        void onCountryCodeSelected(CountryCode countryCode);
    }

    /**
     * Packs the list, the preselected code (which may be null) and the prefix flag into arguments,
     * which survive fragment re-creation. A list that is not already an ArrayList is copied,
     * because putParcelableArrayList only accepts an ArrayList.
     */
    public static CountryCodePickerDialog newInstance(List<CountryCode> values, CountryCode selectedValue, boolean showCountryPrefix) {
        CountryCodePickerDialog dialog = new CountryCodePickerDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("values", values instanceof ArrayList ? (ArrayList) values : new ArrayList<>(values));
        args.putParcelable("selectedValue", selectedValue);
        args.putBoolean("hasCountryCodePrefix", showCountryPrefix);
        dialog.setArguments(args);
        return dialog;
    }

    public static CountryCodePickerDialog newInstance(List<CountryCode> values, CountryCode selectedValue) {
        return newInstance(values, selectedValue, true);
    }

    @Override
    public void onCountrySelected(CountryCode country) {
        if (country != null) {
            this.listener.onCountryCodeSelected(country);
        }
        dismissAllowingStateLoss();
    }

    @Override
    protected NotificationsPresenter createViewModel() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        List<CountryCode> values = args.getParcelableArrayList("values");
        if (values == null) {
            return null;
        }
        return new CountryCodePresenter(this, values, (CountryCode) args.getParcelable("selectedValue"));
    }

    @Override
    public void clearSearchQuery() {
        this.viewModel.searchFields.query.set("");
    }

    @Override
    public void showCountryCodes(List<CountryCode> countryCodes, CountryCode selectedCode) {
        loadCountries(countryCodes, selectedCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = FragmentUtils.findParent(this, CountryCodeSelectionListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel.searchFields.placeholder.set(getString(R.string.ui8_m_search_countries));
        this.viewModel.searchFields.loading.set(true);
        this.viewModel.searchFields.query.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CountryCodePickerDialog.this.getPresenter().onSearchQueryChanged(CountryCodePickerDialog.this.viewModel.searchFields.query.get());
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (CountryCodePickerDialog.this.viewModel.searchActive.get()) {
                    CountryCodePickerDialog.this.getPresenter().onSearchFinished();
                } else {
                    super.onBackPressed();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (CountryCodePickerDialogUi8Binding) DataBindingUtil.inflate(inflater, R.layout.country_code_picker_dialog_ui8, container, false);
        this.binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        this.binding.setItemModel(getPresenter());
        this.binding.setListModel(this.viewModel);
        if (getArguments() != null) {
            this.showCountryPrefix = getArguments().getBoolean("hasCountryCodePrefix", true);
        }
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The label is the name alone, or the format resource filled with the name and the prefix when
     * prefixes are shown; the flag id is 0 when no drawable matches.
     */
    protected CountryItemViewModel createItem(CountryCode item) {
        CountryItemViewModel itemViewModel = new CountryItemViewModel((ValueHandler) getPresenter(), item);
        if (this.showCountryPrefix) {
            itemViewModel.label.set(getString(R.string.ui8_m_country_code, item.name, String.valueOf(item.prefix)));
        } else {
            itemViewModel.label.set(item.name);
        }
        itemViewModel.flagResId.set(CountryFlags.flagResourceId(item.countryCode, getContext()));
        return itemViewModel;
    }

    @Override
    public void updateSelection(CountryCode selectedCode) {
        rx.Observable.from(this.viewModel.items).forEach(item -> item.selected.set(item.countryCode.equals(selectedCode)));
    }

    @Override
    public void setSearchActive(boolean active) {
        this.viewModel.searchActive.set(active);
        if (active) {
            this.binding.container.setVisibility(View.VISIBLE);
            KeyboardUtils.INSTANCE.showKeyboard(this.binding.searchHeader.searchEditText);
            return;
        }
        KeyboardUtils.INSTANCE.hideKeyboard(this.binding.searchHeader.searchEditText);
    }

    private CountryItemViewModel getOrCreateItem(CountryCode item, CountryCode selectedCode) {
        // Rows are reused by pkCountry, so two codes with the same key share one view model;
        // selected is recomputed on every call so reused rows match the current selection.
        CountryItemViewModel existing = this.countryItems.get(item.pkCountry);
        if (existing == null) {
            existing = createItem(item);
            this.countryItems.put(item.pkCountry, existing);
        }
        existing.selected.set(item.equals(selectedCode));
        return existing;
    }

    private void loadCountries(Iterable<CountryCode> countries, final CountryCode selectedCode) {
        if (this.countriesSubscription != null) {
            this.countriesSubscription.unsubscribe();
        }
        // True only before any row has ever been created, as on the first load, so the scroll to
        // the selection happens once and later refilters keep the user's position.
        final boolean initial = this.countryItems.size() == 0;
        // a failed load yields null, which applyCountries treats as an empty list
        this.countriesSubscription = rx.Observable.from(countries).compose(RxUtils.applySchedulers())
                .map(item -> CountryCodePickerDialog.this.itemForCode(selectedCode, item))
                .toList()
                .onErrorReturn(error -> null)
                .subscribe(updated -> CountryCodePickerDialog.this.applyCountries(initial, selectedCode, updated));
    }

    private void applyCountries(boolean initialLoad, CountryCode selectedCode, List<CountryItemViewModel> updated) {
        if (updated == null) {
            updated = new ArrayList<>();
        }
        // Skips replacing the list when the same codes come back in the same order, so a
        // selection-only change causes no rebind; the reused row objects already carry the new
        // selected state.
        if (hasChanged(this.viewModel.items, updated)) {
            this.viewModel.items.clear();
            this.viewModel.items.addAll(updated);
            if (initialLoad && selectedCode != null) {
                this.binding.recyclerView.scrollToPosition(findSelectedIndex());
            }
        }
    }

    /**
     * Index of the first selected row, or 0 when none is; rows [A, B, C] with B selected give 1.
     */
    private int findSelectedIndex() {
        int count = this.viewModel.items.size();
        for (int i = 0; i < count; i++) {
            if (this.viewModel.items.get(i).selected.get()) {
                return i;
            }
        }
        return 0;
    }

    private CountryItemViewModel itemForCode(CountryCode selectedCode, CountryCode item) {
        return getOrCreateItem(item, selectedCode);
    }

    /**
     * Compares sizes, then codes position by position with equals: old [A, B] against new [A, C]
     * differs at index 1 and returns true. Selection and labels are not compared.
     */
    private static boolean hasChanged(ObservableList<CountryItemViewModel> oldItems, List<CountryItemViewModel> newItems) {
        if (oldItems.size() != newItems.size()) {
            return true;
        }
        int count = oldItems.size();
        for (int i = 0; i < count; i++) {
            if (!oldItems.get(i).countryCode.equals(newItems.get(i).countryCode)) {
                return true;
            }
        }
        return false;
    }
}
