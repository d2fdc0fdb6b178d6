/*
 * Consent checkbox row carrying its text, its accepted and mandatory flags, an enabled flag and
 * the ConsentItem it stands for. Equality and hash are built from description, accepted and
 * mandatory, and then tag, in that order, so rows from different lists with the same content
 * compare equal.
 */
package com.prilenia.ui8.privacy.consent.model;

import com.lordemex.data.service.mios.models.privacy.ConsentItem;

public class ConsentSimpleItem extends ConsentListItem {

	public final CharSequence description;
	public final boolean accepted;
	public final boolean mandatory;
	public final ConsentItem tag;
	public final boolean enabled;

	public ConsentSimpleItem (CharSequence description, boolean accepted, boolean mandatory, ConsentItem tag, boolean enabled) {
		this.description = description;
		this.accepted = accepted;
		this.mandatory = mandatory;
		this.tag = tag;
		this.enabled = enabled;
	}

	@Override
	public boolean equals (Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ConsentSimpleItem that = (ConsentSimpleItem) o;

		// The cheap boolean checks run before the text and tag comparisons.
		if (accepted != that.accepted) {
			return false;
		}
		if (mandatory != that.mandatory) {
			return false;
		}
		if (description != null ? !description.equals(that.description) : that.description != null) {
			return false;
		}
		// tag is dereferenced with no null check, so this item's tag must be non-null here or a
		// NullPointerException is thrown; hashCode has the same requirement.
		return tag.equals(that.tag);
	}

	@Override
	public int hashCode () {
		int result = description != null ? description.hashCode() : 0;
		// Booleans contribute 1 or 0. For example, a null description with accepted true and
		// mandatory false gives 31 * (31 * 0 + 1) + 0 = 31, before the tag's hash is folded in as
		// 31 * 31 + tag hash.
		result = 31 * result + (accepted ? 1 : 0);
		result = 31 * result + (mandatory ? 1 : 0);
		result = 31 * result + tag.hashCode();
		return result;
	}

	@Override
	public String toString () {
		return "ConsentSimpleItem{" + "description=" + description + ", accepted=" + accepted + ", mandatory=" + mandatory + ", tag=" + tag
				+ '}';
	}
}
