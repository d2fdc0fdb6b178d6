/*
 * A Rule passing values that isValidPassword accepts, failing with PasswordFormatValExc and
 * describing itself with a fixed text run through stripDoubleBrackets.
 */
package com.prilenia.ui8.validation.rules

import com.prilenia.ui8.dashboard.util.StringsKt.isValidPassword
import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.validator.rule.Rule
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.PasswordFormatValExc

class PasswordFormatValidator<T> : Rule<T> {

    /**
     * The value must be a String, or the cast throws.
     */
    override fun validate(value: T): Boolean =
            isValidPassword(value as String)

    override fun createError(): Throwable =
            PasswordFormatValExc()

    override fun getDescription(): String =
            "ezlo.error.message.invalid_password".stripDoubleBrackets()
}
