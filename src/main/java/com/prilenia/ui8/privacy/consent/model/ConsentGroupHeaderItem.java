/*
 * Holds a title and a description in final fields, with value equality so two headers built from
 * equal text compare and hash alike; either field may be null, and two nulls count as equal.
 */
package com.prilenia.ui8.privacy.consent.model;

public class ConsentGroupHeaderItem extends ConsentListItem {

	public final CharSequence title;
	public final CharSequence description;

	public ConsentGroupHeaderItem (CharSequence title, CharSequence description) {
		this.title = title;
		this.description = description;
	}

	@Override
	public boolean equals (Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means an instance of any subclass never
		// equals a plain header, even with identical text.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ConsentGroupHeaderItem that = (ConsentGroupHeaderItem) o;

		return (title != null ? title.equals(that.title) : that.title == null) && (description != null
				? description.equals(that.description)
				: that.description == null);
	}

	@Override
	public int hashCode () {
		int result = title != null ? title.hashCode() : 0;
		// Standard 31-multiplier combination; for example, null title and null description give 31
		// * 0 + 0 = 0.
		result = 31 * result + (description != null ? description.hashCode() : 0);
		return result;
	}

	@Override
	public String toString () {
		return "ConsentGroupHeaderItem{" + "title=" + title + ", description=" + description + '}';
	}
}
