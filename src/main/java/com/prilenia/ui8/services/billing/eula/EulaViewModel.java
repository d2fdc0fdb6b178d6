package com.prilenia.ui8.services.billing.eula;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import rx.functions.Action0;

/**
 * What the billing plan terms screen shows: the terms text, whether the agreement box is shown,
 * and what accepting does.
 */
public class EulaViewModel {
    public final ObservableField<CharSequence> text = new ObservableField<>("");
    public final ObservableBoolean checked = new ObservableBoolean(false);
    public final Action0 acceptAction;

    public EulaViewModel(Action0 acceptAction) {
        this.acceptAction = acceptAction;
    }
}
