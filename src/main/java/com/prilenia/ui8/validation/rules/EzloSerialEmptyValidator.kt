/*
 * A Rule that fails with EzloSerialEmptyValExc when the value is empty or only whitespace,
 * describing itself with a fixed text run through stripDoubleBrackets.
 */
package com.prilenia.ui8.validation.rules

import android.text.TextUtils
import com.prilenia.ui8.core.dashboard.util.stripDoubleBrackets
import com.prilenia.ui8.validator.rule.Rule
import com.prilenia.ui8.mvvm.presentation.tools.validator.exception.EzloSerialEmptyValExc

class EzloSerialEmptyValidator<T> : Rule<T> {

    override fun validate(value: T): Boolean {
        // The value must be a String; trimming turns " " into "" so it fails.
        val source = (value as String).trim()
        return !TextUtils.isEmpty(source)
    }

    override fun createError(): Throwable =
            EzloSerialEmptyValExc()

    override fun getDescription(): String =
            "ezlo.error.message.serial_should_not_empty".stripDoubleBrackets()
}
