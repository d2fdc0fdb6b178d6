/*
 * A Rule passing values that isAlphanumericKey16 accepts, failing with EzloSerialForValExc and
 * describing itself with a fixed text run through stripDoubleBrackets.
 */
package com.prilenia.ui8.validation.rules

import com.prilenia.ui8.dashboard.util.StringsKt.isAlphanumericKey16
import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.validator.rule.Rule
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.EzloSerialForValExc

class EzloSerialFormatValidator<T> : Rule<T> {

    /**
     * The value must be a String, or the cast throws.
     */
    override fun validate(value: T): Boolean =
            isAlphanumericKey16(value as String)

    override fun createError(): Throwable =
            EzloSerialForValExc()

    override fun getDescription(): String =
            "ezlo.error.message.serial_should_be_valid".stripDoubleBrackets()
}
