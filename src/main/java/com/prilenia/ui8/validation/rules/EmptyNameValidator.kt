/*
 * A Rule that fails with EmptyNameValExc when the value is empty or only whitespace, describing
 * itself with a fixed text run through stripDoubleBrackets.
 */
package com.prilenia.ui8.validation.rules

import android.text.TextUtils
import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.validator.rule.Rule
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.EmptyNameValExc

class EmptyNameValidator<T> : Rule<T> {

    override fun validate(value: T): Boolean {
        // The value must be a String; after trimming, "  " counts as empty.
        val source = (value as String).trim()
        return !TextUtils.isEmpty(source)
    }

    override fun createError(): Throwable =
            EmptyNameValExc()

    override fun getDescription(): String =
            "ezlo.error.message.name_should_not_empty".stripDoubleBrackets()

}
