/*
 * Bindable state for one picker row: the country it stands for, its flag drawable id, its display
 * label and whether it is selected, plus the ValueHandler the row can pass its country to.
 */
package com.prilenia.ui.register.account.notifications.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.service.mios.models.info.CountryCode;

public class CountryItemViewModel {
    public final CountryCode countryCode;
    public final ObservableInt flagResId = new ObservableInt();
    public final ObservableField<String> label = new ObservableField<>("");
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ValueHandler<CountryCode> valueHandler;

    public CountryItemViewModel(ValueHandler<CountryCode> valueHandler, CountryCode countryCode) {
        this.valueHandler = valueHandler;
        this.countryCode = countryCode;
    }
}
