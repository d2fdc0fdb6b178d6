/*
 * Bindable counterpart of the section row, holding a title and description and comparing by
 * identity.
 */
package com.prilenia.ui8.privacy.consent.observable;

public class ObservableConsentSectionItem extends ObservableConsentListItem {

	public final CharSequence title;
	public final CharSequence description;

	public ObservableConsentSectionItem (CharSequence title, CharSequence description) {
		this.title = title;
		this.description = description;
	}
}
