package com.prilenia.core.viewmodel;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Utilities for working with HTML formatted blocks
 */

public final class HtmlUtils {

	/**
	 * Renders text of a block that has inline HTML styles.
	 *
	 * @param html the block with inline HTML styles
	 *
	 * @return the formatted preview of the supplied html block
	 */
	public static Spanned fromHtml(final String html) {
		Spanned spanned = null;
		try {
			// FROM_HTML_MODE_LEGACY exists only from API 24; older versions use the
			// single-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
			} else {
				spanned = Html.fromHtml(html);
			}
		} catch (Exception e) {
			// On any parse failure the raw text is shown unstyled instead of failing.
			spanned = new SpannableStringBuilder(html);
		}
		return spanned;
	}
}
