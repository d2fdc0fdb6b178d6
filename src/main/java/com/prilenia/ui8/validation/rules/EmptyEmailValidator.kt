/*
 * A Rule that fails with EmptyEmailValExc when the value is empty or only whitespace, describing
 * itself with a fixed text run through stripDoubleBrackets.
 */
package com.prilenia.ui8.validation.rules

import android.text.TextUtils
import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.validator.rule.Rule
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.EmptyEmailValExc

class EmptyEmailValidator<T> : Rule<T> {

    override fun validate(value: T): Boolean {
        // Trimming first makes "   " fail just like "".
        val source = (value as String).trim()
        return !TextUtils.isEmpty(source)
    }

    override fun createError(): Throwable =
            EmptyEmailValExc()

    override fun getDescription(): String =
            "ezlo.error.message.provide_email".stripDoubleBrackets()
}
