/*
 * Section row with the same shape and null-safe value semantics as the group header row. Because
 * equals checks getClass, a section and a header with identical text never compare equal, even
 * though their hashes can match.
 */
package com.prilenia.ui8.privacy.consent.model;

public class ConsentSectionItem extends ConsentListItem {

	public final CharSequence title;
	public final CharSequence description;

	public ConsentSectionItem (CharSequence title, CharSequence description) {
		this.title = title;
		this.description = description;
	}

	@Override
	public boolean equals (Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ConsentSectionItem that = (ConsentSectionItem) o;

		return (title != null ? title.equals(that.title) : that.title == null) && (description != null
				? description.equals(that.description)
				: that.description == null);
	}

	@Override
	public int hashCode () {
		int result = title != null ? title.hashCode() : 0;
		// A null field contributes 0; for example, a null title with description hash h gives 31 *
		// 0 + h = h.
		result = 31 * result + (description != null ? description.hashCode() : 0);
		return result;
	}

	@Override
	public String toString () {
		return "ConsentSectionItem{" + "title=" + title + ", description=" + description + '}';
	}
}
