/*
 * A Rule passing values that isValidEmail accepts, failing with EmailFormatValExc and describing
 * itself with a fixed text run through stripDoubleBrackets.
 */
package com.prilenia.ui8.validation.rules

import com.prilenia.ui8.dashboard.util.StringsKt.isValidEmail
import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.validator.rule.Rule
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.EmailFormatValExc

class EmailFormatValidator<T> : Rule<T> {

    /**
     * The value must be a String, or the cast throws.
     */
    override fun validate(value: T): Boolean =
            isValidEmail(value as String)

    override fun createError(): Throwable =
            EmailFormatValExc()

    override fun getDescription(): String =
            "ezlo.error.message.email_should_be_valid".stripDoubleBrackets()
}
