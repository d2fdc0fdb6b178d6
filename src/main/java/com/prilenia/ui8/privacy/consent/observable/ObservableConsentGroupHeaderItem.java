/*
 * Bindable counterpart of the group header row; unlike the model class it defines no equals or
 * hashCode, so instances compare by identity.
 */
package com.prilenia.ui8.privacy.consent.observable;

public class ObservableConsentGroupHeaderItem extends ObservableConsentListItem {

	public final CharSequence title;
	public final CharSequence description;

	public ObservableConsentGroupHeaderItem (CharSequence title, CharSequence description) {
		this.title = title;
		this.description = description;
	}
}
