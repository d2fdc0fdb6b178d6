/*
 * A Rule that fails with EmptyPasswordValExc when the value is empty or only whitespace,
 * describing itself with a fixed text run through stripDoubleBrackets.
 */
package com.prilenia.ui8.validation.rules

import android.text.TextUtils
import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.validator.rule.Rule
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.EmptyPasswordValExc

class EmptyPasswordValidator<T> : Rule<T> {

    override fun validate(value: T): Boolean {
        // Trimming means a password of only spaces fails, e.g. "   " becomes "".
        val source = (value as String).trim()
        return !TextUtils.isEmpty(source)
    }

    override fun createError(): Throwable =
            EmptyPasswordValExc()

    override fun getDescription(): String =
            "ezlo.error.message.provide_password".stripDoubleBrackets()
}
