package com.prilenia.core.viewmodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 *
 * This class provides utility methods for working with collections
 */

@SuppressWarnings({ "WeakerAccess", "unused" })
public final class CollectionUtils {

	/**
	 * Return true if both objects are equal, won't throw null pointer exceptions
	 * if one of them is null.
	 */
	public static <T> boolean areEqual(final T obj1, final T obj2) {
		// Identical references, including two nulls, are equal; a null obj1 with a non-null obj2
		// is not.
		return (obj1 == obj2 || (obj1 != null && obj1.equals(obj2)));
	}

	/**
	 * Return names of the enum instances
	 */
	public static <T extends Enum> String[] namesOf(final T[] enums) {
		// An empty array gives an empty array; a null element throws.
		final String[] names = new String[enums.length];
		for (int i = 0; i < enums.length; i++) {
			names[i] = enums[i].name();
		}
		return names;
	}

	/**
	 * Maps a list using your callback function
	 */
	public static <T, R> List<R> mapList(final List<T> list, final Func1<T, R> callback) {
		// Collects the mapped items into a new ArrayList; an empty list gives an empty list.
		return Observable.from(list).map(callback).toList().toBlocking().firstOrDefault(new ArrayList<>());
	}

	/**
	 * Returns true if the supplied collection is null or empty
	 */
	public static <T> boolean isNullOrEmpty(final Collection<T> collection) {
		return collection == null || collection.isEmpty();
	}
}
