/*
 * Defines the two ways of combining events, each with a key and string resources, and maps a key
 * back to its value.
 */
package com.prilenia.uipro.scenes.details.relation

import androidx.annotation.StringRes
import com.lordemex.android.R
import java.util.Locale

enum class RelationType(val key: String, @StringRes private val titleRes: Int, @StringRes val descriptionRes: Int) {

    AND("and", R.string.ui7_general_uppercase_and, R.string.ui7_all_events_are_met),
    OR("or", R.string.ui7_general_uppercase_or, R.string.ui7_any_event_is_met);

    companion object Factory {

        /**
         * The comparison ignores case, so "OR" and "or" both give OR. A null or unknown key gives
         * null.
         */
        fun fromKey(key: String?): RelationType? {
            return values()
                .firstOrNull { key?.lowercase(Locale.getDefault()) == it.key.lowercase(Locale.getDefault()) }
        }
    }
}
