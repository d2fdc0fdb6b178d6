/*
 * Bindable consent checkbox row: the title, the tag and the listener are fixed at construction,
 * while the two flags are wrapped in ObservableBoolean.
 */
package com.prilenia.ui8.privacy.consent.observable;

import androidx.databinding.ObservableBoolean;

import com.prilenia.ui8.privacy.consent.ConsentItemListener;
import com.lordemex.data.service.mios.models.privacy.ConsentItem;

public class ObservableConsentSimpleItem extends ObservableConsentListItem {

	public final CharSequence title;
	public final ObservableBoolean accepted;
	public final ConsentItem tag;
	public final ObservableBoolean mandatory;
	public final ConsentItemListener listener;

	public ObservableConsentSimpleItem (CharSequence title, boolean accepted, ConsentItem tag, boolean mandatory, ConsentItemListener listener) {
		this.title = title;
		// Wrapping the plain flags lets data-bound views refresh when accepted or mandatory is
		// later set on this same instance, without building a new row.
		this.accepted = new ObservableBoolean(accepted);
		this.tag = tag;
		this.mandatory = new ObservableBoolean(mandatory);
		this.listener = listener;
	}
}
