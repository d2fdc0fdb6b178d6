/*
 * Error for an empty field; the message id falls back to the shared password error string.
 */
package com.prilenia.ui8.mvvm.presentation.tools.validator.exception

import com.lordemex.android.R

class EmptyFieldValExc(private val reasonId : Int = R.string.ui7_validation_error_password) : ValidationException() {
    override fun getMessageResId(): Int = reasonId
}
