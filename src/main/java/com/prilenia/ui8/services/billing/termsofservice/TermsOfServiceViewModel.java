package com.prilenia.ui8.services.billing.termsofservice;

import androidx.databinding.ObservableField;

/**
 * The terms of service screen's text, with its link to the full terms.
 */
public class TermsOfServiceViewModel {
    public final ObservableField<CharSequence> eulaLink = new ObservableField<>("");
}
