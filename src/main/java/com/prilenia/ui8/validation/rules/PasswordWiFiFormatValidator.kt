/*
 * A Rule passing strings of 8 to 63 characters, failing with PasswordWiFiFormatValExc and
 * described by a fixed text run through stripDoubleBrackets.
 */
package com.prilenia.ui8.validation.rules

import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.validator.rule.Rule
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.PasswordWiFiFormatValExc

class PasswordWiFiFormatValidator<T> : Rule<T> {

    override fun validate(value: T): Boolean {
        val length = (value as String).length
        // Both ends are inclusive: 8 and 63 characters pass, 7 and 64 fail.
        return length in 8..63
    }

    override fun createError(): Throwable =
            PasswordWiFiFormatValExc()

    override fun getDescription(): String =
            "ezlo.error.message.invalid_password".stripDoubleBrackets()
}
