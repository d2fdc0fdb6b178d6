package com.prilenia.core.viewmodel;

import android.content.Context;

import com.lordemex.android.R;
import com.prilenia.core.AppUtils;

/**
 * Use {@link AppUtils#getResourceId(String, Class)} instead.
 *
 * @see AppUtils#getResourceId(String, Class)
 */
@Deprecated()
public class ResourceUtils {

	/**
	 * Resolves the name against R.drawable; the result is whatever AppUtils.getResourceId returns,
	 * including its not-found value.
	 */
	public static int getDrawableId(final String drawableIdentifier) {
		return AppUtils.getResourceId(drawableIdentifier, R.drawable.class);
	}

	/**
	 * Given a string returns the resource in the strings resources file matching the id, if not found
	 * then returns the default value. Strings starting with http:// or https:// are returned as they are.
	 */
	public static String resolveString(final Context context, final String resourceName, final String defaultValue) {
		if (resourceName == null) {
			return defaultValue;
		}
		// URLs are passed through before the lookup, so a link is never treated as a resource
		// name.
		if (resourceName.startsWith("http://") || resourceName.startsWith("https://")) {
			return resourceName;
		}
		final int identifier = AppUtils.getResourceId(resourceName, R.string.class);
		// A negative identifier means no string resource matched, so the default is returned
		// instead of calling getString.
		if (identifier < 0) {
			return defaultValue;
		}
		return context.getString(identifier);
	}
}
