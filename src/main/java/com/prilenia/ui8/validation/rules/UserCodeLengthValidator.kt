/*
 * A Rule passing values that isFourDigits accepts, failing with DoorLockUserCodeFormatValExc and
 * describing itself with a fixed text run through stripDoubleBrackets.
 */
package com.prilenia.ui8.validation.rules

import com.prilenia.ui8.dashboard.util.StringsKt.isFourDigits
import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.validator.rule.Rule
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.DoorLockUserCodeFormatValExc

class UserCodeLengthValidator<T> : Rule<T> {

    /**
     * The value must be a String, or the cast throws.
     */
    override fun validate(value: T): Boolean =
            isFourDigits(value as String)

    override fun createError(): Throwable =
            DoorLockUserCodeFormatValExc()

    override fun getDescription(): String =
            "device.doorlock.error.usercode_length".stripDoubleBrackets()
}
