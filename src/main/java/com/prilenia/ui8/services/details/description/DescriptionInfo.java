/*
 * Immutable value passed from the presenter to the view, with value equality so the fragment can
 * tell whether anything changed.
 */
package com.prilenia.ui8.services.details.description;

import java.util.List;

public class DescriptionInfo {
	public final boolean notPaginated;
	public final String title;
	public final List<ServiceDescriptionData> descriptions;

	public DescriptionInfo(boolean notPaginated, String title, List<ServiceDescriptionData> descriptions) {
		this.notPaginated = notPaginated;
		this.title = title;
		this.descriptions = descriptions;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DescriptionInfo that = (DescriptionInfo) o;

		if (notPaginated != that.notPaginated) return false;
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		// descriptions is compared with List.equals, which checks ServiceDescriptionData.equals
		// element by element, and is assumed non-null here and in hashCode.
		return descriptions.equals(that.descriptions);
	}

	@Override
	public int hashCode() {
		int result = (notPaginated ? 1 : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		// Example: notPaginated true, a null title and an empty list (hash 1) give 1, then 31,
		// then 962.
		result = 31 * result + descriptions.hashCode();
		return result;
	}
}
